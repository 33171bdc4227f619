/*
 * Holds one comment as plain data: its id, the content it belongs to, its text, a display time
 * string, reply text, the applause count and state, the author and attached pictures. Each getter
 * returns the stored value or list reference as is, and each setter overwrites it without checks.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;

public class CommentDetail {
    private int id;
    /**
     * Public as well as reachable through getContentId and setContentId, so both routes read and
     * write the same value.
     */
    public String contentId;
    private String content;
    private String createTimeStr;
    private String replyInfo;
    private String replyContent;
    private int applaudCount;
    /**
     * Public and also reached through isApplaud and setIsApplaud; false until set.
     */
    public boolean isApplaud;
    /**
     * Exposed only as a public field, with no getter or setter.
     */
    public String video_url;
    private User user;
    /**
     * Null until set; getPic_arr hands back this same list, so changes made to it show here.
     */
    private List<Pic> pic_arr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(String replyInfo) {
        this.replyInfo = replyInfo;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public void setIsApplaud(boolean isApplaud) {
        this.isApplaud = isApplaud;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Pic> getPic_arr() {
        return pic_arr;
    }

    public void setPic_arr(List<Pic> pic_arr) {
        this.pic_arr = pic_arr;
    }
}
