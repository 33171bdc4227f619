/*
 * Holds one show entry parsed by fastjson, where JSONField names map keys such as pics_arr,
 * comment_list and show_item onto fields. Besides plain accessors, it derives display data from
 * the stored values. getContent passes the text through TextFaceUtil.removeALabel,
 * getContentSpannable builds and caches a CharSequence from that text, and needShowMore counts
 * line breaks. addMyApplaud and cancelMyApplaud edit the applauds list in place for the user held
 * by the UserPreference from Ioc, and never change applaudCount or isApplaud. WetherFallyItem
 * repeats most of this model for the elements under show_item, and ShareInfo carries the sharedata
 * entries.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.dataview.model.Applaud;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Fastjson fills instances through the setters. topic, pics, applauds and the other list fields
 * stay null when their key is absent; only commentList is created on demand, so callers check the
 * others before use.
 */
public class ShowItem {
	private int id;
	private User user;
	private String content;
	@JSONField(name = "pics_count")
	private int picsCount;
	@JSONField(name = "video_url")
	private String videoUrl;
	@JSONField(name = "create_time_str")
	private String createTimeStr;
	/**
	 * Read from applaud_count and never recomputed from the applauds list; the applaud methods
	 * below leave it alone, so callers adjust it themselves.
	 */
	@JSONField(name = "applaud_count")
	private int applaudCount;
	@JSONField(name = "has_more_comment")
	private boolean hasMoreComment;
	/**
	 * Read from comment_total_count and not derived from the size of commentList.
	 */
	@JSONField(name = "comment_total_count")
	private int commentTotalCount;
    /**
     * Passed with the content to TextFaceUtil.parseTopicDigestAndTop when getContentSpannable
     * first builds its result.
     */
    private List<Topic> topic;
    @JSONField(name = "pics_arr")
    private List<Pic> pics;
    private List<Applaud> applauds;
    @JSONField(name = "comment_list")
    private List<Comment> commentList;
    private String location;
    /**
     * Set from is_applaud; addMyApplaud and cancelMyApplaud do not change it, so it must be set
     * separately to stay in step with the applauds list.
     */
    @JSONField(name = "is_applaud")
    private boolean isApplaud;
    /**
     * Parsed from the show_item key; each element is a nested WetherFallyItem with its own content
     * and applaud logic.
     */
    @JSONField(name = "show_item")
    private List<WetherFallyItem> wetherFallyItems;
    private String type;
    private String link;
    private String lat;
    private String lng;
    /**
     * Cache for getContentSpannable. Nothing here clears it, so it keeps the content, topic,
     * digest, top and red_packet values it was built from on the first call, even if a setter
     * changes them later.
     */
    private CharSequence contentSpannable;
    /**
     * Kept as a raw JSONObject; the only key this class reads from it is has_red_packet, as an
     * integer, in getContentSpannable.
     */
    private JSONObject red_packet;
    /**
     * Declared with the same JSON name, pics_count, as picsCount, and has its own getter and
     * setter; the two fields are read and written separately.
     */
    @JSONField(name = "pics_count")
    private int picSize;
    /**
     * digest and top are ints passed unchanged to parseTopicDigestAndTop in getContentSpannable;
     * no other method here reads them.
     */
    private int digest;
    private int top;
    @JSONField(name = "style_type")
    private String styleType;
    private String goods_info;
    private List<ShareInfo> sharedata;
    private String circle_name;
    private String circle_link;
    private String topic_activity_cover;
    /**
     * readAll starts false and maxLine at 0; this class only stores them, and maxLine is a public
     * field with no accessors.
     */
    private boolean readAll = false;
    public int maxLine = 0;

    /**
     * Set false when addMyApplaud finds the current user already in the list; each call resets it
     * first, so a later call adds the entry again after cancelMyApplaud.
     */
    private boolean isAddApplaud = true;

    public int getPicSize() {
        return picSize;
    }

    public void setPicSize(int picSize) {
        this.picSize = picSize;
    }

    public List<WetherFallyItem> getWetherFallyItems() {
        return wetherFallyItems;
    }

