/*
 * Renders one two-column waterfall row in which up to two feed entries of a ForumDataItem each
 * fill a card with avatar, badge, name, title, applaud state, picture count and cover. The
 * constructor inflates the layout and sizes both covers. bindView stores the item in threadContent
 * and fills the cards by index, so entry 0 drives the first set of views and entry 1 drives the
 * "_two" set. Each card's cover, avatar and applaud clicks pass that index to shared helpers,
 * which read the entry from threadContent. Applauding requires login, and on a successful reply it
 * flips the local state and calls notifyChange.
 */
package net.duohuo.magappx.circle.forum.dataview;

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
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 论坛帖子item
 */
public class FroumDataView extends DataView<ForumDataItem> {

    @BindView(R.id.big_pic_list_two)
    View bigPicListTwoV;

    /**
     * In every view array, index 0 is the first card's view and index 1 the second's, matching the
     * flow item index used in bindView.
     */
    @BindViews({R.id.head, R.id.head_two})
    FrescoImageView[] headVs;

    @BindViews({R.id.head_tag, R.id.head_tag_two})
    FrescoImageView[] headTag;

    @BindViews({R.id.user_name, R.id.user_name_two})
    TextView[] userNameVs;

    @BindViews({R.id.applaudicon, R.id.applaudicon_two})
    ImageView[] applaudiconVs;

    @BindViews({R.id.applauds_count, R.id.applauds_count_two})
    TextView[] applaudsCountVs;

    @BindViews({R.id.pic_number, R.id.pic_number_two})
    TextView[] picNumberVs;

    @BindViews({R.id.des, R.id.des2})
    TextView[] des;

    @BindViews({R.id.covermap, R.id.covermap_two})
    FrescoImageView[] picVs;

    @BindViews({R.id.icon_play1, R.id.icon_play2})
    ImageView[] iconPlays;

    /**
     * Pixel width of one card's cover, computed once in the constructor.
     */
    private int width;

    View v = null;
    Context contextV;
    MagBaseActivity activity;

    @Inject
    UserPreference preference;

