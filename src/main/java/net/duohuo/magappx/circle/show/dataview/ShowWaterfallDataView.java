/*
 * Renders one row of a two-column waterfall feed from a ShowItem and fills at most two cards. The
 * views of these cards are bound as two-element arrays, where index 0 is the left card and index 1
 * the right. The constructor sizes both cover images once, then bindView copies the author, text,
 * applaud and picture data of the first one or two items into the matching array slots. Click
 * handlers map each card's widgets to an index and route to detail, video, user home or an applaud
 * request, all reading the item list from getData(). A successful applaud request changes the item
 * in place and then calls notifyChange.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.show.model.ShowItem.WetherFallyItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.UserApi.LoginCallBack;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

public class ShowWaterfallDataView extends DataView<ShowItem> {
    /**
     * Holds the inflated row layout that is passed to setView.
     */
    View v = null;

    Context contextV;
    /**
     * Same object as contextV, cast to MagBaseActivity in the constructor.
     */
    MagBaseActivity activity;

    /**
     * Root of the second card: bindView hides it when only one item exists, and a click on it
     * opens item 1.
     */
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;	//两张图列表视图
    /**
     * Cover width in pixels, shared by both cards and set once in the constructor.
     */
    private int width;

    /**
     * Each array below is filled by the binding class with index 0 for the first card and index 1
     * for the second, matching the item index used in bindView and the click handlers.
     */
    @BindViews({R.id.covermap, R.id.covermap_two})
    FrescoImageView[] picVs;		//图片展示
    @BindViews({R.id.pic_number, R.id.pic_number_two})
    TextView[] picNumberVs;		//数字标签
    @BindViews({R.id.head, R.id.head_two})
    FrescoImageView[] headVs;				//头像
    @BindViews({R.id.user_name, R.id.user_name_two})
    TextView[] userNameVs;
    @BindViews({R.id.applaudicon, R.id.applaudicon_two})
    ImageView[] applaudiconVs;			//点赞图标
    @BindViews({R.id.applauds_count, R.id.applauds_count_two})
    TextView[] applaudsCountVs;			//点赞数
    @BindViews({R.id.des, R.id.des2})
    TextView[] des;					//内容
    @BindViews({R.id.head_tag, R.id.head_tag_two})
    FrescoImageView[] headTag;		//头像认证
    @BindViews({R.id.icon_play1, R.id.icon_play2})
    ImageView[] iconPlays;	//视频播放图标


    /**
     * Filled by the proxy's inject through Ioc.
     */
    @Inject
    UserPreference preference;

    public ShowWaterfallDataView(Context context) {
        super(context);
        contextV = context;
        // Precondition: the context must be a MagBaseActivity, otherwise this cast throws
        // ClassCastException.
        activity = (MagBaseActivity) context;
        v = LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null);
        setView(v);

        // Two columns share the display width minus dip2px(15); e.g. a 1080-pixel display with
        // dip2px returning 45 gives (1080 - 45) / 2 = 517 after integer division.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15.0F)) / 2;
        // The loop reads picVs, so both cover views must already be bound by the time setView has
        // returned.
        for (FrescoImageView picV : picVs) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picV.getLayoutParams();
            layoutParams.width = width;
            // Height keeps a 308:414 width-to-height ratio in integer math, so a width of 517
            // gives 517 * 414 / 308 = 694.
            layoutParams.height = width * 414 / 308;
            picV.setWidthAndHeight(width, width * 414 / 308);
            picV.setLayoutParams(layoutParams);
            // Each cover gets its own listener object, built from that image view.
            GifsControllerListener listener = new GifsControllerListener(picV, context);
            picV.setControllerListener(listener);
        }

    }

    @Override
    public void bindView(ShowItem data) {
        // An absent or empty list returns at once and leaves every view showing whatever it held
        // before.
        if (data == null || data.getWetherFallyItems() == null || data.getWetherFallyItems().size() == 0) {
            return;
        }
        //瀑布流--两条视图
        List<WetherFallyItem> wetherFallyItems = data.getWetherFallyItems();
        // viewNumbers ends up as min(size, 2): three items bind two cards, and one item binds only
        // slot 0.
        int viewNumbers = 2;
        if(wetherFallyItems.size() > 2){//最多两个视图
            viewNumbers=2;
        }else{
            viewNumbers=wetherFallyItems.size();
        }
        // INVISIBLE rather than GONE keeps the second card's space in the layout; a size of 0
        // never reaches here because of the early return.
        if(wetherFallyItems.size() ==1){
            //只有一个要隐藏第二个视图
            bigPicListTwoV.setVisibility(View.INVISIBLE);
        }else{
            bigPicListTwoV.setVisibility(View.VISIBLE);
        }
        for (int i=0;i< viewNumbers;i++) {
            WetherFallyItem wetherFallyItem = wetherFallyItems.get(i);
            //设置头像
            if (wetherFallyItem.getUser() != null) {
                headVs[i].loadView(wetherFallyItem.getUser().getHead(),
                        R.drawable.default_avatar, true);
                userNameVs[i].setText(wetherFallyItem.getUser().getName());
                // The certification badge shows only when the user has a non-empty cert picture
                // URL.
                if (TextUtils.isEmpty(wetherFallyItem.getUser().getCertPicUrl())) {
                    headTag[i].setVisibility(View.GONE);
                } else {
                    headTag[i].setVisibility(View.VISIBLE);
                    headTag[i].loadView(wetherFallyItem.getUser().getCertPicUrl(), R.color.image_def);
                }
            } else {
                headTag[i].setVisibility(View.GONE);
            }
            //设置文录
            des[i].setText(TextFaceUtil.chatParseFaceLink(wetherFallyItem.getContent()));

            //设置点赞数据
            if (wetherFallyItem.getApplaudCount() == 0) {
                applaudsCountVs[i].setText("赞");
            } else {
                applaudsCountVs[i].setText(wetherFallyItem.getApplaudCount() + "");
            }
          // Filled and outline icons follow isApplaud; addApplaud switches between the same two
          // drawables.
          if (wetherFallyItem.isApplaud()) {
                applaudiconVs[i].setImageResource(R.drawable.btn_praise_w_f);
            } else {
                applaudiconVs[i].setImageResource(R.drawable.btn_praise_w_n);
            }
            //设置图片
            if (wetherFallyItem.getPics() != null) {
                if (wetherFallyItem.getPics().size() <= 1) {
                    picNumberVs[i].setVisibility(View.GONE);
                } else {
                    picNumberVs[i].setText(wetherFallyItem.getPics().size() + "图");
                    picNumberVs[i].setVisibility(View.VISIBLE);
                }
                // count caps the picture count at 2. Both branches that follow load the first
                // picture. An empty list gives count 0 and loads nothing, so the cover and play
                // icon keep what an earlier bind set.
                int count = 0;
                if (data.getWetherFallyItems().get(i).getPics().size() > 1) {
                    count = 2;
                } else {
                    count = data.getWetherFallyItems().get(i).getPics().size();
                }
                if(count>1){
                    //多张（两张）
                    picVs[i].loadView(data.getWetherFallyItems().get(i).getPics().get(0).getUrl(),
                            R.color.image_def);
                    // The play icon is visible only when the item carries a non-empty video URL.
                    iconPlays[i].setVisibility(TextUtils.isEmpty(data.getWetherFallyItems().get(i).getVideoUrl()) ? View.GONE : View.VISIBLE);

                }else if(count==1){
                    //单张
                    picVs[i].loadView(data.getWetherFallyItems().get(i).getPics().get(0).getUrl(),
                            R.color.image_def);
                    iconPlays[i].setVisibility(TextUtils.isEmpty(data.getWetherFallyItems().get(i).getVideoUrl()) ? View.GONE : View.VISIBLE);

                }

            }
        }
    }


    /**
     * Records a browse entry with the item's text and a showView scheme address carrying its id;
     * index must be a valid position in the item list.
     */
    public void saveData(int index) {
        BrowseRecords.browseRecords(getData().getWetherFallyItems().get(index).getContent() + "",
                UrlScheme.appcode + "://showView?id=" + getData().getWetherFallyItems().get(index).getId());
    }

    @OnClick(R.id.big_pic_list)
    public void itemClick() {
        itemToDetail(0);
    }
    @OnClick(R.id.big_pic_list_two)
    public void itemTwoClick() {
        itemToDetail(1);
    }
    /**
     * Shared by both card clicks; index 1 needs at least two items in the list.
     */
    private void itemToDetail(int index) {
        if(getData()==null){
            return;
        }
        // The browse record is written before navigating.
        saveData(index);
        // Items without a video URL open the show detail through UrlSchemeProxy; items with one
        // open VideoPlayActivity, which receives the id under the "contentId" extra.
        if (TextUtils.isEmpty(getData().getWetherFallyItems().get(index).getVideoUrl())) {
            UrlSchemeProxy.showView(context).id(getData().getWetherFallyItems().get(index).getId()).go();
        } else {

            Intent intent = new Intent(context, VideoPlayActivity.class);
            intent.putExtra("contentId", getData().getWetherFallyItems().get(index).getId());
            context.startActivity(intent);
        }
    }

    @OnClick(R.id.headView)
    public void headClick() {
        headToHome(0);
    }
    @OnClick(R.id.headView_two)
    public void headTwoClick() {
        headToHome(1);
    }
    /**
     * Does nothing while no data is bound or when the item has no user.
     */
    private void headToHome(int index) {
        if(getData()==null){
            return;
        }
        if (getData().getWetherFallyItems().get(index).getUser() != null)
            UrlSchemeProxy.userHome(context).userId(getData().getWetherFallyItems().get(index).getUser().getId()).go();
    }

    @OnClick(R.id.applaudbox)
    public void applaudboxClick() {
        // Requires login first; the isFastDoubleClick check inside the callback drops a tap that
        // follows another too quickly.
        UserApi.afterLogin((Activity)contextV, new LoginCallBack() {
            @Override
            public void onLogin() {
                if (OnClickUtil.isFastDoubleClick()) {
                    return;
                }
                addApplaud(0);
            }
        });
    }
    @OnClick(R.id.applaudbox_two)
    public void applaudboxTwoClick() {
        UserApi.afterLogin((Activity)contextV, new LoginCallBack() {
            @Override
            public void onLogin() {
                if (OnClickUtil.isFastDoubleClick()) {
                    return;
                }
                addApplaud(1);
            }
        });
    }
    /**
     * Sends an add or cancel for the item at index, depending on its current isApplaud, and
     * updates local state only after a successful result.
     */
    private void addApplaud(final int index) {
        // This call goes through afterLogin again, so the request itself starts from this inner
        // login callback.
        UserApi.afterLogin((Activity) context, new LoginCallBack() {
            @Override
            public void onLogin() {
                // The endpoint is chosen from the pre-request state: an item not yet applauded
                // posts an add, and an applauded one posts a cancel.
                Net net = Net.url((!getData().getWetherFallyItems().get(index).isApplaud()) ? "http://app.example/mag/circle/v1/show/contentAddApplaud" : "http://app.example/mag/circle/v1/show/contentCancelApplaud");

                net.param("content_id", getData().getWetherFallyItems().get(index).getId());
                net.showProgress(false);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // A failed result leaves the count, flag and icon unchanged.
                        if (!result.success()) {
                            return;
                        }
                        // isApplaud still holds the state from before the request, so it tells
                        // which action succeeded; it must be read before setApplaud flips it
                        // below.
                        boolean autoCircuit = getData().getWetherFallyItems().get(index).isApplaud();
                        // For example, a count of 5 with isApplaud false becomes 6 and the flag
                        // turns true, while a count of 6 with isApplaud true becomes 5.
                        getData().getWetherFallyItems().get(index).setApplaudCount(getData().getWetherFallyItems().get(index).getApplaudCount() + (autoCircuit ? -1:1));
                        if (autoCircuit) {
                            getData().getWetherFallyItems().get(index).cancelMyApplaud();
                            applaudiconVs[index].setImageResource(R.drawable.btn_praise_w_n);
                            getData().getWetherFallyItems().get(index).setApplaud(false);
                        } else {
                            getData().getWetherFallyItems().get(index).addMyApplaud();
                            applaudiconVs[index].setImageResource(R.drawable.btn_praise_w_f);
                            getData().getWetherFallyItems().get(index).setApplaud(true);
                        }
                        // Only the icon is set directly here; the count text is left to
                        // notifyChange, which runs after the item has been changed.
                        notifyChange();
                    }
                });
            }
        });
    }

}
