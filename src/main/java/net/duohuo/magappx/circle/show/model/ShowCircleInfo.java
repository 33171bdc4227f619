/*
 * Carries a circle's header data: id, numeric type with its display value, name, icon, cover
 * picture with pixel size, descriptions, creation and modification times, a joined flag and a
 * style type. Several Java names differ from their JSON keys through @JSONField. Renaming a Java
 * field keeps the mapping, but editing an annotation changes which key is read. Two share payloads
 * travel with it: the nested ShareData in shareInfo and a Share object in cardShare.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.common.comp.share.Share;

public class ShowCircleInfo {
    private int id;
    private int type;
    @JSONField(name = "type_value")
    private String typeValue;
    private String name;
    /**
     * Bound to icon_tburl, so the field name icon does not match the key it is read from.
     */
    @JSONField(name = "icon_tburl")
    private String icon;
    @JSONField(name = "cover_pic_url")
    private String coverPicPath;
    /**
     * Width and height stay 0 when their keys are absent, so any aspect-ratio math on them must
     * guard against dividing by zero.
     */
    @JSONField(name = "cover_pic_width")
    private int coverPicWidth;
    @JSONField(name = "cover_pic_height")
    private int coverPicHeight;
    private String des;
    @JSONField(name = "create_time_str")
    private String createTimeStr;
    private String info;
    /**
     * An int, not a boolean, as delivered under open_content_text; no logic in this class gives
     * its values a meaning.
     */
    @JSONField(name = "open_content_text")
    private int openContentText;
    /**
     * The JSON key isjoined maps to joined, so the accessors are isJoined and setJoined.
     */
    @JSONField(name = "isjoined")
    private boolean joined;
    @JSONField(name = "modify_time")
    private String modifyTime;
    /**
     * The field and its accessors are spelled styleype while the key is style_type, so a lookup of
     * getStyleType will not find them.
     */
    @JSONField(name = "style_type")
    private String styleype;

    /**
     * Has no annotation, so it binds under the property name shareInfo, unlike the underscore keys
     * around it.
     */
    private ShareData shareInfo;

    /**
     * The second share payload, typed as the common Share model rather than ShareData.
     */
    @JSONField(name = "card_sharedata")
    private Share cardShare;

    public String getStyleype() {
        return styleype;
    }

    public void setStyleype(String styleype) {
        this.styleype = styleype;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCoverPicPath() {
        return coverPicPath;
    }

    public void setCoverPicPath(String coverPicPath) {
        this.coverPicPath = coverPicPath;
    }

    public int getCoverPicWidth() {
        return coverPicWidth;
    }

    public void setCoverPicWidth(int coverPicWidth) {
        this.coverPicWidth = coverPicWidth;
    }

    public int getCoverPicHeight() {
        return coverPicHeight;
    }

    public void setCoverPicHeight(int coverPicHeight) {
        this.coverPicHeight = coverPicHeight;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getOpenContentText() {
        return openContentText;
    }

    public void setOpenContentText(int openContentText) {
        this.openContentText = openContentText;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public ShareData getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareData shareInfo) {
        this.shareInfo = shareInfo;
    }

    public Share getCardShare() {
        return cardShare;
    }

    public void setCardShare(Share cardShare) {
        this.cardShare = cardShare;
    }

    public static class ShareData {
        private String link;

        private String title;

        private String des;

        @JSONField(name = "share_pic")
        private String sharePic;

        @JSONField(name = "share_url")
        private String shareUrl;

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

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
