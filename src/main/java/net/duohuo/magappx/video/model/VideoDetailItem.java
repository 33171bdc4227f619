/*
 * Data holder fastjson fills from a video detail response. The top level carries info, album_info,
 * album_name, album_link, list and user, and the nested static classes Info, AlbumInfo and
 * ListInfo give the shape of info, album_info and each list entry. Nothing is computed: each
 * getter returns its field and each setter replaces it. Keys spelled in snake_case reach camelCase
 * fields through @JSONField, while the access flags of Info keep the snake_case spelling as their
 * own names.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.dataview.model.User;

/**
 * A video's detail page: the video (info), its album and the album's other videos (list). What the viewer may watch (can_view, is_free, has_order, is_join) holds only what the server says; every such flag stays false when the server leaves it out.
 */
public class VideoDetailItem {
    /**
     * Null when the response has no info object; the other top-level object and list fields are
     * likewise null when their keys are absent.
     */
    private Info info;
    @JSONField(name = "album_info")
    private AlbumInfo albumInfo;
    /**
     * album_name and album_link are top-level strings beside album_info, not members of AlbumInfo.
     */
    @JSONField(name = "album_name")
    private String albumName;
    @JSONField(name = "album_link")
    private String albumLink;
    /**
     * Each entry is a ListInfo; the list is stored as received, neither sorted nor filtered.
     */
    private List<ListInfo> list;
    /**
     * user is bound by its own name into the User model.
     */
    private User user;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumLink() {
        return albumLink;
    }

    public void setAlbumLink(String albumLink) {
        this.albumLink = albumLink;
    }

    public List<ListInfo> getList() {
        return list;
    }

