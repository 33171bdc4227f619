/*
 * Holds one post with its author, circle, text, pictures, topics, applauds, counters, location,
 * video and share data, and builds two display texts from them on demand. getContentSpannable
 * passes the cleaned content, topics, digest and top values and the red packet's has_red_packet
 * integer to TextFaceUtil, then caches the result. getApplaudSpannable renders an icon, the
 * applaud count and the applauders' names, and makes each name a link that toUserHome turns into a
 * start of UserHomeActivity. Both texts are built on their first call and reused afterwards, so
 * they reflect the fields as they were at that moment.
 */
package net.duohuo.magappx.circle.show.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.user.UserHomeActivity;

public class ShowDetail {

    private User user;

    private CircleItem circle;

    private String content;

    private String title;

    private int type;

    private int digest;

    private int top;

    /**
     * A package-private flag with no JSON annotation; it starts false, changes only through
     * setOpen, and within this class only isOpen reads it.
     */
    boolean isOpen = false;

    private String reason;

    @JSONField(name = "create_time_str")
    private String createTimeStr;

    @JSONField(name = "create_time_str_only")
    private String createTimeStrOnly;

    private String lat;

    private String lng;

    private String goods_info;

    /**
     * Raw JSON object; only its has_red_packet integer is read here, when building
     * contentSpannable.
     */
    private JSONObject red_packet;

    @JSONField(name = "is_fans")
    private boolean isFans;

    @JSONField(name = "applaud_count")
    private int applaudCount;

    @JSONField(name = "comment_count")
    private int commentCount;

    /**
     * An int status kept as delivered; no logic in this class reads it.
     */
    private int reward_open_status;

    /**
     * Lazy cache filled by getContentSpannable; null means it has not been built yet, and no
     * setter clears it.
     */
    private CharSequence contentSpannable;

    /**
     * Lazy cache filled by getApplaudSpannable; it stays as first built even if applauds or
     * applaudCount change later.
     */
    private SpannableString applaudSpannable;

    /**
     * Bound to pics_arr; picsCount is a separate field and is not derived from this list's size.
     */
    @JSONField(name = "pics_arr")
    private List<Pic> pics;//图片地址列表

    private List<Applaud> applauds; // 点赞人的列表

    private List<Topic> topic; //话题列表
    private String location;//定位
    @JSONField(name = "video_url")
    private String videoUrl;

    @JSONField(name = "circle_manage")
    private String circleManage;

    private int id;
    private int click;

    @JSONField(name = "is_applaud")
    private boolean isApplaud;

    @JSONField(name = "pics_count")
    private int picsCount;

    @JSONField(name = "is_open_share")
    private boolean isOpenShare;

    private ShareInfo sharedata; // 分享内容

    public String getCreateTimeStrOnly() {
        return createTimeStrOnly;
    }

