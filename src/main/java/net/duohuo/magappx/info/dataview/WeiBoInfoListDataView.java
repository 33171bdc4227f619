/*
 * Renders one feed item as a list row and handles taps on it. The constructor inflates the row
 * layout, sizes three square thumbnails and builds index-aligned arrays of thumbnails and play
 * badges. bindView fills the row from a WeiBoInfoItem and writes into each picture view's tag
 * whether it shows an image or a video, and at which list index. picClick reads that tag back to
 * open either the photo pager or the video player. applaudClick toggles the like through a server
 * call, while itemClick, headClick and shareClick navigate or share using the bound item and the
 * share data captured in bindView.
 */
package net.duohuo.magappx.info.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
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
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.info.model.WeiBoInfoItem;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

/**
 * Each instance owns one inflated row and is rebound with bindView, so every view state that
 * varies per item has to be set on each bind.
 */
public class WeiBoInfoListDataView extends DataView<WeiBoInfoItem> {
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    /**
     * Set equal to width in setPic, so every grid thumbnail is square.
     */
    int height;

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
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
     * Pixel width of one grid thumbnail: a third of the display width after 30dp is taken off.
     */
    int width;


    /**
     * Grid thumbnails in display order; index i pairs with videoPlay[i] and with pics.get(i) in
     * bindView.
     */
    FrescoImageView[] picVs;
    ImageView[] videoPlay;

    Context contextV;
    /**
     * The cast means the context passed to the constructor must be a MagBaseActivity, otherwise
     * construction fails with a ClassCastException; the share window is shown on it.
     */
    MagBaseActivity activity;

    /**
     * Fills the user-name part of the same inflated row from the item's user, which may be null.
     */
    UserNameDataView userNameDataView;



