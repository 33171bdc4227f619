/*
 * Binds one JSON item of a two-column staggered card list in one of two modes, chosen by its
 * "_type". A "pic_ad" item shows only a fully rounded image that opens its "link". Any other item
 * shows a cover image, text, author, a picture count and an applaud toggle. The cover height is
 * computed from the first picture's width and height, then stored back into that picture object as
 * "picHeight" so a rebind reuses it. Each clickable view carries the item JSON as its tag, which
 * the shared listeners read back. The applaud listener also changes that same object after a
 * successful post, so a later rebind shows the new count and icon.
 */
package net.duohuo.magappx.video.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.generic.RoundingParams;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.videoplay.VideoPlayActivity;

public class ShortVideoViewHolder extends DataPageRecycleAdapter.MagViewHolder<JSONObject>{

    @BindView(R.id.pic)
    FrescoImageView picV;

    @BindView(R.id.icon_play)
    View playV;

    @BindView(net.duohuo.core.R.id.content)
    TextView contentV;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.click)
    TextView clickV;

    @BindView(R.id.layout)
    View layoutV;

    @BindView(R.id.num)
    TextView numV;

    @BindView(R.id.applaud_layout)
    LinearLayout applaudV;

    @BindView(R.id.applaud_icon)
    ImageView applaudIconV;

    @BindView(R.id.head_tag)
    FrescoImageView headTagV;

    @BindView(R.id.content_layout)
    View contentLayoutV;

    /**
     * Card width is the display width minus 30dp of margins, split over two columns; for example,
     * a 1080px screen where 30dp is 90px gives (1080 - 90) / 2 = 495px.
     */
    int picWidth = (IUtil.getDisplayWidth() - IUtil.dip2px(Ioc.getApplicationContext(), 30)) / 2;

    int roundPx = IUtil.dip2px(Ioc.getApplicationContext(), 8);

    /**
     * Cover heights are capped at two thirds of the display height; the integer division runs
     * first, so a height of 1920 gives 1920 / 3 * 2 = 1280.
     */
    int maxHeight = IUtil.getDisplayHeight() / 3 * 2;

    /**
     * Used to start screens. The applaud listener casts it to Activity, so the holder must be
     * built with an Activity context.
     */
    Context mcontext;

    public ShortVideoViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_staggeredgrid_card,null));
        mcontext  = context;
    }
    /**
     * Whole-card click. Items without a "video_url" open the generic content view by id. Items
     * with one start VideoPlayActivity, passing the id as an integer "contentId" extra.
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject data = (JSONObject) v.getTag();
            if(TextUtils.isEmpty(SafeJsonUtil.getString(data,"video_url"))){
                UrlSchemeProxy.showView(mcontext)
                        .id(SafeJsonUtil.getString(data,"id"))
                        .go();
            }else{
                Intent intent = new Intent(mcontext, VideoPlayActivity.class);
                intent.putExtra("contentId", SafeJsonUtil.getInteger(data,"id"));
                mcontext.startActivity(intent);
            }
        }
    };

    /**
     * Ad click hands the item's "link" string to UrlScheme for routing.
     */
    View.OnClickListener adClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject data = (JSONObject) v.getTag();
            UrlScheme.toUrl(mcontext,SafeJsonUtil.getString(data,"link"));
        }
    };


    /**
     * Cover-image click, routed the same way as itemClick.
     */
    View.OnClickListener picClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject data = (JSONObject) v.getTag();
            if(TextUtils.isEmpty(SafeJsonUtil.getString(data,"video_url"))){
                UrlSchemeProxy.showView(mcontext)
                        .id(SafeJsonUtil.getString(data,"id"))
                        .go();
            }else{
                Intent intent = new Intent(mcontext, VideoPlayActivity.class);
                intent.putExtra("contentId", SafeJsonUtil.getInteger(data,"id"));
                mcontext.startActivity(intent);
            }
        }
    };

    /**
     * Holders are recycled between ad and non-ad items, so each branch sets every visibility and
     * listener it relies on. For example, the ad branch hides the text area and the other branch
     * shows it again. Any exception is caught and ignored, so binding simply stops at the failing
     * step.
     */
    @Override
    public void bindValue(JSONObject data, int position) {
        try {
            if (!"pic_ad".equals(SafeJsonUtil.getString(data, "_type"))) {
                contentLayoutV.setVisibility(View.VISIBLE);
                numV.setVisibility(View.VISIBLE);
                playV.setVisibility(View.VISIBLE);
                contentV.setVisibility(View.VISIBLE);
                JSONArray pics = SafeJsonUtil.getJSONArray(data, "pics_arr");
                // Only the first entry of "pics_arr", looked up by the key "0", decides the cover
                // size and image.
                JSONObject current = SafeJsonUtil.getJSONObject(pics, "0");
                int nheight = 0;
                // A "picHeight" of 0 means the height is not yet computed. The result is written
                // into the item's own JSON, so the same item skips this scaling on later binds.
                if (SafeJsonUtil.getInteger(current, "picHeight") == 0) {
                    // Scales the picture to the card width while keeping its aspect ratio; for
                    // example, picWidth 495 and a 1000x1500 picture give 0.495 * 1500 = 742, which
                    // is then capped at maxHeight.
                    nheight = (int) (((float) picWidth / (float) SafeJsonUtil.getInteger(current, "width")) * SafeJsonUtil.getInteger(current, "height"));
                    nheight = nheight > maxHeight ? maxHeight : nheight;
                    // A zero result falls back to a square cover of picWidth.
                    nheight = nheight == 0 ? picWidth : nheight;
                    current.put("picHeight", nheight);
                } else {
                    nheight = SafeJsonUtil.getInteger(current, "picHeight");
                }
                // Both the layout height and the image view's own size are set to nheight, so the
                // two agree.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picV.getLayoutParams();
                params.height = nheight;
                picV.setLayoutParams(params);
                picV.setWidthAndHeight(picWidth, nheight);
                // Only the top corners are rounded here, because the text area sits below the
                // image.
                picV.setRoundingParmas(new RoundingParams().setCornersRadii(roundPx, roundPx, 0, 0));
                picV.loadView(API.fixUrl(SafeJsonUtil.getString(current, "url")), R.color.image_def);
                if (TextUtils.isEmpty(SafeJsonUtil.getString(data, "content"))) {
                    contentV.setVisibility(View.GONE);
                } else {
                    contentV.setVisibility(View.VISIBLE);
                    contentV.setText(TextFaceUtil.parseTopicLink(TextFaceUtil.removeALabel(SafeJsonUtil.getString(data, "content"))));
                }
                // Links are added after the text is set, and this runs even when the text view is
                // hidden.
                TextFaceUtil.addLinks(contentV);
                TextFaceUtil.stripUnderlines(contentV);
                picV.setOnClickListener(picClick);
                picV.setTag(data);
                nameV.setText(SafeJsonUtil.getString(data, "user.name"));
                // VIP authors get their "vip_name_color" and bold text; other authors get
                // grey_light with normal weight.
                boolean isVip = "1".equals(SafeJsonUtil.getString(data, "user.is_vip"));
                String colorString = SafeJsonUtil.getString(data, "user.vip_name_color");
                int color = isVip ? SafeJsonUtil.parseColor(colorString) : ContextCompat.getColor(mcontext, R.color.grey_light);
                nameV.setTextColor(color);
                nameV.setTypeface(Typeface.defaultFromStyle("1".equals(SafeJsonUtil.getString(data, "user.is_vip")) ? Typeface.BOLD : Typeface.NORMAL));
                headV.loadCircleView(SafeJsonUtil.getString(data, "user.head"), R.color.image_def, true);
                layoutV.setOnClickListener(itemClick);
                layoutV.setTag(data);
                // The play icon appears only for items that have a "video_url".
                playV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(data, "video_url")) ? View.GONE : View.VISIBLE);
                // Picture-count badge: hidden for videos, shown as "N图" when there is more than
                // one picture (3 pictures give "3图"), and hidden otherwise.
                if (!TextUtils.isEmpty(SafeJsonUtil.getString(data, "video_url"))) {
                    numV.setVisibility(View.GONE);
                } else if (SafeJsonUtil.getJSONArray(data, "pics_arr").size() > 1) {
                    numV.setText(SafeJsonUtil.getJSONArray(data, "pics_arr").size() + "图");
                    numV.setVisibility(View.VISIBLE);
                } else {
                    numV.setVisibility(View.GONE);
                }
                // Counts below 1 show the label "赞" instead of a number.
                clickV.setText(SafeJsonUtil.getInteger(data, "applaud_count") < 1 ? "赞" : "" + SafeJsonUtil.getInteger(data, "applaud_count"));
                applaudV.setOnClickListener(onplaudClick);
                applaudV.setTag(data);
                // Uses the _f icon when "is_applaud" is true and the _n icon otherwise, the same
                // choice the applaud listener makes after a post.
                applaudIconV.setImageResource(SafeJsonUtil.getBoolean(data, "is_applaud") ? R.drawable.list_waterfall_icon_zan_f : R.drawable.list_waterfall_icon_zan_n);

                // The certification badge over the avatar is shown only when "user.cert_pic_url"
                // is non-empty.
                if (!TextUtils.isEmpty(SafeJsonUtil.getString(data, "user.cert_pic_url"))) {
                    headTagV.loadView(SafeJsonUtil.getString(data, "user.cert_pic_url"), R.color.image_def);
                    headTagV.setVisibility(View.VISIBLE);
                } else {
                    headTagV.setVisibility(View.GONE);
                }
            }else{
                // Ad items read their pictures from "pic_arr", not "pics_arr".
                JSONArray pics = SafeJsonUtil.getJSONArray(data, "pic_arr");
                JSONObject current = SafeJsonUtil.getJSONObject(pics, "0");
                int nheight = 0;

                // Uses the same "picHeight" cache in the item JSON as the non-ad branch.
                if (SafeJsonUtil.getInteger(current, "picHeight") == 0) {
                    nheight = (int) (((float) picWidth / (float) SafeJsonUtil.getInteger(current, "width")) * SafeJsonUtil.getInteger(current, "height"));
                    nheight = nheight > maxHeight ? maxHeight : nheight;
                    current.put("picHeight", nheight);
                } else {
                    nheight = SafeJsonUtil.getInteger(current, "picHeight");
                }

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picV.getLayoutParams();
                params.height = nheight;
                // All four corners are rounded because no text area sits below the ad image.
                picV.setRoundingParmas(new RoundingParams().setCornersRadii(roundPx, roundPx, roundPx, roundPx));
                picV.setLayoutParams(params);
                picV.setWidthAndHeight(picWidth, nheight);
                picV.loadView(API.fixUrl(SafeJsonUtil.getString(current, "url")), R.color.image_def);
                contentLayoutV.setVisibility(View.GONE);
                contentV.setVisibility(View.GONE);
                numV.setVisibility(View.GONE);
                playV.setVisibility(View.GONE);
                // Both the card and the image route to adClick, so a tap anywhere opens the ad
                // link.
                layoutV.setOnClickListener(adClick);
                layoutV.setTag(data);
                picV.setOnClickListener(adClick);
                picV.setTag(data);
            }
        } catch (Exception ex) {
        }
    }

    //点赞
    View.OnClickListener onplaudClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The post runs only once UserApi.afterLogin calls onLogin, and v is the tapped
            // applaud layout.
            UserApi.afterLogin((Activity)mcontext, new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    final JSONObject tag = (JSONObject) v.getTag();
                    final boolean isApplaud = SafeJsonUtil.getBoolean(tag, "is_applaud");
                    // The current "is_applaud" flag picks the endpoint: cancel when already
                    // applauded, add otherwise. The request sends only content_id and shows no
                    // progress indicator.
                    Net net = Net.url(isApplaud ? "http://app.customer.example/mag/circle/v1/show/contentCancelApplaud" : "http://app.customer.example/mag/circle/v1/show/contentAddApplaud");
                    net.param("content_id", SafeJsonUtil.getString(tag, "id"));
                    net.showProgress(false);
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result data) {
                            // The count and flag change only when the server accepted the change.
                            if (!data.success()) {
                                return;
                            }
                            // The previous state decides both the count change and which endpoint
                            // was called.
                            tag.put("applaud_count", SafeJsonUtil.getInteger(tag, "applaud_count") + (isApplaud ? -1 : 1));
                            // Flipping the flag makes the next tap call the opposite endpoint. The
                            // text and icon are then found inside v, and bindValue shows these
                            // same changed values on a rebind.
                            tag.put("is_applaud", !isApplaud);
                            ((TextView) v.findViewById(R.id.click)).setText(SafeJsonUtil.getInteger(tag, "applaud_count") < 1 ? "赞" : "" + SafeJsonUtil.getInteger(tag, "applaud_count"));
                            ((ImageView) v.findViewById(R.id.applaud_icon)).setImageResource(SafeJsonUtil.getBoolean(tag, "is_applaud") ? R.drawable.list_waterfall_icon_zan_f : R.drawable.list_waterfall_icon_zan_n);
                        }
                    });
                }
            });

        }
    };


}
