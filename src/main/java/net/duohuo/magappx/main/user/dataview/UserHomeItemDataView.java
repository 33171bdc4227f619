/*
 * Renders one post entry on a user's home feed in one of two layouts and opens the post's link
 * when the row is tapped. The constructor inflates the layout and gives every picture slot the
 * same square size. bindView chooses box2 (one large picture, with a play overlay for video) or
 * box1 (title plus up to three thumbnails and a total-count badge), hides the other box, and fills
 * counts and labels. The click handler reads the item back through getData, so it acts on whatever
 * bindView last received.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.model.UserHomeItem;

public class UserHomeItemDataView extends DataView<UserHomeItem> {

    @ClickAlpha
    @BindView(R.id.user_home_layout)
    View userHomeItemV;

    @BindView(R.id.user_name)
    TextView postDesV;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    //==start==单图或是视频的ui
    @BindView(R.id.box2)
    View box2V;

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.title2)
    TextView title2V;

    @BindView(R.id.theme2)
    TextView theme2V;

    @BindView(R.id.comment_count2)
    TextView commentCount2V;

    @BindView(R.id.applauds_count2)
    TextView applaudsCount2V;

    @BindView(R.id.pic_layout_single_play)
    View playV;
    //==end==

    //==start==三张图或是文字的ui
    @BindView(R.id.box1)
    View box1V;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.theme)
    TextView themeV;

    @BindView(R.id.commentCount)
    TextView commentCountV;

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;

    @BindView(R.id.pic_box)
    View picBoxV;

    /**
     * The order pic1, pic2, pic3 is the order bindView fills slots from the picture list.
     */
    @BindViews({R.id.pic1, R.id.pic2, R.id.pic3})
    FrescoImageView[] picVs;

    @BindView(R.id.num)
    TextView numV;

    /**
     * The badge is only shown when there are more pictures than slots.
     */
    @BindView(R.id.numbox)
    View numBoxV;
    //==end==

    public UserHomeItemDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_home_item, null);
        setView(view);
        // Example: with a 1080 px wide display and 30 dp equal to 90 px, each side is (1080 - 90)
        // / 4 = 247 px.
        int padding = IUtil.dip2px(context, 30);
        int size = (IUtil.getDisplayWidth() - padding) / 4;

        for (FrescoImageView frescoImageView : picVs) {
            layoutPic(frescoImageView, size, size);
        }
        // The single-picture slot gets the same square size as the grid thumbnails.
        layoutPic(picV, size, size);
    }

    public void layoutPic(FrescoImageView pic, int width, int height) {
        // The cast assumes the image's parent is a RelativeLayout; any other parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams frescoLp = (RelativeLayout.LayoutParams) pic.getLayoutParams();
        frescoLp.width = width;
        frescoLp.height = height;
        pic.setLayoutParams(frescoLp);
    }

    @Override
    public void bindView(UserHomeItem userHomeItem) {
        // A null item leaves whatever the view showed before unchanged.
        if(userHomeItem == null){
            return;
        }
        postDesV.setText("发布了内容");
        timeV.setText(userHomeItem.getCreateTimeStr());
        boolean hasPics = userHomeItem.getPicsArr() != null && userHomeItem.getPicsArr().size() > 0;
        boolean singleVideo = !TextUtils.isEmpty(userHomeItem.getVideoUrl());
        // && binds tighter than ||, so this means (exactly one picture) or (has video). Examples:
        // one picture gives box2; a video with three pictures gives box2 showing the first
        // picture; two pictures, or none and no video, give box1.
        boolean isItem2 = hasPics && userHomeItem.getPicsArr().size() == 1 || singleVideo;
        box1V.setVisibility(isItem2 ? View.GONE : View.VISIBLE);
        box2V.setVisibility(isItem2 ? View.VISIBLE : View.GONE);
        if (isItem2) {
            playV.setVisibility(singleVideo ? View.VISIBLE : View.GONE);
            // A video with no pictures shows the default image in picV.
            if (hasPics) {
                UserHomeItem.PicsArrBean picsArrBean = userHomeItem.getPicsArr().get(0);
                picV.loadView(picsArrBean.getUrl(), R.color.image_def);
            } else {
                picV.loadView("", R.color.image_def);
            }
            theme2V.setText(userHomeItem.getForumName());
            // "0".equals(null) is false, so the null test still catches a missing count; both "0"
            // and null show the word label instead of a number.
            commentCount2V.setText("0".equals(userHomeItem.getCommentCount()) ||
                    userHomeItem.getCommentCount() == null ? "评论" : userHomeItem.getCommentCount() + "");
            // The applaud count is an int, so only zero switches to the label.
            applaudsCount2V.setText(userHomeItem.getApplaudCount() == 0 ? "赞" : userHomeItem.getApplaudCount() + "");
            title2V.setText(TextFaceUtil.parseTopicLink(userHomeItem.getTitle()));
        } else {
            themeV.setText(userHomeItem.getForumName());
            commentCountV.setText("0".equals(userHomeItem.getCommentCount()) ||
                    userHomeItem.getCommentCount() == null ? "评论" : userHomeItem.getCommentCount() + "");
            applaudsCountV.setText(userHomeItem.getApplaudCount() == 0 ? "赞" : userHomeItem.getApplaudCount() + "");
            titleV.setText(TextFaceUtil.parseTopicLink(userHomeItem.getTitle()));
            // A text-only post hides the whole picture strip.
            picBoxV.setVisibility(hasPics ? View.VISIBLE : View.GONE);
            if (hasPics) {

                // Example: five pictures show slots one to three and a badge reading 5; three or
                // fewer hide the badge.
                numBoxV.setVisibility(userHomeItem.getPicsArr().size() > 3 ? View.VISIBLE : View.GONE);
                numV.setText(userHomeItem.getPicsArr().size() + "");

                // Slots past the picture count are set GONE, so with two pictures the third
                // thumbnail is hidden rather than showing an old image.
                for (int i = 0; i < picVs.length; i++) {
                    FrescoImageView pic = picVs[i];
                    if (i < userHomeItem.getPicsArr().size()) {
                        pic.setVisibility(View.VISIBLE);
                        if (hasPics) {
                            pic.loadView(userHomeItem.getPicsArr().get(i).getUrl(), R.color.image_def);
                        }
                    } else {
                        pic.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    /**
     * Items with no link do nothing on tap; otherwise UrlScheme handles navigation from the stored
     * link.
     */
    @OnClick(R.id.user_home_layout)
    public void userHomeItemClick(){
        UserHomeItem userHomeItem = getData();
        if(userHomeItem == null){
            return;
        }
        if(TextUtils.isEmpty(userHomeItem.getLink())){
            return;
        }

        UrlScheme.toUrl(context, userHomeItem.getLink());

    }

}
