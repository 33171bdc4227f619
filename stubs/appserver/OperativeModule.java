/*
 * Stand-in for the app's server (see Main): the module of the operative paths. Ads by place (the
 * start page, the home's float button, slides) from the seeded ads; reports kept; a manager's
 * actions on a post (top, essence, delete, move) applied to the stored post; the community
 * assistant's messages; share callbacks counted; red packets, which are made as unpaid orders and
 * so never hold money: they can't be opened or received, and checkPaySuccess answers unpaid (a
 * paid chat packet would be answered as its chat message and kept in ChatModule's chat_messages).
 *
 * Tables (seeded in the "operative" section):
 *   ads {id, place, title, showTitle, link, pics [{url, width, height}], videos [url], showStyle,
 *        duration (s), endTime (s)}
 *   assistants {id, name, pic_url, type, menu [{name, link, child [{name, link}]}]}: the community
 *               assistants, the messages tab's service rows (listed by ChatModule's messageIndex)
 *   assistant_msgs {id, assistant_id, assistant_head, content, is_json, is_pic, pic, create_time}
 *   reports {id, user_id, type, type_value, to_user_id, circle_id, reason, create_time}
 *   shares {id, user_id, type, type_value, circle_id, create_time}
 *   red_packets {id, key, user_id, money, num, des, type, type_value, to_user_id, to_group_id,
 *                order_num, status ("unpaid"), create_time}
 * A manager action works on the post's own table: threads and shows (CircleModule), articles
 * (IndexModule), comments (CircleModule's comments, video_comments, column_comments); top sets
 * top, essence digest (as the post lists read them), move the post's board/circle id, delete removes it.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OperativeModule extends Module {

    public OperativeModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
        on("/mag/operative/v1/ad/listAd", this::listAd);
        on("/mag/operative/v1/ad/listNotEndByPlace", this::listNotEndByPlace);
        on("/mag/operative/v1/report/add", this::report);
        for (String action : new String[]{"top", "essence", "delete", "move"}) {
            on("/mag/operative/v1/manage/" + action, req -> manage(req, action));
        }
        on("/mag/operative/v1/assistant/pullAssistantMsg", this::pullAssistantMsg);
        on("/mag/operative/v1/assistant/historyMsg", this::historyMsg);
        on("/mag/operative/v1/common/shareCallBack", this::shareCallBack);
        on("/mag/operative/v1/common/showForumRedPacket", req -> sendRedPacket(req, false));
        on("/mag/operative/v2/redPacket/sendRedPacket", req -> sendRedPacket(req, true));
        on("/mag/operative/v1/common/checkPaySuccess", this::checkPaySuccess);
        on("/mag/operative/v1/common/openRedPacket", this::openRedPacket);
        on("/mag/operative/v1/redPacket/receiveRedPacket", this::receiveRedPacket);
        on("/mag/operative/v1/redPacket/redpacket", this::redPacketPage);
    }

    private List<JSONObject> ads(Req req) {
        String place = req.need("place", "请选择广告位");
        long now = Store.now();
        return store.where("ads", ad -> place.equals(ad.getString("place"))
                && (!ad.containsKey("endTime") || ad.getLongValue("endTime") > now));
    }

    /** The ads of a place (PicAd). */
    private Object listAd(Req req) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject ad : ads(req)) {
            JSONObject item = new JSONObject(true);
            item.put("id", ad.getString("id"));
            item.put("link", ad.getString("link"));
            item.put("pics", ad.getJSONArray("pics") == null ? new JSONArray() : ad.getJSONArray("pics"));
            item.put("videos", ad.getJSONArray("videos") == null ? new JSONArray() : ad.getJSONArray("videos"));
            item.put("showStyle", ad.getIntValue("showStyle"));
            item.put("duration", ad.containsKey("duration") ? ad.getIntValue("duration") : 3);
            item.put("endTime", ad.getLongValue("endTime"));
            items.add(item);
        }
        return Reply.all(items);
    }

    /** The ads of a place as slides (PicItem). */
    private Object listNotEndByPlace(Req req) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject ad : ads(req)) {
            JSONObject item = new JSONObject(true);
            item.put("title", ad.getString("title"));
            item.put("showTitle", ad.getString("showTitle") == null ? ad.getString("title") : ad.getString("showTitle"));
            item.put("link", ad.getString("link"));
            item.put("picArr", ad.getJSONArray("pics") == null ? new JSONArray() : ad.getJSONArray("pics"));
            items.add(item);
        }
        return Reply.all(items);
    }

    private Object report(Req req) {
        JSONObject user = req.needUser();
        String type = req.need("type", "举报类型不能为空");
        String value = req.need("type_value", "举报的内容不存在");
        String reason = req.need("reason", "请选择举报原因");
        int userId = user.getIntValue("id");
        if (store.first("reports", r -> r.getIntValue("user_id") == userId && type.equals(r.getString("type"))
                && value.equals(r.getString("type_value"))) != null) {
            throw new Reply.Fail("您已经举报过了，我们会尽快处理");
        }
        JSONObject row = new JSONObject(true);
        row.put("user_id", userId);
        row.put("type", type);
        row.put("type_value", value);
        row.put("to_user_id", req.param("to_user_id"));
        row.put("circle_id", req.param("circle_id"));
        row.put("reason", reason);
        store.insert("reports", row);
        Main.log("report " + type + " " + value + " by user " + userId + ": " + reason);
        return Reply.ok("举报成功");
    }

    /** The table and row a manager action names. */
    private Object[] target(String type, String id) {
        String[] tables;
        switch (type) {
            case "thread":
                tables = new String[]{"threads"};
                break;
            case "show":
                tables = new String[]{"shows"};
                break;
            case "info":
                tables = new String[]{"articles"};
                break;
            case "comment":
                tables = new String[]{"comments", "replies", "video_comments", "column_comments"};
                break;
            default:
                throw new Reply.Fail("不支持的管理类型");
        }
        for (String table : tables) {
            JSONObject row = store.byId(table, id);
            if (row != null) {
                return new Object[]{table, row};
            }
        }
        throw new Reply.Fail("内容不存在或已删除");
    }

    private Object manage(Req req, String action) {
        JSONObject user = req.needUser();
        if (!user.getBooleanValue("is_manage")) {
            throw new Reply.Fail("您没有管理权限");
        }
        String type = req.param("type");
        String id = req.need("id", "内容不存在或已删除");
        Object[] target = target(type, id);
        String table = (String) target[0];
        JSONObject row = (JSONObject) target[1];
        synchronized (store) {
            switch (action) {
                case "top":
                    row.put("top", row.getIntValue("top") == 1 ? 0 : 1);
                    row.put("top_time", Store.now());
                    break;
                case "essence":
                    row.put("digest", row.getIntValue("digest") == 1 ? 0 : 1);
                    break;
                case "move": {
                    String to = req.has("circle_id") ? req.param("circle_id") : req.has("board_id") ? req.param("board_id") : req.param("to_id");
                    if (to.isEmpty()) {
                        throw new Reply.Fail("请选择要移动到的版块");
                    }
                    String key = row.containsKey("board_id") ? "board_id" : row.containsKey("fid") ? "fid" : "circle_id";
                    row.put(key, to.matches("\\d+") ? (Object) Integer.valueOf(to) : to);
                    break;
                }
                case "delete":
                    store.remove(table, r -> id.equals(r.getString("id")));
                    if ("comment".equals(type)) {
                        store.remove(table, r -> id.equals(r.getString("parent_id")));
                    }
                    break;
                default:
                    throw new Reply.Fail("不支持的操作");
            }
        }
        Main.log("manage " + action + " " + type + " " + id + " (" + table + ") by user " + user.getIntValue("id"));
        return Reply.ok("操作成功");
    }

    private JSONObject assistantMsg(JSONObject row) {
        JSONObject item = new JSONObject(true);
        item.put("id", row.getString("id"));
        item.put("item_id", row.getString("id"));
        item.put("assistant_id", row.getIntValue("assistant_id"));
        item.put("assistant_head", row.getString("assistant_head"));
        item.put("head", row.getString("assistant_head"));
        item.put("content", row.getString("content"));
        item.put("create_time", row.getLongValue("create_time"));
        item.put("is_json", row.getIntValue("is_json"));
        item.put("is_pic", row.getIntValue("is_pic"));
        item.put("pic", row.get("pic"));
        item.put("is_own", 0);
        item.put("is_read", 0);
        return item;
    }

    /** The assistant's messages after last_time, oldest first. */
    private Object pullAssistantMsg(Req req) {
        long last = (long) req.doubleParam("last_time", 0);
        List<JSONObject> rows = store.where("assistant_msgs", m -> m.getLongValue("create_time") > last);
        rows.sort((a, b) -> Long.compare(a.getLongValue("create_time"), b.getLongValue("create_time")));
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject row : rows) {
            items.add(assistantMsg(row));
        }
        JSONObject answer = Reply.all(items);
        answer.put("delAssistant", new JSONArray());
        return answer;
    }

    /** One assistant's messages, newest first, by page. */
    private Object historyMsg(Req req) {
        String assistant = req.param("assistant_id");
        List<JSONObject> rows = store.where("assistant_msgs", m -> assistant.isEmpty() || assistant.equals(m.getString("assistant_id")));
        rows.sort((a, b) -> Long.compare(b.getLongValue("create_time"), a.getLongValue("create_time")));
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject row : rows) {
            items.add(assistantMsg(row));
        }
        return Reply.list(items, req);
    }

    /** A share: kept, and counted on the shared post when the stand-in holds it. */
    private Object shareCallBack(Req req) {
        String value = req.need("type_value", "分享的内容不存在");
        JSONObject row = new JSONObject(true);
        row.put("user_id", req.userId());
        row.put("type", req.param("type"));
        row.put("type_value", value);
        row.put("circle_id", req.param("circle_id"));
        store.insert("shares", row);
        String type = req.param("type");
        int count = store.where("shares", s -> type.equals(s.getString("type")) && value.equals(s.getString("type_value"))).size();
        for (String table : new String[]{"shows", "threads", "articles", "videos"}) {
            JSONObject shared = store.byId(table, value);
            if (shared != null) {
                synchronized (store) {
                    shared.put("share_count", shared.getIntValue("share_count") + 1);
                }
                break;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("share_count", count);
        return Reply.data(data);
    }

    /**
     * A red packet (on a post, or in a chat with to_user_id / to_group_id): kept with an unpaid
     * order, answered as the pay step reads it (PayInfo, and the packet's id and key).
     */
    private Object sendRedPacket(Req req, boolean chat) {
        JSONObject user = req.needUser();
        double money = req.doubleParam("money", 0);
        int num = req.intParam("num", 0);
        if (money <= 0) {
            throw new Reply.Fail("请输入红包金额");
        }
        if (num < 1) {
            throw new Reply.Fail("数量必须大于0");
        }
        if (money / num < 0.01) {
            throw new Reply.Fail("单个红包金额不能少于0.01元");
        }
        JSONObject packet = new JSONObject(true);
        packet.put("key", UUID.randomUUID().toString().replace("-", ""));
        packet.put("user_id", user.getIntValue("id"));
        packet.put("money", money);
        packet.put("num", num);
        packet.put("des", req.param("des"));
        packet.put("type", req.param("type"));
        packet.put("type_value", req.param("type_value"));
        if (chat) {
            packet.put("to_user_id", req.param("to_user_id"));
            packet.put("to_group_id", req.param("to_group_id"));
        }
        packet.put("status", "unpaid");
        store.insert("red_packets", packet);
        JSONObject order = new JSONObject(true);
        order.put("order_num", "R" + System.currentTimeMillis() + packet.getString("id"));
        order.put("user_id", user.getIntValue("id"));
        order.put("kind", "red_packet");
        order.put("target_id", packet.getString("id"));
        order.put("money", money);
        order.put("status", "unpaid");
        store.insert("orders", order);
        packet.put("order_num", order.getString("order_num"));
        Main.log("red packet " + packet.getString("id") + " (" + money + " yuan) made with order " + order.getString("order_num") + ", unpaid");
        JSONObject data = new JSONObject(true);
        data.put("title", "红包");
        data.put("money", money);
        data.put("orderNum", order.getString("order_num"));
        data.put("unionOrderNum", order.getString("order_num"));
        data.put("type", "red_packet");
        JSONObject payWay = new JSONObject(true);
        payWay.put("wallet", 1);
        payWay.put("alipay", 0);
        payWay.put("weixin", 1);
        data.put("payWay", payWay);
        JSONObject readPack = new JSONObject(true);
        readPack.put("id", packet.getString("id"));
        readPack.put("key", packet.getString("key"));
        readPack.put("des", packet.getString("des"));
        data.put("readPack", readPack);
        return Reply.data(data);
    }

    private JSONObject packet(Req req) {
        JSONObject packet = store.byId("red_packets", req.param("id"));
        if (packet == null || (req.has("key") && !req.param("key").equals(packet.getString("key")))) {
            throw new Reply.Fail("红包不存在");
        }
        return packet;
    }

    /**
     * A red packet's payment: the order is never paid. A paid packet of a chat is confirmed with its
     * chat message (im_data, as the chat reads a pulled message), kept for the chat's other side.
     */
    private Object checkPaySuccess(Req req) {
        JSONObject packet = packet(req);
        if (!"paid".equals(packet.getString("status"))) {
            throw new Reply.Fail("红包尚未支付");
        }
        JSONObject content = new JSONObject(true);
        for (String key : new String[]{"id", "key", "des"}) {
            content.put(key, packet.getString(key));
        }
        content.put("type_text", "红包");
        content.put("text", "发送了一个红包");
        content.put("link", store.base + "/mag/operative/v1/redPacket/redpacket?id=" + packet.getString("id"));
        long ms = System.currentTimeMillis();
        String group = packet.getString("to_group_id");
        // kept as ChatModule keeps a sent message, so the chat's other side pulls it
        JSONObject row = new JSONObject(true);
        row.put("from_user_id", packet.getIntValue("user_id"));
        if (group != null && !group.isEmpty()) {
            row.put("group_id", Integer.parseInt(group));
            row.put("msg_id", "MAGAPPGROUP" + group + "#" + ms);
        } else {
            int to = Integer.parseInt(packet.getString("to_user_id").replace("user", ""));
            row.put("to_user_id", to);
            row.put("msg_id", "user" + to + "#" + ms);
            row.put("delivered", false);
        }
        row.put("body_type", 7);
        row.put("content", content);
        row.put("extra", new JSONObject());
        row.put("time", ms);
        store.insert("chat_messages", row);
        JSONObject data = new JSONObject(true);
        data.put("im_data", ChatModule.message(row));
        return Reply.data(data);
    }

    /** The red packet of a post (type, type_value): none is paid, so none can be opened. */
    private Object openRedPacket(Req req) {
        req.needUser();
        String type = req.param("type");
        String value = req.param("type_value");
        JSONObject packet = store.first("red_packets", p -> type.equals(p.getString("type")) && value.equals(p.getString("type_value")));
        if (packet == null) {
            throw new Reply.Fail("红包不存在");
        }
        if (!"paid".equals(packet.getString("status"))) {
            throw new Reply.Fail("红包尚未支付，暂不能领取");
        }
        throw new Reply.Fail("红包已领完");
    }

    private Object receiveRedPacket(Req req) {
        req.needUser();
        JSONObject packet = packet(req);
        if (!"paid".equals(packet.getString("status"))) {
            throw new Reply.Fail("红包尚未支付，暂不能领取");
        }
        throw new Reply.Fail("红包已领完");
    }

    /** The red packet's page: who sent it, its amount, that it is unpaid and nobody took any. */
    private Object redPacketPage(Req req) {
        JSONObject packet = store.byId("red_packets", req.param("id"));
        String body;
        if (packet == null) {
            body = "<p>红包不存在</p>";
        } else {
            JSONObject sender = store.byId("users", packet.get("user_id"));
            body = "<h1>" + IndexModule.escape(sender == null ? "" : sender.getString("name")) + "的红包</h1>"
                    + "<p>" + IndexModule.escape(packet.getString("des")) + "</p>"
                    + "<p>共" + packet.getIntValue("num") + "个，" + ColumnModule.price(packet.getDoubleValue("money")) + "</p>"
                    + "<p>" + ("paid".equals(packet.getString("status")) ? "已支付" : "红包尚未支付") + "，已领取0个</p>";
        }
        return IndexModule.web(req, IndexModule.page("红包", body));
    }
}
