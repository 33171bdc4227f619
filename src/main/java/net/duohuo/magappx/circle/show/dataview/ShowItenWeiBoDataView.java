/*
 * Shows one circle post as a list card: avatar, author, time, linkable text, up to three pictures
 * or one large one with video badges, comment count and applaud state. The constructor inflates
 * the layout and sizes the picture views once. bindView fills every view from a ShowItem, first
 * resetting whatever an earlier item left shown. The click handlers read the bound item through
 * getData(): applaudClick posts to the server and updates the model on success, picClick decodes
 * the tag bindView put on the tapped view, and shareClick uses the shareInfos that bindView saved.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import net.duohuo.core.dialog.IDialog;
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
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.PicSetUitl;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class ShowItenWeiBoDataView extends DataView<ShowItem> {

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;

    @BindView(R.id.pic_box)
    LinearLayout layoutPicBoxV;

    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;

    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;

    @BindView(R.id.video_play)
    ImageView imageViewV;

    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;

    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;

    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;

    @BindView(R.id.pic1)
    FrescoImageView pic1V;

    @BindView(R.id.pic2)
    FrescoImageView pic2V;

    @BindView(R.id.pic3)
    FrescoImageView pic3V;

    @BindView(R.id.click_number)
    TextView clickNumberV;

    @BindView(R.id.share)
    LinearLayout shareV;

    @BindView(R.id.comment)
    LinearLayout comment;

    @BindView(R.id.thumbs_up)
    LinearLayout thumbsUp;

    @BindView(R.id.applaudicon)
    ImageView zanV;

    @BindView(R.id.pic_zan)
    TextView numnberZan;

    /**
     * Filled by ShowItenWeiBoDataView$$Proxy from the Ioc container.
     */
    @Inject
    UserPreference preference;

    Context contextV;
    /**
     * The same context cast to MagBaseActivity, so the constructor needs that kind of context;
     * shareClick uses it to host the share pop-up.
     */
    MagBaseActivity activity;

    /**
     * Parallel arrays: picVs[i] and videoPlay[i] are the thumbnail and play badge of slot i, and
     * bindView walks them by index.
     */
    FrescoImageView[] picVs;
    ImageView[] videoPlay;

    /**
     * Size in pixels of each of the three small pictures, computed once in setPic.
     */
    int width;
    int height;

    /**
     * Works on the author name views inside the same root; bindView passes it the item's user.
     */
    UserNameDataView userNameDataView;

    public ShowItenWeiBoDataView(Context context) {
        super(context);
        this.contextV = context;
        activity= (MagBaseActivity) contextV;

        // Inflated with no parent and handed to setView.
        View root = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        this.setView(root);

        // setPic reads the picture views' layout params, so it must come after the layout is set.
        setPic();

        // Index i here matches pics.get(i) in bindView and the tag i or i + 4 that picClick
        // decodes.
        picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
        videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};

        userNameDataView = new UserNameDataView(context, root);

    }


    public  void  setPic(){


       //宽高
        width = (IUtil.getDisplayWidth() -IUtil.dip2px(context,30))/ 3;
        height =  width;

        layoutPic(pic1V,width,height);
        layoutPic(pic2V,width,height);
        layoutPic(pic3V,width,height);

        // Each picture view gets its own GifsControllerListener built around that view.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));

    }

    /**
     * 对图片的高宽赋值
     * @param imageView
     * @param width
     * @param height
     */
    public void layoutPic(FrescoImageView imageView ,int width, int height){

        // Changes the params the view already has, so the view must carry params from inflation;
        // the layout params and FrescoImageView's own size are set to the same values.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageView.setWidthAndHeight(width, height);
        imageView.setLayoutParams(layoutParams);
    }



    List<ShowItem.ShareInfo> shareInfos;
    @Override
    public void bindView(ShowItem showItem) {
        // Kept for shareClick, which reads only the first entry.
        shareInfos = showItem.getSharedata();

        headV.loadView(API.fixUrl(showItem.getUser().getHead()), R.drawable.default_avatar, true);

        userNameDataView.setData(showItem.getUser());

        timeV.setText(showItem.getCreateTimeStr());

        titleV.setMovementMethod(LinkMovementMethod.getInstance());

        // The listener sees each touch before the view's own handling and consumes only touches on
        // a link, so taps elsewhere in the text are not taken here.
        titleV.setOnTouchListener(new LinkMovementMethodOverride());

        titleV.setText(showItem.getContentSpannable());

        // Visibility follows the plain content, not the spannable set just above.
        boolean content_empty = TextUtils.isEmpty(showItem.getContent());
        titleV.setVisibility(!content_empty ? View.VISIBLE : View.GONE);

        List<Pic> pics = showItem.getPics();
        //初始化数据
        for (int i = 0; i < 3; i++) {

            // INVISIBLE rather than GONE keeps each unused slot's space in the row; badges are
            // cleared so a video badge from an earlier item cannot linger.
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);

        }

        if (pics == null || pics.size() == 0) {
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        } else {

            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);

            // Caps at three: with five pictures only pics 0 to 2 are shown here, though picClick
            // still passes all five to the pager.
            int count = pics.size() <= 3 ? pics.size() : 3;

            for (int i = 0; i < count; i++) {

                // A single picture uses the large view instead of the row; the loop then runs once
                // with i = 0.
                if (pics.size() == 1) {

                    bigPicV.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(showItem.getVideoUrl())) {
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                    } else {
                        imageViewV.setVisibility(View.VISIBLE);
                        // Tag 4 means video slot 0: picClick subtracts 4 to get pics.get(0) and
                        // takes the video URL from the item rather than from the picture.
                        bigPicV.setTag(4);//tag >= 4 表示视频
                    }
                    PicSetUitl.picWithRadius(bigPicV);
                    bigPicV.loadView(pics.get(i).getUrl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);

                } else {

                    // With two or more pictures the large view and its badge are hidden and slot i
                    // is shown.
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);

                    PicSetUitl.picWithRadius(picVs[i]);
                    picVs[i].loadView(pics.get(i).getUrl(), R.color.image_def);
                    // In the row each picture's own video URL decides its badge; e.g. three
                    // pictures where only the second has a video get tags 0, 5 and 2.
                    if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
                        videoPlay[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    } else {
                        videoPlay[i].setVisibility(View.VISIBLE);
                        picVs[i].setTag(i+4);
                    }

                }

            }
        }


        // No comments shows the "评论" label; otherwise the count is shown as text, e.g. "3".
        if (showItem.getCommentList().size() == 0) {

            clickNumberV.setText("评论");

        } else {

            clickNumberV.setText(showItem.getCommentList().size() + "");
        }


        // Icon and count colour follow the item's applaud flag; applaudClick later swaps only the
        // icon itself after a successful post.
        if (showItem.isApplaud()) {

            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.link));

        } else {

            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));

        }


        // Zero applauds shows the "赞" label instead of "0".
        if (showItem.getApplaudCount() == 0) {

            numnberZan.setText("赞");

        } else {

            numnberZan.setText(showItem.getApplaudCount() + "");
        }


    }

    @OnClick(R.id.thumbs_up)
    public void applaudClick() {

        // The request is built inside the login callback, so it runs only once a user is logged
        // in.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {


                Net net = null;
                // The endpoint follows the current flag: not yet applauded posts the add request,
                // already applauded posts the cancel request.
                if (!getData().isApplaud()) {
                    net = Net.url("http://app.sample-host.example/mag/circle/v1/show/contentAddApplaud");
                } else {

                    net = Net.url("http://app.sample-host.example/mag/circle/v1/show/contentCancelApplaud");
                }
                net.param("content_id", getData().getId());
                net.showProgress(false);
                // The local count and state flip only when the server accepted the change.
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            return;
                        }


                        // The flag is read before it is flipped so the count moves the right way:
                        // count 5 and not applauded becomes 6 and applauded; count 6 and applauded
                        // becomes 5.
                        boolean isAp = getData().isApplaud();
                        getData().setApplaudCount(getData().getApplaudCount() + (isAp ? -1 : 1));

                        if (isAp) {
                            getData().cancelMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
                            getData().setApplaud(false);
                        } else {
                            getData().addMyApplaud();
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
                            getData().setApplaud(true);
                        }
                        // Only the icon is changed directly here; the count text and its colour
                        // set in bindView are left to whatever notifyChange triggers.
                        notifyChange();
                    }
                });
            }
        });
    }

    @OnClick({R.id.top, R.id.comment})
    public void itemClick() {

        if (getData() == null)
            return;

        // The label saved to browse history falls back to an image or video marker when there is
        // no text, and stays empty when there is neither text nor pictures; the video check uses
        // the item's URL, not each picture's.
        String content = getData().getContent();
        if (TextUtils.isEmpty(content)) {
            content = "";
            ShowItem data = getData();
            if (data.getPics() != null && data.getPics().size() > 0) {
                if (TextUtils.isEmpty(getData().getVideoUrl())) {
                    content = "[图片]";
                } else {
                    content = "[视频]";
                }
            }
        }
        // The same showView scheme URL is used as the chat link in shareClick.
        String url = UrlScheme.appcode+"://showView?id=" + getData().getId();
        BrowseRecords.browseRecords(content, url);
        // Opens the post's detail view after the browse record above has been written.
        UrlSchemeProxy.showView(context).id(getData().getId()).go();

    }

    @OnClick({R.id.head})
    public void headClick() {

        if (getData() == null)
            return;

        UrlSchemeProxy.userHome(context).userId(getData().getUser().getId()).go();

    }

    @OnClick({R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3})
    public void picClick(View view) {

        List<Pic> pics = getData().getPics();

        // Tags come from bindView: 0 to 2 are picture indexes, and 4 and up are video slots whose
        // picture index is tag - 4.
        int index = (int) view.getTag();

        if(index >= 4){
            Intent intent = new Intent(context, VideoPicActivity.class);
            Pic pic = pics.get(index - 4);
            // The large view plays the item's video; a row slot plays its own picture's video.
            intent.putExtra("url", view == bigPicV ? getData().getVideoUrl() : pic.getVideoUrl());
            // The video player gets the tapped picture as its cover.
            intent.putExtra("urlPic", pic.getUrl());
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }else{
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            // Every picture URL is passed, not only the three shown, and index picks the one the
            // pager opens on.
            String[] photos = new String[pics.size()];

            for (int i = 0; i < pics.size(); i++) {
                photos[i] = pics.get(i).getUrl();
            }
            intent.putExtra("pics", photos);
            intent.putExtra("index", index);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }


    }



    /**
     * Lets a tap reach a ClickableSpan in the title, returning true only when the touch lands on
     * one.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener
    {

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            TextView view = (TextView) v;
            CharSequence cs = view.getText();
            if (cs instanceof  Spanned)
            {
                Spanned sp = (Spanned) cs;
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)
                {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Converts the touch point from view coordinates to layout coordinates by
                    // removing padding and adding the scroll offset, so it can be matched to a
                    // character.
                    x -=  view.getTotalPaddingLeft();
                    y -=  view.getTotalPaddingTop();
                    x +=  view.getScrollX();
                    y +=  view.getScrollY();
                    Layout layout = view.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    // A zero-width range returns only the spans that cover the touched character.
                    ClickableSpan[] link = sp.getSpans(off, off,  ClickableSpan.class);
                    if (link.length != 0)
                    {
                        // The click fires on UP only, but DOWN is also consumed so that the rest
                        // of the same gesture is delivered here.
                        if (action == MotionEvent.ACTION_UP)
                        {
                            link[0].onClick(view);
                        }
                        return true;
                    }
                }
            }
            // Non-link touches and other actions are left to the view's normal touch handling.
            return false;
        }
    }

    SharePopWindow window;
    Share share;

    @OnClick(R.id.share)
    public void shareClick() {

        // Nothing opens when the item had no share data.
        if (shareInfos == null || shareInfos.isEmpty())
            return;


        share = new Share();
        share.platforms = "ALL";
        share.pic = shareInfos.get(0).getPicurl();
        share.type = 0;
        share.url = shareInfos.get(0).getLinkurl();
        share.description = shareInfos.get(0).getDes();
        share.title = shareInfos.get(0).getTitle();
        share.shareType = share.shareChat;
        share.typeText = "";

        // Link used when sharing into chat, matching the URL itemClick records.
        share.toChatUrl = UrlScheme.appcode+"://showView?id=" + getData().getId();

        if (share == null)
            showToast("数据加载中，请稍后再试...");

        // A new pop-up is built on each tap with the activity from the constructor, and its share
        // card is hidden before it is shown.
        window = new SharePopWindow(activity, true);
        window.setShare(share);
        window.hideShareCard();
        window.show(activity);

    }


    public void showToast(String msg) {
        // Looks up the dialog helper from Ioc on every call.
        Ioc.get(IDialog.class).showToastShort(context,msg);
    }

}
