/*
 * Carries one weibo-style info item: the poster as both a userId string and a User object, plus
 * title, time, pictures, comment and applaud counts, whether it is applauded, a link, and share
 * data in the nested SharedataBean. All fields are plain properties with getters and setters.
 */
package net.duohuo.magappx.info.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * One weibo-style info item.
 */
public class WeiBoInfoItem {
    /**
     * userId and user are separate fields; nothing here keeps them in agreement.
     */
    private String userId;
    private User user;
    private String typeValue;
    private String title;
    private String publishTime;
    private List<Pic> picList;
    /**
     * commentCount and applaudCount are ints and stay 0 when never set.
     */
    private int commentCount;
    private int applaudCount;
    /**
     * applaud and applaudCount are independent; setApplaud does not change the count, so a caller
     * that toggles it must adjust applaudCount itself.
     */
    private boolean applaud;
    private String link;
    /**
     * Null when never set, so getSharedata may return null.
     */
    private SharedataBean sharedata;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public List<Pic> getPicList() {
        return picList;
    }

    public void setPicList(List<Pic> picList) {
        this.picList = picList;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isApplaud() {
        return applaud;
    }

    public void setApplaud(boolean applaud) {
        this.applaud = applaud;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public SharedataBean getSharedata() {
        return sharedata;
    }

    public void setSharedata(SharedataBean sharedata) {
        this.sharedata = sharedata;
    }

    /**
     * Static, so an instance can be created on its own without an enclosing WeiBoInfoItem.
     */
    public static class SharedataBean {
        /**
         * Four share strings, each null until set.
         */
        private String title;
        private String des;
        private String picurl;
        private String linkurl;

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

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

    }

}
