/*
 * Carries the data for one share action and is mapped to and from JSON with fastjson; several
 * fields use JSON key names that differ from their Java names, so the key, not the field name, is
 * what the payload must contain.
 */
package net.duohuo.magappx.common.comp.share;

import android.graphics.Bitmap;

import com.alibaba.fastjson.annotation.JSONField;

public class Share {
    @JSONField(name = "cover_pic_url")
    public String coverPicUrl;
    @JSONField(name = "pagetype")
    public String typeText;
    @JSONField(name = "des")
    public String description;
    public String platforms;
    @JSONField(name = "picurl")
    public String pic;
    @JSONField(name = "linkurl")
    public String url;
    public String title;
    /**
     * Left out when fastjson serializes, so a bitmap held in memory does not appear in the JSON
     * output.
     */
    @JSONField(serialize = false)
    public Bitmap mBitmap;
    public String imageurl;

    public int isOpen = 0;
    public int type;
    public int shareChat = 1;
    public int shareChatCard = 2;
    public int shareChatActivity = 3;
    public String personalCard = "个人名片";
    public String circle = "圈子";
    public String topic = "话题";
    public String bussinessCircle = "商家圈";
    /**
     * Read from and written to the JSON key cardtype; it starts at 1, the same value as shareChat.
     */
    @JSONField(name = "cardtype")
    public int shareType = 1;
    public String toChatUrl;
    public String originalUrl;

    public Wxapplet wxapplet;


    public class Wxapplet{
        @JSONField(name = "gh_id")
        public String ghId;

        public String path;
    }

    public static final String[] plats = {
            "QQ", "QZONE", "WEIXIN", "WEIXIN_CIRCLE", "WEIBO"
    };
}