    public void setList(List<ListInfo> list) {
        this.list = list;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * An entry of list: it names its video by video_content_id, a String as in Info, and holds no
     * link, video URL or access flags of its own.
     */
    public static class ListInfo {
        @JSONField(name = "video_content_id")
        private String videoContentId;
        private String title;
        private String source;
        @JSONField(name = "cover_pic_tburl")
        private String coverPicTburl;
        /**
         * An int, 0 when absent, as in Info.
         */
        private int duration;

        public String getVideoContentId() {
            return videoContentId;
        }

        public void setVideoContentId(String videoContentId) {
            this.videoContentId = videoContentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public void setCoverPicTburl(String coverPicTburl) {
            this.coverPicTburl = coverPicTburl;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

    }

    /**
     * The album behind album_info; album_id is an int here, while the video ids in Info and
     * ListInfo are Strings.
     */
    public static class AlbumInfo {
        @JSONField(name = "album_id")
        private int albumId;
        private String title;
        @JSONField(name = "cover_pic_tburl")
        private String coverPicTburl;
        /**
         * video_num maps to videoNum and is 0 when absent.
         */
        @JSONField(name = "video_num")
        private int videoNum;

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public void setCoverPicTburl(String coverPicTburl) {
            this.coverPicTburl = coverPicTburl;
        }

        public int getVideoNum() {
            return videoNum;
        }

        public void setVideoNum(int videoNum) {
            this.videoNum = videoNum;
        }

    }

    /**
     * The video itself: text, counters, playing addresses, access flags and share data.
     */
    public static class Info {
        @JSONField(name = "video_content_id")
        private String videoContentId;
        private String title;
        private String desc;
        private String source;
        private String link;
        private int duration;
        /**
         * play_num maps to playNum; 0 when absent.
         */
        @JSONField(name = "play_num")
        private int playNum;
        @JSONField(name = "cover_pic_tburl")
        private String coverPicTburl;
        @JSONField(name = "video_url")
        private String videoUrl;
        /**
         * is_praise and is_iframe are kept as ints, unlike the boolean flags below, so any number
         * the server sends survives; absent means 0.
         */
        @JSONField(name = "is_praise")
        private int isPraise;
        @JSONField(name = "is_iframe")
        private int isIframe;
        @JSONField(name = "iframe_url")
        private String iframeUrl;
        private boolean is_free;
        private boolean can_view;
        /**
         * has_order and is_join are two separate flags; neither is derived from the other or from
         * can_view.
         */
        private boolean has_order;
        private boolean is_join;
        /**
         * is_need_order and is_open_join, like the rest, stay what the server sent; no getter
         * combines them.
         */
        private boolean is_need_order;
        private boolean is_open_join;
        /**
         * A String, not a boolean like the flags above, so it holds the server's text as is; null
         * when absent.
         */
        private String is_open_try_see;
        /**
         * An address separate from videoUrl, kept as sent.
         */
        private String try_see_video_url;
        /**
         * order_str, order_link, join_str and order_join_link are plain strings stored as
         * received, null when absent.
         */
        private String order_str;
        private String order_link;
        private String join_str;
        private String order_join_link;
        private boolean hasTry;
        /**
         * share_info is read into the ThreadCircle.ShareInfo type.
         */
        @JSONField(name = "share_info")
        private ThreadCircle.ShareInfo shareInfo;

        public String getVideoContentId() {
            return videoContentId;
        }

        public void setVideoContentId(String videoContentId) {
            this.videoContentId = videoContentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public String getCoverPicTburl() {
            return coverPicTburl;
        }

        public void setCoverPicTburl(String coverPicTburl) {
            this.coverPicTburl = coverPicTburl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public int getIsIframe() {
            return isIframe;
        }

        public void setIsIframe(int isIframe) {
            this.isIframe = isIframe;
        }

        public String getIframeUrl() {
            return iframeUrl;
        }

        public void setIframeUrl(String iframeUrl) {
            this.iframeUrl = iframeUrl;
        }

        /**
         * isIs_free, like every getter here, returns the field and does not consult can_view or
         * the other flags.
         */
        public boolean isIs_free() {
            return is_free;
        }

        public void setIs_free(boolean is_free) {
            this.is_free = is_free;
        }

        public boolean isCan_view() {
            return can_view;
        }

        public void setCan_view(boolean can_view) {
            this.can_view = can_view;
        }

        public boolean isHas_order() {
            return has_order;
        }

        public void setHas_order(boolean has_order) {
            this.has_order = has_order;
        }

        public boolean isIs_join() {
            return is_join;
        }

        public void setIs_join(boolean is_join) {
            this.is_join = is_join;
        }

        public boolean isIs_need_order() {
            return is_need_order;
        }

        public void setIs_need_order(boolean is_need_order) {
            this.is_need_order = is_need_order;
        }

        public boolean isIs_open_join() {
            return is_open_join;
        }

        public void setIs_open_join(boolean is_open_join) {
            this.is_open_join = is_open_join;
        }

        /**
         * Returns the text as received, not a parsed flag.
         */
        public String getIs_open_try_see() {
            return is_open_try_see;
        }

        public void setIs_open_try_see(String is_open_try_see) {
            this.is_open_try_see = is_open_try_see;
        }

        public String getTry_see_video_url() {
            return try_see_video_url;
        }

        public void setTry_see_video_url(String try_see_video_url) {
            this.try_see_video_url = try_see_video_url;
        }

        public String getOrder_str() {
            return order_str;
        }

        public void setOrder_str(String order_str) {
            this.order_str = order_str;
        }

        public String getOrder_link() {
            return order_link;
        }

        public void setOrder_link(String order_link) {
            this.order_link = order_link;
        }

        public String getJoin_str() {
            return join_str;
        }

        public void setJoin_str(String join_str) {
            this.join_str = join_str;
        }

        public String getOrder_join_link() {
            return order_join_link;
        }

        public void setOrder_join_link(String order_join_link) {
            this.order_join_link = order_join_link;
        }

        /**
         * Follows the usual boolean pattern, isHasTry for hasTry, unlike the underscored flags.
         */
        public boolean isHasTry() {
            return hasTry;
        }

        public void setHasTry(boolean hasTry) {
            this.hasTry = hasTry;
        }

        /**
         * Null when share_info is absent.
         */
        public ThreadCircle.ShareInfo getShareInfo() {
            return shareInfo;
        }

        public void setShareInfo(ThreadCircle.ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
        }

    }

}
