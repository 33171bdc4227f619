/*
 * Holds one forum thread entry for a list: ids, title, author fields, counters, flags, picture and
 * video lists, and an optional list of further entries in FlowItemBean. getTitleSpannable is the
 * only member that does more than store or return a value; it passes title, digest and top to
 * TextFaceUtil to build the text shown as the title. FlowItemBean repeats most thread fields and
 * reuses PicsData, while only the outer item uses VideoData.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class ForumDataItem {
    private String tid;
    private String title;
    private String link;
    private String userId;
    private String userName;
    private String userHead;
    private String group_ico_src;
    private String lastpost;
    /**
     * click is kept as a String, unlike the int counters below, and nothing here parses it.
     */
    private String click;
    /**
     * Int fields read 0 and boolean fields read false when never set.
     */
    private int replyCount;
    private int applaudCount;
    /**
     * applaud and applaudCount are separate fields; setApplaud leaves the count unchanged, so a
     * toggle must update both.
     */
    private boolean applaud;
    /**
     * digest and top are ints passed unchanged to the title builder in getTitleSpannable.
     */
    private int digest;
    private int top;
    private boolean readContent;
    /**
     * user and the flat userId, userName and userHead fields are set independently, and nothing
     * here keeps them in step.
     */
    private User user;
    /**
     * The lists stay null until set and are stored and returned by reference, not copied.
     */
    private List<PicsData> pics;
    private List<VideoData> videoDatas;
    private List<FlowItemBean> flowItem;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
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

    public boolean isReadContent() {
        return readContent;
    }

    public void setReadContent(boolean readContent) {
        this.readContent = readContent;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<PicsData> getPics() {
        return pics;
    }

    public void setPics(List<PicsData> pics) {
        this.pics = pics;
    }

    public List<VideoData> getVideoDatas() {
        return videoDatas;
    }

    public void setVideoDatas(List<VideoData> videoDatas) {
        this.videoDatas = videoDatas;
    }

    public List<FlowItemBean> getFlowItem() {
        return flowItem;
    }

    public void setFlowItem(List<FlowItemBean> flowItem) {
        this.flowItem = flowItem;
    }

    /**
     * Builds a new CharSequence on each call from the current title, digest and top, with null
     * always as the second argument. Nothing is cached, so changing any of these fields changes
     * the next result.
     */
    public CharSequence getTitleSpannable() {
        return TextFaceUtil.parseTopicDigestAndTop(title, null, digest, top);
    }
    /**
     * Holds url, tburl and videoUrl for one picture; both the outer item and FlowItemBean use it.
     */
    public static class PicsData {
        private String url;
        private String tburl;
        private String videoUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTburl() {
            return tburl;
        }

        public void setTburl(String tburl) {
            this.tburl = tburl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * Pairs a pic with a url; only the outer item's videoDatas list holds these.
     */
    public static class VideoData {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Has no group icon, lastpost, click, reply count, read flag or video list. It also has no
     * flowItem list of its own, so flow entries do not nest further.
     */
    public static class FlowItemBean {
        private String tid;
        private String title;
        private String link;
        private String userId;
        private String userName;
        private String userHead;
        private int applaudCount;
        private boolean applaud;
        private int digest;
        private int top;
        /**
         * As in the outer item, user and the flat user fields are set independently.
         */
        private User user;
        private List<PicsData> pics;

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public List<PicsData> getPics() {
            return pics;
        }

        public void setPics(List<PicsData> pics) {
            this.pics = pics;
        }

        /**
         * Works like the outer getTitleSpannable but uses this entry's own title, digest and top.
         */
        public CharSequence getTitleSpannable() {
            return TextFaceUtil.parseTopicDigestAndTop(title, null, digest, top);
        }
    }
}