    public FroumDataView(Context context) {
        super(context);
        this.contextV = context;
        // The context must be a MagBaseActivity, or this cast throws.
        this.activity = (MagBaseActivity) this.contextV;
        this.v = LayoutInflater.from(context).inflate(R.layout.item_waterfall_style, null);
        setView(v);
        // Each card gets half of the display width after a 15dp gutter. For example, on a 1080px
        // display at density 3 the gutter is 45px, so width is (1080-45)/2 = 517 and the height is
        // 517*414/308 = 694 after integer division.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 15)) / 2;
        for (FrescoImageView imageView : picVs) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 414 / 308;
            imageView.setWidthAndHeight(width, width * 414 / 308);
            imageView.setLayoutParams(layoutParams);
            imageView.setControllerListener(new GifsControllerListener(imageView, context));
        }
    }

    ForumDataItem threadContent;

    @Override
    public void bindView(ForumDataItem dataItem) {
        // The item is stored before the checks below, so threadContent follows even a null or
        // empty item.
        this.threadContent = dataItem;
        // A null or empty item returns early and leaves the previous cards' content on screen.
        if(dataItem == null || dataItem.getFlowItem() == null || dataItem.getFlowItem().size() == 0){
            return;
        }

        List<ForumDataItem.FlowItemBean> flowItems = dataItem.getFlowItem();
        // At most two entries are shown, and any further entries are ignored.
        int picLength = flowItems.size() > 2 ? 2 : flowItems.size();
        if(flowItems.size() == 1){
            // With a single entry the second card is INVISIBLE rather than GONE, so it keeps its
            // space and receives no clicks.
            bigPicListTwoV.setVisibility(View.INVISIBLE);
        }else{
            bigPicListTwoV.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < picLength; i++) {

            ForumDataItem.FlowItemBean flowItemBean = flowItems.get(i);

            headVs[i].loadView(flowItemBean.getUserHead(), R.drawable.default_avatar,true);
            userNameVs[i].setText(flowItemBean.getUserName());
            // getUser() must be non-null here. The badge is shown only when a cert picture URL is
            // present.
            if(TextUtils.isEmpty(flowItemBean.getUser().getCertPicUrl())){
                headTag[i].setVisibility(View.GONE);
            }else{
                headTag[i].setVisibility(View.VISIBLE);
                headTag[i].loadView(flowItemBean.getUser().getCertPicUrl(), R.color.image_def);
            }
            des[i].setText(flowItemBean.getTitleSpannable());
            // A count of zero shows the word "赞" instead of the number.
            if(flowItemBean.getApplaudCount() == 0){
                applaudsCountVs[i].setText("赞");
            }else{
                applaudsCountVs[i].setText(flowItemBean.getApplaudCount()+"");
            }
            if(flowItemBean.isApplaud()){
                applaudiconVs[i].setImageResource(R.drawable.btn_praise_w_f);
            }else{
                applaudiconVs[i].setImageResource(R.drawable.btn_praise_w_n);
            }
            //显示多图的图片个数
            if(flowItemBean.getPics().size() == 1){
                picNumberVs[i].setVisibility(View.GONE);

            }else{
                picNumberVs[i].setText((flowItemBean.getPics().size() + "图"));

            }

            //显示此item的图片数目
            int length = flowItems.get(i).getPics().size() > 1 ? 2 :flowItems.get(i).getPics().size();
            if(length > 1){
                // With several pictures each card shows its first picture as the cover.
                picVs[i].loadView(flowItems.get(i).getPics().get(0).getTburl(), R.color.image_def);
                // The play icon appears only when the first picture carries a video URL.
                iconPlays[i].setVisibility(TextUtils.isEmpty(flowItems.get(i).getPics().get(0).getVideoUrl()) ? View.GONE : View.VISIBLE);
            }else if(length == 1){
                picVs[i].loadView(flowItems.get(i).getPics().get(0).getTburl(), R.color.image_def);
                iconPlays[i].setVisibility(TextUtils.isEmpty(flowItems.get(i).getPics().get(0).getVideoUrl()) ? View.GONE : View.VISIBLE);
            }


        }

    }

    /**
     * Records the entry's title and link in the browse history, with the title turned into a
     * string first.
     */
    public void saveData(int position){
        BrowseRecords.browseRecords(""+threadContent.getFlowItem().get(position).getTitle(),
                threadContent.getFlowItem().get(position).getLink());
    }

    @OnClick(R.id.covermap)
    public void itemClick() {

        itemToDetail(0);

    }

    @OnClick(R.id.covermap_two)
    public void itemTwoClick() {
        itemToDetail(1);


    }
    /**
     * Shared by both cover clicks. It exits when nothing is bound, then records the visit and
     * opens the entry's link.
     */
    private void itemToDetail(int position){
        if(getData() == null){
            return;
        }
        saveData(position);
        UrlScheme.toUrl(context, threadContent.getFlowItem().get(position).getLink());
    }


    @OnClick(R.id.head)
    public void headClick() {
        headToHome(0);
    }

    @OnClick(R.id.head_two)
    public void headTwoClick() {
        headToHome(1);

    }
    /**
     * Opens the home page of the user who posted the entry at this card index.
     */
    private void headToHome(int position){
        if(getData() == null){
            return;
        }
        UrlSchemeProxy.userHome(context).userId(threadContent.getFlowItem().get(position).getUserId()).go();
    }


    @OnClick(R.id.applaudbox)
    public void applaudboxClick() {
        // The handler runs only after login. A fast double tap is then dropped before any request
        // is sent.
        UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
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
        UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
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
     * The endpoint depends on the entry's current state: an applauded entry calls cancel, any
     * other calls add. content_id is the entry's tid.
     */
    private void addApplaud(int position){
        String url = "http://app.example/mag/circle/v1/Forum/contentAddApplaud";
        if (threadContent.getFlowItem().get(position).isApplaud()) {
            url = "http://app.example/mag/circle/v1/Forum/contentCancelApplaud";
        }
        Net net = Net.url(url);
        net.param("content_id", threadContent.getFlowItem().get(position).getTid());
        net.post(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                // Only on success is the flag flipped and the count moved by one toward the new
                // state. For example, a count of 4 that was not applauded becomes applauded with
                // 5. A failed reply changes nothing locally.
                if (result.success()) {
                    threadContent.getFlowItem().get(position).setApplaud(!threadContent.getFlowItem().get(position).isApplaud());
                    getData().getFlowItem().get(position).setApplaudCount(getData().getFlowItem().get(position).isApplaud() ? getData().getFlowItem().get(position).getApplaudCount() + 1 : getData().getFlowItem().get(position).getApplaudCount() - 1);
                    // Signals that the bound data changed after the local applaud update.
                    notifyChange();
                }


            }

        });
    }
}
