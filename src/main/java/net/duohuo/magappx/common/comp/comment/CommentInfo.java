/*
 * Observable settings for one comment bar. Public fields, most with getters and setters, carry the
 * display strings, endpoint URLs, request keys, flags and counts that CommentApplaudView reads in
 * bindView and in its applaud request. The defaults give a usable bar before anything is set:
 * applaud and share shown, page hidden, applaudKey content_id, body keys content and pics, and
 * page 1 of 1. applaudCount and commentCount are private and reached only through accessors; the
 * other fields can also be written directly. Setters only store values and make no notification
 * call.
 */
package net.duohuo.magappx.common.comp.comment;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.dataview.DataObservable;

public class CommentInfo extends DataObservable {

    public String commentText = "参与互动";
    public String commentUrl = "";
    public String hint = "输入回复内容";
    public String commentContentKey = "content";
    public String commentPicsKey = "pics";
    /**
     * CommentApplaudView reads this flag to choose both the endpoint and the icon, and writes it
     * directly after each successful post.
     */
    public  boolean isApplaud = false;
    public boolean showApplaud = true;

    /**
     * Both start as empty strings. Set both before the applaud button is used, because either one
     * may be posted to depending on isApplaud.
     */
    public String applaudAddUrl = "";
    public String applaudCancelUrl = "";
    public String commentApplaudAddUrl = "";
    public String commentApplaudCancelUrl = "";
    /**
     * The parameter name and value sent with either applaud URL, as applaudKey=applaudValue.
     */
    public String applaudKey = "content_id";
    public String applaudValue = "";

    public String shareUrl = "";

    public boolean showShare = true;

    /**
     * The page position starts at 1 of 1. CommentApplaudView only reads showPage, which shows or
     * hides page_icon.
     */
    public int pageCurrent = 1;
    public int pageTotal = 1;

    public boolean showPage = false;
    /**
     * CommentApplaudView adds or subtracts one here after each successful toggle, and a value of 0
     * hides the count view.
     */
    private int applaudCount;

    /**
     * Starts as an empty HashMap. setCommentExtras can replace it with any map the caller
     * supplies.
     */
    public Map<String, Object> commentExtras = new HashMap<>();

    private int commentCount;
    public String deleteComment;
    /**
     * Defaults to null. CommentApplaudView reads its has_red_packet flag to show the red dot.
     */
    public JSONObject redPacket;

    public String getDeleteComment() {
        return deleteComment;
    }

    public void setDeleteComment(String deleteComment) {
        this.deleteComment = deleteComment;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public Map<String, Object> getCommentExtras() {
        return commentExtras;
    }

    public void setCommentExtras(Map<String, Object> commentExtras) {
        this.commentExtras = commentExtras;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getCommentContentKey() {
        return commentContentKey;
    }

    public void setCommentContentKey(String commentContentKey) {
        this.commentContentKey = commentContentKey;
    }

    public String getCommentPicsKey() {
        return commentPicsKey;
    }

    public void setCommentPicsKey(String commentPicsKey) {
        this.commentPicsKey = commentPicsKey;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    /**
     * Writes the same field that CommentApplaudView flips directly, so either path changes the
     * state bindView shows.
     */
    public void setApplaud(boolean like) {
        isApplaud = like;
    }

    public boolean isShowApplaud() {
        return showApplaud;
    }

    public void setShowApplaud(boolean showApplaud) {
        this.showApplaud = showApplaud;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public boolean isShowPage() {
        return showPage;
    }

    public void setShowPage(boolean showPage) {
        this.showPage = showPage;
    }

    public String getApplaudAddUrl() {
        return applaudAddUrl;
    }

    public void setApplaudAddUrl(String applaudAddUrl) {
        this.applaudAddUrl = applaudAddUrl;
    }

    public String getApplaudCancelUrl() {
        return applaudCancelUrl;
    }

    public void setApplaudCancelUrl(String applaudCancelUrl) {
        this.applaudCancelUrl = applaudCancelUrl;
    }

    public String getApplaudKey() {
        return applaudKey;
    }

    public void setApplaudKey(String applaudKey) {
        this.applaudKey = applaudKey;
    }

    public int getPageCurrent() {
        return pageCurrent;
    }

    public void setPageCurrent(int pageCurrent) {
        this.pageCurrent = pageCurrent;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    /**
     * Puts into whichever map is current, so after setCommentExtras the entry lands in the
     * caller's map. A duplicate key replaces the earlier value.
     */
    public void addCommentExtra(String key, Object value) {
        commentExtras.put(key, value);
    }

    public String getApplaudValue() {
        return applaudValue;
    }

    public void setApplaudValue(String applaudValue) {
        this.applaudValue = applaudValue;
    }

    public String getCommentApplaudAddUrl() {
        return commentApplaudAddUrl;
    }

    public void setCommentApplaudAddUrl(String commentApplaudAddUrl) {
        this.commentApplaudAddUrl = commentApplaudAddUrl;
    }

    public String getCommentApplaudCancelUrl() {
        return commentApplaudCancelUrl;
    }

    public void setCommentApplaudCancelUrl(String commentApplaudCancelUrl) {
        this.commentApplaudCancelUrl = commentApplaudCancelUrl;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public int getApplaudCount() {
        return applaudCount;
    }
}
