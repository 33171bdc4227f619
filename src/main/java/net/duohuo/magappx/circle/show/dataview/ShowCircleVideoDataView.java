/*
 * Binds one feed item, holding up to two entries, into a waterfall layout with two columns. The
 * constructor inflates the layout and gives both cover images a fixed width and height. bindView
 * then fills slot i of every two-element view array from entry i of the flow list. The click
 * handlers read getData() again by the same index, to open the entry, open the poster's home page,
 * or toggle applause over the network. Slot 0 is always the left column and slot 1 the right one.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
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
import net.duohuo.magappx.circle.show.model.ShowCircleVideoItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowCircleVideoDataView extends DataView<ShowCircleVideoItem> {
    /**
     * Kept as the activity; the constructor casts it, so any other Context type throws
     * ClassCastException.
     */
    Context contextV;
    MagBaseActivity activity;

    /**
     * Container of the second column, shown or hidden according to how many entries the item has.
     */
    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;
    /**
     * Each array below holds two views, in the order of the ids listed; index 0 belongs to the
     * first column.
     */
    @BindViews({R.id.covermap, R.id.covermap_two})
    FrescoImageView[] picVs;
    @BindViews({R.id.pic_number, R.id.pic_number_two})
    TextView[] picNumberVs;
    @BindViews({R.id.head, R.id.head_two})
    FrescoImageView[] headVs;
    @BindViews({R.id.user_name, R.id.user_name_two})
    TextView[] userNameVs;
    @BindViews({R.id.applaudicon, R.id.applaudicon_two})
    ImageView[] applaudiconVs;
    @BindViews({R.id.applauds_count, R.id.applauds_count_two})
    TextView[] applaudsCountVs;
    @BindViews({R.id.des, R.id.des2})
    TextView[] des;
    @BindViews({R.id.head_tag, R.id.head_tag_two})
    FrescoImageView[] headTag;
    @BindViews({R.id.icon_play1, R.id.icon_play2})
    ImageView[] iconPlays;
    @Inject
    UserPreference preference;

    /**
     * Written at the start of every bindView, even for a null item.
     */
    ShowCircleVideoItem showCircleVideoItem;
    /**
     * Width in pixels of one column's cover, fixed once in the constructor.
     */
    private int width;
    View rootView = null;
    public ShowCircleVideoDataView(Context contextV) {
        super(contextV);
        this.contextV = contextV;
        this.activity = (MagBaseActivity) contextV;
        rootView = LayoutInflater.from(contextV).inflate(R.layout.item_waterfall_style,  null);
        setView(rootView);
        // Half of the display width after 15dp is taken off. For example, a 1080 px display at
        // density 3 loses 45 px, and (1080 - 45) / 2 = 517 after integer division.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(contextV, 15))/2;
        // The loop needs picVs to be bound by this point, or it fails with a NullPointerException.
        for (FrescoImageView imageView : picVs){
            RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            marginLayoutParams.width = width;
            // Multiplying before dividing keeps the 414:308 ratio exact in integers; 517 * 414 /
            // 308 = 694.
            marginLayoutParams.height =  width * 414/308;
            imageView.setWidthAndHeight(width,width * 414/308);
            imageView.setLayoutParams(marginLayoutParams);
            imageView.setControllerListener(new GifsControllerListener(imageView,contextV));
        }
    }

    @Override
    public void bindView(ShowCircleVideoItem item) {
        showCircleVideoItem = item;
        // On empty input the method returns early, so a reused view keeps showing its previous
        // entries.
        if (item == null || item.getFlowItem() == null || item.getFlowItem().size() == 0) {
            return;
        } else {
            List<ShowCircleVideoItem.ShowCircleVideoBean> list = item.getFlowItem();
            int j = list.size();
            // Only two columns exist, so 5 entries give 2 and 1 entry gives 1.
            int maxSize = j > 2? 2 : list.size();
            if(list.size() == 1){
                // INVISIBLE keeps the second column's space in the layout.
                bigPicListTwoV.setVisibility(View.INVISIBLE);
            }else {
                bigPicListTwoV.setVisibility(View.VISIBLE);
            }


            for  (int i = 0; i < maxSize; i++) {
                iconPlays[i].setVisibility(View.VISIBLE);
                final ShowCircleVideoItem.ShowCircleVideoBean bean = list.get(i);
                // Assumes each entry has a user; getUser() is dereferenced without a check.
                headVs[i].loadView(bean.getUser().getHead(), R.drawable.default_avatar, true);
                if (TextUtils.isEmpty(bean.getUser().getCertPicUrl())) {
                    headTag[i].setVisibility(View.GONE);
                }else {
                    headTag[i].setVisibility(View.VISIBLE);
                    headTag[i].loadView(bean.getUser().getCertPicUrl(), R.color.image_def);
                }
                userNameVs[i].setText(bean.getUser().getName());
                des[i].setText(TextFaceUtil.chatParseFaceLink(bean.getContent()));
                // A zero count shows a fixed word instead of "0"; the applause callback uses the
                // same rule.
                if (bean.getApplaudCount() == 0) {
                    applaudsCountVs[i].setText("赞");
                } else {
                    applaudsCountVs[i].setText(bean.getApplaudCount() + "");
                }
                if (bean.isApplaud()) {
                    applaudiconVs[i].setImageResource(R.drawable.btn_praise_w_f);
                } else {
                    applaudiconVs[i].setImageResource(R.drawable.btn_praise_w_n);
                }
                // The count label is hidden for a single picture and shown again otherwise,
                // so a recycled view always matches the entry it now holds.
                if(bean.getPicsArrs().size() == 1){
                    picNumberVs[i].setVisibility(View.GONE);
                }else {
                    picNumberVs[i].setVisibility(View.VISIBLE);
                    picNumberVs[i].setText(bean.getPicsArrs().size()+"图");
                }
                // With no pictures the cover load is skipped.
                if(bean.getPicsArrs().size() >0 ){
                    picVs[i].loadView(bean.getPicsArrs().get(0).getUrl(), R.color.image_def);
                }
                // The listener reads getData() when it is clicked, not the captured bean, so it
                // uses whichever item is bound at that moment.
                final int finalI = i;
                picVs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = bean.getContent();
                        // Records the visit under the entry's content, or under a fixed label when
                        // the content is empty.
                        BrowseRecords.browseRecords(TextUtils.isEmpty(content)?"视频":content, UrlScheme.appcode + "://showView?id=" + getData().getFlowItem().get(finalI).getId());
                        UrlSchemeProxy.showView(context)
                                .id(getData().getFlowItem().get(finalI).getId()).go();
                    }
                });

            }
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
     * i is the column index, and the entry at that index must exist; only a null item is checked.
     */
    private void headToHome(int i) {
        if (getData() == null) {
            return;
        }
        UrlSchemeProxy.userHome(context)
                .userId(getData().getFlowItem().get(i).getUser().getId()).go();
    }

    @OnClick (R.id.applaudbox)
    public void applaudboxClick(){
        applaudForNet(0);
    }
    @OnClick (R.id.applaudbox_two)
    public void applaudboxTwoClick(){
        applaudForNet(1);
    }
    /**
     * Reads the current applause flag before the login gate, so the request goes the way the view
     * showed when it was tapped.
     */
    public  void applaudForNet(final int i) {
        if(getData() == null||getData().getFlowItem() == null || getData().getFlowItem().size() == 0){
            return;
        }

        final ShowCircleVideoItem.ShowCircleVideoBean circleHotItem = getData().getFlowItem().get(i);

        final boolean isApplaudOne = circleHotItem.isApplaud();
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // An entry that is already applauded gets the cancel endpoint; any other entry
                // gets the add endpoint.
                Net request = Net.url(isApplaudOne ? "http://app.example/mag/circle/v1/show/contentCancelApplaud" : "http://app.example/mag/circle/v1/show/contentAddApplaud");
                request.param("content_id",circleHotItem.getId());
                request.showProgress(false);
                // The local count and flag flip only when the server accepted the change.
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            return;
                        }
                        // For example, an applauded count of 3 becomes 2 and the flag becomes
                        // false; an unapplauded count of 0 becomes 1.
                        circleHotItem.setApplaudCount(circleHotItem.getApplaudCount()+(isApplaudOne ? -1 : 1));
                        circleHotItem.setApplaud(!isApplaudOne);
                        // Updates column i directly, without rebinding the whole item.
                        applaudiconVs[i].setImageResource(circleHotItem.isApplaud() ? R.drawable.btn_praise_w_f : R.drawable.btn_praise_w_n);
                        applaudsCountVs[i].setText(circleHotItem.getApplaudCount() == 0 ? "赞" : "" + circleHotItem.getApplaudCount());
                    }
                });
            }
        });
    }
}
