/*
 * Carries one feed entry between the JSON layer and the views as plain fields, each read and
 * written through a getter and setter pair, with no checks or derived values. Ids, type, counts,
 * links and share data sit side by side, with the author held as a User and the pictures as a list
 * of Pic. Nothing ties the fields to each other, so a caller that needs, for example, a video
 * entry must test videoUrl itself.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * One entry of a user's dynamic feed (a forum thread, a show or a clock-in post).
 */
public class FriendDynamicBean {
    /**
     * id and tid are separate strings, and nothing here relates one to the other or requires
     * either of them.
     */
    private String id;
    private String tid;
    /**
     * type and type_info are free strings; no value is checked or mapped here.
     */
    private String type;
    private String type_info;
    private User user;
    private String forumName;
    private String title;
    /**
     * top and is_applaud default to false, and digest and applaudCount default to 0. Every String,
     * the User and the picture list stay null until set.
     */
    private boolean top;
    private int digest;
    /**
     * click and commentCount are strings while applaudCount is an int, so a caller that adds to a
     * count has to parse these two first.
     */
    private String click;
    private String commentCount;
    private int applaudCount;
    private boolean is_applaud;
    private String createTimeStr;
    private String videoUrl;
    private String link;
    /**
     * pics is public and has no getter or setter, so it is read and assigned directly, while every
     * other field goes through its accessors.
     */
    public List<Pic> pics;
    /**
     * The four share fields are stored and returned as given; nothing checks that they are filled
     * together.
     */
    private String shareTitle;
    private String shareDes;
    private String shareLinkurl;
    private String sharepicurl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getDigest() {
        return digest;
    }

    public void setDigest(int digest) {
        this.digest = digest;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    /**
     * The getter keeps the field's own name, is_applaud(), while the setter is setIs_applaud, so
     * the reader and writer names differ.
     */
    public boolean is_applaud() {
        return is_applaud;
    }

    public void setIs_applaud(boolean is_applaud) {
        this.is_applaud = is_applaud;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDes() {
        return shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes;
    }

    public String getShareLinkurl() {
        return shareLinkurl;
    }

    public void setShareLinkurl(String shareLinkurl) {
        this.shareLinkurl = shareLinkurl;
    }

    public String getSharepicurl() {
        return sharepicurl;
    }

    public void setSharepicurl(String sharepicurl) {
        this.sharepicurl = sharepicurl;
    }

}