    public void setCreateTimeStrOnly(String createTimeStrOnly) {
        this.createTimeStrOnly = createTimeStrOnly;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public JSONObject getRed_packet() {
        return red_packet;
    }

    public void setRed_packet(JSONObject red_packet) {
        this.red_packet = red_packet;
    }

    public boolean isOpenShare() {
        return isOpenShare;
    }

    public void setOpenShare(boolean openShare) {
        isOpenShare = openShare;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public ShareInfo getSharedata() {
        return sharedata;
    }

    public void setSharedata(ShareInfo sharedata) {
        this.sharedata = sharedata;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDigest() {
        return digest;
    }

    public void setDigest(int digest) {
        this.digest = digest;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getReward_open_status() {
        return reward_open_status;
    }

    public void setReward_open_status(int reward_open_status) {
        this.reward_open_status = reward_open_status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public void setApplaud(boolean applaud) {
        isApplaud = applaud;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public boolean isFans() {
        return isFans;
    }

    public void setFans(boolean fans) {
        isFans = fans;
    }

    /**
     * Applies TextFaceUtil.removeALabel on every call, so the raw value given to setContent is
     * never returned unchanged.
     */
    public String getContent() {
        return TextFaceUtil.removeALabel(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPicsCount() {
        return picsCount;
    }

    public void setPicsCount(int picsCount) {
        this.picsCount = picsCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<Topic> getTopic() {
        return topic;
    }

    public void setTopic(List<Topic> topic) {
        this.topic = topic;
    }

    public List<Pic> getPics() {
        return pics;
    }

    public void setPics(List<Pic> pics) {
        this.pics = pics;
    }

    public List<Applaud> getApplauds() {
        return applauds;
    }

    public void setApplauds(List<Applaud> applauds) {
        this.applauds = applauds;
    }

    public CircleItem getCircle() {
        return circle;
    }

    public void setCircle(CircleItem circle) {
        this.circle = circle;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }


    public CharSequence getContentSpannable() {
        if (contentSpannable == null) {
            // Reads the has_red_packet integer from red_packet with SafeJsonUtil and passes it
            // with digest and top, leaving TextFaceUtil to decide the markers; getContent supplies
            // the already cleaned text.
            contentSpannable = TextFaceUtil.parseTopicDigestAndTop(getContent(), getTopic(), digest, top, SafeJsonUtil.getInteger(red_packet, "has_red_packet"));

        }
        return contentSpannable;
    }

    public String getCircleManage() {
        return circleManage;
    }

    public void setCircleManage(String circleManage) {
        this.circleManage = circleManage;
    }

    public SpannableString getApplaudSpannable() {
        if (applaudSpannable == null) {
            final List<Applaud> applauds = getApplauds();
            // Names are joined with a one-character full-width comma, and the span offsets below
            // assume the separator is exactly one char long.
            StringBuffer applaudsBuffer = new StringBuffer();
            if (applauds != null) {
                for (Applaud applaud : applauds) {
                    if (applaudsBuffer.length() > 0) {
                        applaudsBuffer.append("，");
                    }
                    applaudsBuffer.append(applaud.getName());
                }
            }
            String applaudCountString = "";
            // A count of 0 or less leaves the count text empty, so the string becomes the
            // placeholder, a space and the names, and names start at index 2.
            if (applaudCount > 0) {
                applaudCountString = applaudCount + "";
            }
            String applaudString = "I" + applaudCountString + " " + applaudsBuffer.toString();
            applaudSpannable = new SpannableString(applaudString);
            // Loads R.drawable.icon_zan_face through the application context and scales the bitmap
            // to 16dp by 16dp, converted to pixels by IUtil.dip2px.
            Bitmap bitmap = ImageUtil.drawableToBitmap(Ioc.getApplicationContext().getResources().getDrawable(R.drawable.icon_zan_face));
            Bitmap bitmap2 = ImageUtil.zoomBitmap(bitmap, IUtil.dip2px(Ioc.getApplicationContext(), 16), IUtil.dip2px(Ioc.getApplicationContext(), 16));
            ImageSpan imageSpan = new ImageSpan(Ioc.getApplicationContext(), bitmap2);
            // Covers only index 0, the placeholder character.
            applaudSpannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (applauds != null) {
                // names begin after the icon, the count and the space
                int start = applaudCountString.length() + 2;
                for (final Applaud applaud : applauds) {
                    // A name whose span would run past the end of the text is skipped rather than
                    // letting setSpan throw, and start is not advanced for it.
                    if (start + applaud.getName().length() > applaudSpannable.length()) {
                        continue;
                    }
                    // Each span captures its own applaud, so a tap opens the home page of the user
                    // whose name was tapped.
                    applaudSpannable.setSpan(new ClickableSpan() {
                                                 @Override
                                                 public void updateDrawState(TextPaint ds) {
                                                     // Colors each name with the parsed hex color and
                                                     // removes the underline that ClickableSpan draws by
                                                     // default.
                                                     ds.setColor(Color.parseColor("#586b94"));
                                                     ds.setUnderlineText(false);
                                                 }

                                                 @Override
                                                 public void onClick(View view) {
                                                     // 点击赞的人，进入对方的个人中心
                                                     toUserHome(applaud.getUserId());
                                                 }
                                             }, start, start + applaud.getName().length()
                            , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Steps past the name and the one-char comma. In the example, start begins at
                    // 1 + 2 = 3, so abc spans 3 to 6; adding 3 + 1 moves start to 7, and de spans
                    // 7 to 9.
                    start += applaud.getName().length() + 1;
                }
            }

        }
        return applaudSpannable;
    }


    /**
     * Prefers the current activity from Ioc. When there is none, it falls back to the application
     * context and adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity
     * from a non-activity context.
     */
    private void toUserHome(String userId) {
        Context context = Ioc.getCurrentActivity();
        Intent intent = new Intent();
        if (context == null) {
            context = Ioc.getApplicationContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, UserHomeActivity.class);
        // The id is passed as a String extra under userId; a null id becomes the text null through
        // string concatenation.
        intent.putExtra("userId", userId + "");
        context.startActivity(intent);
    }

    /**
     * Share payload for the post: title, description, picture URL and two link fields, linkurl and
     * link, each read by its own accessor.
     */
    public static class ShareInfo {
        private String linkurl;
        private String title;
        private String des;
        private String picurl;
        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }


}
