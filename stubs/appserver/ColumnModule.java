/*
 * Stand-in for the app's server (see Main): the module of the paid column paths. The seeded
 * columns and their text, video and voice courses, the catalog, a course's view (a paid course
 * that is not bought answers as such: no text, video or audio), comments and replies, applaud and
 * cancel, the bought lists, redeem. Buying and recharging make unpaid orders, which are never
 * marked paid, so nothing paid opens.
 *
 * Tables (seeded in the "column" section):
 *   columns {id, title, pic_cover, simple_des, intro (html), price (yuan), author {user_id, name, head}}
 *   column_contents {id, column_id, type (1 text, 2 video, 3 voice), title, pic_cover, price (0 free),
 *                    buy_type ("content": sold alone, "column": with its column), duration_str,
 *                    richtext (html), video, audio, click_count, create_time}
 *   column_comments {id, content_id, user_id, content, pics, video_url, parent_id (0, or the comment
 *                    it is a reply under), reply_comment_id, reply_user_id, create_time}
 *   column_applauds {kind ("content"|"comment"), target_id, user_id}
 *   column_purchases {user_id, kind ("column"|"content"), target_id} (made only by a paid order: none)
 *   column_redeem_codes {code, kind, target_id, used_by} (none seeded)
 *   orders {id, order_num, user_id, kind, target_id, money, status ("unpaid"), create_time} (shared
 *          with OperativeModule's red packets)
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ColumnModule extends Module {

    static final String BASE = "/mag/column/v1/SpecialColumn/";

    public ColumnModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
        on(BASE + "columnView", this::columnView);
        on(BASE + "columnIntro", this::columnIntro);
        on(BASE + "pageContent", this::pageContent);
        on(BASE + "contentView", this::contentView);
        on(BASE + "richtext", this::richtext);
        on(BASE + "commentList", this::commentList);
        on(BASE + "commentReply", this::commentReply);
        on(BASE + "replyList", this::replyList);
        on(BASE + "commentDelete", this::commentDelete);
        on(BASE + "applaud", req -> applaud(req, true));
        on(BASE + "cancelApplaud", req -> applaud(req, false));
        on(BASE + "buyContent", this::buy);
        on(BASE + "recharge", this::recharge);
        on(BASE + "pageBuyColumn", req -> bought(req, "column"));
        on(BASE + "pageBuyContent", req -> bought(req, "content"));
        on(BASE + "redeemUrl", this::redeem);
    }

    static String price(double yuan) {
        return String.format("¥%.2f", yuan);
    }

    private boolean hasBought(int userId, String kind, String id) {
        return userId > 0 && store.first("column_purchases", p -> p.getIntValue("user_id") == userId
                && kind.equals(p.getString("kind")) && id.equals(p.getString("target_id"))) != null;
    }

    /** Whether the user may open a course: a free one, or one bought alone or with its column. */
    private boolean canView(JSONObject content, int userId) {
        return content.getDoubleValue("price") <= 0 || hasBought(userId, "content", content.getString("id"))
                || hasBought(userId, "column", content.getString("column_id"));
    }

    private JSONObject column(String id) {
        JSONObject column = store.byId("columns", id);
        if (column == null) {
            throw new Reply.Fail("专栏不存在");
        }
        return column;
    }

    private JSONObject content(String id) {
        JSONObject content = store.byId("column_contents", id);
        if (content == null) {
            throw new Reply.Fail("内容不存在或已删除");
        }
        return content;
    }

    private List<JSONObject> contents(String columnId) {
        return store.where("column_contents", c -> columnId.equals(c.getString("column_id")));
    }

    static String link(JSONObject column) {
        return "magapp://columnHome?columnId=" + column.getString("id");
    }

    static String contentLink(JSONObject content) {
        int type = content.getIntValue("type");
        String scheme = type == 2 ? "columnVideoView" : type == 3 ? "columnAudioView" : "columnArticleView";
        return "magapp://" + scheme + "?contentId=" + content.getString("id");
    }

    /** A column's home (ColumnHomeItem). */
    private Object columnView(Req req) {
        JSONObject column = column(req.param("id"));
        boolean bought = hasBought(req.userId(), "column", column.getString("id"));
        JSONObject data = new JSONObject(true);
        data.put("id", column.getIntValue("id"));
        data.put("title", column.getString("title"));
        data.put("pic_cover", column.getString("pic_cover"));
        data.put("simple_des", column.getString("simple_des"));
        data.put("content_count_str", "共" + contents(column.getString("id")).size() + "节");
        data.put("has_buy", bought);
        data.put("can_buy", !bought && column.getDoubleValue("price") > 0);
        data.put("price_str", price(column.getDoubleValue("price")));
        data.put("columnintro_url", IndexModule.WEB + BASE + "columnIntro?id=" + column.getString("id"));
        data.put("is_member_free", 0);
        return Reply.data(data);
    }

    private Object columnIntro(Req req) {
        JSONObject column = store.byId("columns", req.param("id"));
        String html = column == null ? IndexModule.page("专栏", "<p>专栏不存在</p>")
                : IndexModule.page(column.getString("title"), "<h1>" + IndexModule.escape(column.getString("title"))
                + "</h1><div>" + String.valueOf(column.getString("intro")) + "</div>");
        return IndexModule.web(req, html);
    }

    /** A course as the catalog rows show it (ColumnInfoItem). */
    private JSONObject item(JSONObject content, int userId) {
        JSONObject item = new JSONObject(true);
        item.put("id", content.getIntValue("id"));
        item.put("type", content.getIntValue("type"));
        item.put("title", content.getString("title"));
        item.put("pic_cover", content.getString("pic_cover"));
        item.put("duration_str", content.getString("duration_str"));
        item.put("click_str", content.getIntValue("click_count") + "次学习");
        item.put("link", contentLink(content));
        item.put("need_buy", content.getDoubleValue("price") > 0);
        item.put("can_view", canView(content, userId));
        JSONObject column = store.byId("columns", content.get("column_id"));
        JSONObject author = column == null ? null : column.getJSONObject("author");
        item.put("user_name", author == null ? "" : author.getString("name"));
        return item;
    }

    private Object pageContent(Req req) {
        JSONObject column = column(req.param("column_id"));
        int userId = req.userId();
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject content : contents(column.getString("id"))) {
            items.add(item(content, userId));
        }
        return Reply.list(items, req);
    }

    /**
     * A course: its column ("column"), the column's other courses ("contentList") and itself
     * ("data"). Without access, has_buy is -1 and the text, video and audio stay out.
     */
    private Object contentView(Req req) {
        JSONObject content = content(req.param("id"));
        int userId = req.userId();
        JSONObject column = store.byId("columns", content.get("column_id"));
        String id = content.getString("id");
        boolean open = canView(content, userId);
        synchronized (store) {
            content.put("click_count", content.getIntValue("click_count") + 1);
        }
        JSONObject data = new JSONObject(true);
        data.put("id", id);
        data.put("type", content.getIntValue("type"));
        data.put("title", content.getString("title"));
        data.put("pic_cover", content.getString("pic_cover"));
        data.put("has_buy", open ? (content.getDoubleValue("price") > 0 ? 1 : 0) : -1);
        data.put("price_str", price(content.getDoubleValue("price")));
        data.put("buy_type", "column".equals(content.getString("buy_type")) ? "column" : "content");
        data.put("user", column == null ? new JSONObject() : column.getJSONObject("author"));
        data.put("richtext_url", IndexModule.WEB + BASE + "richtext?id=" + id);
        if (open) {
            data.put("video", content.getString("video"));
            data.put("audio", content.getString("audio"));
        }
        data.put("applaud_count", store.where("column_applauds", a -> "content".equals(a.getString("kind")) && id.equals(a.getString("target_id"))).size());
        data.put("is_applaud", applauded("content", id, userId));
        data.put("comment_count", store.where("column_comments", c -> id.equals(c.getString("content_id"))).size());
        // the share card (ColumnShareActivity): its picture, title, column, kind and the code's link
        JSONObject share = new JSONObject(true);
        int type = content.getIntValue("type");
        share.put("type", type == 2 ? "content_video" : type == 3 ? "content_audio" : "content_image");
        share.put("title", content.getString("title"));
        share.put("des", column == null ? "" : column.getString("title"));
        share.put("pic_url", content.getString("pic_cover"));
        share.put("qr_link", contentLink(content));
        data.put("sharedata", share);
        if (content.getIntValue("type") == 3 && column != null) {
            List<JSONObject> voices = store.where("column_contents", c -> column.getString("id").equals(c.getString("column_id")) && c.getIntValue("type") == 3);
            JSONObject around = new JSONObject(true);
            for (int i = 0; i < voices.size(); i++) {
                if (id.equals(voices.get(i).getString("id"))) {
                    around.put("pre_id", i > 0 ? voices.get(i - 1).getString("id") : "");
                    around.put("suf_id", i + 1 < voices.size() ? voices.get(i + 1).getString("id") : "");
                }
            }
            data.put("audio_around", around);
        }
        JSONObject columnInfo = new JSONObject(true);
        JSONArray list = new JSONArray();
        if (column != null) {
            boolean bought = hasBought(userId, "column", column.getString("id"));
            columnInfo.put("title", column.getString("title"));
            columnInfo.put("pic_cover", column.getString("pic_cover"));
            columnInfo.put("simple_des", column.getString("simple_des"));
            columnInfo.put("price_str", price(column.getDoubleValue("price")));
            columnInfo.put("btn_str", bought ? "已购买" : "订阅专栏");
            columnInfo.put("has_buy", bought ? 1 : 0);
            columnInfo.put("can_buy", bought ? 0 : 1);
            columnInfo.put("link", link(column));
            for (JSONObject other : contents(column.getString("id"))) {
                if (!id.equals(other.getString("id")) && list.size() < 3) {
                    list.add(item(other, userId));
                }
            }
        }
        JSONObject answer = Reply.data(data);
        answer.put("column", columnInfo);
        answer.put("contentList", list);
        return answer;
    }

    /** A text course's page: the whole text with access, else its title and the note to buy. */
    private Object richtext(Req req) {
        JSONObject content = store.byId("column_contents", req.param("id"));
        String html;
        if (content == null) {
            html = IndexModule.page("专栏", "<p>内容不存在或已删除</p>");
        } else if (canView(content, req.userId())) {
            html = IndexModule.page(content.getString("title"), String.valueOf(content.getString("richtext")));
        } else {
            html = IndexModule.page(content.getString("title"), "<p>" + IndexModule.escape(content.getString("title"))
                    + "</p><p>本节为付费内容，购买后阅读全文</p>");
        }
        return IndexModule.web(req, html);
    }

    private boolean applauded(String kind, String id, int userId) {
        return userId > 0 && store.first("column_applauds", a -> kind.equals(a.getString("kind"))
                && id.equals(a.getString("target_id")) && a.getIntValue("user_id") == userId) != null;
    }

    /** A comment or reply as the rows read it (Comment, CommentDetail). */
    private JSONObject commentView(JSONObject c, int userId) {
        String id = c.getString("id");
        int applauds = store.where("column_applauds", a -> "comment".equals(a.getString("kind")) && id.equals(a.getString("target_id"))).size();
        return commentRow(c, "content_id", "column_comments", applauds, applauded("comment", id, userId));
    }


    private void order(List<JSONObject> rows, String sort) {
        Comparator<JSONObject> byTime = Comparator.comparingLong((JSONObject r) -> r.getLongValue("create_time"))
                .thenComparingInt(r -> r.getIntValue("id"));
        if ("asc".equals(sort)) {
            rows.sort(byTime);
        } else if ("hot".equals(sort)) {
            rows.sort(Comparator.comparingInt((JSONObject r) -> store.where("column_applauds", a -> "comment".equals(a.getString("kind"))
                    && r.getString("id").equals(a.getString("target_id"))).size()).reversed().thenComparing(byTime.reversed()));
        } else {
            rows.sort(byTime.reversed());
        }
    }

    /** The comments on a course (type_id); with comment_id, that comment first. */
    private Object commentList(Req req) {
        JSONObject content = content(req.param("type_id"));
        String id = content.getString("id");
        int userId = req.userId();
        List<JSONObject> rows = store.where("column_comments", c -> id.equals(c.getString("content_id")) && c.getIntValue("parent_id") == 0);
        order(rows, req.param("sort"));
        if (req.has("comment_id")) {
            JSONObject first = store.byId("column_comments", req.param("comment_id"));
            if (first != null && rows.remove(first)) {
                rows.add(0, first);
            }
        }
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject c : rows) {
            items.add(commentView(c, userId));
        }
        return Reply.list(items, req);
    }

    /** A comment on a course (type_id), or with comment_id a reply under that comment. */
    private Object commentReply(Req req) {
        JSONObject user = req.needUser();
        JSONObject content = content(req.param("type_id"));
        String text = req.param("content").trim();
        if (text.isEmpty() && !req.has("pics") && !req.has("video")) {
            throw new Reply.Fail("请输入评论内容");
        }
        JSONObject row = new JSONObject(true);
        row.put("content_id", content.getString("id"));
        row.put("user_id", user.getIntValue("id"));
        row.put("content", text);
        row.put("pics", uploads(req.param("pics")));
        JSONArray videos = uploads(req.param("video"));
        row.put("video_url", videos.isEmpty() ? "" : videos.getJSONObject(0).getString("url"));
        row.put("parent_id", 0);
        if (req.has("comment_id")) {
            JSONObject target = store.byId("column_comments", req.param("comment_id"));
            if (target == null) {
                throw new Reply.Fail("评论不存在或已删除");
            }
            row.put("parent_id", target.getIntValue("parent_id") > 0 ? target.getIntValue("parent_id") : target.getIntValue("id"));
            row.put("reply_comment_id", target.getIntValue("id"));
            row.put("reply_user_id", target.getIntValue("user_id"));
            notice(target.getIntValue("user_id"), user.getIntValue("id"), "reply", text, contentLink(content));
        }
        store.insert("column_comments", row);
        JSONObject answer = Reply.ok("评论成功");
        answer.put("comment", commentView(row, user.getIntValue("id")));
        return answer;
    }

    private Object replyList(Req req) {
        JSONObject comment = store.byId("column_comments", req.param("comment_id"));
        if (comment == null) {
            throw new Reply.Fail("评论不存在或已删除");
        }
        int userId = req.userId();
        List<JSONObject> rows = replies("column_comments", comment.getString("id"));
        order(rows, req.has("sort") ? req.param("sort") : "asc");
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject r : rows) {
            items.add(commentView(r, userId));
        }
        JSONObject answer = Reply.list(items, req);
        answer.put("comment", commentView(comment, userId));
        return answer;
    }

    private Object commentDelete(Req req) {
        JSONObject user = req.needUser();
        JSONObject comment = store.byId("column_comments", req.param("comment_id"));
        if (comment == null) {
            throw new Reply.Fail("评论不存在或已删除");
        }
        if (comment.getIntValue("user_id") != user.getIntValue("id") && !user.getBooleanValue("is_manage")) {
            throw new Reply.Fail("无权删除该评论");
        }
        String id = comment.getString("id");
        synchronized (store) {
            store.remove("column_comments", c -> id.equals(c.getString("id")) || id.equals(c.getString("parent_id")));
            store.remove("column_applauds", a -> "comment".equals(a.getString("kind")) && id.equals(a.getString("target_id")));
        }
        return Reply.ok("删除成功");
    }

    /** type 1: the course (type_id); type 2: a comment (comment_id, or type_id). */
    private Object applaud(Req req, boolean add) {
        JSONObject user = req.needUser();
        String kind;
        String target;
        if ("2".equals(req.param("type"))) {
            kind = "comment";
            target = req.has("comment_id") ? req.param("comment_id") : req.param("type_id");
            if (store.byId("column_comments", target) == null) {
                throw new Reply.Fail("评论不存在或已删除");
            }
        } else {
            kind = "content";
            target = content(req.param("type_id")).getString("id");
        }
        int userId = user.getIntValue("id");
        synchronized (store) {
            if (add && !applauded(kind, target, userId)) {
                JSONObject row = new JSONObject(true);
                row.put("kind", kind);
                row.put("target_id", target);
                row.put("user_id", userId);
                store.table("column_applauds").add(row);
            } else if (!add) {
                store.remove("column_applauds", a -> kind.equals(a.getString("kind"))
                        && target.equals(a.getString("target_id")) && a.getIntValue("user_id") == userId);
            }
        }
        return Reply.ok(add ? "点赞成功" : "已取消");
    }

    /** An order that stays unpaid: the stand-in takes no payment. */
    JSONObject unpaidOrder(JSONObject user, String kind, String target, double money) {
        JSONObject order = new JSONObject(true);
        order.put("order_num", "M" + System.currentTimeMillis() + store.nextId());
        order.put("user_id", user.getIntValue("id"));
        order.put("kind", kind);
        order.put("target_id", target);
        order.put("money", money);
        order.put("status", "unpaid");
        store.insert("orders", order);
        Main.log("order " + order.getString("order_num") + " (" + kind + " " + target + ", " + money + " yuan) made, unpaid");
        return order;
    }

    /**
     * Buying a course (id) or with type "column" a column (id): an unpaid order is made, and as
     * the user's balance never holds money here, the purchase ends as refused for lack of balance.
     */
    private Object buy(Req req) {
        JSONObject user = req.needUser();
        boolean whole = "column".equals(req.param("type"));
        JSONObject target = whole ? column(req.param("id")) : content(req.param("id"));
        String kind = whole ? "column" : "content";
        if (hasBought(user.getIntValue("id"), kind, target.getString("id"))) {
            throw new Reply.Fail("已购买");
        }
        double price = target.getDoubleValue("price");
        if (!whole && price <= 0) {
            throw new Reply.Fail("免费内容无需购买");
        }
        unpaidOrder(user, kind, target.getString("id"), price);
        return Reply.fail("200001", "当前余额不足，请充值后购买");
    }

    /** The recharge page; with money, a recharge order that stays unpaid. */
    private Object recharge(Req req) {
        JSONObject user = IndexModule.webUser(store, req);
        String body;
        if (user == null) {
            body = "<p>请先登录</p>";
        } else if (req.has("money")) {
            double money = req.doubleParam("money", 0);
            if (money <= 0) {
                body = "<p>请输入正确的金额</p>";
            } else {
                JSONObject order = unpaidOrder(user, "recharge", "", money);
                body = "<p>充值订单 " + order.getString("order_num") + "（" + price(money) + "）已生成，尚未支付</p>";
            }
        } else {
            body = "<form method=\"get\"><p>充值金额（元）</p><input name=\"money\" type=\"number\"/>"
                    + "<button type=\"submit\">充值</button></form>";
        }
        return IndexModule.web(req, IndexModule.page("充值", body));
    }

    /** The columns or courses the user bought. */
    private Object bought(Req req, String kind) {
        JSONObject user = req.needUser();
        int userId = user.getIntValue("id");
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject p : store.where("column_purchases", p -> p.getIntValue("user_id") == userId && kind.equals(p.getString("kind")))) {
            if ("content".equals(kind)) {
                JSONObject content = store.byId("column_contents", p.get("target_id"));
                if (content != null) {
                    items.add(item(content, userId));
                }
            } else {
                JSONObject column = store.byId("columns", p.get("target_id"));
                if (column != null) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", column.getIntValue("id"));
                    item.put("type", 0);
                    item.put("title", column.getString("title"));
                    item.put("pic_cover", column.getString("pic_cover"));
                    item.put("click_str", "共" + contents(column.getString("id")).size() + "节");
                    item.put("link", link(column));
                    item.put("need_buy", true);
                    item.put("can_view", true);
                    items.add(item);
                }
            }
        }
        return Reply.list(items, req);
    }

    /** The redeem page; a code is checked against the codes issued (none are). */
    private Object redeem(Req req) {
        JSONObject user = IndexModule.webUser(store, req);
        String body;
        if (user == null) {
            body = "<p>请先登录</p>";
        } else if (req.has("code")) {
            String code = req.param("code").trim();
            JSONObject issued = store.first("column_redeem_codes", c -> code.equalsIgnoreCase(c.getString("code")));
            if (issued == null || issued.containsKey("used_by")) {
                body = "<p>兑换码无效或已使用</p>";
            } else {
                synchronized (store) {
                    issued.put("used_by", user.getIntValue("id"));
                    JSONObject purchase = new JSONObject(true);
                    purchase.put("user_id", user.getIntValue("id"));
                    purchase.put("kind", issued.getString("kind"));
                    purchase.put("target_id", issued.getString("target_id"));
                    store.table("column_purchases").add(purchase);
                }
                body = "<p>兑换成功</p>";
            }
        } else {
            body = "<form method=\"get\"><p>输入兑换码</p><input name=\"code\"/><button type=\"submit\">兑换</button></form>";
        }
        return IndexModule.web(req, IndexModule.page("兑换", body));
    }
}
