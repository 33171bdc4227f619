/*
 * Renders one ShowItem as a list cell: avatar, certification badge and name, a time line, text
 * with tappable links, up to three grid pictures or one large picture with an optional video, a
 * comment count and an applaud counter. The constructor inflates the layout, sizes the three grid
 * pictures and builds arrays over them so bindView() can loop by index. bindView() writes integer
 * tags onto the picture views, and picClick() later reads those tags to choose between the photo
 * pager and the video player. Taps on the avatar and the cell open the user home and the show
 * view. The applaud button sends a request and then redraws the cell through notifyChange().
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class ShowFriendsDataView extends DataView<ShowItem> {

    /**
     * Set through the Ioc injection in ShowFriendsDataView$$Proxy.
     */
    @Inject
    UserPreference preference;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.head_tag)
    FrescoImageView headTtag;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.pic_zan)
    TextView numnberZan;
    //图片
    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;

    @BindView(R.id.video_play)
    ImageView imageViewV;
    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;
    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;
    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;


    @BindView(net.duohuo.core.R.id.top)
    LinearLayout topV;
    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;
    @BindView(R.id.applaudicon)
    ImageView zanV;

    Context contextV;

    public ShowFriendsDataView(Context context) {
        super(context);
        contextV = context;
        // The cast requires the context to be a MagBaseActivity; applaudClick() also casts the
        // same context to Activity.
        activity = ((MagBaseActivity)context);
        View view = LayoutInflater.from(context).inflate(R.layout.friend_circle_style_show, null);
        setView(view);
        setPic();

        // Index i of picVs and videoPlay refers to the same grid slot; bindView() relies on this
        // pairing and on both arrays holding three entries.
        picVs = new FrescoImageView[]{
                pic1V,
                pic2V,
                pic3V
        };

        //播放
        videoPlay = new ImageView[]{
                imageView1V,
                imageView2V,
                imageView3V
        };

        userNameDataView = new UserNameDataView(context, view);
    }

    FrescoImageView [] picVs;
    ImageView [] videoPlay;

    int width ;
    int height = 0;

    UserNameDataView userNameDataView;

    MagBaseActivity activity;

    /**
     * Gives the three grid pictures one shared size: a third of the display width after
     * subtracting 2 * 15 dp, with a 95:68 width to height ratio. On a 1080 px display at 3x
     * density, width is (1080 - 90) / 3 = 330 and height is 330 / 95 * 68 ≈ 236. It also attaches
     * a GifsControllerListener to all four picture views.
     */
    public void setPic() {
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 2 * 15)) / 3;
        height = (int) ((float) width / 95f * 68f);
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));

    }

    /**
     * Sets the size both on the layout params and through setWidthAndHeight(), then reapplies the
     * params so the new size takes effect in layout.
     */
    public void layoutPic(FrescoImageView view, int width, int height) {
        android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setWidthAndHeight(width, height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 根据内容信息显示
     * @param showContent
     */
    @Override
    public void bindView(ShowItem showContent) {
        // With no user, the avatar is not loaded and the name view is not updated; only the badge
        // is hidden.
        if(showContent.getUser()!=null) {
            headV.loadView(API.fixUrl(showContent.getUser().getHead()), R.drawable.default_avatar, true);

            if (TextUtils.isEmpty(showContent.getUser().getCertPicUrl())) {
                headTtag.setVisibility(View.GONE);
            } else {
                headTtag.setVisibility(View.VISIBLE);
                headTtag.loadView(showContent.getUser().getCertPicUrl(), R.color.image_def);
            }

            userNameDataView.setData(showContent.getUser());
        }else{
            headTtag.setVisibility(View.GONE);
        }
        // The certification text is appended only when the user exists, its show flag reads as
        // true and the text is non-empty, giving "<time> · <certDes>".
        if (showContent.getUser()!=null && SafeJsonUtil.getBoolean(showContent.getUser().getShowCertInfo()) && !TextUtils.isEmpty(showContent.getUser().getCertDes())) {
            timeV.setText(showContent.getCreateTimeStr() + " · " + showContent.getUser().getCertDes());
        }else{
            timeV.setText(showContent.getCreateTimeStr());
        }

        //处理点击事件
        titleV.setOnTouchListener(new LinkMovementMethodOverride());
        titleV.setText(showContent.getContentSpannable());
        titleV.setVisibility(TextUtils.isEmpty(showContent.getContent())?View.GONE:View.VISIBLE);
        //假如有图片
        List<Pic> pics = showContent.getPics();
        // Resets all three slots first: grid pictures become INVISIBLE, keeping their space, and
        // play icons become GONE, so slots left unfilled below keep nothing from an earlier bind.
        for (int i = 0; i < 3; i++) {
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);
        }
        if (pics != null && pics.size()!=0) {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // At most three pictures are shown. With five pictures, size is 3 and slots 0 to 2 are
            // filled, while picClick() still passes all five URLs to the pager.
            int size = (pics.size() > 3) ? 3 : pics.size();
            for (int i = 0; i < size; i++) {
                // A single picture uses the large view and hides the grid, tagging the large view
                // 0, or 4 when the item has a video URL.
                if (pics.size() == 1) {
                    bigPicV.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(showContent.getVideoUrl())){
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                        PicSetUitl.picWithRadius(bigPicV);
                    }else{
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);
                    }
                    PicSetUitl.picWithRadius(bigPicV);
                    bigPicV.loadView(pics.get(i).getUrl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);

                }else {
                    // With two or more pictures the grid is used and the large view and its play
                    // icon are hidden; a slot without a video gets its index as tag, which
                    // picClick() uses as the pager's start index.
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    PicSetUitl.picWithRadius(picVs[i]);
                    picVs[i].loadView(pics.get(i).getUrl(), R.color.image_def);
                    if(TextUtils.isEmpty(pics.get(i).getVideoUrl())){
                        videoPlay[i].setVisibility(View.GONE);
                        PicSetUitl.picWithRadius(picVs[i]);
                        picVs[i].setTag(i);

                    }else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        // Grid slots with a video get i+4, so a tap plays that picture's video.
                        picVs[i].setTag(i+4);
                    }
                }
            }
        }else{
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);

        }
        //处理阅读
        clickNumberV.setText("阅读·"+showContent.getCommentList().size()+"评论");
        //处理赞
        if (showContent.isApplaud()) {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(),R.color.link));
        } else {
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(),R.color.grey_light));
        }

        if(showContent.getApplaudCount() == 0){
            numnberZan.setText("赞");
        }else {
            numnberZan.setText(showContent.getApplaudCount() + "");
        }
    }

    //点击头像
    @OnClick(R.id.head)
    public void headClick() {
        if (getData() == null || getData().getUser() == null) {
            return;
        }
        // Nothing opens when the item has no user.
        UrlSchemeProxy.userHome(context).userId(getData().getUser().getId()).go();
    }

    //点图片
    @OnClick({R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic_layout_single_pic})
    public void picClick(View view) {
        List<Pic> pics = getData().getPics();
        // The tag set in bindView() decides the target. A tag of 4 or more opens the video of
        // the tapped picture (the item's video for the large view) with that picture as cover.
        int tag = (int) view.getTag();
        if(tag>=4) {
            Intent intent =new Intent(context, VideoPicActivity.class);
            // For the large view, tag 4 gives pics.get(0), whose URL becomes the cover; for grid
            // slot 2 with a video, tag 6 gives pics.get(2).
            Pic pic = pics.get(tag - 4);
            intent.putExtra("url",view == bigPicV ? getData().getVideoUrl() : pic.getVideoUrl());
            intent.putExtra("urlPic",pic.getUrl());
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }

        }else {
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            // The pager receives every picture URL of the item, not only the three shown, and
            // opens at the tapped slot's index.
            String[] strs = new String[pics.size()];
            for (int i = 0; i < strs.length; i++) {
                strs[i] = pics.get(i).getUrl();
            }
            intent.putExtra("pics", strs);
            intent.putExtra("index", tag);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }

    //点击cell
    @OnClick(net.duohuo.core.R.id.top)
    public void itemClick() {
        // Records a browse entry, then opens the show view for this item's id. When the content is
        // empty but pictures exist, the entry text falls back to "[图片]" or "[视频]", chosen by
        // whether the item has a video URL; with no pictures it is an empty string.
        if (getData() == null) {
            return;
        }
        String feed = getData().getContent();
        if(TextUtils.isEmpty(feed)){
            feed = "";
            if(getData().getPics() != null && getData().getPics().size()>0){
                if(TextUtils.isEmpty(getData().getVideoUrl())){
                    feed = "[图片]";
                }else{
                    feed = "[视频]";
                }
            }

        }
        // The record pairs that text with a link built from UrlScheme.appcode and the item id,
        // matching the show view opened next.
        BrowseRecords.browseRecords(feed, UrlScheme.appcode + "://" + "showView?id=" + getData().getId());
        UrlSchemeProxy.showView(context).id(getData().getId()).go();
    }

    //点击赞
    @OnClick(R.id.thumbs_up)
    public void applaudClick() {
        // The request is sent only from the LoginCallBack's onLogin(), and context is cast to
        // Activity, which the constructor's cast already requires.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {

            @Override
            public void onLogin() {
                // The endpoint is chosen by the flag at send time: an applauded item gets the
                // cancel request, otherwise the add request.
                String url = getData().isApplaud() ? "http://app.example/mag/circle/v1/show/contentCancelApplaud" : "http://app.example/mag/circle/v1/show/contentAddApplaud";
                Net request = Net.url(url);
                request.param("content_id", getData().getId());
                request.showProgress(false);

                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing changes locally.
                        if (!result.success()) {
                            return;
                        }
                        boolean isApplaud = getData().isApplaud();
                        // The count and the applaud flag are updated locally on success, not
                        // re-read from the server. notifyChange then redraws the cell.
                        getData().setApplaudCount(getData().getApplaudCount() + (isApplaud ? -1 : 1));
                        if (isApplaud) {
                            getData().cancelMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
                            getData().setApplaud(false);
                        } else {
                            getData().addMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
                            getData().setApplaud(true);
                        }
                        notifyChange();
                    }

                });
            }
        });

    }

    //处理点击事件
    public class LinkMovementMethodOverride implements View.OnTouchListener {
        /**
         * Maps a DOWN or UP touch to a character offset and looks for a ClickableSpan there. Over
         * a link both events are consumed so the gesture stays with the title, but only UP calls
         * onClick(). Any other touch, including MOVE, returns false and is left to other handlers.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            Object text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Touch coordinates are relative to the view; removing the total padding and
                    // adding the scroll offset gives coordinates in the text layout, which
                    // getLineForVertical() and getOffsetForHorizontal() expect.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off,
                            ClickableSpan.class);

                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            // With overlapping spans, only the first one returned is clicked.
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }


}
