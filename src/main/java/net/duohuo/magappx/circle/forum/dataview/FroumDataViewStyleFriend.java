/*
 * Renders one forum post as a friend-circle style card: author avatar, certification badge, name
 * and level, time, title, either one large image or up to three thumbnails with video play
 * overlays, click and reply counts, and an applaud control. The constructor inflates the layout,
 * sizes the thumbnails and gathers them into slot arrays. bindView fills every view from a
 * ForumDataItem and stamps each image view with an integer tag. click reads that tag back to
 * choose between the video player and the photo pager, and the position to open. It also opens the
 * post link while recording it as read, or toggles the applaud through a network request. The
 * methods share the last bound item in threadContent and the tag values written by bindView.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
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

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class FroumDataViewStyleFriend extends DataView<ForumDataItem> {
    /**
     * One User object reused for every bind and handed to userNameDataView; only the fields set in
     * bindView change between posts.
     */
    User user = new User();

    @BindView(net.duohuo.core.R.id.top) //顶部点击
    LinearLayout topV;
    @BindView(R.id.head) //头像
    FrescoImageView headV;
    @BindView(R.id.head_tag) //认证图标
    FrescoImageView headTag;
    @BindView(net.duohuo.core.R.id.time) //时间
    TextView timeV;
    @BindView(net.duohuo.core.R.id.title) //标题
    TextView titleV;
    @BindView(R.id.pic_box) //点击跳转
    LinearLayout layoutPicBoxV;
    @BindView(R.id.pic_layout_single_pic) //一张图片
    FrescoImageView bigPicV;
    @BindView(R.id.pic_layout_picboxs) //多张图片
    LinearLayout picBoxV;
    @BindView(R.id.video_play)//视频大图
    ImageView imageViewV;
    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;
    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;
    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;
    @BindView(R.id.pic1) //第一张
    FrescoImageView pic1V;
    @BindView(R.id.pic2) //第2张
    FrescoImageView pic2V;
    @BindView(R.id.pic3) //第3张
    FrescoImageView pic3V;
    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.thumbs_up)//点赞的父局
    LinearLayout thumbsUp;
    @BindView(R.id.applaudicon) //点赞图标
    ImageView zanV;
    @BindView(R.id.pic_zan)//点赞的文字
    TextView numnberZan;
    /**
     * Thumbnails and their play overlays in slot order, so slot i in bindView addresses picVs[i]
     * and videoPlay[i] together.
     */
    FrescoImageView[] picVs;
    ImageView[] videoPlay;
    Context contextV;
    /**
     * Thumbnail size in pixels, computed once in setPic.
     */
    int width, height;
    @Inject
    UserPreference preference;
    /**
     * Item last passed to bindView; click and setPicView read it, so neither may run before a
     * bind.
     */
    ForumDataItem threadContent;
    UserNameDataView userNameDataView;
    /**
     * Cast from the constructor context, so that context must be a MagBaseActivity or construction
     * throws ClassCastException.
     */
    MagBaseActivity activity;

    public FroumDataViewStyleFriend(final Context context) {
        super(context);
        this.contextV = context;
        activity = (MagBaseActivity) context;
        final View view = LayoutInflater.from(context).inflate(R.layout.friend_circle_style_show, null);
        setView(view);
        setPic();
        // The arrays copy the view references present at this point, so they are built after
        // setView; a field still null here would leave a null slot.
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};
        userNameDataView = new UserNameDataView(context, view);
    }

    /**
     * Splits the display width, less 30dp, into three equal thumbnail widths with a 95:68
     * width-to-height box; a 1080px screen at density 3 gives (1080 - 90) / 3 = 330 wide and
     * (int)(330 / 95f * 68) = 236 high. All four image views also get a GifsControllerListener.
     */
    public void setPic() {
        width = (IUtil.getDisplayWidth() - (IUtil.dip2px(context, 30))) / 3;
        height = (int) (width / 95f * 68);
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
    }

    /**
     * Writes the size both into the layout params and into the FrescoImageView itself;
     * setLayoutParams re-applies the params so the view is laid out again at the new size.
     */
    public void layoutPic(FrescoImageView v, int width, int height) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = width;
        lp.height = height;
        v.setWidthAndHeight(width, height);
        v.setLayoutParams(lp);
    }


    @Override
    public void bindView(final ForumDataItem threadContent) {
        this.threadContent = threadContent;
        headV.loadView(threadContent.getUserHead(), R.drawable.default_avatar, true); // 头像
        // A null user hides the badge; the medal URL is copied only when a user is present.
        if (threadContent.getUser() != null) {
            if (TextUtils.isEmpty(threadContent.getUser().getCertPicUrl())) {
                headTag.setVisibility(View.GONE);
            } else {
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(threadContent.getUser().getCertPicUrl(), R.color.image_def);
            }
            user.setMedalPicUrl(threadContent.getUser().getMedalPicUrl());
        } else {
            headTag.setVisibility(View.GONE);
        }
        user.setName(threadContent.getUserName());
        // The level slot carries the group icon URL after API.fixUrl.
        user.setLevel(API.fixUrl(threadContent.getGroup_ico_src()));
        userNameDataView.setData(user);
        timeV.setText(threadContent.getLastpost());
        titleV.setText(threadContent.getTitleSpannable());
        // Read posts get the lighter grey title; click sets the read flag before its delayed
        // refresh.
        titleV.setTextColor(ContextCompat.getColor(context, threadContent.isReadContent() ? R.color.grey_light : R.color.grey_dark));

        // Reset all three slots first: thumbnails become INVISIBLE so they keep their space in the
        // row, play overlays become GONE.
        for (int x = 0; x < 3; x++) {
            picVs[x].setVisibility(View.INVISIBLE);
            videoPlay[x].setVisibility(View.GONE);
        }

        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        // Null or empty pictures hide both the clickable picture box and the thumbnail row.
        if (pics == null || pics.size() == 0) {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            int size;
            // At most three pictures are shown; click still passes every non-video picture to the
            // photo pager.
            if (pics.size() > 3) {
                size = 3;
            } else {
                size = pics.size();
            }
            for (int i = 0; i < size; i++) {
                // A lone picture goes into bigPicV instead of the row; tag 0 marks a plain picture
                // and tag 4 a video, which click maps back to pics index 0.
                if (pics.size() == 1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                    } else {
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    PicSetUitl.picWithRadius(bigPicV);
                    bigPicV.loadView(pics.get(i).getTburl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                } else {
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    PicSetUitl.picWithRadius(picVs[i]);
                    picVs[i].loadView(pics.get(i).getTburl(), R.color.image_def);
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        videoPlay[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    } else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        picVs[i].setTag(i + 4);
                    }
                }
            }
        }
        // For example 120 clicks and 3 replies read "120·3评论".
        clickNumberV.setText(threadContent.getClick() + "·" + threadContent.getReplyCount() + "评论");
        if (threadContent.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.link));
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.grey_light));
        }
        // Zero applauds shows the word label instead of "0".
        if (threadContent.getApplaudCount() == 0) {
            numnberZan.setText("赞");
        } else {
            numnberZan.setText(threadContent.getApplaudCount() + "");
        }
    }


    /**
     * Loads cover images from getVideoDatas into the three thumbnails, shows their play overlays,
     * hides bigPicV and tags the slots 4, 5 and 6 so click treats them as videos; it reads list
     * entries 0, 1 and 2.
     */
    public void setPicView() {
        FrescoImageView[] picViews = new FrescoImageView[]{bigPicV, pic1V, pic2V, pic3V};
        ImageView[] videoPlayViews = new ImageView[]{imageViewV, imageView1V, imageView2V, imageView3V};
        List<ForumDataItem.VideoData> videoDatas = threadContent.getVideoDatas();
        for (int i = 0; i < 3; i++) {
            picViews[i + 1].loadView(videoDatas.get(i).getPic(), R.color.image_def);
            picViews[0].setVisibility(View.GONE);
            videoPlayViews[i + 1].setVisibility(View.VISIBLE);
            picViews[i + 1].setTag(4 + i);
        }
    }

    /**
     * One handler for all eight clickable views that the view binding wires up; it branches on the
     * view id.
     */
    @OnClick({net.duohuo.core.R.id.top, R.id.head, R.id.pic_box, R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3, R.id.thumbs_up})
    public void click(View view) {
        List<ForumDataItem.PicsData> pics = threadContent.getPics();
        switch (view.getId()) {

            case R.id.pic_layout_single_pic:
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3:
                // The tag comes from bindView: 4 or more means a video, below 4 a plain picture's
                // position in pics.
                int tag = (int) view.getTag();
                // Tags 4, 5 and 6 select pics entries 0, 1 and 2; that entry's video URL and
                // thumbnail go to VideoPicActivity as "url" and "urlPic".
                if (tag >= 4) {
                    Intent intent = new Intent(context, VideoPicActivity.class);
                    String videoUrl = "";
                    String picUrl = "";
                    if (tag == 4) {
                        videoUrl = pics.get(0).getVideoUrl();
                        picUrl = pics.get(0).getTburl();
                    }
                    if (tag == 5) {
                        videoUrl = pics.get(1).getVideoUrl();
                        picUrl = pics.get(1).getTburl();
                    }
                    if (tag == 6) {
                        videoUrl = pics.get(2).getVideoUrl();
                        picUrl = pics.get(2).getTburl();
                    }
                    intent.putExtra("url", videoUrl);
                    intent.putExtra("urlPic", picUrl);
                    context.startActivity(intent);
                    // overridePendingTransition exists only on Activity, hence the type check.
                    if (context instanceof Activity)
                        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                } else {
                    // The pager receives only non-video pictures, so the clicked position shifts
                    // down by the number of videos before it: for pics [video, picture, picture],
                    // tapping tag 2 gives videoLength 1, videoBefore 1, two URLs, and index 2 - 1
                    // = 1.
                    int videoLength = 0;
                    // videos in front of the clicked picture shift its position in the picture-only list
                    int videoBefore = 0;
                    for (int i = 0; i < pics.size(); i++) {
                        if (!TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                            videoLength++;
                            if (i < tag) {
                                videoBefore++;
                            }
                        }
                    }
                    Intent intent = new Intent(context, PhotoPagerActivity.class);
                    // Sized from all pics, not just the three shown, so pictures past the third
                    // are still reachable in the pager.
                    String[] picUrls = new String[pics.size() - videoLength];
                    int picIndex = 0;
                    for (int i = 0; i < pics.size(); i++) {
                        if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                            // The full-size URL is preferred; the thumbnail is used when it is
                            // empty.
                            if (TextUtils.isEmpty(pics.get(i).getUrl())) {
                                picUrls[picIndex] = pics.get(i).getTburl();
                            } else {
                                picUrls[picIndex] = pics.get(i).getUrl();
                            }
                            picIndex++;
                        }
                    }
                    intent.putExtra("pics", picUrls);
                    intent.putExtra("index", tag - videoBefore);
                    context.startActivity(intent);
                    if (context instanceof Activity)
                        ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
                }
                break;
            // The avatar opens the author's home page by user id.
            case R.id.head:
                UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
                break;
            // Tapping the card top or the picture box opens the post link.
            case net.duohuo.core.R.id.top:
            case R.id.pic_box:
                // The browse and read records are written before navigating; after 500 ms
                // notifyChange rebinds the card, and bindView then greys the title because the
                // read flag is now true.
                BrowseRecords.browseRecords(getData().getTitle(), getData().getLink());
                ReadRecordUtil.saveReadRecord(getData().getTid(), "forum_item");
                getData().setReadContent(true);
                getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyChange();
                    }
                }, 500);
                UrlScheme.toUrl(context, getData().getLink());
                break;
            case R.id.thumbs_up:
                // afterLogin runs the callback for a logged-in user; the cast requires contextV to
                // be an Activity.
                UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        // Rapid repeated taps are dropped before any request is sent.
                        if (OnClickUtil.isFastDoubleClick()) {
                            return;
                        }
                        // The endpoint follows the current state: an applauded post sends the
                        // cancel request, otherwise the add request, both keyed by the post's tid.
                        Net req = Net.url(threadContent.isApplaud()
                                ? "http://app.forumhost.example/mag/circle/v1/Forum/contentCancelApplaud"
                                : "http://app.forumhost.example/mag/circle/v1/Forum/contentAddApplaud");
                        req.param("content_id", threadContent.getTid());
                        req.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // Only a successful result flips the flag and moves the count by
                                // the new state, so 5 becomes 6 on applaud and 6 becomes 5 on
                                // cancel; a failure leaves both unchanged and the card is not
                                // redrawn.
                                if (result.success()) {
                                    threadContent.setApplaud(!threadContent.isApplaud());
                                    getData().setApplaudCount(getData().isApplaud() ? getData().getApplaudCount()
                                            + 1 : getData().getApplaudCount() - 1);
                                    notifyChange();
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

}
