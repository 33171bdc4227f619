/*
 * Renders one forum or dynamic entry in a user's list and handles its clicks. The constructor
 * sizes the image slots once, and bindView fills them from a FriendDynamicBean on each bind.
 * Tapping the card records a browse and opens the entry's link. The applaud box sends an add or
 * cancel request chosen by the current applaud state and the entry type, then updates the bean.
 * The digest button lets the user pin or unpin the entry through an action sheet and a confirm
 * dialog. It then refreshes the adapter and fires an event on success.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

/**
 * Every handler reads the currently bound bean through getData(), so clicks act on whatever entry
 * was bound last.
 */
public class UserForumDataView extends DataView<FriendDynamicBean> {


    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.picboxs)
    LinearLayout picBoxs;

    @BindView(R.id.video_play)
    View videoPlayV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(R.id.comment_count)
    TextView commentCountV;

    @BindView(R.id.theme)
    TextView themeV;

    @BindView(R.id.applaudicon)
    ImageView applaudiconV;

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;

    /**
     * ClickAlpha gives this container the touch alpha effect; it is the only field marked with it.
     */
    @ClickAlpha
    @BindView(R.id.friend_dynamic_box)
    View friendDynamicBoxV;

    @BindView(R.id.applaudbox)
    View applaudboxV;

    /**
     * Stays hidden unless the isShowDigest extra is true at bind time; clicking it opens the pin
     * or unpin sheet.
     */
    @BindView(R.id.digest)
    View digestV;

    public UserForumDataView(Context context) {
        super(context);
        // The layout is inflated without a parent, so every size for the image views is set by
        // hand below.
        setView(LayoutInflater.from(context).inflate(R.layout.user_forum_item, null));
        // One third of the screen width after 30dp of margins is removed. For example, on a 1080px
        // screen where 30dp is 90px, this gives (1080 - 90) / 3 = 330.
        int width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        // The single picture uses a 10:7 frame, so a width of 330 gives a height of 231.
        layoutPic(picV, width, (int) (width / 10f * 7));
        picV.setWidthAndHeight(width, width);
        picV.setControllerListener(new GifsControllerListener(picV, context));
        // Every child of picBoxs is cast to FrescoImageView, so the layout must put only those in
        // the box. Each child gets a square slot and its own GIF listener.
        for (int i = 0; i < picBoxs.getChildCount(); i++) {
            FrescoImageView frescoImageView = (FrescoImageView) picBoxs.getChildAt(i);
            frescoImageView.setWidthAndHeight(width, width);
            frescoImageView.setControllerListener(new GifsControllerListener(frescoImageView, context));
            layoutPic(frescoImageView, width, width);
        }
    }


    /**
     * Mutates the view's existing LayoutParams, so the view must already have a parent layout or
     * params from inflation.
     */
    public void layoutPic(FrescoImageView pic, int width, int height) {
        ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        pic.setLayoutParams(layoutParams);
    }


    @Override
    public void bindView(FriendDynamicBean dynamicBean) {
        // A null bean leaves the previous content on screen.
        if (dynamicBean == null) {
            return;
        }
        // The extra is read twice because get may return null. The digest view is only ever made
        // visible here.
        if (get("isShowDigest") != null && (Boolean) get("isShowDigest")) {
            digestV.setVisibility(View.VISIBLE);
        }
        titleV.setMaxLines(2);
        // Three or more pictures show the strip with the first three pictures, and any others are
        // ignored. This needs picBoxs to hold at least three children. It also needs pics to be
        // non-null, because size() is called before any null check.
        if (dynamicBean.pics.size() >= 3) {
            viewController(View.VISIBLE, View.GONE, View.GONE);
            for (int i = 0; i < 3; i++) {
                FrescoImageView imageView = (FrescoImageView) picBoxs.getChildAt(i);
                PicSetUitl.picWithRadius(imageView);
                imageView.loadView(API.fixUrl(dynamicBean.pics.get(i).getUrlSmall()), R.color.image_def);
            }
        } else if (dynamicBean.pics.size() > 0) {
            viewController(View.GONE, View.VISIBLE, View.GONE);
            PicSetUitl.picWithRadius(picV);
            picV.loadView(API.fixUrl(dynamicBean.pics.get(0).getUrlSmall()), R.color.image_def);
            videoPlayV.setVisibility(TextUtils.isEmpty(dynamicBean.getVideoUrl()) ? View.GONE : View.VISIBLE);
        } else {
            // With no pictures, the strip, the single picture and the play overlay are all hidden.
            viewController(View.GONE, View.GONE, View.GONE);
        }
        themeV.setText(dynamicBean.getForumName());
        // An empty click value falls back to the literal zero-reads label, and a null comment
        // count prints as 0. For example, a click value of "12" and a comment count of 3 give
        // "12·3" followed by the comment label.
        commentCountV.setText((TextUtils.isEmpty(dynamicBean.getClick()) ? "0阅读" : dynamicBean.getClick()) + "·" + (dynamicBean.getCommentCount() == null ? 0 : dynamicBean.getCommentCount()) + "评论");
        // A count of zero shows the text label instead of the number.
        applaudsCountV.setText(dynamicBean.getApplaudCount() == 0 ? "赞" : dynamicBean.getApplaudCount() + "");
        // The second argument is 1 for a top entry and -1 otherwise. The title is hidden when
        // empty, even though it is still parsed.
        titleV.setText(TextFaceUtil.parseTopicAndTopLink(dynamicBean.getTitle(), dynamicBean.isTop() ? 1 : -1, -1));
        titleV.setVisibility(!TextUtils.isEmpty(dynamicBean.getTitle()) ? View.VISIBLE : View.GONE);

        timeV.setText(dynamicBean.getCreateTimeStr());
        String videoUrl = dynamicBean.getVideoUrl();
        // When there is a video, each picture is marked with the video URL as its thumbnail. This
        // happens after the images above have been loaded.
        if (!TextUtils.isEmpty(videoUrl)) {
            List<Pic> pics = dynamicBean.pics;
            if (pics != null && pics.size() > 0) {
                for (int i = 0; i < pics.size(); i++) {
                    Pic pic = pics.get(i);
                    pic.setVideoThumbnail(videoUrl);
                }
            }
        }
        // The count color and the icon both follow is_applaud, so they switch together after
        // notifyChange.
        applaudsCountV.setTextColor(context.getResources().getColor(dynamicBean.is_applaud() ? R.color.link : R.color.grey_light));
        applaudiconV.setImageResource(dynamicBean.is_applaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
    }

    /**
     * Takes the visibility values in the order: strip, single picture, play overlay.
     */
    public void viewController(int picBoxs, int pic, int video) {
        this.picBoxs.setVisibility(picBoxs);
        this.picV.setVisibility(pic);
        this.videoPlayV.setVisibility(video);
    }


    @OnClick(R.id.friend_dynamic_box)
    public void friendDynamicBoxClick() {
        // Nothing happens without a bean or with an empty link. Otherwise the browse record is
        // written before navigation starts.
        FriendDynamicBean dynamicBean = getData();
        if (dynamicBean == null) {
            return;
        }
        String link = dynamicBean.getLink();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        BrowseRecords.browseRecords(dynamicBean.getTitle(), link);

        UrlScheme.toUrl(context, link);
    }

    @OnClick(R.id.applaudbox)
    public void onApplaud() {
        // The current is_applaud flag picks a cancel endpoint or an add endpoint. Only the
        // punchCard, forum and show types send a request, and any other type does nothing.
        if (getData().is_applaud()) {
            if ("punchCard".equals(getData().getType())) {
                addApplaud("http://app.example/mag/circle/v1/PunchCard/contentCancelApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("http://app.example/mag/circle/v1/Forum/contentCancelApplaud");
            } else if ("show".equals(getData().getType())) {
                addApplaud("http://app.example/mag/circle/v1/show/contentCancelApplaud");
            }
        } else {
            if ("punchCard".equals(getData().getType())) {
                addApplaud("http://app.example/mag/circle/v1/PunchCard/contentAddApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("http://app.example/mag/circle/v1/Forum/contentAddApplaud");
            } else if ("show".equals(getData().getType())) {
                addApplaud("http://app.example/mag/circle/v1/show/contentAddApplaud");
            }
        }
    }

    @OnClick(R.id.digest)
    public void onDigest() {
        // The sheet has one item, labelled by the current isTop. Any item picked goes on to the
        // confirm dialog.
        ActionSheet actionSheet = new ActionSheet(getContext());
        actionSheet.setItems(getData().isTop() ? "取消置顶" : "置顶", true);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer object) {
                // isTop is read again when the dialog opens and when it is confirmed, so the
                // wording and the endpoint both match the state at that moment.
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", getData().isTop() ? "是否取消该条内容的置顶" : "是否置顶该条内容", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // Only the positive button sends the request; any other button just closes
                        // the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Net net = Net.url(getData().isTop() ? "http://app.example/mag/user/v2/User/cancelUserTopRecord" : "http://app.example/mag/user/v2/User/userTopRecord");
                            net.param("type", getData().getType());
                            // forum posts are identified by tid, other types by id
                            net.param("type_value", "forum".equals(getData().getType()) ? getData().getTid() : getData().getId());
                            net.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    // On success, the list is reloaded through the adapter, which
                                    // must be a DataPageAdapter. The event is then fired for user
                                    // home views that listen for it. A failed result changes
                                    // nothing.
                                    if (result.success()) {
                                        final DataPageAdapter adapter = (DataPageAdapter) getAdapter();
                                        adapter.refresh();
                                        Ioc.get(EventBus.class).fireEvent("refresh_dynamic_userhome");
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        // The context must be an Activity, or this cast throws.
        actionSheet.show((Activity) getContext());
    }

    private void addApplaud(String url) {
        Net net = Net.url(url);
        // content_id uses the same rule as the pin request: tid for forum entries and id for other
        // types.
        net.param("content_id", "forum".equals(getData().getType()) ? getData().getTid() : getData().getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The flag is flipped first, and the count then moves in the direction of the new
                // state. For example, an applauded entry with 5 applauds becomes not applauded
                // with 4. The local bean only changes after the server reports success.
                if (result.success()) {
                    getData().setIs_applaud(!getData().is_applaud());
                    if (getData().is_applaud()) {
                        getData().setApplaudCount(getData().getApplaudCount() + 1);
                    } else {
                        getData().setApplaudCount(getData().getApplaudCount() - 1);
                    }
                    // Runs after the bean is updated, so whatever it triggers sees the new flag
                    // and count.
                    notifyChange();
                }
            }
        });
    }

}
