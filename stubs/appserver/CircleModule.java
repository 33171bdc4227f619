/*
 * Stand-in for the app's server (see Main): the module of the circle paths: forums, shows, circles, merchants, clock-in.
 *
 * Tables (seeded ones come from the "circle" section of data.json):
 *   circle_cats   {id, name, des, icon}                                          seeded
 *   circles       {id, cat_id, name, des, simple_des, icon, cover_pic, type: forum|show|clockin|business|xyg,
 *                  fid (forum board), style_type, recommend, user_id (owner), tabs [{id, name, is_info, link}]
 *                  (the show list's tabs after 最新), open_content_text (1: its post sheet offers 发帖)}  seeded
 *   boards        {id (= fid), circle_id, parent_id, name, des, icon, types [{id, name}], sorts [{id, name}]}  seeded
 *   forum_orders  {name, value}: the sort orders of thread lists                    seeded
 *   threads       {id, fid, circle_id, user_id, title, content, pics [url], type_id, sort_id, top, digest,
 *                  click, create_time, last_reply_time}
 *   replies       {id, tid, user_id, content, pics [url], create_time}
 *   shows         {id, circle_id, user_id, title, content, style_type: normal|longcontent, kind: show|punch,
 *                  pics [url], video_url, topic_ids [id], location, lat, lng, click, top, digest, create_time}
 *   comments      {id, content_id (show), user_id, content, pics [url], reply_id (comment answered), to_user_id,
 *                  hot, create_time}
 *   topics        {id, name, circle_id, des, icon, cover_pic, user_id (maker, 0 when seeded), recommend, watch,
 *                  create_time, link (its page, read by the user module's topic lists)}
 *   applauds      {id, type: thread|show|comment, target_id, user_id, create_time}
 *   circle_members {id, circle_id, user_id, manager, top_time, create_time}
 *   users         the merchants' own accounts (ids 501-503), seeded with the rest of the "users" table (AccountModule)
 *   businesses    {id, user_id (the merchant's id in the app's links), circle_id, title, des, head, cover_pic, phone,
 *                  content (html), tags [{name, color}], click, group_icon}            seeded
 *   business_cards {id, business_id, name, des, icon, number, link}                  seeded
 *   business_photos {id, business_id, pic_url, des}                                  seeded
 *   business_shops {id, business_id, title, place_des, lat, lng}                     seeded
 *   punch_tasks   {id, circle_id, name, des, cover_pic_url, card_type (1 clock-in, 2 tasks), type_value, task_num,
 *                  time_des, title_des, gold, articles [{title, link}], tasks [{title, num}]}  seeded
 *   punch_records {id, circle_id, task_id, user_id, gold, day, create_time}
 *   red_packet_rules {val, text}                                                       seeded
 * A reply to or a like of another's post adds a row to the shared "notices" table.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleModule extends Module {

    static final String APP = "magapp://";
    static final String THREAD_PAGE = "/mag/circle/v1/forum/threadViewPage";

    public CircleModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
        registerForum();
        registerShow();
        registerTopics();
        registerCircles();
        registerBusiness();
        registerPunchCard();
        on("/mag/circle/v1/XinYueGou/xygCircleHome", this::xygCircleHome);
        on("/mag/circle/v1/XinYueGou/xygNearByStore", this::xygNearByStore);
        on("/mag/circle/v1/redPacketShare/listReadTaskRule", req -> Reply.all(store.table("red_packet_rules")));
    }

    // ------------------------------------------------------------------ common

    int id(Req req, String... keys) {
        for (String key : keys) {
            if (req.has(key)) {
                return req.intParam(key, 0);
            }
        }
        return 0;
    }

    static boolean same(JSONObject row, String key, Object value) {
        return value != null && String.valueOf(value).equals(row.getString(key));
    }

    /** The author as the lists show them; an unknown (seeded) author keeps the row's own name. */
    JSONObject author(Object userId) {
        JSONObject user = store.byId("users", userId);
        JSONObject brief = userBrief(user);
        if (user == null) {
            brief.put("id", userId == null ? 0 : userId);
            brief.put("user_id", brief.get("id"));
            brief.put("name", "管理员");
            brief.put("head", store.base + "/static/placeholder.png");
        }
        if (brief.getString("head") == null || brief.getString("head").isEmpty()) {
            brief.put("head", store.base + "/static/placeholder.png");
        }
        brief.put("cert_pic_url", "");
        brief.put("group_ico_src", "");
        return brief;
    }

    static String timeStr(long time) {
        long ago = Store.now() - time;
        if (ago < 60) {
            return "刚刚";
        } else if (ago < 3600) {
            return ago / 60 + "分钟前";
        } else if (ago < 86400) {
            return ago / 3600 + "小时前";
        }
        return new SimpleDateFormat("MM-dd").format(new Date(time * 1000));
    }

    /** Pictures sent as upload ids or addresses, comma separated, as stored URLs. */
    JSONArray pics(String sent) {
        JSONArray pics = new JSONArray();
        if (sent == null) {
            return pics;
        }
        for (String one : sent.split(",")) {
            one = one.trim();
            if (one.isEmpty()) {
                continue;
            }
            if (one.startsWith("http")) {
                pics.add(one);
                continue;
            }
            final String aid = one;
            JSONObject upload = store.first("uploads", row -> aid.equals(row.getString("id")) || aid.equals(row.getString("aid")));
            if (upload != null && upload.getString("url") != null) {
                pics.add(upload.getString("url"));
            }
        }
        return pics;
    }

    JSONArray stored(JSONObject row, String key) {
        JSONArray array = row.getJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    int count(String table, String key, Object value) {
        return store.where(table, row -> same(row, key, value)).size();
    }

    // likes

    JSONObject applaud(String type, Object targetId, int userId) {
        return store.first("applauds", row -> type.equals(row.getString("type")) && same(row, "target_id", targetId)
                && row.getIntValue("user_id") == userId);
    }

    int applauds(String type, Object targetId) {
        return store.where("applauds", row -> type.equals(row.getString("type")) && same(row, "target_id", targetId)).size();
    }

    /** Adds or takes back the user's like; the author of another's post hears of a like. */
    JSONObject like(Req req, String type, JSONObject target, boolean add, String what, String link) {
        JSONObject user = req.needUser();
        int userId = user.getIntValue("id");
        if (target == null) {
            throw new Reply.Fail("内容不存在");
        }
        Object targetId = target.get("id");
        JSONObject mine = applaud(type, targetId, userId);
        if (add) {
            if (mine != null) {
                throw new Reply.Fail("已经赞过了");
            }
            JSONObject row = new JSONObject(true);
            row.put("type", type);
            row.put("target_id", targetId);
            row.put("user_id", userId);
            store.insert("applauds", row);
            notice(target.getIntValue("user_id"), userId, "like", user.getString("name") + " 赞了你的" + what, link);
        } else {
            if (mine == null) {
                throw new Reply.Fail("还没有赞过");
            }
            store.remove("applauds", row -> row == mine);
        }
        JSONObject json = Reply.ok(add ? "点赞成功" : "已取消");
        json.put("applaud_count", applauds(type, targetId));
        return json;
    }

    // circles and members

    JSONObject circle(Object id) {
        return store.byId("circles", id);
    }

    JSONObject member(Object circleId, int userId) {
        return store.first("circle_members", row -> same(row, "circle_id", circleId) && row.getIntValue("user_id") == userId);
    }

    boolean joined(Object circleId, int userId) {
        return userId > 0 && member(circleId, userId) != null;
    }

    String circleLink(JSONObject circle) {
        String type = circle.getString("type");
        int id = circle.getIntValue("id");
        if ("forum".equals(type)) {
            return APP + "forumThreadList?circleId=" + id + "&fid=" + circle.getString("fid");
        } else if ("clockin".equals(type)) {
            JSONObject task = store.first("punch_tasks", row -> row.getIntValue("circle_id") == id);
            return APP + "punchCardList?circleId=" + id + (task == null ? "" : "&taskId=" + task.getString("id"));
        } else if ("business".equals(type)) {
            return APP + "businessCircle?circleId=" + id + "&fid=" + circle.getString("fid");
        } else if ("xyg".equals(type)) {
            return APP + "xygBusinessCircle?circleId=" + id;
        }
        return APP + "showList?circleId=" + id;
    }

    /** How many posts a circle holds: its threads and its shows. */
    int posts(JSONObject circle) {
        Object id = circle.get("id");
        return count("threads", "circle_id", id) + count("shows", "circle_id", id);
    }

    /** A circle in the fields of every circle list (CircleItem, CircleSortItem, RecommendItem, tree rows). */
    JSONObject circleItem(JSONObject circle, int userId) {
        JSONObject item = new JSONObject(true);
        Object id = circle.get("id");
        String icon = circle.getString("icon");
        item.put("id", id);
        item.put("catid", circle.get("cat_id"));
        item.put("fid", circle.get("fid"));
        item.put("type", circle.get("type"));
        item.put("name", circle.get("name"));
        item.put("title", circle.get("name"));
        item.put("des", circle.get("des"));
        item.put("info", circle.get("des"));
        item.put("simple_des", circle.get("simple_des"));
        item.put("icon", icon);
        item.put("icon_url", icon);
        item.put("icon_tburl", icon);
        item.put("link", circleLink(circle));
        boolean joined = joined(id, userId);
        item.put("isjoined", joined);
        item.put("joined", joined);
        item.put("update_count", posts(circle));
        item.put("post_today", store.where("threads", row -> same(row, "circle_id", id) && Store.now() - row.getLongValue("create_time") < 86400).size()
                + store.where("shows", row -> same(row, "circle_id", id) && Store.now() - row.getLongValue("create_time") < 86400).size());
        item.put("members", count("circle_members", "circle_id", id));
        JSONArray newContent = new JSONArray();
        for (JSONObject thread : store.where("threads", row -> same(row, "circle_id", id))) {
            if (newContent.size() < 2) {
                JSONObject one = new JSONObject();
                one.put("title", thread.getString("title"));
                newContent.add(one);
            }
        }
        item.put("new_content", newContent);
        return item;
    }

    List<JSONObject> circleItems(List<JSONObject> circles, int userId) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject circle : circles) {
            items.add(circleItem(circle, userId));
        }
        return items;
    }

    JSONObject circleShare(JSONObject circle) {
        JSONObject share = new JSONObject(true);
        share.put("title", circle.getString("name"));
        share.put("des", circle.getString("des"));
        share.put("link", circleLink(circle));
        share.put("share_pic", circle.getString("icon"));
        share.put("sharePic", circle.getString("icon"));
        share.put("share_url", store.base + "/circle/" + circle.getString("id"));
        share.put("shareUrl", share.get("share_url"));
        return share;
    }

    /** The circle head that circle homes read (circle_basic_information, ShowCircleInfo, ThreadCircle). */
    JSONObject circleInfo(JSONObject circle, int userId) {
        JSONObject info = circleItem(circle, userId);
        info.put("cover_pic_url", circle.getString("cover_pic"));
        info.put("cover_pic_width", 750);
        info.put("cover_pic_height", 300);
        info.put("style_type", circle.getString("style_type") == null ? "normal" : circle.getString("style_type"));
        info.put("type_value", circle.get("fid"));
        info.put("open_content_text", circle.getIntValue("open_content_text"));
        info.put("create_time_str", "");
        info.put("fans_count", count("circle_members", "circle_id", circle.get("id")));
        info.put("shareInfo", circleShare(circle));
        JSONObject card = new JSONObject(true);
        card.put("title", circle.getString("name"));
        card.put("description", circle.getString("des"));
        card.put("pic", circle.getString("icon"));
        card.put("url", circleLink(circle));
        info.put("card_sharedata", card);
        info.put("orders", store.table("forum_orders"));
        return info;
    }

    // ------------------------------------------------------------------ forum

    void registerForum() {
        on("/mag/circle/v1/Forum/forumConfig", this::forumConfig);
        on("/mag/circle/v1/Forum/threadMultiple", this::threadMultiple);
        on("/mag/circle/v1/Forum/threadTopList", this::threadTopList);
        on("/mag/circle/v1/Forum/threadAdd", this::threadAdd);
        on("/mag/circle/v1/forum/forumClassified", this::forumClassified);
        on("/mag/circle/v1/forum/forumDetail", this::forumDetail);
        on("/mag/circle/v1/Forum/forumMember", this::forumMember);
        on("/mag/circle/v2/forum/forumView", this::forumView);
        on(THREAD_PAGE, this::threadViewPage);
        // The thread page's own form posts here (the page is the server's, so is its reply path)
        on("/mag/circle/v1/forum/threadReply", this::threadReply);
        on("/mag/circle/v1/Forum/contentAddApplaud", req -> threadLike(req, true));
        on("/mag/circle/v1/Forum/contentCancelApplaud", req -> threadLike(req, false));
    }

    /** The board a request names by fid, or the board of the circle it names. */
    JSONObject board(Req req) {
        if (req.has("fid")) {
            JSONObject board = store.byId("boards", req.param("fid"));
            if (board != null) {
                return board;
            }
        }
        String circleId = req.param("circle_id");
        if (!circleId.isEmpty()) {
            JSONObject circle = circle(circleId);
            if (circle != null && circle.get("fid") != null) {
                return store.byId("boards", circle.get("fid"));
            }
            return store.first("boards", row -> circleId.equals(row.getString("circle_id")));
        }
        return null;
    }

    JSONObject boardCircle(JSONObject board, Req req) {
        JSONObject circle = board == null ? null : circle(board.get("circle_id"));
        return circle != null ? circle : circle(req.param("circle_id"));
    }

    String threadLink(Object tid) {
        return store.base + THREAD_PAGE + "?tid=" + tid;
    }

    /** A thread as its list rows read it (ForumDataItem, its flow item, FriendDynamicBean). */
    JSONObject threadItem(JSONObject thread, int userId) {
        JSONObject item = new JSONObject(true);
        Object tid = thread.get("id");
        JSONObject user = author(thread.get("user_id"));
        JSONObject board = store.byId("boards", thread.get("fid"));
        item.put("tid", tid);
        item.put("id", tid);
        item.put("type", "forum");
        item.put("title", thread.getString("title"));
        item.put("des", abstractOf(thread.getString("content")));
        item.put("link", threadLink(tid));
        item.put("user_id", user.get("id"));
        item.put("user_name", user.get("name"));
        item.put("user_head", user.get("head"));
        item.put("user", user);
        item.put("forum_name", board == null ? "" : board.getString("name"));
        item.put("lastpost", timeStr(thread.getLongValue("last_reply_time") > 0 ? thread.getLongValue("last_reply_time") : thread.getLongValue("create_time")));
        item.put("create_time_str", timeStr(thread.getLongValue("create_time")));
        item.put("click", String.valueOf(thread.getIntValue("click")));
        int replies = count("replies", "tid", tid);
        item.put("reply_count", replies);
        item.put("comment_count", String.valueOf(replies));
        item.put("applaud_count", applauds("thread", tid));
        boolean mine = userId > 0 && applaud("thread", tid, userId) != null;
        item.put("applaud", mine);
        item.put("is_applaud", mine);
        item.put("digest", thread.getIntValue("digest"));
        item.put("top", thread.getIntValue("top"));
        item.put("style_type", "normal");
        JSONArray pics = new JSONArray();
        for (Object url : stored(thread, "pics")) {
            JSONObject pic = new JSONObject(true);
            pic.put("url", url);
            pic.put("tburl", url);
            pic.put("urlSmall", url);
            pics.add(pic);
        }
        item.put("pics", pics);
        return item;
    }

    static String abstractOf(String content) {
        if (content == null) {
            return "";
        }
        return content.length() > 60 ? content.substring(0, 60) : content;
    }

    /** A pinned thread as the pinned header reads it (ThreadContent: pictures as addresses). */
    JSONObject threadTop(JSONObject thread, int userId) {
        JSONObject item = threadItem(thread, userId);
        item.put("pics", stored(thread, "pics"));
        return item;
    }

    List<JSONObject> boardThreads(Req req, JSONObject board) {
        String circleId = req.param("circle_id");
        String typeId = req.has("type_id") ? req.param("type_id") : req.param("class_id");
        String sortId = req.has("sort_id") ? req.param("sort_id") : req.param("sortid");
        String keyword = req.param("keyword");
        boolean digest = "1".equals(req.param("digest"));
        List<JSONObject> threads = store.where("threads", row ->
                (board != null ? same(row, "fid", board.get("id")) : circleId.isEmpty() || circleId.equals(row.getString("circle_id")))
                        && (typeId.isEmpty() || typeId.equals(row.getString("type_id")))
                        && (sortId.isEmpty() || sortId.equals(row.getString("sort_id")))
                        && (!digest || row.getIntValue("digest") == 1)
                        && (keyword.isEmpty() || String.valueOf(row.getString("title")).contains(keyword)));
        String order = req.param("order");
        if ("reply".equals(order)) {
            threads.sort(Comparator.comparingLong((JSONObject row) -> Math.max(row.getLongValue("last_reply_time"), row.getLongValue("create_time"))).reversed());
        } else if ("hot".equals(order)) {
            threads.sort(Comparator.comparingInt((JSONObject row) -> count("replies", "tid", row.get("id")) + row.getIntValue("click")).reversed());
        } else if ("digest".equals(order)) {
            threads.removeIf(row -> row.getIntValue("digest") != 1);
        }
        return threads;
    }

    Object forumConfig(Req req) {
        JSONObject board = board(req);
        JSONObject circle = boardCircle(board, req);
        if (circle == null) {
            throw new Reply.Fail("版块不存在");
        }
        JSONObject json = Reply.ok();
        JSONObject info = circleInfo(circle, req.userId());
        if (board != null) {
            info.put("fid", board.get("id"));
            info.put("name", board.getString("name"));
        }
        json.put("circle_basic_information", info);
        json.put("circle", info);
        return json;
    }

    Object threadMultiple(Req req) {
        JSONObject board = board(req);
        int userId = req.userId();
        List<JSONObject> threads = boardThreads(req, board);
        List<JSONObject> tops = new ArrayList<JSONObject>();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject thread : threads) {
            if (thread.getIntValue("top") == 1) {
                tops.add(threadTop(thread, userId));
            } else {
                rows.add(threadItem(thread, userId));
            }
        }
        JSONObject json = Reply.list(rows, req);
        json.put("style_type", "normal");
        json.put("toplist", req.intParam("p", 1) == 1 ? new JSONArray(new ArrayList<Object>(tops.subList(0, Math.min(3, tops.size())))) : new JSONArray());
        json.put("has_more_top", tops.size() > 3);
        JSONObject circle = boardCircle(board, req);
        if (circle != null) {
            JSONObject info = circleInfo(circle, userId);
            if (board != null) {
                info.put("fid", board.get("id"));
                info.put("types", types(board, "types"));
                info.put("sorts", types(board, "sorts"));
            }
            json.put("circle", info);
            json.put("member", members(circle.get("id")));
        }
        return json;
    }

    JSONObject types(JSONObject board, String key) {
        JSONObject types = new JSONObject(true);
        types.put("types", stored(board, key));
        return types;
    }

    /** The moderators (managers) and the fans of a circle, as ThreadCircle.Member reads them. */
    JSONObject members(Object circleId) {
        JSONArray moderators = new JSONArray();
        JSONArray fans = new JSONArray();
        for (JSONObject member : store.where("circle_members", row -> same(row, "circle_id", circleId))) {
            JSONObject user = author(member.get("user_id"));
            (member.getBooleanValue("manager") ? moderators : fans).add(user);
        }
        JSONObject json = new JSONObject(true);
        json.put("moderators", moderators);
        json.put("fansList", fans);
        return json;
    }

    Object threadTopList(Req req) {
        JSONObject board = board(req);
        int userId = req.userId();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject thread : boardThreads(req, board)) {
            if (thread.getIntValue("top") == 1) {
                rows.add(threadTop(thread, userId));
            }
        }
        return Reply.list(rows, req);
    }

    Object threadAdd(Req req) {
        JSONObject user = req.needUser();
        String title = req.param("title").trim();
        String content = req.param("content").trim();
        if (title.isEmpty()) {
            throw new Reply.Fail("请输入标题");
        }
        if (content.isEmpty()) {
            throw new Reply.Fail("请输入内容");
        }
        JSONObject board = board(req);
        if (board == null) {
            throw new Reply.Fail("版块不存在");
        }
        JSONObject thread = new JSONObject(true);
        thread.put("fid", board.get("id"));
        thread.put("circle_id", board.get("circle_id"));
        thread.put("user_id", user.get("id"));
        thread.put("title", title);
        thread.put("content", content);
        thread.put("pics", pics(req.param("pics")));
        thread.put("type_id", req.param("type_id"));
        thread.put("sort_id", req.param("sort_id"));
        thread.put("top", 0);
        thread.put("digest", 0);
        thread.put("click", 0);
        store.insert("threads", thread);
        JSONObject data = new JSONObject(true);
        data.put("tid", thread.get("id"));
        data.put("link", threadLink(thread.get("id")));
        JSONObject json = Reply.data(data);
        json.put("msg", "发布成功");
        return json;
    }

    Object forumClassified(Req req) {
        JSONObject board = board(req);
        JSONArray options = new JSONArray();
        options.add(option("排序", "order", store.table("forum_orders"), "value"));
        if (board != null && !stored(board, "types").isEmpty()) {
            options.add(option("分类", "type_id", stored(board, "types"), "id"));
        }
        JSONObject json = Reply.ok();
        json.put("select_option_list", options);
        return json;
    }

    JSONObject option(String title, String key, List<?> values, String valueKey) {
        JSONObject option = new JSONObject(true);
        option.put("title", title);
        option.put("key", key);
        JSONArray choices = new JSONArray();
        JSONObject all = new JSONObject(true);
        all.put("name", "全部");
        all.put("value", "");
        all.put("key", key);
        all.put("position", 0);
        all.put("children", new JSONArray());
        choices.add(all);
        for (Object value : values) {
            JSONObject row = (JSONObject) value;
            JSONObject choice = new JSONObject(true);
            choice.put("name", row.getString("name"));
            choice.put("value", row.getString(valueKey));
            choice.put("key", key);
            choice.put("position", choices.size());
            choice.put("children", new JSONArray());
            choices.add(choice);
        }
        option.put("choices", choices);
        return option;
    }

    Object forumDetail(Req req) {
        JSONObject board = board(req);
        JSONObject circle = boardCircle(board, req);
        if (circle == null) {
            throw new Reply.Fail("版块不存在");
        }
        JSONObject data = circleInfo(circle, req.userId());
        if (board != null) {
            data.put("fid", board.get("id"));
            data.put("name", board.getString("name"));
            data.put("des", board.getString("des"));
        }
        data.put("business", "business".equals(circle.getString("type")));
        JSONArray groups = new JSONArray();
        groups.addAll(board == null ? new JSONArray() : stored(board, "types"));
        data.put("groups", groups);
        JSONArray share = new JSONArray();
        share.add(circleShare(circle));
        data.put("shareInfo", share);
        JSONArray children = new JSONArray();
        if (board != null) {
            for (JSONObject child : store.where("boards", row -> same(row, "parent_id", board.get("id")))) {
                JSONObject item = new JSONObject(true);
                item.put("name", child.getString("name"));
                item.put("des", child.getString("des"));
                item.put("icon", child.getString("icon"));
                item.put("link", APP + "forumThreadList?circleId=" + child.getString("circle_id") + "&fid=" + child.getString("id"));
                children.add(item);
            }
        }
        data.put("children", children);
        return Reply.data(data);
    }

    Object forumMember(Req req) {
        JSONObject board = board(req);
        JSONObject circle = boardCircle(board, req);
        if (circle == null) {
            throw new Reply.Fail("版块不存在");
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject member : store.where("circle_members", row -> same(row, "circle_id", circle.get("id")))) {
            rows.add(author(member.get("user_id")));
        }
        return Reply.list(rows, req);
    }

    Object forumView(Req req) {
        JSONObject board = board(req);
        JSONObject circle = boardCircle(board, req);
        if (circle == null) {
            throw new Reply.Fail("版块不存在");
        }
        JSONObject info = circleInfo(circle, req.userId());
        if (board != null) {
            info.put("fid", board.get("id"));
            info.put("types", types(board, "types"));
            info.put("sorts", types(board, "sorts"));
        }
        JSONObject json = Reply.ok();
        json.put("circle", info);
        return json;
    }

    Object threadViewPage(Req req) {
        JSONObject thread = store.byId("threads", req.param("tid"));
        if (thread == null) {
            throw new Reply.Fail("帖子不存在或已删除");
        }
        synchronized (store) {
            thread.put("click", thread.getIntValue("click") + 1);
        }
        JSONObject viewer = IndexModule.webUser(store, req);
        String html = threadHtml(thread, viewer);
        if (req.has("html_response_json")) {
            return Reply.data(html);
        }
        return new Router.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The thread page: title, text, pictures and replies; its script hands the app the page's config
     * (setData), sets the comment bar and posts replies.
     */
    String threadHtml(JSONObject thread, JSONObject viewer) {
        int userId = viewer == null ? 0 : viewer.getIntValue("id");
        Object tid = thread.get("id");
        JSONObject user = author(thread.get("user_id"));
        List<JSONObject> replies = store.where("replies", row -> same(row, "tid", tid));
        replies.sort(Comparator.comparingLong(row -> row.getLongValue("create_time")));
        int likes = applauds("thread", tid);
        boolean liked = userId > 0 && applaud("thread", tid, userId) != null;
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(esc(thread.getString("title")))
                .append("</title></head><body>\n");
        html.append("<h1 id=\"title\">").append(esc(thread.getString("title"))).append("</h1>\n");
        html.append("<div id=\"author\">").append(esc(user.getString("name"))).append(" · ")
                .append(timeStr(thread.getLongValue("create_time"))).append(" · ").append(thread.getIntValue("click")).append("次浏览</div>\n");
        html.append("<div id=\"content\">");
        for (String line : String.valueOf(thread.getString("content")).split("\n")) {
            html.append("<p>").append(esc(line)).append("</p>");
        }
        html.append("</div>\n");
        for (Object pic : stored(thread, "pics")) {
            html.append("<img src=\"").append(esc(String.valueOf(pic))).append("\">\n");
        }
        html.append("<div id=\"applaud\"><a href=\"javascript:like()\">").append(liked ? "已赞" : "赞").append("</a> <span id=\"applaud_count\">")
                .append(likes).append("</span>人赞过</div>\n");
        html.append("<h2>回复 <span id=\"reply_count\">").append(replies.size()).append("</span></h2>\n<ul id=\"replies\">\n");
        int floor = 1;
        for (JSONObject reply : replies) {
            JSONObject from = author(reply.get("user_id"));
            html.append("<li class=\"reply\"><b>").append(floor++).append("楼 ").append(esc(from.getString("name"))).append("</b>: ")
                    .append(esc(reply.getString("content")));
            for (Object pic : stored(reply, "pics")) {
                html.append("<img src=\"").append(esc(String.valueOf(pic))).append("\">");
            }
            html.append(" <i>").append(timeStr(reply.getLongValue("create_time"))).append("</i></li>\n");
        }
        html.append("</ul>\n");
        JSONObject bar = new JSONObject(true);
        bar.put("show_applaud", true);
        bar.put("show_share", true);
        bar.put("hint", "说点什么吧");
        bar.put("applaud", liked);
        bar.put("reply_count", replies.size());
        bar.put("applaud_count", likes);
        // What the app's web screen reads (WebObj.setData): the thread and its circle for the bar's
        // like and the report (type 1), its author, share and collect, and a manager's 管理
        JSONObject config = new JSONObject(true);
        config.put("type", "1");
        config.put("contentId", String.valueOf(tid));
        config.put("circleId", thread.getString("circle_id"));
        config.put("toUserId", user.getString("id"));
        config.put("userid", user.getString("id"));
        config.put("key", "thread_" + tid);
        config.put("cateName", "帖子");
        JSONObject share = new JSONObject(true);
        share.put("title", thread.getString("title"));
        JSONArray pics = stored(thread, "pics");
        share.put("picurl", pics.isEmpty() ? "" : String.valueOf(pics.get(0)));
        share.put("des", abstractOf(thread.getString("content")));
        share.put("linkurl", threadLink(tid));
        config.put("shareData", share);
        JSONObject manage = new JSONObject(true);
        manage.put("type", "thread");
        manage.put("tid", String.valueOf(tid));
        config.put("managedata", manage);
        config.put("shouldmanage", viewer != null && viewer.getBooleanValue("is_manage") ? "1" : "0");
        html.append("<script>\n")
                .append("var tid = ").append(tid).append(";\n")
                .append("function token(){ var ua = navigator.userAgent; return ua.substring(ua.lastIndexOf('|') + 1); }\n")
                .append("function post(path, body, done){ var x = new XMLHttpRequest(); x.open('POST', path); x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded'); x.setRequestHeader('token', token()); x.onload = function(){ var r = JSON.parse(x.responseText); if (r.success) { done(r); } else if (window.MagAndroidClient) { MagAndroidClient.toast(r.msg); } }; x.send(body); }\n")
                .append("function like(){ post('/mag/circle/v1/Forum/' + (").append(liked).append(" ? 'contentCancelApplaud' : 'contentAddApplaud'), 'content_id=' + tid, function(){ location.reload(); }); }\n")
                .append("var mag = { jsCallBack: function(api, value){ if (api == 'comment') { var c = JSON.parse(value); post('/mag/circle/v1/forum/threadReply', 'tid=' + tid + '&content=' + encodeURIComponent(c.content || '') + '&pics=' + encodeURIComponent(c.pics || ''), function(){ location.reload(); }); } else if (api == 'share') { MagAndroidClient.share('ALL'); } } };\n")
                .append("if (window.MagAndroidClient) { MagAndroidClient.setData(").append(JSON.toJSONString(config.toJSONString()).replace("</", "<\\/"))
                .append("); MagAndroidClient.commentBar('").append(bar.toJSONString().replace("'", "\\'")).append("'); }\n")
                .append("</script>\n</body></html>\n");
        return html.toString();
    }

    Object threadReply(Req req) {
        JSONObject user = req.needUser();
        JSONObject thread = store.byId("threads", req.param("tid"));
        if (thread == null) {
            throw new Reply.Fail("帖子不存在或已删除");
        }
        String content = req.param("content").trim();
        JSONArray pics = pics(req.param("pics"));
        if (content.isEmpty() && pics.isEmpty()) {
            throw new Reply.Fail("请输入内容");
        }
        JSONObject reply = new JSONObject(true);
        reply.put("tid", thread.get("id"));
        reply.put("user_id", user.get("id"));
        reply.put("content", content);
        reply.put("pics", pics);
        store.insert("replies", reply);
        synchronized (store) {
            thread.put("last_reply_time", reply.getLongValue("create_time"));
        }
        notice(thread.getIntValue("user_id"), user.getIntValue("id"), "reply",
                user.getString("name") + " 回复了你的帖子《" + thread.getString("title") + "》: " + content, threadLink(thread.get("id")));
        JSONObject json = Reply.ok("回复成功");
        json.put("reply_count", count("replies", "tid", thread.get("id")));
        return json;
    }

    Object threadLike(Req req, boolean add) {
        JSONObject thread = store.byId("threads", req.param("content_id"));
        return like(req, "thread", thread, add, "帖子《" + (thread == null ? "" : thread.getString("title")) + "》",
                thread == null ? "" : threadLink(thread.get("id")));
    }

    // ------------------------------------------------------------------ shows

    void registerShow() {
        on("/mag/circle/v1/show/contentAdd", req -> showAdd(req, "show"));
        on("/mag/circle/v1/show/contentNewv3", req -> showList(req, showsOf(req), null));
        on("/mag/circle/v2/show/contentNew", req -> showList(req, showsOf(req), null));
        on("/mag/circle/v1/show/contentHotv2", req -> showList(req, hot(showsOf(req), req.intParam("type", 0)), null));
        on("/mag/circle/v2/show/contentFriend", this::contentFriend);
        on("/mag/circle/v2/show/contentVideo", req -> showList(req, store.where("shows", row -> inCircle(row, req)
                && row.getString("video_url") != null && !row.getString("video_url").isEmpty()), null));
        on("/mag/circle/v1/Show/showViewv2", this::showView);
        on("/mag/circle/v1/Show/showDel", this::showDel);
        on("/mag/circle/v2/show/showCommentv2", this::showComments);
        on("/mag/circle/v2/show/contentAddComment", this::commentAdd);
        on("/mag/circle/v1/show/commentDetail", this::commentDetail);
        on("/mag/circle/v1/show/limitCommentHot", this::limitCommentHot);
        on("/mag/circle/v1/Show/commentDelete", this::commentDelete);
        on("/mag/circle/v1/show/applaudComment", req -> commentLike(req, true));
        on("/mag/circle/v1/show/cancelApplaudComment", req -> commentLike(req, false));
        on("/mag/circle/v1/show/contentAddApplaud", req -> showLike(req, true));
        on("/mag/circle/v1/show/contentCancelApplaud", req -> showLike(req, false));
        on("/mag/circle/v1/show/searchPosition", this::searchPosition);
        on("/mag/circle/v1/show/circleAttention", req -> attention(req, true));
        on("/mag/circle/v1/show/circleCancleAttention", req -> attention(req, false));
        on("/mag/circle/v1/show/circleConfig", this::circleConfig);
        on("/mag/circle/v1/show/circleInfo", this::showCircleInfo);
        on("/mag/circle/v1/show/circleView", this::circleView);
    }

    boolean inCircle(JSONObject show, Req req) {
        return !req.has("circle_id") || req.param("circle_id").equals(show.getString("circle_id"));
    }

    /** The shows a list asks for: of a circle, of a user, of a topic, newest first. */
    List<JSONObject> showsOf(Req req) {
        String userId = req.param("user_id");
        String topicId = req.param("topic_id");
        return store.where("shows", row -> inCircle(row, req)
                && (userId.isEmpty() || userId.equals(row.getString("user_id")))
                && (topicId.isEmpty() || stored(row, "topic_ids").contains(Integer.valueOf(req.intParam("topic_id", 0)))));
    }

    /** Most liked and commented first; type 1, 2, 3 keep a day, a week, a month. */
    List<JSONObject> hot(List<JSONObject> shows, int type) {
        long span = type == 1 ? 86400 : type == 2 ? 7 * 86400 : type == 3 ? 30 * 86400 : Long.MAX_VALUE;
        shows.removeIf(row -> Store.now() - row.getLongValue("create_time") > span);
        shows.sort(Comparator.comparingInt((JSONObject row) -> applauds("show", row.get("id")) + count("comments", "content_id", row.get("id"))).reversed());
        return shows;
    }

    Object showList(Req req, List<JSONObject> shows, JSONObject extra) {
        int userId = req.userId();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject show : shows) {
            rows.add(showItem(show, userId));
        }
        JSONObject json = Reply.list(rows, req);
        if (extra != null) {
            json.putAll(extra);
        }
        return json;
    }

    Object contentFriend(Req req) {
        JSONObject user = req.needUser();
        Set<String> ids = new LinkedHashSet<String>();
        ids.add(user.getString("id"));
        for (JSONObject follow : store.where("follows", row -> same(row, "user_id", user.get("id")))) {
            ids.add(follow.getString("target_id"));
        }
        return showList(req, store.where("shows", row -> inCircle(row, req) && ids.contains(row.getString("user_id"))), null);
    }

    String showLink(Object id) {
        return APP + "showView?id=" + id;
    }

    JSONArray picArr(JSONObject row) {
        JSONArray pics = new JSONArray();
        String video = row.getString("video_url");
        List<Object> urls = new ArrayList<Object>(stored(row, "pics"));
        if (video != null && !video.isEmpty() && urls.isEmpty()) {
            // a video posted without its cover picture is shown with the placeholder picture
            urls.add(store.base + "/static/placeholder.png");
        }
        for (Object url : urls) {
            JSONObject pic = new JSONObject(true);
            pic.put("id", pics.size());
            pic.put("url", url);
            pic.put("urlSmall", url);
            pic.put("tburl", url);
            pic.put("width", 400);
            pic.put("height", 300);
            pics.add(pic);
        }
        if (video != null && !video.isEmpty()) {
            pics.getJSONObject(0).put("videoUrl", video);
            pics.getJSONObject(0).put("videoThumbnail", pics.getJSONObject(0).get("url"));
        }
        return pics;
    }

    JSONObject topicBrief(JSONObject topic) {
        JSONObject brief = new JSONObject(true);
        brief.put("id", topic.get("id"));
        brief.put("name", topic.get("name"));
        brief.put("circle_id", topic.get("circle_id"));
        JSONObject circle = circle(topic.get("circle_id"));
        brief.put("circle_name", circle == null ? "" : circle.getString("name"));
        brief.put("icon_tburl", topic.get("icon"));
        brief.put("des", topic.get("des"));
        brief.put("link", topicLink(topic.get("id")));
        return brief;
    }

    String topicLink(Object id) {
        return APP + "topicContentList?topicId=" + id;
    }

    /** A show as the show rows read it (ShowItem and its waterfall item, FriendDynamicBean, TopicApplaudItem). */
    JSONObject showItem(JSONObject show, int userId) {
        JSONObject item = new JSONObject(true);
        Object id = show.get("id");
        JSONObject user = author(show.get("user_id"));
        JSONArray pics = picArr(show);
        item.put("id", id);
        item.put("user", user);
        item.put("title", show.getString("title"));
        item.put("content", "longcontent".equals(show.getString("style_type")) ? longText(show.getString("content")) : show.getString("content"));
        item.put("pics_count", pics.size());
        item.put("pics_arr", pics);
        item.put("pics", pics);
        item.put("pic", pics.isEmpty() ? "" : pics.getJSONObject(0).getString("url"));
        item.put("video_url", show.getString("video_url"));
        item.put("create_time_str", timeStr(show.getLongValue("create_time")));
        item.put("applaud_count", applauds("show", id));
        boolean liked = userId > 0 && applaud("show", id, userId) != null;
        item.put("is_applaud", liked);
        item.put("applaud", liked);
        item.put("applauds", likers(id, 10));
        List<JSONObject> comments = store.where("comments", row -> same(row, "content_id", id));
        comments.sort(Comparator.comparingLong(row -> row.getLongValue("create_time")));
        JSONArray list = new JSONArray();
        for (JSONObject comment : comments) {
            if (list.size() < 5) {
                list.add(commentItem(comment, userId));
            }
        }
        item.put("comment_list", list);
        item.put("comment_total_count", comments.size());
        item.put("comment_count", comments.size());
        item.put("commentCount", String.valueOf(comments.size()));
        item.put("has_more_comment", comments.size() > 5);
        JSONArray topics = new JSONArray();
        for (Object topicId : stored(show, "topic_ids")) {
            JSONObject topic = store.byId("topics", topicId);
            if (topic != null) {
                topics.add(topicBrief(topic));
            }
        }
        item.put("topic", topics);
        item.put("location", show.getString("location"));
        item.put("lat", show.getString("lat"));
        item.put("lng", show.getString("lng"));
        // "2" marks a long post for the show rows; lists of mixed content name the kind instead
        item.put("type", "longcontent".equals(show.getString("style_type")) ? "2" : "1");
        item.put("link", showLink(id));
        item.put("digest", show.getIntValue("digest"));
        item.put("top", show.getIntValue("top"));
        item.put("style_type", "longcontent".equals(show.getString("style_type")) ? "longcontent" : "normal");
        JSONObject circle = circle(show.get("circle_id"));
        item.put("circle_name", circle == null ? "" : circle.getString("name"));
        item.put("circle_link", circle == null ? "" : circleLink(circle));
        JSONArray share = new JSONArray();
        share.add(showShare(show));
        item.put("sharedata", share);
        return item;
    }

    /** The text of a long show's blocks (LongContentPostAcitivity posts them as JSON), one line each. */
    static String longText(String blocks) {
        try {
            List<String> lines = new ArrayList<String>();
            for (Object block : JSONArray.parseArray(blocks)) {
                if ("text".equals(((JSONObject) block).getString("type"))) {
                    lines.add(((JSONObject) block).getString("content"));
                }
            }
            return String.join("\n", lines);
        } catch (RuntimeException e) {
            return blocks;
        }
    }

    /** Who liked the show, newest first (at most limit of them). */
    JSONArray likers(Object showId, int limit) {
        JSONArray likers = new JSONArray();
        for (JSONObject like : store.where("applauds", row -> "show".equals(row.getString("type")) && same(row, "target_id", showId))) {
            if (likers.size() < limit) {
                likers.add(author(like.get("user_id")));
            }
        }
        return likers;
    }

    JSONObject showShare(JSONObject show) {
        JSONObject share = new JSONObject(true);
        String content = String.valueOf(show.getString("content"));
        share.put("title", show.getString("title") != null && !show.getString("title").isEmpty() ? show.getString("title") : abstractOf(content));
        share.put("des", abstractOf(content));
        share.put("picurl", stored(show, "pics").isEmpty() ? store.base + "/static/placeholder.png" : stored(show, "pics").getString(0));
        share.put("pic", share.get("picurl"));
        share.put("linkurl", store.base + "/show/" + show.get("id"));
        share.put("url", share.get("linkurl"));
        share.put("link", showLink(show.get("id")));
        return share;
    }

    JSONObject commentItem(JSONObject comment, int userId) {
        JSONObject item = new JSONObject(true);
        Object id = comment.get("id");
        JSONObject user = author(comment.get("user_id"));
        item.put("id", id);
        item.put("content_id", comment.get("content_id"));
        item.put("user_id", user.get("id"));
        item.put("name", user.get("name"));
        item.put("user", user);
        item.put("content", comment.getString("content"));
        JSONArray pics = picArr(comment);
        item.put("pic_arr", pics);
        item.put("pic_count", pics.size());
        item.put("pubdate_str", timeStr(comment.getLongValue("create_time")));
        item.put("create_time_str", item.get("pubdate_str"));
        item.put("applaud_count", applauds("comment", id));
        boolean liked = userId > 0 && applaud("comment", id, userId) != null;
        item.put("is_applaud", liked);
        item.put("isApplaud", liked);
        item.put("is_hot", comment.getBooleanValue("hot"));
        JSONObject answered = store.byId("comments", comment.get("reply_id"));
        item.put("is_reply", answered != null);
        if (answered != null) {
            JSONObject to = author(answered.get("user_id"));
            item.put("reply_id", to.get("id"));
            item.put("reply_name", to.get("name"));
            item.put("reply_user_name", to.get("name"));
            item.put("to_user_id", to.get("id"));
            item.put("reply_info", to.get("name"));
            item.put("reply_content", answered.getString("content"));
        }
        List<JSONObject> answers = store.where("comments", row -> answers(row, id));
        item.put("reply_count", answers.size());
        JSONArray replyItems = new JSONArray();
        for (JSONObject answer : answers) {
            JSONObject from = author(answer.get("user_id"));
            JSONObject one = new JSONObject(true);
            one.put("id", answer.get("id"));
            one.put("is_reply", true);
            one.put("name", from.get("name"));
            one.put("reply_name", author(answer.get("to_user_id")).get("name"));
            one.put("user_id", from.get("id"));
            one.put("reply_id", answer.get("to_user_id"));
            one.put("content", answer.getString("content"));
            replyItems.add(one);
        }
        item.put("reply_item", replyItems);
        return item;
    }

    /** Whether the comment answers the comment of that id, or a reply under it (a reply to a reply). */
    boolean answers(JSONObject comment, Object id) {
        JSONObject answered = store.byId("comments", comment.get("reply_id"));
        return answered != null && (same(answered, "id", id) || answers(answered, id));
    }

    JSONObject show(Req req) {
        return store.byId("shows", req.has("content_id") ? req.param("content_id") : req.param("id"));
    }

    Object showAdd(Req req, String kind) {
        JSONObject user = req.needUser();
        String content = req.param("content").trim();
        JSONArray pics = pics(req.param("pics"));
        if (content.isEmpty() && pics.isEmpty()) {
            throw new Reply.Fail("请输入内容");
        }
        JSONObject circle = circle(req.param("circle_id"));
        if ((req.has("circle_id") || "punch".equals(kind)) && circle == null) {
            throw new Reply.Fail("圈子不存在");
        }
        JSONObject show = new JSONObject(true);
        show.put("circle_id", circle == null ? 0 : circle.get("id"));
        show.put("user_id", user.get("id"));
        show.put("kind", kind);
        show.put("title", req.param("title"));
        show.put("content", content);
        show.put("style_type", req.has("style_type") ? req.param("style_type") : "normal");
        show.put("pics", pics);
        JSONObject video = store.first("uploads", row -> req.has("video") && (req.param("video").equals(row.getString("id")) || req.param("video").equals(row.getString("aid"))));
        show.put("video_url", video == null ? "" : video.getString("url"));
        show.put("location", req.param("location"));
        show.put("lat", req.param("lat"));
        show.put("lng", req.param("lng"));
        show.put("click", 0);
        show.put("top", 0);
        show.put("digest", 0);
        show.put("topic_ids", topicsOf(req.param("topic") + " " + content, show.getIntValue("circle_id"), user.getIntValue("id")));
        if ("punch".equals(kind)) {
            JSONObject task = store.first("punch_tasks", row -> same(row, "circle_id", show.get("circle_id")));
            show.put("task_id", task == null ? 0 : task.get("id"));
        }
        store.insert("shows", show);
        JSONObject data = new JSONObject(true);
        data.put("id", show.get("id"));
        data.put("link", showLink(show.get("id")));
        JSONObject json = Reply.data(data);
        json.put("msg", "发布成功");
        return json;
    }

    static final Pattern TOPIC = Pattern.compile("#([^#\\s][^#]{0,30})#");

    /** The topics a post names (#name# in its text, or the topic sent): found by name, made when new. */
    JSONArray topicsOf(String text, int circleId, int userId) {
        JSONArray ids = new JSONArray();
        List<String> names = new ArrayList<String>();
        Matcher matcher = TOPIC.matcher(text);
        while (matcher.find()) {
            names.add(matcher.group(1).trim());
        }
        String first = text.substring(0, text.indexOf(' ')).trim();
        if (!first.isEmpty()) {
            names.add(0, first.replace("#", ""));
        }
        synchronized (store) {
            for (String name : names) {
                if (name.isEmpty()) {
                    continue;
                }
                JSONObject topic = store.first("topics", row -> name.equals(row.getString("name")));
                if (topic == null) {
                    topic = new JSONObject(true);
                    topic.put("name", name);
                    topic.put("circle_id", circleId);
                    topic.put("des", "");
                    topic.put("icon", store.base + "/static/placeholder.png");
                    topic.put("cover_pic", store.base + "/static/placeholder.png");
                    topic.put("user_id", userId);
                    topic.put("recommend", 0);
                    topic.put("watch", 0);
                    store.insert("topics", topic);
                    topic.put("link", topicLink(topic.get("id")));
                }
                if (!ids.contains(topic.get("id"))) {
                    ids.add(topic.get("id"));
                }
            }
        }
        return ids;
    }

    Object showView(Req req) {
        JSONObject show = show(req);
        if (show == null) {
            throw new Reply.Fail("内容不存在或已删除");
        }
        int userId = req.userId();
        synchronized (store) {
            show.put("click", show.getIntValue("click") + 1);
        }
        JSONObject detail = showItem(show, userId);
        detail.put("create_time_str_only", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(show.getLongValue("create_time") * 1000)));
        detail.put("click", show.getIntValue("click"));
        detail.put("type", "longcontent".equals(show.getString("style_type")) ? 2 : 1);
        // the detail reads a long show's blocks; its rows above show their text
        detail.put("content", show.getString("content"));
        detail.put("is_fans", userId > 0 && store.first("follows", row -> row.getIntValue("user_id") == userId && same(row, "target_id", show.get("user_id"))) != null);
        detail.put("circle_manage", "0");
        detail.put("reward_open_status", 0);
        detail.put("reward_types", new JSONArray());
        detail.put("is_open_share", true);
        // the detail lists everyone who liked it (the praise list reads them here)
        detail.put("applauds", likers(show.get("id"), Integer.MAX_VALUE));
        detail.put("sharedata", showShare(show));
        JSONObject circle = circle(show.get("circle_id"));
        JSONObject circleJson = circle == null ? new JSONObject(true) : circleInfo(circle, userId);
        if (circle == null) {
            circleJson.put("id", 0);
            circleJson.put("name", "");
            circleJson.put("style_type", "normal");
        }
        detail.put("circle", circleJson);
        JSONObject json = Reply.data(detail);
        json.put("show", detail);
        json.put("circle", circleJson);
        json.put("reward", new JSONArray());
        json.put("is_open_share", true);
        json.put("interest", new JSONArray());
        JSONObject gift = new JSONObject(true);
        gift.put("is_open_gift", "0");
        json.put("gift", gift);
        json.put("ads", new JSONArray());
        return json;
    }

    Object showDel(Req req) {
        JSONObject user = req.needUser();
        JSONObject show = show(req);
        if (show == null) {
            throw new Reply.Fail("内容不存在或已删除");
        }
        if (show.getIntValue("user_id") != user.getIntValue("id")) {
            throw new Reply.Fail("只能删除自己的内容");
        }
        store.remove("shows", row -> row == show);
        store.remove("comments", row -> same(row, "content_id", show.get("id")));
        return Reply.ok("删除成功");
    }

    Object showComments(Req req) {
        JSONObject show = show(req);
        if (show == null) {
            throw new Reply.Fail("内容不存在或已删除");
        }
        int userId = req.userId();
        boolean poster = "1".equals(req.param("poster")) || "true".equals(req.param("poster"));
        List<JSONObject> comments = store.where("comments", row -> same(row, "content_id", show.get("id"))
                && store.byId("comments", row.get("reply_id")) == null && (!poster || same(row, "user_id", show.get("user_id"))));
        String sort = req.param("sort");
        if ("hot".equals(sort)) {
            comments.sort(Comparator.comparingInt((JSONObject row) -> applauds("comment", row.get("id"))).reversed());
        } else if (!"desc".equals(sort)) {
            comments.sort(Comparator.comparingLong(row -> row.getLongValue("create_time")));
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        JSONArray hot = new JSONArray();
        for (JSONObject comment : comments) {
            JSONObject item = commentItem(comment, userId);
            rows.add(item);
            if (comment.getBooleanValue("hot")) {
                hot.add(item);
            }
        }
        JSONObject json = Reply.list(rows, req);
        json.put("hot_list", hot);
        json.put("is_open_comment_lzl", "1");
        return json;
    }

    Object commentAdd(Req req) {
        JSONObject user = req.needUser();
        JSONObject show = show(req);
        if (show == null) {
            throw new Reply.Fail("内容不存在或已删除");
        }
        String content = req.param("content").trim();
        JSONArray pics = pics(req.param("pics"));
        if (content.isEmpty() && pics.isEmpty()) {
            throw new Reply.Fail("请输入内容");
        }
        JSONObject answered = req.has("comment_id") ? store.byId("comments", req.param("comment_id")) : null;
        JSONObject comment = new JSONObject(true);
        comment.put("content_id", show.get("id"));
        comment.put("user_id", user.get("id"));
        comment.put("content", content);
        comment.put("pics", pics);
        comment.put("reply_id", answered == null ? 0 : answered.get("id"));
        comment.put("to_user_id", answered == null ? show.get("user_id") : answered.get("user_id"));
        comment.put("hot", false);
        store.insert("comments", comment);
        String name = user.getString("name");
        if (answered != null) {
            notice(answered.getIntValue("user_id"), user.getIntValue("id"), "reply", name + " 回复了你的评论: " + content, showLink(show.get("id")));
        }
        if (answered == null || answered.getIntValue("user_id") != show.getIntValue("user_id")) {
            notice(show.getIntValue("user_id"), user.getIntValue("id"), "reply", name + " 评论了你的动态: " + content, showLink(show.get("id")));
        }
        JSONObject json = Reply.ok("评论成功");
        json.put("comment", commentItem(comment, user.getIntValue("id")));
        return json;
    }

    Object commentDetail(Req req) {
        JSONObject comment = store.byId("comments", req.param("comment_id"));
        if (comment == null) {
            throw new Reply.Fail("评论不存在或已删除");
        }
        int userId = req.userId();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        List<JSONObject> answers = store.where("comments", row -> answers(row, comment.get("id")));
        answers.sort(Comparator.comparingLong(row -> row.getLongValue("create_time")));
        for (JSONObject answer : answers) {
            rows.add(commentItem(answer, userId));
        }
        JSONObject json = Reply.list(rows, req);
        json.put("comment", commentItem(comment, userId));
        return json;
    }

    Object limitCommentHot(Req req) {
        JSONObject user = req.needUser();
        JSONObject comment = store.byId("comments", req.param("comment_id"));
        if (comment == null) {
            throw new Reply.Fail("评论不存在或已删除");
        }
        JSONObject show = store.byId("shows", comment.get("content_id"));
        if (show == null || show.getIntValue("user_id") != user.getIntValue("id")) {
            throw new Reply.Fail("只有作者可以设置热门评论");
        }
        synchronized (store) {
            comment.put("hot", !comment.getBooleanValue("hot"));
        }
        return Reply.ok(comment.getBooleanValue("hot") ? "已设为热门" : "已取消热门");
    }

    Object commentDelete(Req req) {
        JSONObject user = req.needUser();
        JSONObject comment = store.byId("comments", req.param("comment_id"));
        if (comment == null) {
            throw new Reply.Fail("评论不存在或已删除");
        }
        JSONObject show = store.byId("shows", comment.get("content_id"));
        int me = user.getIntValue("id");
        if (comment.getIntValue("user_id") != me && (show == null || show.getIntValue("user_id") != me)) {
            throw new Reply.Fail("只能删除自己的评论");
        }
        store.remove("comments", row -> row == comment || answers(row, comment.get("id")));
        return Reply.ok("删除成功");
    }

    Object commentLike(Req req, boolean add) {
        JSONObject comment = store.byId("comments", req.param("comment_id"));
        return like(req, "comment", comment, add, "评论", comment == null ? "" : showLink(comment.get("content_id")));
    }

    Object showLike(Req req, boolean add) {
        JSONObject show = show(req);
        return like(req, "show", show, add, "动态", show == null ? "" : showLink(show.get("id")));
    }

    /** Places near the point that match the keyword: the shops the merchants have given (no map service here). */
    Object searchPosition(Req req) {
        String keyword = req.param("keyword");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject shop : store.table("business_shops")) {
            if (keyword.isEmpty() || String.valueOf(shop.getString("title")).contains(keyword)
                    || String.valueOf(shop.getString("place_des")).contains(keyword)) {
                JSONObject place = new JSONObject(true);
                place.put("name", shop.getString("title"));
                place.put("vicinity", shop.getString("place_des"));
                place.put("lat", shop.getDoubleValue("lat"));
                place.put("lng", shop.getDoubleValue("lng"));
                rows.add(place);
            }
        }
        return Reply.list(rows, req);
    }

    Object attention(Req req, boolean join) {
        JSONObject user = req.needUser();
        JSONObject circle = circle(req.param("circle_id"));
        if (circle == null) {
            throw new Reply.Fail("圈子不存在");
        }
        int userId = user.getIntValue("id");
        JSONObject member = member(circle.get("id"), userId);
        if (join) {
            if (member != null) {
                throw new Reply.Fail("已经加入了");
            }
            JSONObject row = new JSONObject(true);
            row.put("circle_id", circle.get("id"));
            row.put("user_id", userId);
            row.put("manager", false);
            row.put("top_time", 0);
            store.insert("circle_members", row);
            return Reply.ok("加入成功");
        }
        if (member == null) {
            throw new Reply.Fail("还没有加入");
        }
        store.remove("circle_members", row -> row == member);
        return Reply.ok("已退出");
    }

    Object circleConfig(Req req) {
        JSONObject json = Reply.ok();
        JSONObject circle = circle(req.param("circle_id"));
        if (req.has("circle_id") && circle == null) {
            throw new Reply.Fail("圈子不存在");
        }
        JSONArray tabs = new JSONArray();
        JSONObject tab = new JSONObject(true);
        tab.put("id", "1");
        tab.put("name", "最新");
        tab.put("is_default", "1");
        tab.put("style_type", circle == null || circle.getString("style_type") == null ? "normal" : circle.getString("style_type"));
        tabs.add(tab);
        if (circle != null) {
            // the circle's further tabs as the site set them (is_info "1": a page of its own link)
            tabs.addAll(stored(circle, "tabs"));
        }
        json.put("list", tabs);
        JSONObject config = new JSONObject(true);
        config.put("basic_information", circle == null ? "0" : "1");
        config.put("active_list", "0");
        config.put("top_forum", "0");
        json.put("circle_index_config", config);
        if (circle != null) {
            json.put("circle_basic_information", circleInfo(circle, req.userId()));
        }
        return json;
    }

    Object showCircleInfo(Req req) {
        if (!req.has("circle_id")) {
            // the show lists of no one circle (广场) ask too; they have no circle head
            return Reply.ok();
        }
        JSONObject circle = circle(req.param("circle_id"));
        if (circle == null) {
            throw new Reply.Fail("圈子不存在");
        }
        JSONObject json = Reply.ok();
        json.put("circle", circleInfo(circle, req.userId()));
        return json;
    }

    Object circleView(Req req) {
        JSONObject circle = circle(req.param("circle_id"));
        if (circle == null) {
            throw new Reply.Fail("圈子不存在");
        }
        JSONObject data = circleInfo(circle, req.userId());
        data.put("business", "business".equals(circle.getString("type")));
        JSONArray groups = new JSONArray();
        JSONObject board = store.byId("boards", circle.get("fid"));
        if (board != null) {
            groups.addAll(stored(board, "types"));
        }
        data.put("groups", groups);
        JSONArray share = new JSONArray();
        share.add(circleShare(circle));
        data.put("shareInfo", share);
        return Reply.data(data);
    }

    // ------------------------------------------------------------------ topics

    void registerTopics() {
        on("/mag/circle/v1/show/allTopic", req -> topicList(req, store.where("topics", row -> !req.has("circle_id")
                || req.param("circle_id").equals(row.getString("circle_id")))));
        on("/mag/circle/v1/show/myTopic", req -> topicList(req, myTopics(req.needUser().getIntValue("id"))));
        on("/mag/circle/v1/show/allTopicSearch", req -> topicList(req, topicsNamed(req.param("keyword"), "")));
        on("/mag/circle/v1/Show/topicSearch", req -> topicList(req, topicsNamed(req.param("keyword"), req.param("circle_id"))));
        on("/mag/circle/v1/show/topicPage", this::topicPage);
        on("/mag/circle/v1/show/recommendTopicPage", this::recommendTopics);
        on("/mag/circle/v1/Show/topicInfov2", this::topicInfo);
        on("/mag/circle/v1/show/contentTopicNewv2", req -> showList(req, topicShows(req), null));
        on("/mag/circle/v1/Show/contentTopicApplaud", this::contentTopicApplaud);
        on("/mag/circle/v1/Show/pageTopicUserList", this::pageTopicUserList);
    }

    List<JSONObject> topicShows(Req req) {
        int topicId = req.intParam("topic_id", 0);
        if (store.byId("topics", topicId) == null) {
            throw new Reply.Fail("话题不存在");
        }
        return store.where("shows", row -> stored(row, "topic_ids").contains(Integer.valueOf(topicId)));
    }

    List<JSONObject> topicsNamed(String keyword, String circleId) {
        return store.where("topics", row -> String.valueOf(row.getString("name")).contains(keyword)
                && (circleId.isEmpty() || circleId.equals(row.getString("circle_id"))));
    }

    /** The topics the user made or posted in. */
    List<JSONObject> myTopics(int userId) {
        Set<Object> ids = new LinkedHashSet<Object>();
        for (JSONObject show : store.where("shows", row -> row.getIntValue("user_id") == userId)) {
            ids.addAll(stored(show, "topic_ids"));
        }
        return store.where("topics", row -> row.getIntValue("user_id") == userId || ids.contains(row.getInteger("id")));
    }

    JSONObject topicItem(JSONObject topic) {
        JSONObject item = topicBrief(topic);
        Object id = topic.get("id");
        List<JSONObject> shows = store.where("shows", row -> stored(row, "topic_ids").contains(topic.getInteger("id")));
        item.put("simple_des", topic.getString("des"));
        item.put("info", shows.size() + "条动态");
        item.put("participation_count", shows.size());
        int picCount = 0;
        JSONArray pics = new JSONArray();
        for (JSONObject show : shows) {
            for (Object url : stored(show, "pics")) {
                picCount++;
                if (pics.size() < 3) {
                    JSONObject pic = new JSONObject(true);
                    pic.put("pic", url);
                    pic.put("video_url", show.getString("video_url"));
                    pics.add(pic);
                }
            }
        }
        item.put("post_pic_count", picCount);
        item.put("new_content_pics", pics);
        item.put("recommend_label", topic.getIntValue("recommend") == 1 ? "推荐" : "");
        item.put("is_open_activity", "0");
        item.put("isCreateTopic", false);
        item.put("topic_id", id);
        return item;
    }

    Object topicList(Req req, List<JSONObject> topics) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject topic : topics) {
            rows.add(topicItem(topic));
        }
        JSONObject json = Reply.list(rows, req);
        JSONArray mine = new JSONArray();
        int userId = req.userId();
        if (userId > 0 && req.intParam("p", 1) == 1) {
            for (JSONObject topic : store.where("topics", row -> row.getIntValue("user_id") == userId)) {
                mine.add(topicItem(topic));
            }
        }
        json.put("my_create", mine);
        return json;
    }

    Object topicPage(Req req) {
        List<JSONObject> topics;
        if (req.has("user_id")) {
            topics = myTopics(req.intParam("user_id", 0));
        } else {
            topics = topicsNamed(req.param("keyword"), req.param("circle_id"));
        }
        JSONObject json = (JSONObject) topicList(req, topics);
        json.put("showTopicNumber", String.valueOf(topics.size()));
        return json;
    }

    Object recommendTopics(Req req) {
        List<String> circles = new ArrayList<String>();
        for (String one : req.param("circle_ids").split(",")) {
            if (!one.trim().isEmpty()) {
                circles.add(one.trim());
            }
        }
        return topicList(req, store.where("topics", row -> row.getIntValue("recommend") == 1
                && (circles.isEmpty() || circles.contains(row.getString("circle_id")))));
    }

    Object topicInfo(Req req) {
        JSONObject topic = store.byId("topics", req.param("topic_id"));
        if (topic == null) {
            throw new Reply.Fail("话题不存在");
        }
        synchronized (store) {
            topic.put("watch", topic.getIntValue("watch") + 1);
        }
        List<JSONObject> shows = store.where("shows", row -> stored(row, "topic_ids").contains(topic.getInteger("id")));
        JSONObject data = topicBrief(topic);
        data.put("icon_tburl", topic.getString("icon"));
        data.put("cover_pic_tburl", topic.getString("cover_pic"));
        data.put("status", 1);
        data.put("topic_style", "normal");
        data.put("activity_rules", topic.getString("des"));
        data.put("open_content_text", 0);
        data.put("watch_count", String.valueOf(topic.getIntValue("watch")));
        data.put("dynamic_count", String.valueOf(shows.size()));
        Set<String> userIds = new LinkedHashSet<String>();
        for (JSONObject show : shows) {
            userIds.add(show.getString("user_id"));
        }
        data.put("participation_count", String.valueOf(userIds.size()));
        JSONArray users = new JSONArray();
        for (String userId : userIds) {
            JSONObject user = author(userId);
            JSONObject one = new JSONObject(true);
            one.put("user_id", user.get("id"));
            one.put("head", user.get("head"));
            users.add(one);
        }
        data.put("user_list", users);
        JSONObject maker = author(topic.get("user_id"));
        JSONObject initiator = new JSONObject(true);
        initiator.put("user_id", maker.get("id"));
        initiator.put("name", maker.get("name"));
        initiator.put("head", maker.get("head"));
        data.put("initiator_user", initiator);
        data.put("is_attention", false);
        return Reply.data(data);
    }

    Object contentTopicApplaud(Req req) {
        List<JSONObject> shows = topicShows(req);
        shows.sort(Comparator.comparingInt((JSONObject row) -> applauds("show", row.get("id"))).reversed());
        return showList(req, shows, null);
    }

    Object pageTopicUserList(Req req) {
        JSONObject topic = store.byId("topics", req.param("topic_id"));
        if (topic == null) {
            throw new Reply.Fail("话题不存在");
        }
        int me = req.userId();
        List<JSONObject> shows = store.where("shows", row -> stored(row, "topic_ids").contains(topic.getInteger("id")));
        Set<Integer> userIds = new LinkedHashSet<Integer>();
        for (JSONObject show : shows) {
            if (show.getIntValue("user_id") != topic.getIntValue("user_id")) {
                userIds.add(show.getIntValue("user_id"));
            }
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (int userId : userIds) {
            rows.add(animateUser(userId, shows, me));
        }
        JSONObject json = Reply.list(rows, req);
        boolean made = topic.getIntValue("user_id") > 0;
        json.put("initiator", made ? animateUser(topic.getIntValue("user_id"), shows, me) : new JSONObject());
        json.put("initiator_exist", made ? 1 : 0);
        return json;
    }

    JSONObject animateUser(int userId, List<JSONObject> topicShows, int me) {
        JSONObject user = author(userId);
        int likes = 0;
        int replies = 0;
        for (JSONObject show : topicShows) {
            if (show.getIntValue("user_id") == userId) {
                likes += applauds("show", show.get("id"));
                replies += count("comments", "content_id", show.get("id"));
            }
        }
        user.put("applaud_count", likes);
        user.put("reply_count", replies);
        user.put("is_fans", me > 0 && store.first("follows", row -> row.getIntValue("user_id") == me && row.getIntValue("target_id") == userId) != null);
        return user;
    }

    // ------------------------------------------------------------------ circles

    void registerCircles() {
        on("/mag/circle/v1/circle/circleCate", this::circleCate);
        on("/mag/circle/v1/circle/circleGroup", this::circleGroup);
        on("/mag/circle/v1/circle/circleHotList", req -> Reply.list(circleItems(hotCircles(), req.userId()), req));
        on("/mag/circle/v1/circle/CircleIndex", this::circleIndex);
        on("/mag/circle/v1/circle/circleList", req -> Reply.list(circleItems(store.where("circles", row -> !req.has("group_id")
                || req.param("group_id").equals(row.getString("cat_id"))), req.userId()), req));
        on("/mag/circle/v1/circle/circleNewList", this::circleNewList);
        on("/mag/circle/v1/circle/circleRecommend", this::circleRecommend);
        on("/mag/circle/v1/Circle/circleTree", this::circleTree);
        on("/mag/circle/v1/circle/newCardActivityPage", req -> Reply.list(allContent(req.userId()), req));
        on("/mag/circle/v1/circle/pageAllContent", req -> Reply.list(allContent(req.userId()), req));
        on("/mag/circle/v1/circle/toTopMyCircle", this::toTopMyCircle);
    }

    Object circleCate(Req req) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject cat : store.table("circle_cats")) {
            JSONObject item = new JSONObject(true);
            item.put("id", cat.get("id"));
            item.put("name", cat.get("name"));
            item.put("des", cat.get("des"));
            item.put("type", "cat");
            item.put("icon_tburl", cat.get("icon"));
            item.put("link", APP + "grouplist?cateId=" + cat.get("id") + "&title=" + cat.get("name"));
            rows.add(item);
        }
        return Reply.list(rows, req);
    }

    Object circleGroup(Req req) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        int userId = req.userId();
        for (JSONObject cat : store.table("circle_cats")) {
            JSONObject group = new JSONObject(true);
            group.put("title", cat.get("name"));
            group.put("item", circleItems(store.where("circles", row -> same(row, "cat_id", cat.get("id"))), userId));
            rows.add(group);
        }
        return Reply.list(rows, req);
    }

    List<JSONObject> hotCircles() {
        List<JSONObject> circles = store.where("circles", row -> true);
        circles.sort(Comparator.comparingInt((JSONObject row) -> count("circle_members", "circle_id", row.get("id")) + posts(row)).reversed());
        return circles;
    }

    /** The user's circles (to-topped first), then all circles. */
    Object circleIndex(Req req) {
        int userId = req.userId();
        JSONObject json = Reply.list(circleItems(store.where("circles", row -> true), userId), req);
        json.put("my_circle_list", myCircles(userId));
        json.put("tops", new JSONArray());
        return json;
    }

    JSONArray myCircles(int userId) {
        List<JSONObject> members = store.where("circle_members", row -> userId > 0 && row.getIntValue("user_id") == userId);
        members.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("top_time")).reversed());
        JSONArray mine = new JSONArray();
        for (JSONObject member : members) {
            JSONObject circle = circle(member.get("circle_id"));
            if (circle != null) {
                mine.add(circleItem(circle, userId));
            }
        }
        return mine;
    }

    Object circleNewList(Req req) {
        String name = req.param("name");
        List<JSONObject> circles = store.where("circles", row -> String.valueOf(row.getString("name")).contains(name));
        java.util.Collections.reverse(circles);
        return Reply.list(circleItems(circles, req.userId()), req);
    }

    Object circleRecommend(Req req) {
        int userId = req.userId();
        JSONObject json = Reply.list(circleItems(store.where("circles", row -> row.getIntValue("recommend") == 1), userId), req);
        JSONArray cats = new JSONArray();
        for (JSONObject cat : store.table("circle_cats")) {
            JSONObject one = new JSONObject(true);
            one.put("cat_id", cat.get("id"));
            one.put("name", cat.get("name"));
            cats.add(one);
        }
        json.put("cats_config", cats);
        JSONArray tops = new JSONArray();
        JSONObject title = new JSONObject(true);
        title.put("_type", "panel_title");
        title.put("title", "推荐圈子");
        tops.add(title);
        json.put("tops", tops);
        return json;
    }

    Object circleTree(Req req) {
        int userId = req.userId();
        boolean forPost = "1".equals(req.param("is_post"));
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject cat : store.table("circle_cats")) {
            JSONObject group = new JSONObject(true);
            group.put("id", cat.get("id"));
            group.put("name", cat.get("name"));
            List<JSONObject> circles = circleItems(store.where("circles", row -> same(row, "cat_id", cat.get("id"))
                    && (!forPost || !"xyg".equals(row.getString("type")))), userId);
            // the tree's right list takes a row with a title for its category header
            circles.forEach(circle -> circle.remove("title"));
            group.put("circle_list", circles);
            rows.add(group);
        }
        return Reply.list(rows, req);
    }

    /** Threads and shows together, newest first (FriendDynamicBean rows). */
    List<JSONObject> allContent(int userId) {
        List<JSONObject> all = new ArrayList<JSONObject>();
        for (JSONObject thread : store.table("threads")) {
            JSONObject item = threadItem(thread, userId);
            item.put("created", thread.getLongValue("create_time"));
            all.add(item);
        }
        for (JSONObject show : store.where("shows", row -> true)) {
            JSONObject item = showItem(show, userId);
            item.put("type", "punch".equals(show.getString("kind")) ? "punchCard" : "show");
            item.put("title", show.getString("title") == null || show.getString("title").isEmpty() ? show.getString("content") : show.getString("title"));
            item.put("created", show.getLongValue("create_time"));
            all.add(item);
        }
        all.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("created")).reversed());
        return all;
    }

    Object toTopMyCircle(Req req) {
        JSONObject user = req.needUser();
        JSONObject member = member(req.param("circle_id"), user.getIntValue("id"));
        if (member == null) {
            throw new Reply.Fail("还没有加入这个圈子");
        }
        synchronized (store) {
            member.put("top_time", System.currentTimeMillis());
        }
        return Reply.ok("已置顶");
    }

    // ------------------------------------------------------------------ merchants

    void registerBusiness() {
        on("/mag/circle/v1/Business/allBusiness", this::allBusiness);
        on("/mag/circle/v1/Business/businessCard", this::businessCard);
        on("/mag/circle/v1/Business/businessCircle", this::businessCircle);
        on("/mag/circle/v1/Business/businessCircleHome", this::businessCircleHome);
        on("/mag/circle/v1/Business/businessFans", this::businessFans);
        on("/mag/circle/v1/Business/businessHomePage", this::businessHomePage);
        on("/mag/circle/v1/Business/delBusinessFans", this::delBusinessFans);
        on("/mag/circle/v1/Business/addManager", req -> manager(req, true));
        on("/mag/circle/v1/Business/delManager", req -> manager(req, false));
        on("/mag/circle/v1/Business/photoAlbum", req -> Reply.list(photos(merchant(req)), req));
        on("/mag/circle/v1/Business/shopAddress", req -> Reply.list(shops(merchant(req)), req));
    }

    JSONObject merchant(Req req) {
        JSONObject business = store.first("businesses", row -> same(row, "user_id", req.param("user_id")));
        if (business == null) {
            throw new Reply.Fail("商家不存在");
        }
        return business;
    }

    List<JSONObject> businessesOf(Req req) {
        return store.where("businesses", row -> (!req.has("circle_id") || same(row, "circle_id", req.param("circle_id")))
                && (!req.has("user_id") || same(row, "user_id", req.param("user_id"))));
    }

    JSONObject merchantItem(JSONObject business) {
        JSONObject item = new JSONObject(true);
        List<JSONObject> shops = shops(business);
        item.put("user_id", business.get("user_id"));
        item.put("name", business.get("title"));
        item.put("head", business.get("head"));
        item.put("des", business.get("des"));
        item.put("shop_address", shops.isEmpty() ? "" : shops.get(0).getString("place_des"));
        item.put("click", String.valueOf(business.getIntValue("click")));
        item.put("distance", "");
        item.put("open_business_home", "1");
        item.put("tags", stored(business, "tags"));
        item.put("group_icon", business.get("group_icon"));
        item.put("card_pic", business.get("cover_pic"));
        item.put("phone", business.get("phone"));
        item.put("link", APP + "userBussinessHome?userId=" + business.get("user_id"));
        return item;
    }

    List<JSONObject> coupons(List<JSONObject> businesses) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject business : businesses) {
            for (JSONObject card : store.where("business_cards", row -> same(row, "business_id", business.get("id")))) {
                JSONObject item = new JSONObject(true);
                item.put("id", card.get("id"));
                item.put("name", card.get("name"));
                item.put("des", card.get("des"));
                item.put("icon", card.get("icon"));
                item.put("businessIcon", card.get("icon"));
                item.put("link", card.get("link"));
                item.put("number", card.getIntValue("number"));
                rows.add(item);
            }
        }
        return rows;
    }

    List<JSONObject> photos(JSONObject business) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject photo : store.where("business_photos", row -> same(row, "business_id", business.get("id")))) {
            JSONObject item = new JSONObject(true);
            item.put("pic_url", photo.get("pic_url"));
            item.put("des", photo.get("des"));
            rows.add(item);
        }
        return rows;
    }

    List<JSONObject> shops(JSONObject business) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject shop : store.where("business_shops", row -> same(row, "business_id", business.get("id")))) {
            JSONObject item = new JSONObject(true);
            item.put("title", shop.get("title"));
            item.put("place_des", shop.get("place_des"));
            item.put("lat", shop.getString("lat"));
            item.put("lng", shop.getString("lng"));
            rows.add(item);
        }
        return rows;
    }

    Object allBusiness(Req req) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject business : store.where("businesses", row -> !req.has("circle_id") || same(row, "circle_id", req.param("circle_id")))) {
            rows.add(merchantItem(business));
        }
        return Reply.list(rows, req);
    }

    Object businessCard(Req req) {
        return Reply.list(coupons(businessesOf(req)), req);
    }

    Object businessCircle(Req req) {
        JSONObject business = merchant(req);
        List<JSONObject> rows = new ArrayList<JSONObject>();
        JSONObject circle = circle(business.get("circle_id"));
        if (circle != null) {
            JSONObject item = circleItem(circle, req.userId());
            item.put("simpleDes", circle.getString("simple_des"));
            rows.add(item);
        }
        return Reply.list(rows, req);
    }

    Object businessCircleHome(Req req) {
        JSONObject circle = circle(req.param("circle_id"));
        if (circle == null && req.has("fid")) {
            circle = store.first("circles", row -> same(row, "fid", req.param("fid")) && "business".equals(row.getString("type")));
        }
        if (circle == null) {
            throw new Reply.Fail("商圈不存在");
        }
        Object circleId = circle.get("id");
        JSONObject data = circleInfo(circle, req.userId());
        data.put("circle_id", String.valueOf(circleId));
        data.put("cover_pic", circle.getString("cover_pic"));
        data.put("open_business_home_page", 1);
        data.put("group_icon", circle.getString("icon"));
        JSONObject navi = new JSONObject(true);
        navi.put("display", 0);
        navi.put("items", new JSONArray());
        data.put("naviicons", navi);
        List<JSONObject> businesses = store.where("businesses", row -> same(row, "circle_id", circleId));
        data.put("business_card", coupons(businesses));
        List<JSONObject> merchants = new ArrayList<JSONObject>();
        for (JSONObject business : businesses) {
            merchants.add(merchantItem(business));
        }
        data.put("business", merchants);
        return Reply.data(data);
    }

    /** The members of a business circle with its master (the merchant) and managers (ShowMember). */
    Object businessFans(Req req) {
        JSONObject circle = circle(req.param("circle_id"));
        if (circle == null) {
            throw new Reply.Fail("圈子不存在");
        }
        Object circleId = circle.get("id");
        JSONObject business = store.first("businesses", row -> same(row, "circle_id", circleId));
        int masterId = business != null ? business.getIntValue("user_id") : circle.getIntValue("user_id");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        JSONArray managers = new JSONArray();
        for (JSONObject member : store.where("circle_members", row -> same(row, "circle_id", circleId))) {
            JSONObject user = author(member.get("user_id"));
            user.put("circle_id", String.valueOf(circleId));
            user.put("manager", member.getBooleanValue("manager"));
            user.put("master_id", member.getIntValue("user_id"));
            rows.add(user);
            if (member.getBooleanValue("manager")) {
                managers.add(user);
            }
        }
        JSONObject json = Reply.list(rows, req);
        JSONObject master = store.byId("users", masterId);
        if (master != null) {
            JSONObject brief = author(masterId);
            brief.put("circle_id", String.valueOf(circleId));
            json.put("master", brief);
        } else {
            json.put("master", new JSONArray());
        }
        json.put("manager", managers);
        json.put("members", rows.size());
        return json;
    }

    /** May the user manage the circle's members: its merchant or owner, or a manager. */
    void needManager(JSONObject circle, int userId) {
        Object circleId = circle.get("id");
        JSONObject business = store.first("businesses", row -> same(row, "circle_id", circleId));
        boolean master = (business != null && business.getIntValue("user_id") == userId) || circle.getIntValue("user_id") == userId;
        JSONObject mine = member(circleId, userId);
        if (!master && (mine == null || !mine.getBooleanValue("manager"))) {
            throw new Reply.Fail("没有管理权限");
        }
    }

    Object delBusinessFans(Req req) {
        JSONObject user = req.needUser();
        JSONObject circle = circle(req.param("circle_id"));
        if (circle == null) {
            throw new Reply.Fail("圈子不存在");
        }
        needManager(circle, user.getIntValue("id"));
        int removed = store.remove("circle_members", row -> same(row, "circle_id", circle.get("id")) && same(row, "user_id", req.param("user_id")));
        if (removed == 0) {
            throw new Reply.Fail("该用户不是成员");
        }
        return Reply.ok("已移除");
    }

    Object manager(Req req, boolean add) {
        JSONObject user = req.needUser();
        JSONObject circle = circle(req.param("circle_id"));
        if (circle == null) {
            throw new Reply.Fail("圈子不存在");
        }
        needManager(circle, user.getIntValue("id"));
        JSONObject member = member(circle.get("id"), req.intParam("manager_id", 0));
        if (member == null) {
            throw new Reply.Fail("该用户不是成员");
        }
        synchronized (store) {
            member.put("manager", add);
        }
        return Reply.ok(add ? "已设为管理员" : "已取消管理员");
    }

    Object businessHomePage(Req req) {
        JSONObject business = merchant(req);
        synchronized (store) {
            business.put("click", business.getIntValue("click") + 1);
        }
        return Reply.data(merchantHome(business, req.userId()));
    }

    /** A merchant's home as businessHomePage answers it and the user home's "merchant" holds it. */
    JSONObject merchantHome(JSONObject business, int userId) {
        JSONObject data = new JSONObject(true);
        List<JSONObject> shops = shops(business);
        List<JSONObject> photos = photos(business);
        List<JSONObject> cards = coupons(java.util.Collections.singletonList(business));
        data.put("merchant_id", business.get("user_id"));
        data.put("circle_id", String.valueOf(business.get("circle_id")));
        JSONObject circle = circle(business.get("circle_id"));
        data.put("fid", circle == null ? "" : circle.getString("fid"));
        data.put("title", business.get("title"));
        data.put("des", business.get("des"));
        data.put("cover_pic", business.get("cover_pic"));
        data.put("cover_pic_link", APP + "photoActivity?userId=" + business.get("user_id"));
        data.put("group_icon", business.get("group_icon"));
        data.put("click", String.valueOf(business.getIntValue("click")));
        data.put("phone", business.get("phone"));
        data.put("content", business.get("content"));
        data.put("relation_status", userId > 0 && store.first("follows", row -> row.getIntValue("user_id") == userId
                && same(row, "target_id", business.get("user_id"))) != null ? 0 : -1);
        data.put("business_circle_number", circle == null ? 0 : 1);
        data.put("shop_address_count", shops.size());
        data.put("business_card_count", cards.size());
        data.put("shop_addresses", shops);
        data.put("photo_alba", photos);
        data.put("tags", stored(business, "tags"));
        data.put("business_cards", cards);
        return data;
    }

    // ------------------------------------------------------------------ clock-in

    void registerPunchCard() {
        on("/mag/circle/v1/PunchCard/punchCardIndex", this::punchCardIndex);
        on("/mag/circle/v1/PunchCard/addPunchCardRecord", this::addPunchCardRecord);
        on("/mag/circle/v1/PunchCard/contentAdd", req -> showAdd(req, "punch"));
        on("/mag/circle/v1/PunchCard/contentAddComment", this::commentAdd);
        on("/mag/circle/v1/PunchCard/commentDelete", this::commentDelete);
        on("/mag/circle/v1/PunchCard/contentAddApplaud", req -> showLike(req, true));
        on("/mag/circle/v1/PunchCard/contentCancelApplaud", req -> showLike(req, false));
        on("/mag/circle/v1/PunchCard/habitAllRank", this::habitAllRank);
        on("/mag/circle/v1/PunchCard/taskList", this::taskList);
        on("/mag/circle/v1/PunchCard/taskRank", this::taskRank);
    }

    JSONObject task(Req req) {
        JSONObject task = req.has("task_id") ? store.byId("punch_tasks", req.param("task_id")) : null;
        if (task == null) {
            task = store.first("punch_tasks", row -> same(row, "circle_id", req.param("circle_id")));
        }
        if (task == null) {
            throw new Reply.Fail("打卡任务不存在");
        }
        return task;
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    List<JSONObject> records(JSONObject task, long since) {
        return store.where("punch_records", row -> same(row, "task_id", task.get("id")) && row.getLongValue("create_time") >= since);
    }

    /** Users by clock-ins (and gold) in the records, most first: [user_id, clock-ins, gold, last time]. */
    List<long[]> ranking(List<JSONObject> records) {
        List<long[]> rows = new ArrayList<long[]>();
        for (JSONObject record : records) {
            long[] found = null;
            for (long[] row : rows) {
                if (row[0] == record.getIntValue("user_id")) {
                    found = row;
                }
            }
            if (found == null) {
                found = new long[]{record.getIntValue("user_id"), 0, 0, 0};
                rows.add(found);
            }
            found[1]++;
            found[2] += record.getIntValue("gold");
            found[3] = Math.max(found[3], record.getLongValue("create_time"));
        }
        rows.sort((a, b) -> a[1] != b[1] ? Long.compare(b[1], a[1]) : Long.compare(a[3], b[3]));
        return rows;
    }

    int rankOf(List<long[]> ranking, int userId) {
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i)[0] == userId) {
                return i + 1;
            }
        }
        return 0;
    }

    Object punchCardIndex(Req req) {
        JSONObject task = task(req);
        int userId = req.userId();
        List<JSONObject> records = records(task, 0);
        List<long[]> ranking = ranking(records);
        JSONObject data = new JSONObject(true);
        data.put("id", task.get("id"));
        data.put("name", task.get("name"));
        data.put("des", task.get("des"));
        data.put("cover_pic_url", task.get("cover_pic_url"));
        data.put("time_des", task.get("time_des"));
        data.put("title_des", task.get("title_des"));
        JSONObject me = author(userId);
        data.put("user_head", userId > 0 ? me.get("head") : "");
        data.put("user_name", userId > 0 ? me.get("name") : "");
        data.put("joined", joined(task.get("circle_id"), userId));
        boolean done = userId > 0 && store.first("punch_records", row -> same(row, "task_id", task.get("id"))
                && row.getIntValue("user_id") == userId && today().equals(row.getString("day"))) != null;
        data.put("punch_card_status", done ? 2 : 1);
        data.put("type_value", task.getIntValue("type_value"));
        int mine = 0;
        for (JSONObject record : records) {
            if (record.getIntValue("user_id") == userId) {
                mine++;
            }
        }
        data.put("punch_card_num", mine);
        data.put("card_type", task.getIntValue("card_type"));
        data.put("rank_num", rankOf(ranking, userId));
        data.put("task_num", task.getIntValue("task_num"));
        data.put("article", stored(task, "articles"));
        JSONArray heads = new JSONArray();
        for (long[] row : ranking) {
            if (heads.size() < 6) {
                JSONObject user = author(row[0]);
                JSONObject one = new JSONObject(true);
                one.put("userid", String.valueOf(row[0]));
                one.put("user_head", user.get("head"));
                heads.add(one);
            }
        }
        data.put("rankListses", heads);
        return Reply.data(data);
    }

    Object addPunchCardRecord(Req req) {
        JSONObject user = req.needUser();
        JSONObject task = task(req);
        int userId = user.getIntValue("id");
        synchronized (store) {
            if (store.first("punch_records", row -> same(row, "task_id", task.get("id")) && row.getIntValue("user_id") == userId
                    && today().equals(row.getString("day"))) != null) {
                throw new Reply.Fail("今天已经打过卡了");
            }
            JSONObject record = new JSONObject(true);
            record.put("circle_id", task.get("circle_id"));
            record.put("task_id", task.get("id"));
            record.put("user_id", userId);
            record.put("gold", task.getIntValue("gold"));
            record.put("day", today());
            store.insert("punch_records", record);
        }
        List<JSONObject> records = records(task, 0);
        int mine = 0;
        int gold = 0;
        for (JSONObject record : records) {
            if (record.getIntValue("user_id") == userId) {
                mine++;
                gold += record.getIntValue("gold");
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("punch_card_num", String.valueOf(mine));
        data.put("gold_coins_num", gold + "金币");
        data.put("rank_num", String.valueOf(rankOf(ranking(records), userId)));
        JSONObject json = Reply.data(data);
        json.put("msg", "打卡成功");
        return json;
    }

    /** type 1 all time, type 2 this week (the last 7 days); the signed-in user's own row on top. */
    Object habitAllRank(Req req) {
        JSONObject task = task(req);
        long since = req.intParam("type", 1) == 2 ? Store.now() - 7 * 86400 : 0;
        List<long[]> ranking = ranking(records(task, since));
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (long[] row : ranking) {
            rows.add(rankRow(row, rows.size() + 1));
        }
        JSONObject json = Reply.list(rows, req);
        int userId = req.userId();
        JSONObject me = author(userId);
        json.put("user_head", userId > 0 ? me.get("head") : "");
        json.put("user_name", userId > 0 ? me.get("name") : "未登录");
        json.put("cert_pic_url", "");
        json.put("group_ico_src", "");
        int rank = rankOf(ranking, userId);
        json.put("rank_num", rank);
        json.put("punch_card_num", rank > 0 ? String.valueOf(ranking.get(rank - 1)[1]) : "0");
        json.put("gold_coins_num", (rank > 0 ? ranking.get(rank - 1)[2] : 0) + "金币");
        json.put("id", userId);
        return json;
    }

    JSONObject rankRow(long[] row, int ranking) {
        JSONObject user = author(row[0]);
        JSONObject item = new JSONObject(true);
        item.put("id", row[0]);
        item.put("user_id", row[0]);
        item.put("user_name", user.get("name"));
        item.put("user_head", user.get("head"));
        item.put("punch_card_num", row[1]);
        item.put("gold_coins_num", row[2] + "金币");
        item.put("ranking", ranking);
        item.put("last_punch_card_time", timeStr(row[3]));
        return item;
    }

    Object taskList(Req req) {
        JSONObject task = task(req);
        return Reply.list(stored(task, "tasks").toJavaList(JSONObject.class), req);
    }

    /** Who has done the task's clock-ins, with how many of the task's days each has done. */
    Object taskRank(Req req) {
        JSONObject task = task(req);
        List<long[]> ranking = ranking(records(task, 0));
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (long[] row : ranking) {
            JSONObject item = rankRow(row, rows.size() + 1);
            item.put("task_num", task.getIntValue("task_num"));
            rows.add(item);
        }
        JSONObject json = Reply.list(rows, req);
        int userId = req.userId();
        JSONObject me = author(userId);
        int rank = rankOf(ranking, userId);
        json.put("isLogin", userId > 0);
        json.put("user_head", userId > 0 ? me.get("head") : "");
        json.put("user_name", userId > 0 ? me.get("name") : "");
        json.put("group_ico_src", "");
        json.put("task_num", task.getIntValue("task_num"));
        json.put("punch_card_num", rank > 0 ? ranking.get(rank - 1)[1] : 0);
        json.put("last_punch_card_time", rank > 0 ? timeStr(ranking.get(rank - 1)[3]) : "");
        return json;
    }

    // ------------------------------------------------------------------ XinYueGou

    JSONObject xygCircle(Req req) {
        JSONObject circle = req.has("circle_id") ? circle(req.param("circle_id")) : null;
        if (circle == null) {
            circle = store.first("circles", row -> "xyg".equals(row.getString("type")));
        }
        if (circle == null) {
            throw new Reply.Fail("商圈不存在");
        }
        return circle;
    }

    Object xygCircleHome(Req req) {
        JSONObject circle = xygCircle(req);
        JSONObject data = circleInfo(circle, req.userId());
        data.put("cardShare", data.get("card_sharedata"));
        return Reply.data(data);
    }

    /** The merchants of the XinYueGou circle as its nearby sellers. */
    Object xygNearByStore(Req req) {
        JSONObject circle = xygCircle(req);
        JSONArray sellers = new JSONArray();
        for (JSONObject business : store.where("businesses", row -> same(row, "circle_id", circle.get("id")))) {
            sellers.add(merchantItem(business));
        }
        JSONObject data = new JSONObject(true);
        data.put("business", new JSONArray());
        data.put("seller", sellers);
        data.put("all_seller_link", APP + "allBusiness?circleId=" + circle.get("id"));
        return Reply.data(data);
    }
}
