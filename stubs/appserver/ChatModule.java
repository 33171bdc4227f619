/*
 * Stand-in for the app's server (see Main): the module of the easemob paths and the UserNotify letter and notice paths.
 *
 * Chat user ids are "user" + the account's id (MagappChatAccount.user_prefix); group ids are the
 * group row's id, which is also its "group_id". Message ids end in the 13-digit millisecond time
 * that the app reads back (MagappChatAccount.getTimestemp): "user<to>#<ms>" between users,
 * "MAGAPPGROUP<group>#<ms>" in a group. Times of rows are seconds unless named otherwise.
 *
 * Tables of this module:
 * - chat_messages {id, msg_id, from_user_id, to_user_id (between users) or group_id (in a group),
 *   body_type, content, extra, time (ms), delivered (between users: pulled by the addressee)}
 * - chat_pending (ChatSocket) {id, user_id, msg_id, frame}: notices waiting for the app's receipt
 * - chat_groups {id, group_id, name, des, pic (upload id), pic_url, owner_id, need_audit (1|0),
 *   is_room (seeded chat rooms, joined without audit), announcement, announcement_user_id,
 *   announcement_time, create_time}; seeded from the "chat" section of data.json
 * - chat_group_members {id, group_id, user_id, role: "master"|"manager"|"member", read_time (ms:
 *   the newest group message the member pulled), create_time}
 * - chat_group_applies {id, group_id, user_id, reason, status: 0 waiting, 1 agreed, create_time}
 * - chat_group_blocks {id, group_id, user_id, create_time}: members muted in a group
 * - chat_settings {id, user_id, no_disturb: 1|-1}
 * - letters {id, from_user_id, to_user_id, content, is_read, create_time}: on-site letters
 * - service_chats {id, user_id, type: 1 the user's, 2 the service's, content, pic, create_time}
 * Shared: reads "users", "tokens", "uploads" (pictures by upload id) and "assistants" (service
 * accounts of the messages tab, seeded in the "operative" section); lists and deletes "notices" {id,
 * user_id, from_user_id, type, content, link, create_time, is_read}, whose type gives the messages
 * tab's kind: reply/comment -> "comment", like -> "applaud", follow -> "focus", at -> "at",
 * chat -> "chat" (chat applications), any other (system, remind, ...) its own name; it writes
 * "chat_apply" notices (the chat applications kind) for group applications and their answers.
 * Seeds ("chat" section): chat_groups (chat rooms), and group_create_max / group_join_max.
 */
package appserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatModule extends Module {

    private static final String[] NOTIFY_CODES = {"at", "focus", "applaud", "comment", "chat"};

    private long lastMs;

    public ChatModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
        registerMessages();
        registerGroups();
        registerMembers();
        registerNotices();
        registerLetters();
    }

    // ---------------------------------------------------------------- chat messages

    private void registerMessages() {
        on("/mag/easemob/v1/ChatGroups/sendMsg", req -> {
            JSONObject user = chatUser(req);
            int me = user.getIntValue("id");
            JSONObject data;
            try {
                data = JSON.parseObject(req.param("data"));
            } catch (Exception e) {
                data = null;
            }
            if (data == null || data.getJSONObject("content") == null) {
                throw new Reply.Fail("消息内容为空");
            }
            int bodyType = data.getIntValue("body_type");
            if ((bodyType == 1 || bodyType == 2) && data.getJSONObject("content").getString("text") != null
                    && data.getJSONObject("content").getString("text").trim().isEmpty()) {
                throw new Reply.Fail("不能发送空白消息");
            }
            long ms = nextMs();
            JSONObject row = new JSONObject(true);
            row.put("from_user_id", me);
            List<Integer> addressees = new ArrayList<Integer>();
            JSONObject group = null;
            if ("group".equals(req.param("type")) || data.containsKey("group_id")) {
                group = group(data.getString("group_id"));
                if (member(group, me) == null) {
                    throw new Reply.Fail("你不是该群成员");
                }
                if (blocked(group, me)) {
                    throw new Reply.Fail("你已被禁言");
                }
                row.put("group_id", group.getIntValue("id"));
                row.put("msg_id", "MAGAPPGROUP" + group.getIntValue("id") + "#" + ms);
                for (JSONObject member : members(group)) {
                    if (member.getIntValue("user_id") != me) {
                        addressees.add(member.getIntValue("user_id"));
                    }
                }
            } else {
                int to = uid(data.getString("to_user_id"));
                if (store.byId("users", to) == null) {
                    throw new Reply.Fail("用户不存在");
                }
                if (to == me) {
                    throw new Reply.Fail("不能给自己发消息");
                }
                row.put("to_user_id", to);
                row.put("msg_id", "user" + to + "#" + ms);
                row.put("delivered", false);
                addressees.add(to);
            }
            row.put("body_type", bodyType);
            row.put("content", data.getJSONObject("content"));
            row.put("extra", data.getJSONObject("extra") == null ? new JSONObject() : data.getJSONObject("extra"));
            row.put("time", ms);
            store.insert("chat_messages", row);

            // The addressees' sockets hear of it and pull; the sender's hears its receipt
            JSONObject push = new JSONObject(true);
            push.put("msg_type", "msg");
            push.put("msg_id", row.getString("msg_id"));
            push.put("from_user_id", "user" + me);
            if (group != null) {
                push.put("group_id", group.getString("id"));
            } else {
                push.put("to_user_id", "user" + row.getIntValue("to_user_id"));
            }
            JSONObject ext = new JSONObject(true);
            ext.put("user_name", user.getString("name"));
            ext.put("user_head", head(user));
            push.put("ext", ext);
            for (int addressee : addressees) {
                ChatSocket.send(addressee, push);
            }
            JSONObject receipt = new JSONObject(true);
            receipt.put("msg_type", "receipt");
            receipt.put("msg_id", data.getString("msg_id"));
            ChatSocket.send(me, receipt);

            JSONObject answer = new JSONObject(true);
            answer.put("msg_id", row.getString("msg_id"));
            return Reply.data(answer);
        });

        // The messages between users not yet pulled by the addressee, newest first; pulled ones are delivered
        on("/mag/easemob/v1/ChatGroups/unReadMsg", req -> {
            int me = chatUser(req).getIntValue("id");
            int step = Math.max(1, req.intParam("step", 50));
            List<JSONObject> rows = store.where("chat_messages", row -> row.getIntValue("to_user_id") == me
                    && !row.getBooleanValue("delivered"));
            JSONArray msgs = new JSONArray();
            synchronized (store) {
                for (int i = 0; i < rows.size() && i < step; i++) {
                    rows.get(i).put("delivered", true);
                    msgs.add(message(rows.get(i)));
                }
            }
            JSONObject answer = Reply.ok();
            answer.put("msgs", msgs);
            answer.put("more", rows.size() > step);
            return answer;
        });

        // Per joined group: how many messages of others came after the member's last pull, and the newest
        on("/mag/easemob/v1/ChatGroups/groupMsgCount", req -> {
            int me = chatUser(req).getIntValue("id");
            JSONArray counts = new JSONArray();
            for (JSONObject membership : store.where("chat_group_members", row -> row.getIntValue("user_id") == me)) {
                int groupId = membership.getIntValue("group_id");
                long readTime = membership.getLongValue("read_time");
                List<JSONObject> unread = store.where("chat_messages", row -> row.getIntValue("group_id") == groupId
                        && row.getLongValue("time") > readTime && row.getIntValue("from_user_id") != me);
                JSONObject count = new JSONObject(true);
                count.put("group_id", String.valueOf(groupId));
                count.put("count", unread.size());
                count.put("msg", unread.isEmpty() ? "" : message(unread.get(0)).toJSONString());
                counts.add(count);
            }
            return counts;
        });

        // A group's messages after "start" and before "end" (ms, both left out), newest first, "step" of them
        on("/mag/easemob/v1/ChatGroups/groupMsg", req -> {
            int me = chatUser(req).getIntValue("id");
            JSONObject group = group(req.param("group_id"));
            JSONObject membership = member(group, me);
            if (membership == null) {
                throw new Reply.Fail("你不是该群成员");
            }
            long start = longParam(req, "start");
            long end = longParam(req, "end");
            int step = Math.max(1, req.intParam("step", 100));
            List<JSONObject> rows = store.where("chat_messages", row -> row.getIntValue("group_id") == group.getIntValue("id")
                    && row.getLongValue("time") > start && (end <= 0 || row.getLongValue("time") < end));
            JSONArray msgs = new JSONArray();
            for (int i = 0; i < rows.size() && i < step; i++) {
                msgs.add(message(rows.get(i)));
            }
            if (end <= 0 && !rows.isEmpty()) {
                synchronized (store) {
                    membership.put("read_time", Math.max(membership.getLongValue("read_time"), rows.get(0).getLongValue("time")));
                }
            }
            JSONObject answer = Reply.ok();
            answer.put("msgs", msgs);
            answer.put("more", rows.size() > step);
            return answer;
        });

        // The user's latest messages with other users, both ways, newest first
        on("/mag/easemob/v1/ChatGroups/msgHistory", req -> {
            int me = chatUser(req).getIntValue("id");
            List<JSONObject> rows = store.where("chat_messages", row -> !row.containsKey("group_id")
                    && (row.getIntValue("to_user_id") == me || row.getIntValue("from_user_id") == me));
            JSONArray msgs = new JSONArray();
            for (int i = 0; i < rows.size() && i < Math.max(1, req.intParam("step", 50)); i++) {
                msgs.add(message(rows.get(i)));
            }
            JSONObject answer = Reply.ok();
            answer.put("msgs", msgs);
            return answer;
        });

        // The chat profile follows the account's (the name after an edit, a new head)
        on("/mag/easemob/ChatGroups/updateUserInfo", req -> {
            JSONObject user = req.needUser();
            synchronized (store) {
                if (req.has("nick")) {
                    user.put("name", req.param("nick"));
                }
                if (req.has("icon_url")) {
                    user.put("head", req.param("icon_url"));
                }
            }
            return Reply.ok();
        });

        on("/mag/easemob/v1/ChatGroups/noDisturb", req -> {
            int me = req.needUser().getIntValue("id");
            synchronized (store) {
                JSONObject setting = store.first("chat_settings", row -> row.getIntValue("user_id") == me);
                if (setting == null) {
                    setting = new JSONObject(true);
                    setting.put("user_id", me);
                    store.insert("chat_settings", setting);
                }
                setting.put("no_disturb", req.intParam("open", 1) == 1 ? 1 : -1);
            }
            return Reply.ok();
        });
    }

    // ---------------------------------------------------------------- groups

    private void registerGroups() {
        on("/mag/easemob/v1/ChatGroups/checkCreateGroup", req -> {
            int me = req.needUser().getIntValue("id");
            int max = createMax();
            int count = store.where("chat_groups", row -> row.getIntValue("owner_id") == me).size();
            if (count >= max) {
                throw new Reply.Fail("你创建的群组已达上限（" + max + "个）");
            }
            JSONObject data = new JSONObject(true);
            data.put("createMax", String.valueOf(max));
            data.put("groupsCount", String.valueOf(count));
            return Reply.data(data);
        });

        on("/mag/easemob/v1/ChatGroups/createGroup", req -> {
            JSONObject user = req.needUser();
            return Reply.data(brief(createGroup(user, req)));
        });

        // Edits a group (its owner or a manager), or makes one when no id is sent
        on("/mag/easemob/v1/ChatGroups/editOrCreateChatGroup", req -> {
            JSONObject user = req.needUser();
            if (!req.has("id")) {
                return Reply.data(brief(createGroup(user, req)));
            }
            JSONObject group = managedGroup(req, user, "id");
            String name = req.need("name", "群名称不可为空").trim();
            if (name.isEmpty()) {
                throw new Reply.Fail("群名称不可为空");
            }
            synchronized (store) {
                group.put("name", name);
                group.put("des", req.param("des"));
                if (req.has("pic") && !req.param("pic").equals(group.getString("pic"))) {
                    group.put("pic", req.param("pic"));
                    group.put("pic_url", picUrl(req.param("pic")));
                }
            }
            tellMembers(group, user.getIntValue("id"), "tribe_notice", user.getString("name") + "修改了群资料");
            return Reply.data(brief(group));
        });

        // The group's details as its edit screen shows them (owner or manager)
        on("/mag/easemob/v1/ChatGroups/getGroupAudit", req -> {
            JSONObject group = managedGroup(req, req.needUser(), "id");
            return Reply.data(brief(group));
        });

        on("/mag/easemob/ChatGroups/groupInfo", req -> {
            JSONObject group = group(req.param("id"));
            int me = req.userId();
            JSONObject data = brief(group);
            JSONObject membership = member(group, me);
            data.put("is_joined", membership != null);
            data.put("is_master", membership != null && "master".equals(membership.getString("role")));
            data.put("is_manager", manages(group, me));
            data.put("is_black", blocked(group, me));
            data.put("owner", userBrief(store.byId("users", group.get("owner_id"))));
            data.put("user_can_join_max", String.valueOf(joinMax()));
            data.put("join_group_count", String.valueOf(store.where("chat_group_members", row -> row.getIntValue("user_id") == me).size()
                    + store.where("chat_group_applies", row -> row.getIntValue("user_id") == me && row.getIntValue("status") == 0).size()));
            return Reply.data(data);
        });

        on("/mag/easemob/ChatGroups/getChatGroupInfo", req -> {
            JSONObject group = group(groupParam(req));
            JSONObject data = new JSONObject(true);
            data.put("groupid", group.getString("id"));
            data.put("groupname", group.getString("name"));
            data.put("groupdes", group.getString("des"));
            data.put("group_pic_url", group.getString("pic_url"));
            data.put("qrcode_url", qrcodeUrl(group));
            return Reply.data(data);
        });

        on("/mag/easemob/ChatGroups/getChatGroupPic", req -> {
            JSONArray list = new JSONArray();
            for (String id : groupParam(req).split(",")) {
                JSONObject group = store.byId("chat_groups", id.trim());
                if (group != null) {
                    JSONObject row = new JSONObject(true);
                    row.put("groupid", group.getString("id"));
                    row.put("name", group.getString("name"));
                    row.put("pic", group.getString("pic_url"));
                    list.add(row);
                }
            }
            return Reply.all(list);
        });

        // Whether joining needs the managers' consent: status 1 yes, -1 no
        on("/mag/easemob/ChatGroups/updateGroupsAuditStatus", req -> {
            JSONObject group = managedGroup(req, req.needUser(), "id");
            synchronized (store) {
                group.put("need_audit", req.intParam("status", 1) == 1 ? 1 : 0);
            }
            return Reply.ok();
        });

        on("/mag/easemob/ChatGroups/listJoinedChatGroupsv2", req -> {
            int me = req.needUser().getIntValue("id");
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject membership : store.where("chat_group_members", row -> row.getIntValue("user_id") == me)) {
                JSONObject group = store.byId("chat_groups", membership.get("group_id"));
                if (group != null) {
                    JSONObject row = brief(group);
                    row.put("group_name", group.getString("name"));
                    row.put("pic_tburl", group.getString("pic_url"));
                    list.add(row);
                }
            }
            return Reply.list(list, req);
        });

        // All groups and chat rooms, found by name, with whether the user is in each
        on("/mag/easemob/v1/ChatGroups/chatRoomList", req -> {
            int me = req.userId();
            String keywords = req.param("keywords").trim();
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject group : store.where("chat_groups", row -> true)) {
                if (!keywords.isEmpty() && !String.valueOf(group.getString("name")).contains(keywords)) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("id", group.getString("id"));
                row.put("groupid", group.getString("id"));
                row.put("groupname", group.getString("name"));
                row.put("desc", group.getString("des"));
                row.put("pic_url", group.getString("pic_url"));
                row.put("members_number", members(group).size());
                row.put("is_joined", member(group, me) != null);
                list.add(row);
            }
            return Reply.list(list, req);
        });

        on("/mag/easemob/ChatGroups/publicAnnouncement", req -> {
            JSONObject user = req.needUser();
            JSONObject group = managedGroup(req, user, "groupid");
            String content = req.param("content").trim();
            synchronized (store) {
                group.put("announcement", content);
                group.put("announcement_user_id", user.getIntValue("id"));
                group.put("announcement_time", Store.now());
            }
            if (!content.isEmpty()) {
                tellMembers(group, user.getIntValue("id"), "tribe_notice", "群公告：" + content);
            }
            return Reply.ok("发布成功");
        });

        on("/mag/easemob/ChatGroups/getChatGroupAnnouncement", req -> {
            JSONObject group = group(groupParam(req));
            JSONObject author = store.byId("users", group.get("announcement_user_id"));
            JSONObject data = new JSONObject(true);
            data.put("groupid", group.getString("id"));
            data.put("announcement", group.getString("announcement") == null ? "" : group.getString("announcement"));
            data.put("public_user_id", author == null ? 0 : author.getIntValue("id"));
            data.put("public_user_name", author == null ? "" : author.getString("name"));
            data.put("public_user_head", author == null ? "" : head(author));
            data.put("public_time", group.getLongValue("announcement_time"));
            data.put("public_time_str", group.getLongValue("announcement_time") > 0 ? timeStr(group.getLongValue("announcement_time")) : "");
            data.put("is_manager", manages(group, req.userId()));
            data.put("is_all_silence", 0);
            return Reply.data(data);
        });
    }

    // ---------------------------------------------------------------- members, applications, black list

    private void registerMembers() {
        on("/mag/easemob/ChatGroups/pageChatGroupUserv2", req -> {
            JSONObject group = group(groupParam(req));
            String keywords = req.param("keywords").trim();
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject membership : members(group)) {
                JSONObject row = memberRow(membership);
                if (keywords.isEmpty() || String.valueOf(row.getString("name")).contains(keywords)) {
                    list.add(row);
                }
            }
            JSONObject answer = Reply.list(list, req);
            answer.put("members_number", members(group).size());
            return answer;
        });

        on("/mag/easemob/ChatGroups/listGroupManagers", req -> {
            JSONObject group = group(groupParam(req));
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject membership : members(group)) {
                if ("manager".equals(membership.getString("role"))) {
                    list.add(memberRow(membership));
                }
            }
            return Reply.list(list, req);
        });

        on("/mag/easemob/ChatGroups/addGroupsManager", req -> setRole(req, "manager"));
        on("/mag/easemob/ChatGroups/removeGroupsManager", req -> setRole(req, "member"));

        on("/mag/easemob/v1/ChatGroups/applyChatGroup", req -> {
            JSONObject user = req.needUser();
            int me = user.getIntValue("id");
            JSONObject group = group(req.param("id"));
            if (member(group, me) != null) {
                throw new Reply.Fail("你已是该群成员");
            }
            int joined = store.where("chat_group_members", row -> row.getIntValue("user_id") == me).size();
            if (joined >= joinMax()) {
                throw new Reply.Fail("你加入的群组已达上限（" + joinMax() + "个）");
            }
            if (group.getBooleanValue("is_room") || group.getIntValue("need_audit") != 1) {
                join(group, me, "member");
                return Reply.ok("已加入群聊");
            }
            String reason = req.need("reason", "请填写申请理由");
            synchronized (store) {
                JSONObject apply = store.first("chat_group_applies", row -> row.getIntValue("group_id") == group.getIntValue("id")
                        && row.getIntValue("user_id") == me && row.getIntValue("status") == 0);
                if (apply == null) {
                    apply = new JSONObject(true);
                    apply.put("group_id", group.getIntValue("id"));
                    apply.put("user_id", me);
                    apply.put("status", 0);
                    store.insert("chat_group_applies", apply);
                }
                apply.put("reason", reason);
            }
            for (JSONObject membership : members(group)) {
                if (!"member".equals(membership.getString("role"))) {
                    notice(membership.getIntValue("user_id"), me, "chat_apply", user.getString("name") + "申请加入群组「"
                            + group.getString("name") + "」：" + reason, "magapp://groupchatapplylist?groupId=" + group.getString("id"));
                }
            }
            return Reply.ok("入群申请已发送");
        });

        on("/mag/easemob/ChatGroups/pageApplyJoinMember", req -> {
            JSONObject group = managedGroup(req, req.needUser(), "id");
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject apply : store.where("chat_group_applies", row -> row.getIntValue("group_id") == group.getIntValue("id"))) {
                JSONObject row = userBrief(store.byId("users", apply.get("user_id")));
                row.put("id", apply.getString("id"));
                row.put("reason", apply.getString("reason"));
                row.put("status", apply.getIntValue("status"));
                row.put("create_time", apply.getLongValue("create_time"));
                list.add(row);
            }
            return Reply.list(list, req);
        });

        on("/mag/easemob/ChatGroups/agreedApplyJoinMember", req -> {
            JSONObject user = req.needUser();
            JSONObject apply = store.byId("chat_group_applies", req.need("id", "申请不存在"));
            if (apply == null) {
                throw new Reply.Fail("申请不存在");
            }
            JSONObject group = group(apply.getString("group_id"));
            if (!manages(group, user.getIntValue("id"))) {
                throw new Reply.Fail("只有群主或管理员可以操作");
            }
            if (apply.getIntValue("status") == 0) {
                synchronized (store) {
                    apply.put("status", 1);
                }
                join(group, apply.getIntValue("user_id"), "member");
                notice(apply.getIntValue("user_id"), user.getIntValue("id"), "chat_apply", "你加入群组「" + group.getString("name") + "」的申请已通过",
                        "magapp://chat?id=" + group.getString("id") + "&group=true&name=" + group.getString("name"));
            }
            return Reply.ok();
        });

        on("/mag/easemob/ChatGroups/deleteApplyJoinMember", req -> {
            JSONObject user = req.needUser();
            JSONObject apply = store.byId("chat_group_applies", req.need("id", "申请不存在"));
            if (apply == null) {
                throw new Reply.Fail("申请不存在");
            }
            if (!manages(group(apply.getString("group_id")), user.getIntValue("id"))) {
                throw new Reply.Fail("只有群主或管理员可以操作");
            }
            store.remove("chat_group_applies", row -> row == apply);
            return Reply.ok();
        });

        on("/mag/easemob/ChatGroups/quitGroup", req -> {
            int me = req.needUser().getIntValue("id");
            JSONObject group = group(req.param("id"));
            JSONObject membership = member(group, me);
            if (membership == null) {
                throw new Reply.Fail("你不是该群成员");
            }
            if ("master".equals(membership.getString("role"))) {
                throw new Reply.Fail("群主不能退出群组");
            }
            store.remove("chat_group_members", row -> row == membership);
            return Reply.ok();
        });

        on("/mag/easemob/v1/ChatGroups/removeGroupsUser", req -> {
            JSONObject user = req.needUser();
            JSONObject group = managedGroup(req, user, "id");
            JSONObject target = targetMember(req, group, user);
            store.remove("chat_group_members", row -> row == target);
            tell(group, target.getIntValue("user_id"), "group_user_remove", "你已被移出群组「" + group.getString("name") + "」");
            return Reply.ok();
        });

        on("/mag/easemob/ChatGroups/addBlocksUser", req -> {
            JSONObject user = req.needUser();
            JSONObject group = managedGroup(req, user, "groupid");
            JSONObject target = targetMember(req, group, user);
            int userId = target.getIntValue("user_id");
            if (!blocked(group, userId)) {
                JSONObject block = new JSONObject(true);
                block.put("group_id", group.getIntValue("id"));
                block.put("user_id", userId);
                store.insert("chat_group_blocks", block);
            }
            tell(group, userId, "group_user_black", "你已被禁言");
            return Reply.ok();
        });

        on("/mag/easemob/ChatGroups/deleteBlocksUser", req -> {
            JSONObject group = managedGroup(req, req.needUser(), "groupid");
            int userId = uid(req.param("user_id"));
            store.remove("chat_group_blocks", row -> row.getIntValue("group_id") == group.getIntValue("id")
                    && row.getIntValue("user_id") == userId);
            return Reply.ok();
        });

        on("/mag/easemob/ChatGroups/listChatGroupBlocksUserv2", req -> {
            JSONObject group = group(groupParam(req));
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject block : store.where("chat_group_blocks", row -> row.getIntValue("group_id") == group.getIntValue("id"))) {
                JSONObject row = userBrief(store.byId("users", block.get("user_id")));
                row.put("user_id", block.getIntValue("user_id"));
                list.add(row);
            }
            JSONObject answer = Reply.list(list, req);
            answer.put("members_number", list.size());
            return answer;
        });
    }

    // ---------------------------------------------------------------- notices

    private void registerNotices() {
        // The messages tab: each notice kind with its newest notice and unread count, and the service accounts
        on("/mag/user/v1/UserNotify/messageIndex", req -> {
            int me = req.needUser().getIntValue("id");
            JSONArray notify = new JSONArray();
            for (String code : NOTIFY_CODES) {
                List<JSONObject> rows = notices(me, code);
                int unread = 0;
                for (JSONObject row : rows) {
                    unread += row.getIntValue("is_read") == 0 ? 1 : 0;
                }
                JSONObject item = new JSONObject(true);
                item.put("code", code);
                item.put("content", rows.isEmpty() ? "" : rows.get(0).getString("content"));
                item.put("count", unread);
                item.put("create_time", rows.isEmpty() ? "" : rows.get(0).getString("create_time"));
                notify.add(item);
            }
            JSONArray assistants = new JSONArray();
            for (JSONObject assistant : store.where("assistants", row -> true)) {
                JSONObject item = new JSONObject(true);
                item.put("id", assistant.getString("id"));
                item.put("name", assistant.getString("name"));
                item.put("pic_url", assistant.getString("pic_url"));
                item.put("type", assistant.getString("type"));
                item.put("menu", assistant.getString("menu"));
                assistants.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("notify", notify);
            data.put("assistantList", assistants);
            return Reply.data(data);
        });

        // The home tab's mark: unread letters and notices
        on("/mag/user/v3/UserNotify/userNotifyIndex", req -> {
            int me = req.userId();
            int letters = me == 0 ? 0 : store.where("letters", row -> row.getIntValue("to_user_id") == me
                    && row.getIntValue("is_read") == 0).size();
            int notices = me == 0 ? 0 : store.where("notices", row -> row.getIntValue("user_id") == me
                    && row.getIntValue("is_read") == 0).size();
            JSONObject data = new JSONObject(true);
            data.put("has_letter", letters > 0);
            data.put("letter_count", letters);
            data.put("notify_count", notices);
            return Reply.data(data);
        });

        // One kind's notices, newest first (times in ms, as the history screen formats them); listed ones are read
        on("/mag/easemob/v1/ChatGroups/historyNotifyList", req -> {
            int me = req.needUser().getIntValue("id");
            List<JSONObject> rows = notices(me, req.param("code"));
            List<JSONObject> list = new ArrayList<JSONObject>();
            synchronized (store) {
                for (JSONObject notice : rows) {
                    JSONObject from = store.byId("users", notice.get("from_user_id"));
                    JSONObject row = new JSONObject(true);
                    row.put("id", notice.getLongValue("id"));
                    row.put("title", from == null ? "系统通知" : from.getString("name"));
                    row.put("content", notice.getString("content"));
                    row.put("head", from == null ? placeholder() : head(from));
                    row.put("pic", notice.getString("pic"));
                    row.put("quote", notice.getString("quote"));
                    row.put("link", notice.getString("link"));
                    row.put("video_url", 0);
                    row.put("create_time", notice.getLongValue("create_time") * 1000);
                    list.add(row);
                    notice.put("is_read", 1);
                }
            }
            return Reply.list(list, req);
        });

        on("/mag/easemob/v1/ChatGroups/deleteNotify", req -> {
            int me = req.needUser().getIntValue("id");
            String id = req.need("id", "通知不存在");
            if (store.remove("notices", row -> row.getIntValue("user_id") == me && id.equals(row.getString("id"))) == 0) {
                throw new Reply.Fail("通知不存在");
            }
            return Reply.ok();
        });
    }

    // ---------------------------------------------------------------- letters and the service chat

    private void registerLetters() {
        on("/mag/user/v1/UserNotify/sendLetter", req -> {
            int me = req.needUser().getIntValue("id");
            int to = uid(req.need("uid", "请选择收信人"));
            String content = req.param("content").trim();
            if (content.isEmpty()) {
                throw new Reply.Fail("内容不能为空");
            }
            if (store.byId("users", to) == null) {
                throw new Reply.Fail("用户不存在");
            }
            if (to == me) {
                throw new Reply.Fail("不能给自己发站内信");
            }
            JSONObject letter = new JSONObject(true);
            letter.put("from_user_id", me);
            letter.put("to_user_id", to);
            letter.put("content", content);
            letter.put("is_read", 0);
            store.insert("letters", letter);
            return Reply.ok("发送成功");
        });

        // One row per correspondent, newest first
        on("/mag/user/v1/UserNotify/letterList", req -> {
            int me = req.needUser().getIntValue("id");
            Map<Integer, JSONObject> byUser = new LinkedHashMap<Integer, JSONObject>();
            for (JSONObject letter : store.where("letters", row -> row.getIntValue("from_user_id") == me || row.getIntValue("to_user_id") == me)) {
                int other = letter.getIntValue("from_user_id") == me ? letter.getIntValue("to_user_id") : letter.getIntValue("from_user_id");
                JSONObject row = byUser.get(other);
                if (row == null) {
                    JSONObject user = store.byId("users", other);
                    row = new JSONObject(true);
                    row.put("uid", other);
                    row.put("name", user == null ? "" : user.getString("name"));
                    row.put("head", user == null ? placeholder() : head(user));
                    row.put("last_msg_content", letter.getString("content"));
                    row.put("last_msg_time", letter.getString("create_time"));
                    row.put("last_msg_time_str", timeStr(letter.getLongValue("create_time")));
                    row.put("unread_msg_count", 0);
                    byUser.put(other, row);
                }
                if (letter.getIntValue("to_user_id") == me && letter.getIntValue("is_read") == 0) {
                    row.put("unread_msg_count", row.getIntValue("unread_msg_count") + 1);
                }
            }
            return Reply.list(new ArrayList<JSONObject>(byUser.values()), req);
        });

        // The letters with one user, oldest first; the ones to the user are read now
        on("/mag/user/v1/UserNotify/letterDetail", req -> {
            int me = req.needUser().getIntValue("id");
            int other = uid(req.need("uid", "用户不存在"));
            List<JSONObject> rows = store.where("letters", row -> (row.getIntValue("from_user_id") == me && row.getIntValue("to_user_id") == other)
                    || (row.getIntValue("from_user_id") == other && row.getIntValue("to_user_id") == me));
            List<JSONObject> list = new ArrayList<JSONObject>();
            synchronized (store) {
                for (int i = rows.size() - 1; i >= 0; i--) {
                    JSONObject letter = rows.get(i);
                    JSONObject from = store.byId("users", letter.get("from_user_id"));
                    JSONObject row = new JSONObject(true);
                    row.put("mid", letter.getIntValue("id"));
                    row.put("uid", letter.getIntValue("from_user_id"));
                    row.put("name", from == null ? "" : from.getString("name"));
                    row.put("head", from == null ? placeholder() : head(from));
                    row.put("title", "");
                    row.put("content", letter.getString("content"));
                    row.put("dateline", letter.getLongValue("create_time"));
                    row.put("isown", letter.getIntValue("from_user_id") == me ? 1 : 0);
                    list.add(row);
                    if (letter.getIntValue("to_user_id") == me) {
                        letter.put("is_read", 1);
                    }
                }
            }
            return Reply.list(list, req);
        });

        // The user's messages to the site's service (text, or an uploaded picture's id with is_pic)
        on("/mag/user/v1/UserNotify/cmsServiceChat", req -> {
            int me = req.needUser().getIntValue("id");
            String message = req.param("message").trim();
            if (message.isEmpty()) {
                throw new Reply.Fail("内容不能为空");
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", me);
            row.put("type", 1);
            if ("true".equals(req.param("is_pic")) || "1".equals(req.param("is_pic"))) {
                JSONObject pic = new JSONObject(true);
                pic.put("url", picUrl(message));
                pic.put("tburl", picUrl(message));
                pic.put("width", 0);
                pic.put("height", 0);
                row.put("content", "");
                row.put("pic", pic);
            } else {
                row.put("content", message);
            }
            store.insert("service_chats", row);
            return Reply.ok();
        });

        on("/mag/user/v1/UserNotify/cmsServiceChatPage", req -> {
            JSONObject user = req.needUser();
            int me = user.getIntValue("id");
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (JSONObject chat : store.where("service_chats", row -> row.getIntValue("user_id") == me)) {
                JSONObject row = new JSONObject(true);
                row.put("id", chat.getString("id"));
                row.put("type", chat.getIntValue("type"));
                row.put("content", chat.getString("content"));
                row.put("head", chat.getIntValue("type") == 1 ? head(user) : placeholder());
                row.put("create_time", chat.getLongValue("create_time"));
                row.put("pic", chat.getJSONObject("pic"));
                list.add(row);
            }
            return Reply.list(list, req);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The signed-in user of a chat request: the token header, else its user_id and chat token. */
    private JSONObject chatUser(Req req) {
        JSONObject user = store.userByToken(req.header("token"));
        if (user == null) {
            user = ChatSocket.chatUser(store, req.param("user_id"), req.param("token"));
        }
        if (user == null) {
            throw new Reply.Fail("need_login", "请先登录");
        }
        return user;
    }

    /** A user id as the chat sends it ("user12") or bare ("12"); 0 when none. */
    private static int uid(String id) {
        if (id == null) {
            return 0;
        }
        id = id.trim();
        try {
            return Integer.parseInt(id.startsWith("user") ? id.substring(4) : id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long longParam(Req req, String key) {
        try {
            return Long.parseLong(req.param(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A millisecond time later than every one given before, for message ids. */
    private synchronized long nextMs() {
        lastMs = Math.max(System.currentTimeMillis(), lastMs + 1);
        return lastMs;
    }

    private static String timeStr(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private String placeholder() {
        return store.base + "/static/placeholder.png";
    }

    private String head(JSONObject user) {
        String head = user.getString("head");
        return head == null || head.isEmpty() ? placeholder() : head;
    }

    /** The address of an uploaded picture by its upload id (or the address itself). */
    private String picUrl(String pic) {
        if (pic == null || pic.isEmpty()) {
            return placeholder();
        }
        if (pic.startsWith("http://") || pic.startsWith("https://")) {
            return pic;
        }
        JSONObject upload = store.first("uploads", row -> pic.equals(row.getString("id")) || pic.equals(row.getString("aid")));
        return upload == null || upload.getString("url") == null ? placeholder() : upload.getString("url");
    }

    private int createMax() {
        Integer max = store.seed("chat").getInteger("group_create_max");
        return max == null ? 5 : max;
    }

    private int joinMax() {
        Integer max = store.seed("chat").getInteger("group_join_max");
        return max == null ? 50 : max;
    }

    /** The group id a request names, under whichever name its caller sends it. */
    private static String groupParam(Req req) {
        for (String key : new String[] {"groupid", "group_id", "id"}) {
            if (req.has(key)) {
                return req.param(key);
            }
        }
        return "";
    }

    private JSONObject group(String id) {
        JSONObject group = id == null || id.trim().isEmpty() ? null : store.byId("chat_groups", id.trim());
        if (group == null) {
            throw new Reply.Fail("群组不存在");
        }
        return group;
    }

    /** The group of the request's key, which the signed-in user must own or manage. */
    private JSONObject managedGroup(Req req, JSONObject user, String key) {
        JSONObject group = group(req.has(key) ? req.param(key) : groupParam(req));
        if (!manages(group, user.getIntValue("id"))) {
            throw new Reply.Fail("只有群主或管理员可以操作");
        }
        return group;
    }

    private JSONObject member(JSONObject group, int userId) {
        return store.first("chat_group_members", row -> row.getIntValue("group_id") == group.getIntValue("id")
                && row.getIntValue("user_id") == userId);
    }

    /** The group's members: its owner, then the managers, then the others, each by joining. */
    private List<JSONObject> members(JSONObject group) {
        List<JSONObject> rows = store.where("chat_group_members", row -> row.getIntValue("group_id") == group.getIntValue("id"));
        List<JSONObject> sorted = new ArrayList<JSONObject>();
        for (String role : new String[] {"master", "manager", "member"}) {
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (role.equals(rows.get(i).getString("role"))) {
                    sorted.add(rows.get(i));
                }
            }
        }
        return sorted;
    }

    private boolean manages(JSONObject group, int userId) {
        JSONObject membership = member(group, userId);
        return membership != null && !"member".equals(membership.getString("role"));
    }

    private boolean blocked(JSONObject group, int userId) {
        return store.first("chat_group_blocks", row -> row.getIntValue("group_id") == group.getIntValue("id")
                && row.getIntValue("user_id") == userId) != null;
    }

    private void join(JSONObject group, int userId, String role) {
        synchronized (store) {
            if (member(group, userId) == null) {
                JSONObject membership = new JSONObject(true);
                membership.put("group_id", group.getIntValue("id"));
                membership.put("user_id", userId);
                membership.put("role", role);
                membership.put("read_time", 0L);
                store.insert("chat_group_members", membership);
            }
        }
    }

    /** A member named by the request's user_id whom the user may act on (never the owner, a manager only by the owner). */
    private JSONObject targetMember(Req req, JSONObject group, JSONObject user) {
        JSONObject target = member(group, uid(req.param("user_id")));
        if (target == null) {
            throw new Reply.Fail("该用户不是群成员");
        }
        if ("master".equals(target.getString("role"))
                || ("manager".equals(target.getString("role")) && !"master".equals(member(group, user.getIntValue("id")).getString("role")))) {
            throw new Reply.Fail("不能对群主或管理员操作");
        }
        return target;
    }

    private Object setRole(Req req, String role) {
        JSONObject user = req.needUser();
        JSONObject group = group(groupParam(req));
        JSONObject own = member(group, user.getIntValue("id"));
        if (own == null || !"master".equals(own.getString("role"))) {
            throw new Reply.Fail("只有群主可以设置管理员");
        }
        JSONObject target = member(group, uid(req.param("user_id")));
        if (target == null) {
            throw new Reply.Fail("该用户不是群成员");
        }
        if ("master".equals(target.getString("role"))) {
            throw new Reply.Fail("不能对群主操作");
        }
        synchronized (store) {
            target.put("role", role);
        }
        return Reply.ok();
    }

    private JSONObject createGroup(JSONObject user, Req req) {
        int me = user.getIntValue("id");
        String name = req.need("name", "群名称不可为空").trim();
        if (name.isEmpty()) {
            throw new Reply.Fail("群名称不可为空");
        }
        req.need("pic", "请选择群图标");
        if (store.where("chat_groups", row -> row.getIntValue("owner_id") == me).size() >= createMax()) {
            throw new Reply.Fail("你创建的群组已达上限（" + createMax() + "个）");
        }
        JSONObject group = new JSONObject(true);
        group.put("id", store.nextId());
        group.put("group_id", group.getString("id"));
        group.put("name", name);
        group.put("des", req.param("des"));
        group.put("pic", req.param("pic"));
        group.put("pic_url", picUrl(req.param("pic")));
        group.put("owner_id", me);
        group.put("need_audit", 1);
        group.put("is_room", false);
        group.put("announcement", "");
        store.insert("chat_groups", group);
        join(group, me, "master");
        return group;
    }

    /** A group as its screens read it. */
    private JSONObject brief(JSONObject group) {
        JSONObject data = new JSONObject(true);
        data.put("id", group.getString("id"));
        data.put("group_id", group.getString("id"));
        data.put("groupid", group.getString("id"));
        data.put("name", group.getString("name"));
        data.put("des", group.getString("des") == null ? "" : group.getString("des"));
        data.put("pic", group.getString("pic") == null ? "" : group.getString("pic"));
        data.put("pic_url", group.getString("pic_url"));
        data.put("qrcode_url", qrcodeUrl(group));
        data.put("members_number", members(group).size());
        data.put("announcement", group.getString("announcement") == null ? "" : group.getString("announcement"));
        data.put("need_audit", group.getIntValue("need_audit") == 1 && !group.getBooleanValue("is_room") ? "1" : "0");
        data.put("owner_id", group.getIntValue("owner_id"));
        data.put("create_time", group.getLongValue("create_time"));
        return data;
    }

    /** The group's card picture: its seeded one, else its head. */
    private String qrcodeUrl(JSONObject group) {
        String url = group.getString("qrcode_url");
        return url == null || url.isEmpty() ? group.getString("pic_url") : url;
    }

    private JSONObject memberRow(JSONObject membership) {
        JSONObject row = userBrief(store.byId("users", membership.get("user_id")));
        row.put("user_id", membership.getIntValue("user_id"));
        row.put("is_master", "master".equals(membership.getString("role")));
        row.put("is_manager", "manager".equals(membership.getString("role")));
        return row;
    }

    /** A message as the app's MessageCreater.resolveMessage reads it. */
    static JSONObject message(JSONObject row) {
        JSONObject msg = new JSONObject(true);
        msg.put("msg_type", "msg");
        msg.put("msg_id", row.getString("msg_id"));
        msg.put("from_user_id", "user" + row.getIntValue("from_user_id"));
        if (row.containsKey("group_id")) {
            msg.put("group_id", row.getString("group_id"));
        } else {
            msg.put("to_user_id", "user" + row.getIntValue("to_user_id"));
        }
        msg.put("body_type", row.getIntValue("body_type"));
        msg.put("content", row.getJSONObject("content"));
        msg.put("extra", row.getJSONObject("extra"));
        msg.put("time_stamp", row.getString("time"));
        return msg;
    }

    /** A group notice (tribe_notice, group_user_black, group_user_remove) to one member's socket. */
    private void tell(JSONObject group, int userId, String type, String text) {
        JSONObject frame = new JSONObject(true);
        frame.put("msg_type", type);
        frame.put("msg_id", "MAGAPPGROUP" + group.getString("id") + "#" + nextMs());
        frame.put("group_id", group.getString("id"));
        frame.put("to_user_id", "user" + userId);
        frame.put("msg", text);
        ChatSocket.notice(store, userId, frame);
    }

    private void tellMembers(JSONObject group, int except, String type, String text) {
        for (JSONObject membership : members(group)) {
            if (membership.getIntValue("user_id") != except) {
                tell(group, membership.getIntValue("user_id"), type, text);
            }
        }
    }

    /** The user's notices of one kind of the messages tab, newest first. */
    private List<JSONObject> notices(int userId, String code) {
        return store.where("notices", row -> row.getIntValue("user_id") == userId && code.equals(codeOf(row.getString("type"))));
    }

    private static String codeOf(String type) {
        if ("reply".equals(type) || "comment".equals(type)) {
            return "comment";
        } else if ("like".equals(type) || "applaud".equals(type)) {
            return "applaud";
        } else if ("follow".equals(type) || "focus".equals(type)) {
            return "focus";
        } else if ("chat".equals(type) || "chat_apply".equals(type)) {
            return "chat";
        }
        return String.valueOf(type);
    }
}
