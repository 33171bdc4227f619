/*
 * Holds one thread for display: ids, title, link, author name and head, group icon, last post, a
 * click value, digest and top ints, and a list of picture strings. getTitleSpannable is the only
 * member with behaviour; it builds the title text through TextFaceUtil from title, digest and top.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ThreadContent {
    private String tid;
    private String title;
    private String link;
    private String userName;
    private String userHead;
    private String group_ico_src;
    private String lastpost;
    private String click;
    private int digest;
    private int top;
    /**
     * pics holds plain strings here, not picture objects with separate thumbnail fields; the list
     * is stored and returned by reference.
     */
    private List<String> pics;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public String getLastpost() {
        return lastpost;
    }

    public void setLastpost(String lastpost) {
        this.lastpost = lastpost;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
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

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * Builds a new CharSequence on each call from the current values, with null as the second
     * argument; an unset digest or top passes 0.
     */
    public CharSequence getTitleSpannable() {
        return TextFaceUtil.parseTopicDigestAndTop(title, null, digest, top);
    }
}