    public void setWetherFallyItems(List<WetherFallyItem> wetherFallyItems) {
        this.wetherFallyItems = wetherFallyItems;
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

    public String getTopic_activity_cover() {
        return topic_activity_cover;
    }

    public void setTopic_activity_cover(String topic_activity_cover) {
        this.topic_activity_cover = topic_activity_cover;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getCircle_link() {
        return circle_link;
    }

    public void setCircle_link(String circle_link) {
        this.circle_link = circle_link;
    }

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    public List<ShareInfo> getSharedata() {
        return sharedata;
    }

    public void setSharedata(List<ShareInfo> sharedata) {
        this.sharedata = sharedata;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isReadAll() {
        return readAll;
    }

    public void setReadAll(boolean readAll) {
        this.readAll = readAll;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getContent() {
        // A null content is replaced by an empty string in the field itself, so
        // TextFaceUtil.removeALabel never receives null from here and later reads start from "".
        if(content == null){
            content = "";
        }
        TextFaceUtil.removeALabel(content);
        // Returns the processed text without storing it. The field keeps the raw value and each
        // call processes it again; getContentSpannable and needShowMore both read content through
        // here.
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

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getApplaudCount() {
        return applaudCount;
    }

    public void setApplaudCount(int applaudCount) {
        this.applaudCount = applaudCount;
    }

    public boolean isHasMoreComment() {
        return hasMoreComment;
    }

    public void setHasMoreComment(boolean hasMoreComment) {
        this.hasMoreComment = hasMoreComment;
    }

    public int getCommentTotalCount() {
        return commentTotalCount;
    }

    public void setCommentTotalCount(int commentTotalCount) {
        this.commentTotalCount = commentTotalCount;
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

    public List<Comment> getCommentList() {
        // Created and stored on first access, so callers can add comments to the returned list and
        // see them on the next call; getApplauds has no such step and can return null.
        if(commentList == null){
            commentList = new ArrayList<>();
        }
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isApplaud() {
        return isApplaud;
    }

    public void setApplaud(boolean applaud) {
        isApplaud = applaud;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLink(String link) {
        this.link = link;
    }
    public CharSequence getContentSpannable() {
        // Built only on the first call from the processed text of getContent, the topic list,
        // digest, top and the has_red_packet integer that SafeJsonUtil reads from red_packet;
        // later calls return the same object.
        if(contentSpannable == null){
            contentSpannable = TextFaceUtil.parseTopicDigestAndTop(getContent(), getTopic(), digest, top, SafeJsonUtil.getInteger(red_packet, "has_red_packet"));
        }
        return contentSpannable;
    }

    /**
     * 是否需要显示查看全文
     */
    public boolean needShowMore(){
        // True only for six or more newline characters in the processed text. For example, seven
        // lines joined by newlines give 6 and return true, while six lines give 5 and return
        // false.
        return StrUtil.countMatches(getContent(), "\n") > 5;
    }

    /**
     * Inserts an Applaud for the current user at the front of applauds unless an entry with the
     * same user id is already present, so repeated calls add no duplicates. Example: with applauds
     * for users 7 and 9, current user 9 leaves the list unchanged, while current user 3 turns it
     * into 3, 7, 9. applaudCount and isApplaud are not touched.
     */
    public void addMyApplaud() {
        isAddApplaud = true;
        List<Applaud> currentApplauds = getApplauds();
        // When applauds is null a new list is created and stored, so the added entry is kept and
        // getApplauds returns it.
        if (currentApplauds == null) {
            currentApplauds = new ArrayList<>();
            applauds = currentApplauds;
        }
        Applaud applaud = new Applaud();
        // UserPreference comes from the Ioc container. Its user id is turned into a String with ""
        // + so that it can be compared by equals with the String from Applaud.getUserId.
        UserPreference userPreference = Ioc.get(UserPreference.class);
        applaud.setHead(userPreference.getHead());
        applaud.setUserId("" + userPreference.getUserId());
        // Null entries are skipped; the first entry whose user id string equals the current user's
        // ends the call before anything is added.
        for (int i = 0; i < currentApplauds.size(); i++) {
            Applaud curApplaud = currentApplauds.get(i);
            if (curApplaud != null) {
                String userId = "" + userPreference.getUserId();
                if (userId.equals(curApplaud.getUserId())) {
                    isAddApplaud = false;
                    return;
                }
            }
        }
        if (isAddApplaud) {
            // Index 0 puts the current user's applaud ahead of all existing entries.
            currentApplauds.add(0, applaud);
        }
    }

    /**
     * 取消我点赞
     */
    public void cancelMyApplaud() {
        // Removes the first applauds entry whose user id string equals the current user's; the
        // break means at most one entry goes. When applauds is null, the local empty list only
        // lets the loop run without effect, and the field stays null. applaudCount and isApplaud
        // are not changed.
        List<Applaud> currentApplauds = getApplauds();
        if (currentApplauds == null) {
            currentApplauds = new ArrayList<>();
        }
        UserPreference userPreference = Ioc.get(UserPreference.class);
        // Removing through the iterator rather than the list keeps the iteration valid while the
        // list shrinks.
        Iterator<Applaud> applaudIterator = currentApplauds.iterator();
        while (applaudIterator.hasNext()) {
            Applaud curApplaud = applaudIterator.next();
            if (curApplaud != null) {
                String userId = "" + userPreference.getUserId();
                if (userId.equals(curApplaud.getUserId())) {
                    applaudIterator.remove();
                    break;
                }
            }
        }

    }

    /**
     * Plain holder for one sharedata entry with five String fields, picurl, title, des, linkurl
     * and link, each stored as given.
     */
    public static class ShareInfo{
        private String picurl;
        private String title;
        private String des;
        private String linkurl;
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

    /**
     * Repeats ShowItem's fields and logic for the elements under show_item, with these
     * differences. getContent returns the raw text with no removeALabel step. getContentSpannable
     * calls the four-argument parseTopicDigestAndTop with no red packet value. The lat, lng,
     * red_packet, goods_info, circle and topic_activity_cover fields are absent.
     */
    public static class WetherFallyItem {
        private int id;
        private User user;
        private String content;
        @JSONField(name = "pics_count")
        private int picsCount;
        @JSONField(name = "video_url")
        private String videoUrl;
        @JSONField(name = "create_time_str")
        private String createTimeStr;
        @JSONField(name = "applaud_count")
        private int applaudCount;
        @JSONField(name = "has_more_comment")
        private boolean hasMoreComment;
        @JSONField(name = "comment_total_count")
        private int commentTotalCount;
        private List<Topic> topic;
        @JSONField(name = "pics_arr")
        private List<Pic> pics;
        private List<Applaud> applauds;
        @JSONField(name = "comment_list")
        private List<Comment> commentList;
        private String location;
        @JSONField(name = "is_applaud")
        private boolean isApplaud;
        private String type;
        private String link;
        private CharSequence contentSpannable;
        /**
         * Shares the pics_count JSON name with picsCount, as in ShowItem.
         */
        @JSONField(name = "pics_count")
        private int picSize;
        private int digest;
        private int top;
        @JSONField(name = "style_type")
        private String styleType;
        /**
         * Typed with the outer ShowItem.ShareInfo, not the ShareInfo nested in this class; both
         * classes declare the same five fields.
         */
        private List<ShowItem.ShareInfo> sharedata;
        private boolean readAll = false;
        public int maxLine = 0;
        /**
         * Reset to true at the start of each addMyApplaud call and set false when the current user
         * is already listed.
         */
        private boolean isAddApplaud = true;

        public int getPicSize() {
            return picSize;
        }

        public void setPicSize(int picSize) {
            this.picSize = picSize;
        }

        public String getStyleType() {
            return styleType;
        }

        public void setStyleType(String styleType) {
            this.styleType = styleType;
        }

        public List<ShowItem.ShareInfo> getSharedata() {
            return sharedata;
        }

        public void setSharedata(List<ShowItem.ShareInfo> sharedata) {
            this.sharedata = sharedata;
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

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public boolean isReadAll() {
            return readAll;
        }

        public void setReadAll(boolean readAll) {
            this.readAll = readAll;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getContent() {
            if (content == null) {
                content = "";
            }
            // Unlike ShowItem.getContent, returns the stored text as is, so getContentSpannable
            // and needShowMore here work on content without the removeALabel step.
            return content;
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

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getApplaudCount() {
            return applaudCount;
        }

        public void setApplaudCount(int applaudCount) {
            this.applaudCount = applaudCount;
        }

        public boolean isHasMoreComment() {
            return hasMoreComment;
        }

        public void setHasMoreComment(boolean hasMoreComment) {
            this.hasMoreComment = hasMoreComment;
        }

        public int getCommentTotalCount() {
            return commentTotalCount;
        }

        public void setCommentTotalCount(int commentTotalCount) {
            this.commentTotalCount = commentTotalCount;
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

        public List<Comment> getCommentList() {
            // Same lazy creation as ShowItem.getCommentList, so the returned list is the stored
            // one and additions persist.
            if (commentList == null) {
                commentList = new ArrayList<>();
            }
            return commentList;
        }

        public void setCommentList(List<Comment> commentList) {
            this.commentList = commentList;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public boolean isApplaud() {
            return isApplaud;
        }

        public void setApplaud(boolean applaud) {
            isApplaud = applaud;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public CharSequence getContentSpannable() {
            // Cached on the first call as in ShowItem; this overload receives no red packet
            // argument, so red_packet data plays no part here.
            if (contentSpannable == null) {
                contentSpannable = TextFaceUtil.parseTopicDigestAndTop(getContent(), getTopic(), digest, top);
            }
            return contentSpannable;
        }

        /**
         * 是否需要显示查看全文
         */
        public boolean needShowMore() {
            // Same threshold as ShowItem, six or more newline characters, but counted on the raw
            // content.
            return StrUtil.countMatches(getContent(), "\n") > 5;
        }

        public void addMyApplaud() {
            isAddApplaud = true;
            // Same steps as ShowItem.addMyApplaud: a front insert for the current user unless that
            // user id is already listed.
            List<Applaud> currentApplauds = getApplauds();
            // Same rule as ShowItem: a null applauds list is replaced by a new stored list, so the
            // added entry is kept.
            if (currentApplauds == null) {
                currentApplauds = new ArrayList<>();
                applauds = currentApplauds;
            }
            Applaud applaud = new Applaud();
            UserPreference userPreference = Ioc.get(UserPreference.class);
            applaud.setHead(userPreference.getHead());
            applaud.setUserId("" + userPreference.getUserId());
            for (int i = 0; i < currentApplauds.size(); i++) {
                Applaud curApplaud = currentApplauds.get(i);
                if (curApplaud != null) {
                    String userId = "" + userPreference.getUserId();
                    if (userId.equals(curApplaud.getUserId())) {
                        // Reset at the start of each call, so a later call adds the entry again
                        // once the applaud is removed.
                        isAddApplaud = false;
                        return;
                    }
                }
            }
            if (isAddApplaud) {
                currentApplauds.add(0, applaud);
            }
        }

        /**
         * 取消我点赞
         */
        public void cancelMyApplaud() {
            // Same as ShowItem.cancelMyApplaud: removes at most the first matching entry, and
            // stores nothing when applauds is null.
            List<Applaud> currentApplauds = getApplauds();
            if (currentApplauds == null) {
                currentApplauds = new ArrayList<>();
            }
            UserPreference userPreference = Ioc.get(UserPreference.class);
            Iterator<Applaud> applaudIterator = currentApplauds.iterator();
            while (applaudIterator.hasNext()) {
                Applaud curApplaud = applaudIterator.next();
                if (curApplaud != null) {
                    String userId = "" + userPreference.getUserId();
                    if (userId.equals(curApplaud.getUserId())) {
                        applaudIterator.remove();
                        break;
                    }
                }
            }

        }

        /**
         * Declares the same five String fields as ShowItem.ShareInfo.
         */
        public static class ShareInfo {
            private String picurl;
            private String title;
            private String des;
            private String linkurl;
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

}