    /**
     * Assigned by the generated proxy from the Ioc container, not by this class.
     */
    @Inject
    UserPreference preference;
    /**
     * setView comes before setPic and before the arrays are built, because both read the view
     * fields and the arrays copy whichever view references those fields hold at that moment.
     */
    public WeiBoInfoListDataView(Context context) {
        super(context);
        contextV = context;
        activity = (MagBaseActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        setView(view);
        setPic();
        picVs = new FrescoImageView[]{pic1V,pic2V,pic3V};
        videoPlay = new ImageView[]{imageView1V,imageView2V,imageView3V};
        userNameDataView = new UserNameDataView(context,view);

    }


    /**
     * Worked example: a 1080px-wide display at density 3 loses 90px for the 30dp, giving (1080 -
     * 90) / 3 = 330px per side; the single big picture keeps its layout size and only gets the GIF
     * listener.
     */
    public void setPic(){
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30))/3;
        height = width;
        layoutPic(pic1V,width,height);
        layoutPic(pic2V,width,height);
        layoutPic(pic3V,width,height);
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));

    }

    /**
     * Writes the size both into the layout params and into the image view itself, then reapplies
     * the params so the new size takes effect.
     */
    public void layoutPic(FrescoImageView frescoImageView,int width,int height){
        ViewGroup.LayoutParams layoutParams = frescoImageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        frescoImageView.setWidthAndHeight(width,height);
        frescoImageView.setLayoutParams(layoutParams);
    }
    /**
     * Rebuilt on every tap of the share button.
     */
    Share share;
    /**
     * Captured in bindView and read by shareClick; when it is null, tapping share does nothing.
     */
    WeiBoInfoItem.SharedataBean shareInfos ;
    @Override
    public void bindView(WeiBoInfoItem data) {
        //首行
        shareInfos = data.getSharedata();
        // With no user, the certification badge is hidden.
        if(data.getUser()!=null){
            headV.loadView(API.fixUrl(data.getUser().getHead()), R.drawable.default_avatar,true);
            if(TextUtils.isEmpty(data.getUser().getCertPicUrl())){
                headTag.setVisibility(View.GONE);
            } else{
                headTag.setVisibility(View.VISIBLE);
                headTag.loadView(data.getUser().getCertPicUrl(), R.color.image_def);
            }

        }else{
            headTag.setVisibility(View.GONE);
        }
        userNameDataView.setData(data.getUser());
        timeV.setText(data.getPublishTime());
        // Lets links inside the face-parsed title react to taps; see LinkMovementMethodOverride.
        titleV.setOnTouchListener(new LinkMovementMethodOverride());
        titleV.setText(TextFaceUtil.parseFaceLink(data.getTitle(),false));
        titleV.setVisibility(TextUtils.isEmpty(data.getTitle())?View.GONE:View.VISIBLE);
        List<Pic> pics = data.getPicList();

        // Every bind first hides all three grid cells and play badges so a reused row keeps
        // nothing from its previous item; INVISIBLE keeps the cells' space, so a two-picture row
        // still lays out at three-cell width.
        for(int i = 0 ; i<3;i++){
            picVs[i].setVisibility(View.INVISIBLE);
            videoPlay[i].setVisibility(View.GONE);
        }

        // No pictures hides both picture containers.
        if(pics == null || pics.size() == 0){
            layoutPicBoxV.setVisibility(View.GONE);
            picBoxV.setVisibility(View.GONE);
        }else {
            layoutPicBoxV.setVisibility(View.VISIBLE);
            picBoxV.setVisibility(View.VISIBLE);
            // At most three pictures are shown; e.g. five pictures give requestsize 3 and two give
            // 2.
            int requestsize = 3;
            if(pics.size()<=3){
                requestsize = pics.size();
            }

            for(int i = 0;i< requestsize;i++){
                // Exactly one picture uses the big view and hides the grid; its tag is 0 for an
                // image and 4 for a video, both meaning index 0.
                if(pics.size() == 1 ){//单图显示

                    bigPicV.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(pics.get(i).getVideoUrl())){
                        imageViewV.setVisibility(View.GONE);
                        bigPicV.setTag(0);
                    }else{
                        imageViewV.setVisibility(View.VISIBLE);
                        bigPicV.setTag(4);

                    }
                    bigPicV.loadView(pics.get(i).getUrl(), R.color.image_def);
                    picBoxV.setVisibility(View.GONE);
                }else{
                    bigPicV.setVisibility(View.GONE);
                    imageViewV.setVisibility(View.GONE);
                    picBoxV.setVisibility(View.VISIBLE);
                    picVs[i].setVisibility(View.VISIBLE);
                    picVs[i].loadView(pics.get(i).getUrl(), R.color.image_def);
                    if(TextUtils.isEmpty(pics.get(i).getVideoUrl())){
                        videoPlay[i].setVisibility(View.GONE);
                        picVs[i].setTag(i);
                    }else{
                        videoPlay[i].setVisibility(View.VISIBLE);
                        picVs[i].setTag(i+4);
                    }
                }
            }
        }
        //评论
        if(data.getCommentCount() == 0){
            clickNumberV.setText("评论");
        }else{
            clickNumberV.setText(""+data.getCommentCount());
        }
        //赞

        if(data.isApplaud()){
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.link));
        }else{
            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
            numnberZan.setTextColor(getContext().getResources().getColor(R.color.grey_light));
        }
        // As with comments, zero likes shows the label rather than "0".
        if(data.getApplaudCount() == 0){
            numnberZan.setText("赞");
        }else{
            numnberZan.setText(""+ data.getApplaudCount());
        }


    }

    /**
     * Runs the request only through UserApi.afterLogin's callback, and picks the add or cancel
     * endpoint from the item's current liked state.
     */
    @OnClick(R.id.thumbs_up)
    public void applaudClick(){
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                Net request = null;
                if(!getData().isApplaud()){
                    request = Net.url("http://app.example/mag/circle/v1/show/contentAddApplaud");
                } else{
                    request = Net.url("http://app.example/mag/circle/v1/show/contentCancelApplaud");
                }
                // The server identifies the item by its type value, not by its link.
                request.param("content_id", getData().getTypeValue());
                request.showProgress(false);
                // The local state and the count flip by one only when the server accepted the change.
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            return;
                        }
                        // The old state is read before it is flipped, so one value drives both the
                        // count change and the new icon; e.g. liked with 5 likes becomes not liked
                        // with 4.
                        boolean isLiked = getData().isApplaud();
                        getData().setApplaudCount(getData().getApplaudCount() + (isLiked ? -1 : 1));
                        if(isLiked){
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
                            getData().setApplaud(false);
                        }else{
                            zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
                            getData().setApplaud(true);
                        }

                        // Called only after the model and icon are updated, so it works with the
                        // new liked state and count.
                        notifyChange();
                    }
                });
            }
        });
    }


    /**
     * Bound to both the top area and the comment button, so either one opens the item's link.
     */
    @OnClick({R.id.top,R.id.comment})
    public void itemClick(){
        if(getData() == null){
            return;
        }
        String title = getData().getTitle();
        if(TextUtils.isEmpty(title)){
            title = "";
            // Without a title, the browse record is labelled by the first attachment's kind;
            // a null getPicList leaves the title empty.
            if(getData().getPicList()!=null && getData().getPicList().size()>0){
                if(TextUtils.isEmpty(getData().getPicList().get(0).getVideoUrl())){
                    title = "[图片]";
                }else {
                    title = "[视频]";
                }
            }
        }
        // The browse record is written before navigating, using the title or the fallback label
        // chosen above.
        BrowseRecords.browseRecords(title,getData().getLink());
        UrlScheme.toUrl(context,getData().getLink());
    }

    /**
     * Opens the author's home page by the item's user id.
     */
    @OnClick(R.id.head)
    public void headClick(){
        if(getData() == null){
            return;
        }
        UrlSchemeProxy.userHome(context)
                .userId(getData().getUserId())
                .go();

    }

    /**
     * Handles the single big picture and the three grid cells; the tag set in bindView decides
     * whether the tap plays a video or pages images.
     */
    @OnClick({R.id.pic_layout_single_pic,R.id.pic1, R.id.pic2, R.id.pic3})
    public void picClick(View view){
        List<Pic> pics = getData().getPicList();
        int tag = (int) view.getTag();
        // tags of 4 and above mark a video at index tag - 4
        if (tag >= 4) {
            // Tags 4, 5 and 6 map to pictures 0, 1 and 2; the player gets the video URL plus the
            // small image URL as its preview.
            String url = "";
            String urlPic = "";
            if(tag == 4){
                url = pics.get(0).getVideoUrl();
                urlPic = pics.get(0).getUrlSmall();
            }
            if(tag == 5){
                url = pics.get(1).getVideoUrl();
                urlPic = pics.get(1).getUrlSmall();
            }
            if(tag == 6){
                url = pics.get(2).getVideoUrl();
                urlPic = pics.get(2).getUrlSmall();
            }

            // The zoom transition is applied only when the context is an Activity.
            Intent intent = new Intent(context, VideoPicActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("urlPic", urlPic);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        } else {
            // For images, the pager gets the URLs of all pictures, not only the three shown, and
            // the tag as start index; e.g. five pictures with the second cell tapped open the
            // pager at index 1 of five.
            Intent intent = new Intent(context, PhotoPagerActivity.class);
            String pics2[] = new String[pics.size()];
            for (int i = 0; i < pics.size(); i++) {
                pics2[i] = pics.get(i).getUrl();
            }
            intent.putExtra("pics", pics2);
            intent.putExtra("index", tag);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
            }
        }
    }

    /**
     * Created anew on each share tap.
     */
    SharePopWindow window ;
    /**
     * Builds a Share from the share data captured in bindView and shows it in a popup window with
     * the share card hidden.
     */
    @OnClick(R.id.share)
    public void shareClick(){
        if(shareInfos == null){
            return;
        }
        share = new Share();
        // All share platforms are offered.
        share.platforms = "ALL";
        share.pic = shareInfos.getPicurl();
        share.type = 0;
        share.url = shareInfos.getLinkurl();
        share.description= shareInfos.getDes();
        share.title = shareInfos.getTitle();
        share.shareType = share.shareChat;
        share.typeText = "";
        // The item's own link, not the share-data link, is used as the chat target and as the
        // original URL.
        share.toChatUrl = getData().getLink();
        share.originalUrl =  getData().getLink();
        if(share==null){
            showToast("数据加载中，请稍后再试...");
        }
        // The window is built on and shown over the activity cast in the constructor.
        window = new SharePopWindow(activity, true);
        window.setShare(share);
        window.hideShareCard();
        window.show(activity);
    }

    /**
     * Short toast through the IDialog service from Ioc.
     */
    public void showToast(String message){
        Ioc.get(IDialog.class).showToastShort(context,message);
    }



    /**
     * Touch handler for the title that fires ClickableSpans directly, without making the whole
     * TextView a link-movement view.
     */
    public class LinkMovementMethodOverride implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer =  (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_DOWN) {
                    // The touch point is turned into text-layout coordinates by removing the
                    // padding and adding the scroll offset, so that it matches the Layout's line
                    // and offset positions.
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    // Finds the line under the touch, then the character offset in that line, and
                    // looks up a ClickableSpan covering that offset.
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    // DOWN on a link is consumed so that the matching UP arrives here; only UP
                    // fires the click, so one tap clicks once.
                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }


            }

            // Touches off a link, or on non-span text, are left to the view's normal handling.
            return false;
        }
    }
}
