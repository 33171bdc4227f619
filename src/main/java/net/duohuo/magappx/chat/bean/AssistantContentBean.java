/*
 * Plain data holder for the content of a community assistant message, filled through its setters
 * and read through its getters with no checks, so every field stays null until something sets it.
 * Two nested holders carry its list entries, one for key/value lines and one for picture items.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * Content of a community assistant message: its kind (activity, pay, card, pic, pics), texts, pictures, link and key/value lines.
 */
public class AssistantContentBean {
    /**
     * The kind is kept as a raw string and never checked here, so callers must cope with unknown
     * or null kinds.
     */
    private String type;
    private String title;
    private String subtitle;
    private String des;
    private String tag;
    private String link;
    /**
     * pic_url and cover_url keep the JSON key spelling as field names, so fastjson binds them by
     * name without annotations.
     */
    private String pic_url;
    private String cover_url;
    /**
     * The annotation binds the JSON key create_time_str to the camel-case property createTimeStr;
     * the time is kept as text, not as a number.
     */
    @JSONField(name = "create_time_str")
    private String createTimeStr;
    /**
     * Lists stay null, not empty, when the JSON omits them, so readers should check before
     * iterating.
     */
    private List<ExtraInfoBean> extra_info;
    private List<ItemBean> items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public List<ExtraInfoBean> getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(List<ExtraInfoBean> extra_info) {
        this.extra_info = extra_info;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public void setItems(List<ItemBean> items) {
        this.items = items;
    }

    /** One key/value line of the message. */
    public static class ExtraInfoBean {
        /**
         * Both parts are plain strings and stay null when the JSON entry lacks them.
         */
        private String key;
        private String val;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /** One small picture entry of a many-picture message. */
    public static class ItemBean {
        /**
         * Each entry can carry its own link, separate from the message-level link.
         */
        private String text;
        private String pic_url;
        private String link;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
