/*
 * Stand-in for the app's server (see Main): the module of the video paths. The video home, the
 * columns and their videos, albums, a video's detail with its play count, likes and comments on
 * videos and on comments, replies, search, the small-video lists (all, friends', nearby) and the
 * voice (music) list with its download count.
 *
 * Tables (seeded in the "video" section):
 *   videos {id, column_id, album_id, title, desc, source, cover_pic_url, video_url, duration (s),
 *           play_num, recommend (true: in the home's featured block), user_id, create_time}
 *   video_columns {id, name, type, column_style (0 list, 1 cards, 2 waterfall), sort_type (1 new, 2 most played)}
 *   video_albums {id, title, desc, cover_pic_url}
 *   video_voices {id, name, pic_url, voice_url, download_num}
 *   video_applauds {video_id, user_id}
 *   video_comments {id, video_id, user_id, content, pics [{url}], video_url, parent_id (0 for a
 *                   comment, else the comment it is a reply under), reply_user_id, create_time}
 *   video_comment_applauds {comment_id, user_id}
 * Small videos are the shows (CircleModule's table "shows") posted with a video: rows whose
 * video_url is set; read for the fields id, user_id, content, video_url, pics, top, digest,
 * circle_id, lat, lng, create_time; their likes and comments are CircleModule's applauds and comments.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class VideoModule extends Module {

    public VideoModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
        on("/mag/video/v1/video/videoHome", this::videoHome);
        on("/mag/video/v1/video/columnList", this::columnList);
        on("/mag/video/v1/video/columnVideoList", this::columnVideoList);
        on("/mag/video/v1/video/albumList", this::albumList);
        on("/mag/video/v1/video/albumDetail", this::albumDetail);
        on("/mag/video/v1/video/videoDetail2", this::videoDetail);
        on("/mag/video/v1/video/playNumCount", this::playNumCount);
        on("/mag/video/v1/video/videoSearch", this::videoSearch);
        on("/mag/video/v1/video/contentAddApplaud", req -> applaud(req, true));
        on("/mag/video/v1/video/contentCancelApplaud", req -> applaud(req, false));
        on("/mag/video/v1/video/showCommentv2", this::commentList);
        on("/mag/video/v1/video/contentAddComment", this::addComment);
        on("/mag/video/v1/video/deleteComment", this::deleteComment);
        on("/mag/video/v1/video/applaudComment", req -> applaudComment(req, true));
        on("/mag/video/v1/video/cancelApplaudComment", req -> applaudComment(req, false));
        on("/mag/video/v1/video/videoReplyList", this::replyList);
        on("/mag/video/v1/video/smallVideoList", this::smallVideoList);
        on("/mag/video/v1/video/friendSmallVideoList", this::friendSmallVideoList);
        on("/mag/video/v1/video/nearbySmallVideoList", this::nearbySmallVideoList);
        on("/mag/video/v1/video/voiceList", req -> Reply.all(store.where("video_voices", row -> true)));
        on("/mag/video/v1/video/videoDownloadCount", this::downloadCount);
    }

    private JSONObject video(Req req, String key) {
        JSONObject video = store.byId("videos", req.param(key));
        if (video == null) {
            throw new Reply.Fail("视频不存在或已删除");
        }
        return video;
    }

    static String link(JSONObject video) {
        return "magapp://videoContent?contentId=" + video.getString("id");
    }

    static String columnLink(JSONObject column) {
        int style = column.getIntValue("column_style");
        String scheme = style == 1 ? "videoColumnCardList" : style == 2 ? "videoColumnWaterfallList" : "videoColumnList";
        return "magapp://" + scheme + "?columnId=" + column.getString("id");
    }

    /** A video as the lists show it (VideoListBean). */
    private JSONObject listItem(JSONObject video, int userId) {
        JSONObject item = new JSONObject(true);
        String id = video.getString("id");
        item.put("video_content_id", id);
        item.put("title", video.getString("title"));
        item.put("desc", video.getString("desc"));
        item.put("cover_pic_url", video.getString("cover_pic_url"));
        item.put("video_url", video.getString("video_url"));
        item.put("link", link(video));
        item.put("duration", video.getIntValue("duration"));
        item.put("play_num", String.valueOf(video.getIntValue("play_num")));
        item.put("comment_num", String.valueOf(store.where("video_comments", c -> id.equals(c.getString("video_id"))).size()));
        item.put("praise_num", store.where("video_applauds", a -> id.equals(a.getString("video_id"))).size());
        item.put("is_praise", String.valueOf(applauded(id, userId) ? 1 : 0));
        item.put("is_iframe", false);
        item.put("share_info", shareInfo(video));
        return item;
    }

    private JSONObject shareInfo(JSONObject video) {
        JSONObject share = new JSONObject(true);
        share.put("title", video.getString("title"));
        share.put("des", video.getString("desc"));
        share.put("link", link(video));
        share.put("sharePic", video.getString("cover_pic_url"));
        share.put("shareUrl", store.base + "/mag/video/v1/video/videoDetail2?video_content_id=" + video.getString("id"));
        return share;
    }

    private boolean applauded(String videoId, int userId) {
        return userId > 0 && store.first("video_applauds",
                a -> videoId.equals(a.getString("video_id")) && a.getIntValue("user_id") == userId) != null;
    }

    /** A column's videos in its order: newest first, or most played first (sort_type 2). */
    private List<JSONObject> columnVideos(JSONObject column) {
        List<JSONObject> rows = store.where("videos", v -> column.getString("id").equals(v.getString("column_id")));
        if (column.getIntValue("sort_type") == 2) {
            rows.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("play_num")).reversed());
        }
        return rows;
    }

    /** The home: the featured videos, then one block a column with its first videos. */
    private Object videoHome(Req req) {
        int userId = req.userId();
        List<JSONObject> blocks = new ArrayList<JSONObject>();
        for (JSONObject column : store.where("video_columns", row -> true)) {
            JSONArray list = new JSONArray();
            for (JSONObject video : columnVideos(column)) {
                if (list.size() < 4) {
                    list.add(listItem(video, userId));
                }
            }
            JSONObject block = new JSONObject(true);
            block.put("title", column.getString("name"));
            block.put("link", columnLink(column));
            block.put("list", list);
            blocks.add(block);
        }
        JSONObject answer = Reply.list(blocks, req);
        JSONArray featured = new JSONArray();
        for (JSONObject video : store.where("videos", v -> v.getBooleanValue("recommend"))) {
            featured.add(listItem(video, userId));
        }
        JSONObject recommend = new JSONObject(true);
        recommend.put("title", "精选视频");
        recommend.put("list", featured);
        answer.put("recommend", recommend);
        answer.put("nav_name", "视频");
        return answer;
    }

    private Object columnList(Req req) {
        List<JSONObject> tabs = new ArrayList<JSONObject>();
        for (JSONObject column : store.where("video_columns", row -> true)) {
            JSONObject tab = new JSONObject(true);
            tab.put("column_id", column.getIntValue("id"));
            tab.put("type", column.getIntValue("type"));
            tab.put("name", column.getString("name"));
            tab.put("column_style", column.getIntValue("column_style"));
            tab.put("sort_type", column.getIntValue("sort_type"));
            tab.put("link", columnLink(column));
            tabs.add(tab);
        }
        return Reply.all(tabs);
    }

    /** A column's videos; page 1 carries all ids ("totalList"), later pages name theirs (videoIds). */
    private Object columnVideoList(Req req) {
        JSONObject column = store.byId("video_columns", req.need("column_id", "栏目不存在"));
        if (column == null) {
            throw new Reply.Fail("栏目不存在");
        }
        int userId = req.userId();
        List<JSONObject> rows = columnVideos(column);
        JSONArray total = new JSONArray();
        JSONArray albums = new JSONArray();
        List<String> albumIds = new ArrayList<String>();
        for (JSONObject video : rows) {
            total.add(video.getString("id"));
            String albumId = video.getString("album_id");
            JSONObject album = store.byId("video_albums", albumId);
            if (album != null && !albumIds.contains(albumId)) {
                albumIds.add(albumId);
                JSONObject item = new JSONObject(true);
                item.put("album_id", albumId);
                item.put("title", album.getString("title"));
                item.put("pic_url", album.getString("cover_pic_url"));
                albums.add(item);
            }
        }
        JSONObject answer = byIds(req, "videoIds", rows, video -> listItem(video, userId));
        answer.put("totalList", total);
        answer.put("name", column.getString("name"));
        answer.put("recommend_album", albums);
        return answer;
    }

    interface View {
        JSONObject of(JSONObject row);
    }

    /** The rows named by the ids parameter (a later page), else the page of all rows. */
    private JSONObject byIds(Req req, String key, List<JSONObject> rows, View view) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        if (req.has(key)) {
            for (String id : req.param(key).split(",")) {
                for (JSONObject row : rows) {
                    if (id.trim().equals(row.getString("id"))) {
                        items.add(view.of(row));
                    }
                }
            }
            return Reply.all(items);
        }
        for (JSONObject row : rows) {
            items.add(view.of(row));
        }
        return Reply.list(items, req);
    }

    private Object albumList(Req req) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject album : store.where("video_albums", row -> true)) {
            JSONObject item = new JSONObject(true);
            item.put("album_id", album.getIntValue("id"));
            item.put("title", album.getString("title"));
            item.put("desc", album.getString("desc"));
            item.put("cover_pic_tburl", album.getString("cover_pic_url"));
            items.add(item);
        }
        return Reply.list(items, req);
    }

    private JSONObject albumItem(JSONObject video) {
        JSONObject item = new JSONObject(true);
        item.put("title", video.getString("title"));
        item.put("link", link(video));
        item.put("source", video.getString("source"));
        item.put("cover_pic_tburl", video.getString("cover_pic_url"));
        item.put("duration", video.getIntValue("duration"));
        return item;
    }

    private Object albumDetail(Req req) {
        JSONObject album = store.byId("video_albums", req.param("album_id"));
        if (album == null) {
            JSONObject answer = Reply.all(new ArrayList<JSONObject>());
            answer.put("info", new JSONObject());
            return answer;
        }
        List<JSONObject> rows = store.where("videos", v -> album.getString("id").equals(v.getString("album_id")));
        JSONArray total = new JSONArray();
        for (JSONObject video : rows) {
            total.add(video.getString("id"));
        }
        JSONObject answer = byIds(req, "videoIds", rows, this::albumItem);
        JSONObject info = new JSONObject(true);
        info.put("title", album.getString("title"));
        info.put("desc", album.getString("desc"));
        info.put("cover_pic", album.getString("cover_pic_url"));
        info.put("cover_pic_tburl", album.getString("cover_pic_url"));
        info.put("cover_pic_url", album.getString("cover_pic_url"));
        info.put("share_url", store.base + "/mag/video/v1/video/albumDetail?album_id=" + album.getString("id"));
        answer.put("info", info);
        JSONObject share = new JSONObject(true);
        share.put("share_pic", album.getString("cover_pic_url"));
        share.put("title", album.getString("title"));
        share.put("des", album.getString("desc"));
        share.put("share_url", info.getString("share_url"));
        answer.put("shareInfo", share);
        answer.put("totalList", total);
        answer.put("total", rows.size());
        return answer;
    }

    /** A video: its info, the other videos of its album (or column), counts. */
    private Object videoDetail(Req req) {
        JSONObject video = video(req, "video_content_id");
        String id = video.getString("id");
        int userId = req.userId();
        JSONObject info = new JSONObject(true);
        info.put("video_content_id", id);
        info.put("title", video.getString("title"));
        info.put("desc", video.getString("desc"));
        info.put("source", video.getString("source"));
        info.put("duration", video.getIntValue("duration"));
        info.put("play_num", video.getIntValue("play_num"));
        info.put("cover_pic_tburl", video.getString("cover_pic_url"));
        info.put("video_url", video.getString("video_url"));
        info.put("is_praise", applauded(id, userId) ? 1 : 0);
        info.put("is_iframe", 0);
        info.put("is_free", true);
        info.put("can_view", true);
        info.put("share_info", shareInfo(video));
        JSONObject album = store.byId("video_albums", video.get("album_id"));
        String sameKey = album != null ? "album_id" : "column_id";
        JSONArray list = new JSONArray();
        for (JSONObject other : store.where("videos", v -> !id.equals(v.getString("id"))
                && video.getString(sameKey) != null && video.getString(sameKey).equals(v.getString(sameKey)))) {
            JSONObject item = new JSONObject(true);
            item.put("video_content_id", other.getString("id"));
            item.put("title", other.getString("title"));
            item.put("source", other.getString("source"));
            item.put("cover_pic_tburl", other.getString("cover_pic_url"));
            item.put("duration", other.getIntValue("duration"));
            list.add(item);
        }
        JSONObject answer = Reply.ok();
        answer.put("info", info);
        answer.put("list", list);
        answer.put("album_name", album == null ? "" : album.getString("title"));
        answer.put("album_link", album == null ? "" : "magapp://videoAlbum?albumId=" + album.getString("id"));
        answer.put("comment_count", store.where("video_comments", c -> id.equals(c.getString("video_id"))).size());
        answer.put("applaud_count", store.where("video_applauds", a -> id.equals(a.getString("video_id"))).size());
        return answer;
    }

    private Object playNumCount(Req req) {
        JSONObject video = video(req, "video_content_id");
        synchronized (store) {
            video.put("play_num", video.getIntValue("play_num") + 1);
        }
        return Reply.ok();
    }

    private Object downloadCount(Req req) {
        JSONObject voice = store.byId("video_voices", req.param("id"));
        if (voice == null) {
            throw new Reply.Fail("音乐不存在");
        }
        synchronized (store) {
            voice.put("download_num", voice.getIntValue("download_num") + 1);
        }
        return Reply.ok();
    }

    /** The videos whose title or description holds the words; with no words, the recommended videos (推荐视频). */
    private Object videoSearch(Req req) {
        String words = req.param("keywords").trim().toLowerCase();
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject video : store.where("videos", v -> words.isEmpty() ? v.getBooleanValue("recommend")
                : String.valueOf(v.getString("title")).toLowerCase().contains(words)
                || String.valueOf(v.getString("desc")).toLowerCase().contains(words))) {
            items.add(albumItem(video));
        }
        return Reply.list(items, req);
    }

    private Object applaud(Req req, boolean add) {
        JSONObject user = req.needUser();
        JSONObject video = video(req, "content_id");
        int userId = user.getIntValue("id");
        String id = video.getString("id");
        synchronized (store) {
            boolean has = applauded(id, userId);
            if (add && !has) {
                JSONObject row = new JSONObject(true);
                row.put("video_id", id);
                row.put("user_id", userId);
                store.table("video_applauds").add(row);
            } else if (!add) {
                store.remove("video_applauds", a -> id.equals(a.getString("video_id")) && a.getIntValue("user_id") == userId);
            }
        }
        return Reply.ok(add ? "点赞成功" : "已取消");
    }

    /** A comment or reply as the comment rows read it (Comment, CommentDetail). */
    private JSONObject commentView(JSONObject c, int userId) {
        String id = c.getString("id");
        int applauds = store.where("video_comment_applauds", a -> id.equals(a.getString("comment_id"))).size();
        JSONObject view = commentRow(c, "video_id", "video_comments", applauds, userId > 0 && store.first("video_comment_applauds",
                a -> id.equals(a.getString("comment_id")) && a.getIntValue("user_id") == userId) != null);
        view.put("is_hot", applauds > 0);
        return view;
    }


    private void order(List<JSONObject> rows, String sort) {
        Comparator<JSONObject> byTime = Comparator.comparingLong((JSONObject r) -> r.getLongValue("create_time"))
                .thenComparingInt(r -> r.getIntValue("id"));
        if ("asc".equals(sort)) {
            rows.sort(byTime);
        } else if ("hot".equals(sort)) {
            rows.sort(Comparator.comparingInt((JSONObject r) -> store.where("video_comment_applauds",
                    a -> r.getString("id").equals(a.getString("comment_id"))).size()).reversed().thenComparing(byTime.reversed()));
        } else {
            rows.sort(byTime.reversed());
        }
    }

    /** The comments on a video (replies ride along in reply_item), with the most liked as hot_list. */
    private Object commentList(Req req) {
        JSONObject video = video(req, "content_id");
        String id = video.getString("id");
        int userId = req.userId();
        List<JSONObject> rows = store.where("video_comments", c -> id.equals(c.getString("video_id")) && c.getIntValue("parent_id") == 0);
        if ("1".equals(req.param("poster")) || "true".equals(req.param("poster"))) {
            rows.removeIf(c -> !String.valueOf(video.get("user_id")).equals(c.getString("user_id")));
        }
        order(rows, req.param("sort"));
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject c : rows) {
            items.add(commentView(c, userId));
        }
        JSONObject answer = Reply.list(items, req);
        JSONArray hot = new JSONArray();
        List<JSONObject> hotRows = new ArrayList<JSONObject>(rows);
        order(hotRows, "hot");
        for (JSONObject c : hotRows) {
            JSONObject view = commentView(c, userId);
            if (hot.size() < 3 && view.getIntValue("applaud_count") > 0) {
                hot.add(view);
            }
        }
        answer.put("hot_list", hot);
        return answer;
    }

    /** A comment on a video, or (with comment_id) a reply to a comment. */
    private Object addComment(Req req) {
        JSONObject user = req.needUser();
        JSONObject video = video(req, "content_id");
        String content = req.param("content").trim();
        if (content.isEmpty() && !req.has("pics") && !req.has("video")) {
            throw new Reply.Fail("请输入评论内容");
        }
        JSONObject row = new JSONObject(true);
        row.put("video_id", video.getString("id"));
        row.put("user_id", user.getIntValue("id"));
        row.put("content", content);
        row.put("pics", uploads(req.param("pics")));
        JSONArray videos = uploads(req.param("video"));
        row.put("video_url", videos.isEmpty() ? "" : videos.getJSONObject(0).getString("url"));
        row.put("parent_id", 0);
        JSONObject to = null;
        if (req.has("comment_id")) {
            JSONObject target = store.byId("video_comments", req.param("comment_id"));
            if (target == null || !video.getString("id").equals(target.getString("video_id"))) {
                throw new Reply.Fail("评论不存在或已删除");
            }
            row.put("parent_id", target.getIntValue("parent_id") > 0 ? target.getIntValue("parent_id") : target.getIntValue("id"));
            row.put("reply_comment_id", target.getIntValue("id"));
            row.put("reply_user_id", target.getIntValue("user_id"));
            to = store.byId("users", target.get("user_id"));
        }
        store.insert("video_comments", row);
        int receiver = to != null ? to.getIntValue("id") : video.getIntValue("user_id");
        notice(receiver, user.getIntValue("id"), "reply", content, link(video));
        JSONObject answer = Reply.ok("评论成功");
        answer.put("comment", commentView(row, user.getIntValue("id")));
        return answer;
    }

    /** The author, or a manager, takes a comment (and its replies) away. */
    private Object deleteComment(Req req) {
        JSONObject user = req.needUser();
        JSONObject comment = store.byId("video_comments", req.param("comment_id"));
        if (comment == null) {
            throw new Reply.Fail("评论不存在或已删除");
        }
        if (comment.getIntValue("user_id") != user.getIntValue("id") && !user.getBooleanValue("is_manage")) {
            throw new Reply.Fail("无权删除该评论");
        }
        String id = comment.getString("id");
        synchronized (store) {
            store.remove("video_comments", c -> id.equals(c.getString("id")) || id.equals(c.getString("parent_id")));
            store.remove("video_comment_applauds", a -> id.equals(a.getString("comment_id")));
        }
        return Reply.ok("删除成功");
    }

    private Object applaudComment(Req req, boolean add) {
        JSONObject user = req.needUser();
        JSONObject comment = store.byId("video_comments", req.param("comment_id"));
        if (comment == null) {
            throw new Reply.Fail("评论不存在或已删除");
        }
        String id = comment.getString("id");
        int userId = user.getIntValue("id");
        synchronized (store) {
            boolean has = store.first("video_comment_applauds",
                    a -> id.equals(a.getString("comment_id")) && a.getIntValue("user_id") == userId) != null;
            if (add && !has) {
                JSONObject row = new JSONObject(true);
                row.put("comment_id", id);
                row.put("user_id", userId);
                store.table("video_comment_applauds").add(row);
            } else if (!add) {
                store.remove("video_comment_applauds", a -> id.equals(a.getString("comment_id")) && a.getIntValue("user_id") == userId);
            }
        }
        return Reply.ok(add ? "点赞成功" : "已取消");
    }

    /** The replies under a comment, with the comment itself as "comment". */
    private Object replyList(Req req) {
        JSONObject comment = store.byId("video_comments", req.param("comment_id"));
        if (comment == null) {
            throw new Reply.Fail("评论不存在或已删除");
        }
        int userId = req.userId();
        List<JSONObject> rows = replies("video_comments", comment.getString("id"));
        order(rows, req.has("sort") ? req.param("sort") : "asc");
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject r : rows) {
            items.add(commentView(r, userId));
        }
        JSONObject answer = Reply.list(items, req);
        answer.put("comment", commentView(comment, userId));
        return answer;
    }

    /** The shows that carry a video, newest first. */
    private List<JSONObject> smallVideos() {
        List<JSONObject> rows = store.where("shows", s -> s.getString("video_url") != null && !s.getString("video_url").isEmpty());
        rows.sort(Comparator.comparingLong((JSONObject s) -> s.getLongValue("create_time")).reversed());
        return rows;
    }

    /** A small video: the show's fields, and the same again as "show" with its circle and its gifts. */
    private JSONObject smallVideo(JSONObject s, int userId) {
        JSONObject show = new JSONObject(true);
        show.put("id", s.getIntValue("id"));
        show.put("content", s.getString("content"));
        show.put("video_url", s.getString("video_url"));
        Object pics = s.containsKey("pics_arr") ? s.get("pics_arr") : module(CircleModule.class).picArr(s);
        show.put("pics_arr", pics);
        show.put("pic_arr", show.get("pics_arr"));
        JSONObject author = store.byId("users", s.get("user_id"));
        show.put("user", author == null ? s.getJSONObject("user") : userBrief(author));
        CircleModule circles = module(CircleModule.class);
        show.put("applaud_count", circles.applauds("show", s.get("id")));
        show.put("comment_count", circles.count("comments", "content_id", s.get("id")));
        show.put("is_applaud", userId > 0 && circles.applaud("show", s.get("id"), userId) != null);
        show.put("digest", s.getIntValue("digest"));
        show.put("top", s.getIntValue("top"));
        show.put("is_fans", userId > 0 && store.first("follows",
                f -> f.getIntValue("user_id") == userId && f.getIntValue("target_id") == s.getIntValue("user_id")) != null);
        show.put("link", "magapp://videoPlayer?contentId=" + s.getString("id"));
        JSONArray share = new JSONArray();
        share.add(module(CircleModule.class).showShare(s));
        show.put("sharedata", share);
        JSONObject row = new JSONObject(true);
        row.putAll(show);
        row.put("show", show);
        JSONObject circle = store.byId("circles", s.get("circle_id"));
        row.put("circle", circle == null ? new JSONObject() : circle);
        // who gave the video gifts (UserModule's gifts_given by source_id); gifting stays closed, as on the show's page
        JSONArray givers = new JSONArray();
        for (JSONObject given : store.where("gifts_given", g -> s.getString("id").equals(g.getString("source_id")))) {
            JSONObject from = store.byId("users", given.get("user_id"));
            JSONObject giver = new JSONObject(true);
            giver.put("from_user_head", from == null ? "" : from.getString("head"));
            givers.add(giver);
        }
        JSONObject gift = new JSONObject(true);
        gift.put("is_open_gift", "0");
        gift.put("gift_info", givers);
        gift.put("gift_giving_user_num", String.valueOf(givers.size()));
        row.put("gift", gift);
        return row;
    }

    /**
     * All small videos. From a player (content_id): that video and those after it (is_next 0), or
     * only those after it (is_next 1); else pages, page 1 naming all ids, later pages theirs (ids).
     */
    private Object smallVideoList(Req req) {
        int userId = req.userId();
        List<JSONObject> rows = smallVideos();
        JSONArray total = new JSONArray();
        for (JSONObject s : rows) {
            total.add(s.getString("id"));
        }
        JSONObject answer;
        if (req.has("content_id") && !"0".equals(req.param("content_id"))) {
            List<JSONObject> items = new ArrayList<JSONObject>();
            boolean found = false;
            for (JSONObject s : rows) {
                if (found && items.size() < 10) {
                    items.add(smallVideo(s, userId));
                } else if (req.param("content_id").equals(s.getString("id"))) {
                    found = true;
                    if (req.intParam("is_next", 0) == 0) {
                        items.add(smallVideo(s, userId));
                    }
                }
            }
            answer = Reply.all(items);
        } else {
            answer = byIds(req, "ids", rows, s -> smallVideo(s, userId));
        }
        answer.put("totalList", total);
        answer.put("nav_name", "小视频");
        return answer;
    }

    /** The small videos of the users the signed-in user follows. */
    private Object friendSmallVideoList(Req req) {
        JSONObject user = req.user();
        List<JSONObject> items = new ArrayList<JSONObject>();
        if (user != null) {
            int userId = user.getIntValue("id");
            for (JSONObject s : smallVideos()) {
                if (store.first("follows", f -> f.getIntValue("user_id") == userId
                        && f.getIntValue("target_id") == s.getIntValue("user_id")) != null) {
                    items.add(smallVideo(s, userId));
                }
            }
        }
        return Reply.list(items, req);
    }

    /** The small videos posted with a place, nearest first (when the caller sends its place). */
    private Object nearbySmallVideoList(Req req) {
        int userId = req.userId();
        double lat = req.doubleParam("lat", Double.NaN);
        double lng = req.doubleParam("lng", Double.NaN);
        List<JSONObject> rows = smallVideos();
        rows.removeIf(s -> !s.containsKey("lat") || !s.containsKey("lng"));
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            rows.sort(Comparator.comparingDouble(s -> distance(lat, lng, s.getDoubleValue("lat"), s.getDoubleValue("lng"))));
        }
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject s : rows) {
            JSONObject item = smallVideo(s, userId);
            if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
                double km = distance(lat, lng, s.getDoubleValue("lat"), s.getDoubleValue("lng"));
                item.put("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
            }
            items.add(item);
        }
        return Reply.list(items, req);
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
