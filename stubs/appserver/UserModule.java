/*
 * Stand-in for the app's server (see Main): the module of the user paths of relations, notices, user home and lists, cards, meeting people.
 *
 * Tables this module owns (row fields; ids compared as text):
 *   follows          {id, user_id (follower), target_id (followed), create_time}
 *   collections      {id, user_id, type ("thread"|"show"|"link"|...), target_id, key, title, pic, cat_name, link, to_user_id, create_time}
 *   visitors         {id, user_id (whose home), visitor_id, create_time (last visit)}
 *   blacklist        {id, user_id, black_id, create_time}
 *   friend_applies   {id, user_id (asked), from_user_id, apply_message, status (0 open, 1 agreed), create_time}
 *   locations        {id, user_id, lng, lat, create_time (last sent)}
 *   user_labels      {id, user_id, label_id}
 *   user_certs       {id, user_id, cert_id, status (1 passed, 2 under review, -1 refused, 3 expired), is_current}
 *   user_tools       {id, user_id, markings (comma list)}
 *   notify_settings  {id, user_id, comment, focus, at, applaud, friend, chat, chat_group, money (1 on, 0 off)}
 *   user_tops        {id, user_id, type ("forum"|"show"|...), type_value}
 *   user_cards       {id, user_id, card_id, kind ("card"|"ticket"), num, status (0 usable, 1 used), from_user_id, create_time}
 *   card_gives       {id, user_id (giver), card_id, kind, num (left), des, give_type, taken_by (list of user ids), create_time}
 *   shares           {id, user_id, title, url, create_time}
 *   gifts_given      {id, user_id, to_user_id, gift_id, source, source_id, create_time}
 *   meet_cards       {id, user_id, nickname, intro, height, weight, sex, birthday, emotional_state,
 *                     make_friends_goal, is_hide_online_time, is_hide_distance, is_meet_hide, is_list_hide,
 *                     is_hide_dynamic ("1"|"-1"), active_time}  (a user's friend-making card)
 *   meet_likes       {id, user_id, target_id, type (1 like, 2 super like, -1 pass), create_time}
 *   meet_reminds     {id, user_id, target_id, create_time}
 * Seeded in data.json "user": labels {id, name, group_id, group_name}, certs {id, name, cert_pic_url,
 * des, group_id, group_name, link}, gifts {id, name, pic, price}; hello_pay_type ("1" gold, else
 * yuan) and hello_pay_value, the price of saying hello to a member before being paired.
 * Read from other modules: users, tokens (AccountModule); chat_group_members (ChatModule); threads, replies, shows, comments, boards,
 * circles, circle_members, topics, applauds, businesses, business_cards (CircleModule); info_tools (IndexModule).
 * A follow inserts a notices row (type "follow") for the followed user.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserModule extends Module {

    static final String THREAD_LINK = "http://app.example/mag/circle/v1/forum/threadViewPage?tid=";
    static final String APP = "magapp://";

    public UserModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
        // Relations
        on("/mag/user/v1/UserRelation/fansAdd", this::fansAdd);
        on("/mag/user/v1/UserRelation/removeRelation", this::removeRelation);
        on("/mag/user/v1/UserRelation/fansList", this::fansList);
        on("/mag/user/v1/UserRelation/followList", this::followList);
        on("/mag/user/v1/UserRelation/mutualConcernList", this::mutualConcernList);
        on("/mag/user/v1/UserRelation/friendApplyList", this::friendApplyList);
        on("/mag/user/v1/UserRelation/applyAgree", this::applyAgree);
        on("/mag/user/v1/UserRelation/delFriendApply", this::delFriendApply);
        on("/mag/user/v1/UserNotify/searchIndex", this::searchIndex);
        on("/mag/user/v1/UserNotify/userNearbyList", this::userNearbyList);
        on("/mag/user/v1/UserNotify/clearLocation", this::clearLocation);
        on("/mag/user/v1/User/listUserVisitor", this::listUserVisitor);
        on("/mag/user/v1/User/userSearch", this::userSearch);
        on("/mag/user/v1/User/LoadUsers", this::loadUsers);
        on("/mag/user/v1/User/newRegisterAndLastActive", this::newRegisterAndLastActive);
        // User home and lists
        on("/mag/user/v1/User/userHome", this::userHome);
        on("/mag/user/v1/User/userActivityPage", this::userActivityPage);
        on("/mag/user/v1/user/userContentList", this::userContentList);
        on("/mag/user/v1/User/userReplyList", this::userReplyList);
        on("/mag/user/v2/user/getVideoPage", this::getVideoPage);
        on("/mag/user/v1/User/userPhotoAlbum", this::userPhotoAlbum);
        on("/mag/user/v1/user/userCircle", this::userCircle);
        on("/mag/user/v1/user/userShowTopic", this::userShowTopic);
        on("/mag/user/v2/User/userTopRecord", this::userTopRecord);
        on("/mag/user/v2/User/cancelUserTopRecord", this::cancelUserTopRecord);
        // Collections and blacklist
        on("/mag/user/v1/User/userCollectAdd", this::userCollectAdd);
        on("/mag/user/v1/User/userCollectList", this::userCollectList);
        on("/mag/user/v1/User/cancelCollect", this::cancelCollect);
        on("/mag/user/v1/User/isCollect", this::isCollect);
        on("/mag/user/v1/User/blackAdd", this::blackAdd);
        on("/mag/user/v1/User/addUserToBlack", this::blackAdd);
        on("/mag/user/v1/User/blackDelete", this::blackDelete);
        on("/mag/user/v1/User/blacks", this::blacks);
        // Labels, certificates, tools, notify settings, share, gifts
        on("/mag/user/v1/User/userLabelList", this::userLabelList);
        on("/mag/user/v1/User/saveUserLabel", this::saveUserLabel);
        on("/mag/user/v1/user/interestInPeopleList", this::interestInPeopleList);
        on("/mag/user/v1/user/userTagDetailsPage", this::userTagDetailsPage);
        on("/mag/user/v1/User/getAllCertAndClass", this::getAllCertAndClass);
        on("/mag/user/v1/User/getUserListByClass", this::getUserListByClass);
        on("/mag/user/v1/User/myCert", this::myCert);
        on("/mag/user/v1/user/changeCurrentCert", this::changeCurrentCert);
        on("/mag/user/v1/user/userTools", this::userTools);
        on("/mag/user/v1/user/saveUserTools", this::saveUserTools);
        on("/mag/user/v2/userNotify/notifySettingGet", this::notifySettingGet);
        on("/mag/user/v2/userNotify/notifySettingUpdate", this::notifySettingUpdate);
        on("/mag/user/v1/share/successCallBack", this::shareSuccess);
        on("/mag/user/v1/Gift/giftList", this::giftList);
        on("/mag/user/v1/Gift/giveGift", this::giveGift);
        on("/mag/user/v1/Gift/giftPage", this::giftPage);
        // Cards and coupons
        on("/mag/user/v1/Card/vipCardPage", req -> cardPage(req, "card", 0));
        on("/mag/user/v1/card/vipUsedCardPage", req -> cardPage(req, "card", 1));
        on("/mag/user/v1/Card/couponPage", req -> cardPage(req, "ticket", 0));
        on("/mag/user/v1/card/couponUsedPage", req -> cardPage(req, "ticket", 1));
        on("/mag/user/v1/Card/getUserCardList", this::getUserCardList);
        on("/mag/user/v1/Card/merchantCardList", this::merchantCardList);
        on("/mag/user/v1/Card/receiveCard", this::receiveCard);
        on("/mag/user/v1/card/receiveCardView", this::receiveCardView);
        on("/mag/user/v1/Card/cardGiveSend", this::cardGiveSend);
        // Meeting people
        on("/mag/user/v1/MemberMakeFriends/userInfo", this::meetUserInfo);
        on("/mag/user/v1/MemberMakeFriends/saveInfo", this::meetSaveInfo);
        on("/mag/user/v1/MemberMakeFriends/cardList", this::meetCardList);
        on("/mag/user/v1/MemberMakeFriends/likeUser", this::meetLikeUser);
        on("/mag/user/v1/MemberMakeFriends/listLikeMe", req -> meetLikes(req, "me"));
        on("/mag/user/v1/MemberMakeFriends/listMyLike", req -> meetLikes(req, "mine"));
        on("/mag/user/v1/MemberMakeFriends/listMatching", req -> meetLikes(req, "match"));
        on("/mag/user/v1/MemberMakeFriends/latelyOnline", this::meetLatelyOnline);
        on("/mag/user/v1/MemberMakeFriends/makeFriendList", req -> meetRank(req, false));
        on("/mag/user/v1/MemberMakeFriends/makeFriendsStyleList", req -> meetRank(req, true));
        on("/mag/user/v1/MemberMakeFriends/queryConditions", this::meetQueryConditions);
        on("/mag/user/v1/MemberMakeFriends/savePrivacySet", this::meetSavePrivacySet);
        on("/mag/user/v1/MemberMakeFriends/remindUserPerfectInfo", this::meetRemind);
        on("/mag/user/v1/MakeFriends/makeFriendsList", this::makeFriendsList);
        on("/mag/user/v1/MakeFriends/likeUser", this::makeFriendsLike);
        on("/mag/user/v1/MakeFriends/chatPay", this::makeFriendsChatPay);
        on("/mag/user/v1/MakeFriends/heartRank", this::heartRankPage);
    }

    // ---------------------------------------------------------------- shared helpers

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** The first non-empty text of the keys, or "". */
    static String str(JSONObject row, String... keys) {
        if (row == null) {
            return "";
        }
        for (String key : keys) {
            Object value = row.get(key);
            if (value != null && !(value instanceof JSONObject) && !(value instanceof JSONArray)
                    && !String.valueOf(value).isEmpty()) {
                return String.valueOf(value);
            }
        }
        return "";
    }

    /** The first of the keys that holds a number, or 0. */
    static int num(JSONObject row, String... keys) {
        String text = str(row, keys);
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int toInt(String text, int def) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Creation time in seconds (rows may carry milliseconds). */
    static long time(JSONObject row) {
        long t = 0;
        try {
            t = Long.parseLong(str(row, "create_time", "time", "dateline"));
        } catch (NumberFormatException e) {
        }
        return t > 100000000000L ? t / 1000 : t;
    }

    static String timeStr(long seconds) {
        long ago = Store.now() - seconds;
        if (ago < 60) {
            return "刚刚";
        }
        if (ago < 3600) {
            return ago / 60 + "分钟前";
        }
        if (ago < 86400) {
            return ago / 3600 + "小时前";
        }
        return new SimpleDateFormat("MM-dd").format(new Date(seconds * 1000));
    }

    /** The picture URLs of a post row, whatever form its pictures take. */
    static List<String> pics(JSONObject row) {
        List<String> urls = new ArrayList<String>();
        for (String key : new String[]{"pics", "pic_list", "picsArrs", "pics_arr", "pic_arr", "images"}) {
            Object value = row.get(key);
            if (value instanceof JSONArray) {
                for (Object pic : (JSONArray) value) {
                    String url = pic instanceof JSONObject ? str((JSONObject) pic, "url", "pic", "tburl", "src")
                            : String.valueOf(pic);
                    if (!url.isEmpty()) {
                        urls.add(url);
                    }
                }
            } else if (value instanceof String && !((String) value).isEmpty()) {
                urls.addAll(Arrays.asList(((String) value).split(",")));
            }
            if (!urls.isEmpty()) {
                break;
            }
        }
        return urls;
    }

    /** Pictures in the form the app's Pic bean reads. */
    static JSONArray picBeans(JSONObject row) {
        JSONArray list = new JSONArray();
        for (String url : pics(row)) {
            JSONObject pic = new JSONObject(true);
            pic.put("url", url);
            pic.put("tburl", url);
            pic.put("urlSmall", url);
            pic.put("width", 300);
            pic.put("height", 300);
            list.add(pic);
        }
        return list;
    }

    static boolean contains(String text, String word) {
        return text != null && text.toLowerCase().contains(word.toLowerCase());
    }

    static String sexName(int sex) {
        return sex == 1 ? "男" : sex == 2 ? "女" : "保密";
    }

    static int sexOf(JSONObject user) {
        String sex = str(user, "sex");
        if ("男".equals(sex)) {
            return 1;
        }
        if ("女".equals(sex)) {
            return 2;
        }
        return toInt(sex, 0);
    }

    JSONObject user(Object id) {
        return store.byId("users", id);
    }

    /** A user in the forms the app's user beans read (User, FansData, ConcernedUsers, ...). */
    JSONObject person(JSONObject user) {
        JSONObject p = userBrief(user);
        if (user == null) {
            return p;
        }
        int sex = sexOf(user);
        p.put("sex", sex);
        p.put("userId", user.get("id"));
        p.put("user_name", user.get("name"));
        p.put("user_head", user.get("head"));
        p.put("user_sex", sex);
        p.put("nickname", user.get("name"));
        p.put("sign", str(user, "sign"));
        p.put("des", str(user, "sign"));
        p.put("cert_pic_url", currentCertPic(user.getString("id")));
        p.put("group_ico_src", str(user, "group_ico_src"));
        p.put("medal_pic_url", str(user, "medal_pic_url"));
        return p;
    }

    /** The user named by the parameter, or the signed-in one when it is not sent. */
    JSONObject userParam(Req req, String key) {
        if (req.has(key)) {
            JSONObject user = user(req.param(key));
            if (user == null) {
                throw new Reply.Fail("用户不存在");
            }
            return user;
        }
        return req.needUser();
    }

    static String id(JSONObject row) {
        return row.getString("id");
    }

    boolean follows(Object userId, Object targetId) {
        return store.first("follows", r -> same(r.get("user_id"), userId) && same(r.get("target_id"), targetId)) != null;
    }

    boolean blocked(Object userId, Object blackId) {
        return store.first("blacklist", r -> same(r.get("user_id"), userId) && same(r.get("black_id"), blackId)) != null;
    }

    /** -1 not followed, 0 followed, 1 each follows the other. */
    int relation(Object viewerId, Object targetId) {
        if (viewerId == null || !follows(viewerId, targetId)) {
            return -1;
        }
        return follows(targetId, viewerId) ? 1 : 0;
    }

    /** Keeps the position that a signed-in user's request sends. */
    void noteLocation(Req req, String lngKey, String latKey) {
        JSONObject me = req.user();
        double lng = req.doubleParam(lngKey, 0);
        double lat = req.doubleParam(latKey, 0);
        if (me == null || (lng == 0 && lat == 0) || Math.abs(lng) > 180 || Math.abs(lat) > 90) {
            return;
        }
        synchronized (store) {
            store.remove("locations", r -> same(r.get("user_id"), me.get("id")));
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.get("id"));
            row.put("lng", lng);
            row.put("lat", lat);
            store.insert("locations", row);
        }
    }

    JSONObject location(Object userId) {
        return store.first("locations", r -> same(r.get("user_id"), userId));
    }

    /** Kilometres between two kept positions, or -1 when one is unknown. */
    double distance(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return -1;
        }
        double lat1 = Math.toRadians(a.getDoubleValue("lat"));
        double lat2 = Math.toRadians(b.getDoubleValue("lat"));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getDoubleValue("lng") - a.getDoubleValue("lng"));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String distanceText(double km) {
        if (km < 0) {
            return "";
        }
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    List<JSONObject> postsOf(String table, Object userId) {
        return store.where(table, r -> same(r.get("user_id"), userId) && !"1".equals(str(r, "is_deleted")));
    }

    // ---------------------------------------------------------------- relations

    Object fansAdd(Req req) {
        JSONObject me = req.needUser();
        JSONObject target = user(req.need("user_id", "请选择要关注的用户"));
        if (target == null) {
            throw new Reply.Fail("用户不存在");
        }
        if (same(me.get("id"), target.get("id"))) {
            throw new Reply.Fail("不能关注自己");
        }
        if (blocked(target.get("id"), me.get("id"))) {
            throw new Reply.Fail("对方已将你拉黑，无法关注");
        }
        synchronized (store) {
            if (!follows(me.get("id"), target.get("id"))) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", me.get("id"));
                row.put("target_id", target.get("id"));
                store.insert("follows", row);
                notice(target.getIntValue("id"), me.getIntValue("id"), "follow", me.getString("name") + " 关注了你",
                        APP + "userHome?userId=" + me.get("id"));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("relation_status", relation(me.get("id"), target.get("id")));
        JSONObject answer = Reply.data(data);
        answer.put("msg", "关注成功");
        return answer;
    }

    Object removeRelation(Req req) {
        JSONObject me = req.needUser();
        String target = req.need("user_id", "请选择要取消关注的用户");
        store.remove("follows", r -> same(r.get("user_id"), me.get("id")) && same(r.get("target_id"), target));
        if ("1".equals(req.param("remove_his"))) {
            store.remove("follows", r -> same(r.get("user_id"), target) && same(r.get("target_id"), me.get("id")));
        }
        return Reply.ok("已取消关注");
    }

    JSONObject relationRow(JSONObject user, Object viewerId, JSONObject follow) {
        JSONObject row = person(user);
        row.put("relation_status", relation(viewerId, user.get("id")));
        row.put("is_fans", relation(viewerId, user.get("id")) == -1 ? -1 : 0);
        row.put("create_time_str", timeStr(time(follow)));
        return row;
    }

    Object fansList(Req req) {
        JSONObject owner = userParam(req, "user_id");
        JSONObject me = req.user();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject follow : store.where("follows", r -> same(r.get("target_id"), owner.get("id")))) {
            JSONObject fan = user(follow.get("user_id"));
            if (fan != null) {
                rows.add(relationRow(fan, me == null ? null : me.get("id"), follow));
            }
        }
        return Reply.list(rows, req);
    }

    Object followList(Req req) {
        JSONObject owner = userParam(req, "user_id");
        JSONObject me = req.user();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject follow : store.where("follows", r -> same(r.get("user_id"), owner.get("id")))) {
            JSONObject target = user(follow.get("target_id"));
            if (target != null) {
                rows.add(relationRow(target, me == null ? null : me.get("id"), follow));
            }
        }
        return Reply.list(rows, req);
    }

    List<JSONObject> friendsOf(JSONObject me) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject follow : store.where("follows", r -> same(r.get("user_id"), me.get("id")))) {
            JSONObject target = user(follow.get("target_id"));
            if (target != null && follows(target.get("id"), me.get("id"))) {
                JSONObject row = relationRow(target, me.get("id"), follow);
                row.put("friend_id", target.get("id"));
                rows.add(row);
            }
        }
        return rows;
    }

    Object mutualConcernList(Req req) {
        return Reply.list(friendsOf(req.needUser()), req);
    }

    Object searchIndex(Req req) {
        JSONObject me = req.needUser();
        List<JSONObject> friends = friendsOf(me);
        List<JSONObject> rows = new ArrayList<JSONObject>(friends);
        if (rows.isEmpty()) {
            // The list's "friends" section then shows its placeholder row
            JSONObject none = new JSONObject(true);
            none.put("id", -1);
            rows.add(none);
        }
        JSONObject answer = Reply.list(rows, req);
        answer.put("official_customer_arr", new JSONArray());
        answer.put("friend_count", friends.size());
        answer.put("fans_count", store.where("follows", r -> same(r.get("target_id"), me.get("id"))).size());
        answer.put("follow_count", store.where("follows", r -> same(r.get("user_id"), me.get("id"))).size());
        answer.put("group_count", store.where("chat_group_members", r -> same(r.get("user_id"), me.get("id"))).size());
        return answer;
    }

    Object friendApplyList(Req req) {
        JSONObject me = req.needUser();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject apply : store.where("friend_applies", r -> same(r.get("user_id"), me.get("id")))) {
            JSONObject from = user(apply.get("from_user_id"));
            if (from == null) {
                continue;
            }
            JSONObject row = person(from);
            row.put("id", apply.get("id"));
            row.put("friend_id", from.get("id"));
            row.put("apply_message", str(apply, "apply_message"));
            row.put("status", num(apply, "status"));
            rows.add(row);
        }
        return Reply.list(rows, req);
    }

    JSONObject myApply(Req req, JSONObject me) {
        JSONObject apply = store.byId("friend_applies", req.need("id", "申请不存在"));
        if (apply == null || !same(apply.get("user_id"), me.get("id"))) {
            throw new Reply.Fail("申请不存在");
        }
        return apply;
    }

    Object applyAgree(Req req) {
        JSONObject me = req.needUser();
        JSONObject apply = myApply(req, me);
        synchronized (store) {
            apply.put("status", 1);
        }
        return Reply.ok("已同意");
    }

    Object delFriendApply(Req req) {
        JSONObject me = req.needUser();
        JSONObject apply = myApply(req, me);
        store.remove("friend_applies", r -> r == apply);
        return Reply.ok("已删除");
    }

    Object listUserVisitor(Req req) {
        JSONObject me = req.needUser();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject visit : store.where("visitors", r -> same(r.get("user_id"), me.get("id")))) {
            JSONObject visitor = user(visit.get("visitor_id"));
            if (visitor != null) {
                JSONObject row = person(visitor);
                row.put("create_time_str", timeStr(time(visit)));
                rows.add(row);
            }
        }
        return Reply.list(rows, req);
    }

    Object userNearbyList(Req req) {
        JSONObject me = req.needUser();
        noteLocation(req, "lng", "lat");
        JSONObject here = location(me.get("id"));
        if (here == null) {
            throw new Reply.Fail("无法获取你的位置");
        }
        int sex = req.intParam("sex", 0);
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject place : store.where("locations", r -> !same(r.get("user_id"), me.get("id")))) {
            JSONObject other = user(place.get("user_id"));
            if (other == null || (sex != 0 && sexOf(other) != sex) || blocked(other.get("id"), me.get("id"))) {
                continue;
            }
            double km = distance(here, place);
            JSONObject row = person(other);
            row.put("birth_age", age(str(other, "birthday", "birth")));
            row.put("distance_info", distanceText(km) + "·" + timeStr(time(place)));
            row.put("km", km);
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(r -> r.getDoubleValue("km")));
        return Reply.list(rows, req);
    }

    Object clearLocation(Req req) {
        JSONObject me = req.needUser();
        store.remove("locations", r -> same(r.get("user_id"), me.get("id")));
        return Reply.ok("位置信息已清除");
    }

    Object userSearch(Req req) {
        String name = req.param("name").trim();
        if (name.isEmpty()) {
            throw new Reply.Fail("请输入要搜索的用户名");
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject user : store.where("users", r -> contains(r.getString("name"), name))) {
            rows.add(person(user));
        }
        return Reply.list(rows, req);
    }

    Object loadUsers(Req req) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (String id : req.need("user_ids", "缺少用户").split(",")) {
            JSONObject user = user(id.trim());
            if (user != null) {
                rows.add(person(user));
            }
        }
        return Reply.all(rows);
    }

    Object newRegisterAndLastActive(Req req) {
        List<JSONObject> users = store.where("users", r -> true);
        if (req.intParam("type", 1) == 2) {
            // Lately active first: the last position sent or sign-in, else registration
            users.sort(Comparator.comparingLong((JSONObject u) -> lastActive(u)).reversed());
        } else {
            users.sort(Comparator.comparingLong((JSONObject u) -> time(u)).reversed());
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject user : users) {
            JSONObject row = person(user);
            row.put("birth_age", age(str(user, "birthday", "birth")));
            row.put("distance_info", timeStr(req.intParam("type", 1) == 2 ? lastActive(user) : time(user)));
            rows.add(row);
        }
        return Reply.list(rows, req);
    }

    long lastActive(JSONObject user) {
        JSONObject place = location(user.get("id"));
        long t = Math.max(time(user), place == null ? 0 : time(place));
        try {
            t = Math.max(t, Long.parseLong(str(user, "last_login_time", "login_time", "active_time")));
        } catch (NumberFormatException e) {
        }
        return t;
    }

    // ---------------------------------------------------------------- user home and lists

    Object userHome(Req req) {
        JSONObject target;
        if (req.has("user_id")) {
            target = user(req.param("user_id"));
        } else if (req.has("username")) {
            target = store.first("users", r -> req.param("username").equals(r.getString("name")));
        } else {
            target = req.needUser();
        }
        if (target == null) {
            throw new Reply.Fail("用户不存在");
        }
        JSONObject viewer = req.user();
        Object targetId = target.get("id");
        if (viewer != null && !same(viewer.get("id"), targetId)) {
            synchronized (store) {
                store.remove("visitors", r -> same(r.get("user_id"), targetId) && same(r.get("visitor_id"), viewer.get("id")));
                JSONObject visit = new JSONObject(true);
                visit.put("user_id", targetId);
                visit.put("visitor_id", viewer.get("id"));
                store.insert("visitors", visit);
            }
        }
        JSONObject data = person(target);
        boolean self = viewer != null && same(viewer.get("id"), targetId);
        data.put("headpic", str(target, "headpic", "head_bg"));
        data.put("fans_count", store.where("follows", r -> same(r.get("target_id"), targetId)).size());
        data.put("follow_count", store.where("follows", r -> same(r.get("user_id"), targetId)).size());
        data.put("threads_count", postsOf("threads", targetId).size());
        data.put("shows_count", postsOf("shows", targetId).size());
        data.put("circleNumber", String.valueOf(store.where("circle_members", r -> same(r.get("user_id"), targetId)).size()));
        data.put("showTopicNumber", String.valueOf(topicsOf(targetId).size()));
        data.put("visitor_count", store.where("visitors", r -> same(r.get("user_id"), targetId)).size());
        data.put("selected_tag_count", store.where("user_labels", r -> same(r.get("user_id"), targetId)).size());
        data.put("relation_status", viewer == null ? -1 : relation(viewer.get("id"), targetId));
        data.put("is_black", viewer != null && blocked(viewer.get("id"), targetId));
        data.put("isSelf", self);
        data.put("is_self", self ? 1 : 0);
        data.put("privacy", 0);
        data.put("privacy_des", "");
        data.put("role_type", 0);
        data.put("role_des", "");
        data.put("gift_link", IndexModule.WEB + "/mag/user/v1/Gift/giftPage?user_id=" + targetId);
        data.put("chat_code", 1);
        data.put("isChat", !self);
        JSONObject business = store.first("businesses", r -> same(r.get("user_id"), targetId));
        if (business != null) {
            // a merchant's home opens on its business page (BusinessHomeFragment reads "merchant")
            data.put("merchant", module(CircleModule.class).merchantHome(business, viewer == null ? 0 : viewer.getIntValue("id")));
        }
        return Reply.data(data);
    }

    /** A thread or a show as a row of a user's list (FriendDynamicBean). */
    JSONObject dynamic(JSONObject post, String kind, JSONObject viewer) {
        JSONObject row = new JSONObject(true);
        boolean thread = "forum".equals(kind);
        row.put("id", post.get("id"));
        row.put("tid", post.get("id"));
        row.put("type", kind);
        row.put("type_info", thread ? "发表了帖子" : "发布了动态");
        row.put("user", person(user(post.get("user_id"))));
        JSONObject place = thread ? store.byId("boards", str(post, "fid", "board_id"))
                : store.byId("circles", str(post, "circle_id"));
        row.put("forumName", place == null ? str(post, "forum_name", "circle_name") : str(place, "name", "title"));
        // a long show's content is its blocks (JSON), so its row shows its title
        row.put("title", thread || "longcontent".equals(post.getString("style_type")) ? str(post, "title", "content") : str(post, "content", "title"));
        row.put("top", viewerTop(post, kind));
        row.put("digest", num(post, "digest", "is_digest"));
        row.put("click", num(post, "click", "views", "view_count") + "阅读");
        row.put("commentCount", String.valueOf(replyCount(post, thread)));
        row.put("applaudCount", applauds(post, thread ? "thread" : "show"));
        row.put("is_applaud", viewer != null && applauded(post, thread ? "thread" : "show", viewer));
        row.put("createTimeStr", timeStr(time(post)));
        row.put("create_time", time(post));
        row.put("videoUrl", str(post, "video_url", "videoUrl"));
        row.put("link", thread ? THREAD_LINK + post.get("id") : APP + "showView?id=" + post.get("id"));
        row.put("pics", picBeans(post));
        row.put("shareTitle", row.get("title"));
        row.put("shareLinkurl", row.get("link"));
        return row;
    }

    boolean viewerTop(JSONObject post, String kind) {
        return store.first("user_tops", r -> same(r.get("user_id"), post.get("user_id")) && kind.equals(r.getString("type"))
                && same(r.get("type_value"), post.get("id"))) != null;
    }

    int replyCount(JSONObject post, boolean thread) {
        int given = num(post, "reply_count", "replies", "comment_count", "commentCount");
        if (given > 0) {
            return given;
        }
        Object id = post.get("id");
        return thread ? store.where("replies", r -> same(r.get("tid"), id) || same(r.get("thread_id"), id)).size()
                : store.where("comments", r -> same(r.get("show_id"), id) || same(r.get("content_id"), id)).size();
    }

    int applauds(JSONObject post, String type) {
        return store.where("applauds", r -> type.equals(r.getString("type")) && same(r.get("target_id"), post.get("id"))).size();
    }

    boolean applauded(JSONObject post, String type, JSONObject viewer) {
        return store.first("applauds", r -> type.equals(r.getString("type")) && same(r.get("target_id"), post.get("id"))
                && same(r.get("user_id"), viewer.get("id"))) != null;
    }

    /** A user's threads and shows, pinned first, then newest first. */
    List<JSONObject> dynamics(Object userId, JSONObject viewer, boolean threads, boolean shows) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        if (threads) {
            for (JSONObject post : postsOf("threads", userId)) {
                rows.add(dynamic(post, "forum", viewer));
            }
        }
        if (shows) {
            for (JSONObject post : postsOf("shows", userId)) {
                rows.add(dynamic(post, "show", viewer));
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> !r.getBooleanValue("top"))
                .thenComparing(Comparator.comparingLong((JSONObject r) -> r.getLongValue("create_time")).reversed()));
        return rows;
    }

    /** A user's own posts; with type 2 (好友动态) the posts of the users they follow, newest first. */
    Object userActivityPage(Req req) {
        JSONObject owner = userParam(req, "user_id");
        if (req.intParam("type", 1) != 2) {
            return Reply.list(dynamics(owner.get("id"), req.user(), true, true), req);
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject follow : store.where("follows", r -> same(r.get("user_id"), owner.get("id")))) {
            rows.addAll(dynamics(follow.get("target_id"), req.user(), true, true));
        }
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("create_time")).reversed());
        return Reply.list(rows, req);
    }

    Object userContentList(Req req) {
        JSONObject owner = userParam(req, "user_id");
        boolean threads = req.intParam("type", 1) == 1;
        return Reply.list(dynamics(owner.get("id"), req.user(), threads, !threads), req);
    }

    Object userReplyList(Req req) {
        JSONObject owner = userParam(req, "user_id");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        if (req.intParam("type", 1) == 1) {
            for (JSONObject reply : postsOf("replies", owner.get("id"))) {
                JSONObject thread = store.byId("threads", str(reply, "tid", "thread_id"));
                if (thread == null) {
                    continue;
                }
                JSONObject board = store.byId("boards", str(thread, "fid", "board_id"));
                rows.add(replyRow(reply, "回复了帖子", str(thread, "title", "content"),
                        board == null ? "" : str(board, "name"), THREAD_LINK + thread.get("id")));
            }
        } else {
            for (JSONObject comment : postsOf("comments", owner.get("id"))) {
                JSONObject show = store.byId("shows", str(comment, "show_id", "content_id"));
                if (show == null) {
                    continue;
                }
                JSONObject circle = store.byId("circles", str(show, "circle_id"));
                rows.add(replyRow(comment, "评论了动态", str(show, "content"),
                        circle == null ? "" : str(circle, "name"), APP + "showView?id=" + show.get("id")));
            }
        }
        return Reply.list(rows, req);
    }

    JSONObject replyRow(JSONObject reply, String info, String original, String place, String link) {
        JSONObject row = new JSONObject(true);
        row.put("id", reply.get("id"));
        row.put("reply_content", str(reply, "content"));
        row.put("reply_info", info);
        row.put("content", original);
        row.put("forumname", place);
        row.put("pubdate_str", timeStr(time(reply)));
        row.put("link", link);
        row.put("pic_arr", picBeans(reply));
        return row;
    }

    Object getVideoPage(Req req) {
        JSONObject owner = userParam(req, "user_id");
        JSONObject viewer = req.user();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject show : postsOf("shows", owner.get("id"))) {
            JSONObject row = new JSONObject(true);
            row.put("id", show.get("id"));
            row.put("content", "longcontent".equals(str(show, "style_type")) ? CircleModule.longText(str(show, "content")) : str(show, "content"));
            row.put("applaudCount", applauds(show, "show"));
            row.put("applaud", viewer != null && applauded(show, "show", viewer));
            row.put("user", person(owner));
            JSONArray pics = picBeans(show);
            if (pics.isEmpty()) {
                JSONObject cover = new JSONObject(true);
                cover.put("url", str(show, "video_pic", "cover", "pic"));
                pics.add(cover);
            }
            row.put("picsArrs", pics);
            row.put("videoUrl", str(show, "video_url", "videoUrl"));
            rows.add(row);
        }
        return Reply.list(rows, req);
    }

    Object userPhotoAlbum(Req req) {
        JSONObject owner = userParam(req, "user_id");
        Map<String, JSONArray> days = new LinkedHashMap<String, JSONArray>();
        List<JSONObject> posts = postsOf("shows", owner.get("id"));
        posts.addAll(postsOf("threads", owner.get("id")));
        posts.sort(Comparator.comparingLong((JSONObject r) -> time(r)).reversed());
        for (JSONObject post : posts) {
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(time(post) * 1000));
            for (String url : pics(post)) {
                JSONObject item = new JSONObject(true);
                item.put("url", url);
                item.put("video_url", str(post, "video_url"));
                item.put("content", str(post, "content", "title"));
                days.computeIfAbsent(day, d -> new JSONArray()).add(item);
            }
        }
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (Map.Entry<String, JSONArray> day : days.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("create_time_str", day.getKey());
            row.put("items", day.getValue());
            rows.add(row);
        }
        return Reply.list(rows, req);
    }

    Object userCircle(Req req) {
        JSONObject owner = userParam(req, "user_id");
        JSONObject viewer = req.user();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject member : store.where("circle_members", r -> same(r.get("user_id"), owner.get("id")))) {
            JSONObject circle = store.byId("circles", member.get("circle_id"));
            if (circle == null) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", circle.get("id"));
            row.put("name", str(circle, "name", "title"));
            row.put("icon_url", str(circle, "icon_url", "icon", "pic"));
            row.put("icon_tburl", str(circle, "icon_tburl", "icon_url", "icon", "pic"));
            row.put("simple_des", str(circle, "simple_des", "des"));
            row.put("des", str(circle, "des"));
            row.put("link", str(circle, "link"));
            row.put("isjoined", viewer != null && store.first("circle_members",
                    r -> same(r.get("user_id"), viewer.get("id")) && same(r.get("circle_id"), circle.get("id"))) != null);
            rows.add(row);
        }
        JSONObject answer = Reply.list(rows, req);
        answer.put("circleNumber", String.valueOf(rows.size()));
        return answer;
    }

    /** The topics of a show (its topic_ids). */
    static List<Object> topicIds(JSONObject show) {
        List<Object> ids = new ArrayList<Object>();
        if (show.get("topic_ids") instanceof JSONArray) {
            ids.addAll(show.getJSONArray("topic_ids"));
        }
        return ids;
    }

    /** The topics a user's shows went to. */
    List<JSONObject> topicsOf(Object userId) {
        List<JSONObject> topics = new ArrayList<JSONObject>();
        for (JSONObject show : postsOf("shows", userId)) {
            for (Object id : topicIds(show)) {
                JSONObject topic = store.byId("topics", id);
                if (topic != null && !topics.contains(topic)) {
                    topics.add(topic);
                }
            }
        }
        return topics;
    }

    Object userShowTopic(Req req) {
        JSONObject owner = userParam(req, "user_id");
        String circleId = req.param("circle_id");
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject topic : topicsOf(owner.get("id"))) {
            if (!circleId.isEmpty() && !"null".equals(circleId) && !same(topic.get("circle_id"), circleId)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", topic.get("id"));
            row.put("name", str(topic, "name", "title"));
            row.put("simple_des", str(topic, "simple_des", "des"));
            row.put("icon_tburl", str(topic, "icon_tburl", "icon", "cover_pic"));
            row.put("link", str(topic, "link"));
            row.put("participation_count", store.where("shows", r -> topicIds(r).stream().anyMatch(id -> same(id, topic.get("id")))).size());
            rows.add(row);
        }
        JSONObject answer = Reply.list(rows, req);
        answer.put("showTopicNumber", String.valueOf(rows.size()));
        return answer;
    }

    Object userTopRecord(Req req) {
        JSONObject me = req.needUser();
        String type = req.need("type", "缺少内容类型");
        String value = req.need("type_value", "缺少内容");
        JSONObject post = store.byId("forum".equals(type) ? "threads" : "shows", value);
        if (post == null || !same(post.get("user_id"), me.get("id"))) {
            throw new Reply.Fail("只能置顶自己的内容");
        }
        synchronized (store) {
            store.remove("user_tops", r -> same(r.get("user_id"), me.get("id")));
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.get("id"));
            row.put("type", type);
            row.put("type_value", value);
            store.insert("user_tops", row);
        }
        return Reply.ok("置顶成功");
    }

    Object cancelUserTopRecord(Req req) {
        JSONObject me = req.needUser();
        store.remove("user_tops", r -> same(r.get("user_id"), me.get("id")) && same(r.get("type"), req.param("type"))
                && same(r.get("type_value"), req.param("type_value")));
        return Reply.ok("已取消置顶");
    }

    // ---------------------------------------------------------------- collections and blacklist

    Object userCollectAdd(Req req) {
        JSONObject me = req.needUser();
        String key = req.need("key", "该内容不能收藏");
        synchronized (store) {
            if (collection(me, key) != null) {
                throw new Reply.Fail("已收藏过了");
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.get("id"));
            String type = "link";
            String target = key;
            if (key.matches("[a-zA-Z]+_\\d+")) {
                type = key.substring(0, key.indexOf('_'));
                target = key.substring(key.indexOf('_') + 1);
            } else if (key.contains("threadViewPage") && key.matches(".*[?&]tid=\\d+.*")) {
                type = "thread";
                target = key.replaceAll(".*[?&]tid=(\\d+).*", "$1");
            }
            row.put("type", type);
            row.put("target_id", target);
            row.put("key", key);
            row.put("title", req.param("title"));
            row.put("pic", req.param("pic"));
            row.put("cat_name", req.param("cat_name"));
            row.put("link", req.has("link") ? req.param("link") : key);
            row.put("to_user_id", req.param("to_user_id"));
            // A thread or show collected from its page without its details: they are the stored post's
            JSONObject post = "thread".equals(type) ? store.byId("threads", target) : "show".equals(type) ? store.byId("shows", target) : null;
            if (post != null) {
                if (str(row, "title").isEmpty() || key.equals(row.getString("title"))) {
                    row.put("title", str(post, "title", "content"));
                }
                if (str(row, "pic").isEmpty() && !pics(post).isEmpty()) {
                    row.put("pic", pics(post).get(0));
                }
                if (str(row, "to_user_id").isEmpty()) {
                    row.put("to_user_id", post.get("user_id"));
                }
            }
            store.insert("collections", row);
        }
        return Reply.ok("收藏成功");
    }

    JSONObject collection(JSONObject me, String key) {
        return store.first("collections", r -> same(r.get("user_id"), me.get("id")) && key.equals(r.getString("key")));
    }

    Object isCollect(Req req) {
        JSONObject me = req.user();
        JSONObject data = new JSONObject(true);
        data.put("isCollect", me != null && req.has("key") && collection(me, req.param("key")) != null);
        return Reply.data(data);
    }

    Object cancelCollect(Req req) {
        JSONObject me = req.needUser();
        String key = req.need("key", "收藏不存在");
        if (store.remove("collections", r -> same(r.get("user_id"), me.get("id")) && key.equals(r.getString("key"))) == 0) {
            throw new Reply.Fail("收藏不存在");
        }
        return Reply.ok("已取消收藏");
    }

    Object userCollectList(Req req) {
        JSONObject me = req.needUser();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject c : store.where("collections", r -> same(r.get("user_id"), me.get("id")))) {
            JSONObject row = new JSONObject(true);
            JSONObject author = user(c.get("to_user_id"));
            row.put("key", c.get("key"));
            row.put("toUserId", author == null ? 0 : author.getIntValue("id"));
            row.put("name", author == null ? "" : author.getString("name"));
            row.put("head", author == null ? "" : author.getString("head"));
            if (!str(c, "pic").isEmpty()) {
                row.put("pic", c.get("pic"));
            }
            row.put("title", str(c, "title").isEmpty() ? c.get("key") : c.get("title"));
            row.put("catName", str(c, "cat_name"));
            row.put("createTimeStr", timeStr(time(c)));
            row.put("link", c.get("link"));
            rows.add(row);
        }
        return Reply.list(rows, req);
    }

    Object blackAdd(Req req) {
        JSONObject me = req.needUser();
        JSONObject target = user(req.need("black_id", "请选择用户"));
        if (target == null) {
            throw new Reply.Fail("用户不存在");
        }
        if (same(me.get("id"), target.get("id"))) {
            throw new Reply.Fail("不能拉黑自己");
        }
        synchronized (store) {
            if (!blocked(me.get("id"), target.get("id"))) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", me.get("id"));
                row.put("black_id", target.get("id"));
                store.insert("blacklist", row);
            }
        }
        return Reply.ok("已加入黑名单");
    }

    Object blackDelete(Req req) {
        JSONObject me = req.needUser();
        String target = req.need("black_id", "请选择用户");
        if (store.remove("blacklist", r -> same(r.get("user_id"), me.get("id")) && same(r.get("black_id"), target)) == 0) {
            throw new Reply.Fail("该用户不在黑名单中");
        }
        return Reply.ok("已移出黑名单");
    }

    Object blacks(Req req) {
        JSONObject me = req.needUser();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject black : store.where("blacklist", r -> same(r.get("user_id"), me.get("id")))) {
            JSONObject target = user(black.get("black_id"));
            if (target != null) {
                rows.add(person(target));
            }
        }
        return Reply.list(rows, req);
    }

    // ---------------------------------------------------------------- labels and certificates

    Object userLabelList(Req req) {
        JSONObject me = req.needUser();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject label : store.table("labels")) {
            JSONObject row = new JSONObject(true);
            row.put("id", label.get("id"));
            row.put("name", label.get("name"));
            row.put("is_selected", store.first("user_labels", r -> same(r.get("user_id"), me.get("id"))
                    && same(r.get("label_id"), label.get("id"))) == null ? 0 : 1);
            rows.add(row);
        }
        return Reply.all(rows);
    }

    Object saveUserLabel(Req req) {
        JSONObject me = req.needUser();
        List<String> ids = new ArrayList<String>();
        for (String id : req.param("label_ids").split(",")) {
            if (!id.trim().isEmpty()) {
                if (store.byId("labels", id.trim()) == null) {
                    throw new Reply.Fail("标签不存在");
                }
                ids.add(id.trim());
            }
        }
        synchronized (store) {
            store.remove("user_labels", r -> same(r.get("user_id"), me.get("id")));
            for (String id : ids) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", me.get("id"));
                row.put("label_id", id);
                store.insert("user_labels", row);
            }
        }
        return Reply.ok("保存成功");
    }

    /** Groups of seeded rows ({group_id, group_name, tag: [...]}), each tag linking to its users. */
    List<JSONObject> groups(String table, String groupId, int type) {
        Map<String, JSONObject> groups = new LinkedHashMap<String, JSONObject>();
        for (JSONObject item : store.table(table)) {
            String group = str(item, "group_id");
            if (!groupId.isEmpty() && !groupId.equals(group)) {
                continue;
            }
            JSONObject g = groups.computeIfAbsent(group, k -> {
                JSONObject row = new JSONObject(true);
                row.put("group_id", k);
                row.put("group_name", str(item, "group_name"));
                row.put("tag", new JSONArray());
                return row;
            });
            JSONObject tag = new JSONObject(true);
            tag.put("name", item.get("name"));
            tag.put("is_highlight", "0");
            tag.put("color", "");
            tag.put("link", APP + "finduserlist?type=" + type + "&tag_id=" + item.get("id"));
            g.getJSONArray("tag").add(tag);
        }
        return new ArrayList<JSONObject>(groups.values());
    }

    Object interestInPeopleList(Req req) {
        req.needUser();
        return Reply.all(groups("labels", req.param("tag_group_id"), 1));
    }

    Object getAllCertAndClass(Req req) {
        req.needUser();
        return Reply.all(groups("certs", req.param("cert_id"), 2));
    }

    /** Users found by a label or a certificate, with the viewer's relation to each. */
    Object usersBy(Req req, JSONObject tag, List<Object> userIds) {
        JSONObject viewer = req.user();
        int sex = req.intParam("sex", 0);
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (Object userId : userIds) {
            JSONObject user = user(userId);
            if (user == null || (sex != 0 && sexOf(user) != sex)) {
                continue;
            }
            JSONObject row = person(user);
            row.put("is_fans", viewer == null ? -1 : relation(viewer.get("id"), user.get("id")) == -1 ? -1 : 0);
            row.put("cert_id", str(tag, "id"));
            rows.add(row);
        }
        JSONObject answer = Reply.list(rows, req);
        answer.put("tag_name", str(tag, "name"));
        return answer;
    }

    Object userTagDetailsPage(Req req) {
        JSONObject label = store.byId("labels", req.need("tag_id", "标签不存在"));
        if (label == null) {
            throw new Reply.Fail("标签不存在");
        }
        List<Object> ids = new ArrayList<Object>();
        for (JSONObject row : store.where("user_labels", r -> same(r.get("label_id"), label.get("id")))) {
            ids.add(row.get("user_id"));
        }
        return usersBy(req, label, ids);
    }

    Object getUserListByClass(Req req) {
        JSONObject cert = store.byId("certs", req.need("tag_id", "认证分类不存在"));
        if (cert == null) {
            throw new Reply.Fail("认证分类不存在");
        }
        List<Object> ids = new ArrayList<Object>();
        for (JSONObject row : store.where("user_certs", r -> same(r.get("cert_id"), cert.get("id")) && num(r, "status") == 1)) {
            ids.add(row.get("user_id"));
        }
        return usersBy(req, cert, ids);
    }

    String currentCertPic(String userId) {
        JSONObject mine = store.first("user_certs", r -> same(r.get("user_id"), userId) && num(r, "is_current") == 1
                && num(r, "status") == 1);
        JSONObject cert = mine == null ? null : store.byId("certs", mine.get("cert_id"));
        return cert == null ? "" : str(cert, "cert_pic_url");
    }

    Object myCert(Req req) {
        JSONObject me = req.needUser();
        String current = "";
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject cert : store.table("certs")) {
            JSONObject mine = store.first("user_certs", r -> same(r.get("user_id"), me.get("id")) && same(r.get("cert_id"), cert.get("id")));
            JSONObject row = new JSONObject(true);
            row.put("id", cert.getIntValue("id"));
            row.put("name", cert.get("name"));
            row.put("certPicUrl", str(cert, "cert_pic_url"));
            row.put("certDes", str(cert, "des"));
            row.put("certStatus", mine == null ? 0 : num(mine, "status"));
            row.put("link", str(cert, "link"));
            if (mine != null && num(mine, "is_current") == 1 && num(mine, "status") == 1) {
                current = cert.getString("id");
            }
            rows.add(row);
        }
        JSONObject head = new JSONObject(true);
        JSONObject cert = current.isEmpty() ? null : store.byId("certs", current);
        head.put("certId", current);
        head.put("head", me.get("head"));
        head.put("name", me.get("name"));
        head.put("certPicUrl", cert == null ? "" : str(cert, "cert_pic_url"));
        head.put("certDes", cert == null ? "暂无认证" : str(cert, "name"));
        head.put("group_level", str(me, "group_name"));
        head.put("medalPicUrl", str(me, "medal_pic_url"));
        JSONObject answer = Reply.list(rows, req);
        answer.put("current_cert_info", head);
        return answer;
    }

    Object changeCurrentCert(Req req) {
        JSONObject me = req.needUser();
        String certId = req.need("cert_id", "认证不存在");
        JSONObject mine = store.first("user_certs", r -> same(r.get("user_id"), me.get("id")) && same(r.get("cert_id"), certId));
        if (mine == null || num(mine, "status") != 1) {
            throw new Reply.Fail("该认证还未通过");
        }
        synchronized (store) {
            for (JSONObject row : store.where("user_certs", r -> same(r.get("user_id"), me.get("id")))) {
                row.put("is_current", row == mine ? 1 : 0);
            }
        }
        return Reply.ok("切换成功");
    }

    // ---------------------------------------------------------------- tools, notify settings, share, gifts

    Object userTools(Req req) {
        JSONObject me = req.needUser();
        JSONObject saved = store.first("user_tools", r -> same(r.get("user_id"), me.get("id")));
        List<JSONObject> rows = new ArrayList<JSONObject>();
        if (saved != null) {
            for (String marking : str(saved, "markings").split(",")) {
                if (marking.isEmpty()) {
                    continue;
                }
                JSONObject tool = store.first("info_tools", r -> marking.equals(r.getString("marking")));
                JSONObject row = new JSONObject(true);
                row.put("marking", marking);
                row.put("title", tool == null ? marking : str(tool, "title", "name"));
                row.put("link", tool == null ? "" : str(tool, "link"));
                row.put("pic", tool == null ? "" : str(tool, "pic", "icon"));
                row.put("picId", tool == null ? "" : str(tool, "picId", "pic_id"));
                rows.add(row);
            }
        }
        return Reply.all(rows);
    }

    Object saveUserTools(Req req) {
        JSONObject me = req.needUser();
        List<String> markings = new ArrayList<String>();
        for (String marking : req.param("markings").split(",")) {
            if (!marking.trim().isEmpty()) {
                markings.add(marking.trim());
            }
        }
        synchronized (store) {
            store.remove("user_tools", r -> same(r.get("user_id"), me.get("id")));
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.get("id"));
            row.put("markings", String.join(",", markings));
            store.insert("user_tools", row);
        }
        return Reply.ok("保存成功");
    }

    static final List<String> NOTIFY_CODES = Arrays.asList("comment", "focus", "at", "applaud", "friend", "chat", "chat_group", "money");

    JSONObject notifySettings(JSONObject me) {
        synchronized (store) {
            JSONObject row = store.first("notify_settings", r -> same(r.get("user_id"), me.get("id")));
            if (row == null) {
                row = new JSONObject(true);
                row.put("user_id", me.get("id"));
                for (String code : NOTIFY_CODES) {
                    row.put(code, 1);
                }
                store.insert("notify_settings", row);
            }
            return row;
        }
    }

    Object notifySettingGet(Req req) {
        JSONObject row = notifySettings(req.needUser());
        JSONObject data = new JSONObject(true);
        for (String code : NOTIFY_CODES) {
            data.put(code, row.get(code));
        }
        return Reply.data(data);
    }

    Object notifySettingUpdate(Req req) {
        JSONObject row = notifySettings(req.needUser());
        String code = req.need("code", "缺少设置项");
        if (!NOTIFY_CODES.contains(code)) {
            throw new Reply.Fail("没有这个设置项");
        }
        synchronized (store) {
            row.put(code, "1".equals(req.param("status")) ? 1 : 0);
        }
        return Reply.ok("设置成功");
    }

    Object shareSuccess(Req req) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", req.userId());
        row.put("title", req.param("title"));
        row.put("url", req.param("url"));
        store.insert("shares", row);
        return Reply.ok();
    }

    Object giftList(Req req) {
        JSONObject data = new JSONObject(true);
        data.put("list", new JSONArray(new ArrayList<Object>(store.table("gifts"))));
        return Reply.data(data);
    }

    Object giveGift(Req req) {
        JSONObject me = req.needUser();
        JSONObject gift = store.byId("gifts", req.need("gift_id", "请选择礼物"));
        JSONObject to = user(req.need("to_user_id", "请选择用户"));
        if (gift == null || to == null) {
            throw new Reply.Fail(gift == null ? "礼物不存在" : "用户不存在");
        }
        if (same(me.get("id"), to.get("id"))) {
            throw new Reply.Fail("不能送礼物给自己");
        }
        // Gifts with a price are paid from the balance, which recharges never fill here
        if (num(gift, "price") > num(me, "gold", "balance")) {
            throw new Reply.Fail("余额不足，请先充值");
        }
        JSONObject row = new JSONObject(true);
        row.put("user_id", me.get("id"));
        row.put("to_user_id", to.get("id"));
        row.put("gift_id", gift.get("id"));
        row.put("source", req.param("source"));
        row.put("source_id", req.param("source_id"));
        store.insert("gifts_given", row);
        notice(to.getIntValue("id"), me.getIntValue("id"), "gift", me.getString("name") + " 送了你一个" + gift.getString("name"), "");
        JSONObject data = new JSONObject(true);
        data.put("gift", gift);
        data.put("user", person(me));
        data.put("count", store.where("gifts_given", r -> same(r.get("to_user_id"), to.get("id"))).size());
        return Reply.data(data);
    }

    /**
     * A user home's gift page (its 礼物): the gifts the user received, newest first, and for another
     * signed-in user 送礼物, which hands the app MagAndroidClient.sendGift (the app's gift window, then
     * giftList and giveGift, source 1: a user home); the app's mag.jsCallBack('giftSendSuccess')
     * reloads the page.
     */
    Object giftPage(Req req) {
        JSONObject target = user(req.param("user_id"));
        if (target == null) {
            return IndexModule.web(req, IndexModule.page("礼物", "<p>用户不存在</p>"));
        }
        JSONObject viewer = IndexModule.webUser(store, req);
        List<JSONObject> given = store.where("gifts_given", r -> same(r.get("to_user_id"), target.get("id")));
        given.sort(Comparator.comparingLong((JSONObject r) -> time(r)).reversed());
        StringBuilder body = new StringBuilder("<h2>").append(html(target.getString("name"))).append(" 收到的礼物 ")
                .append(given.size()).append("</h2>\n<ul id=\"gifts\">\n");
        for (JSONObject row : given) {
            JSONObject gift = store.byId("gifts", row.get("gift_id"));
            JSONObject from = user(row.get("user_id"));
            body.append("<li>").append(html(from == null ? "" : from.getString("name"))).append(" 送了")
                    .append(html(gift == null ? "礼物" : gift.getString("name"))).append(" <i>")
                    .append(timeStr(time(row))).append("</i></li>\n");
        }
        body.append("</ul>\n");
        if (viewer == null || !same(viewer.get("id"), target.get("id"))) {
            JSONObject config = new JSONObject(true);
            config.put("userId", target.getString("id"));
            config.put("sourceId", target.getString("id"));
            config.put("source", "1");
            body.append("<button onclick=\"send()\">送礼物</button>\n<script>\n")
                    .append("function send(){ if (window.MagAndroidClient) { MagAndroidClient.sendGift(")
                    .append(com.alibaba.fastjson.JSON.toJSONString(config.toJSONString())).append("); } }\n")
                    .append("var mag = { jsCallBack: function(api, value){ if (api == 'giftSendSuccess') { location.reload(); } } };\n")
                    .append("</script>\n");
        }
        return IndexModule.web(req, IndexModule.page("礼物", body.toString()));
    }

    /** Make friends' 心动: the members most liked (meet_likes), most first, each leading to the member's home. */
    Object heartRankPage(Req req) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject user : store.where("users", r -> true)) {
            int likes = store.where("meet_likes", r -> same(r.get("target_id"), user.get("id")) && num(r, "type") > 0).size();
            if (likes > 0) {
                JSONObject row = new JSONObject(true);
                row.put("user", user);
                row.put("likes", likes);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("likes")).reversed());
        StringBuilder body = new StringBuilder("<h2>心动榜</h2>\n");
        if (rows.isEmpty()) {
            body.append("<p>还没有人收到心动</p>\n");
        }
        body.append("<ol id=\"rank\">\n");
        for (JSONObject row : rows.subList(0, Math.min(rows.size(), 50))) {
            JSONObject user = row.getJSONObject("user");
            JSONObject card = meetCard(user.get("id"));
            String name = card == null || str(card, "nickname").isEmpty() ? user.getString("name") : str(card, "nickname");
            body.append("<li><a href=\"").append(APP).append("userHome?userId=").append(user.get("id")).append("\">")
                    .append("<img src=\"").append(html(user.getString("head"))).append("\" width=\"40\" height=\"40\"> ")
                    .append(html(name)).append("</a> ").append(row.getIntValue("likes")).append(" 人心动</li>\n");
        }
        body.append("</ol>\n");
        return IndexModule.web(req, IndexModule.page("心动榜", body.toString()));
    }

    static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- cards and coupons

    /**
     * A merchant's card or coupon by id: a row of the merchants' "business_cards" table (a member
     * card when its type says "card", else a coupon); kind "ticket" for coupons, "card" for member cards.
     */
    JSONObject cardTemplate(Object id, String kind) {
        JSONObject row = store.byId("business_cards", id);
        String k = row == null ? null : "card".equals(str(row, "type", "kind")) ? "card" : "ticket";
        if (row == null || (kind != null && !kind.equals(k))) {
            return null;
        }
        JSONObject business = store.byId("businesses", str(row, "business_id"));
        JSONObject t = new JSONObject(true);
        t.put("id", row.get("id"));
        t.put("kind", k);
        t.put("name", str(row, "name", "title"));
        t.put("des", str(row, "des"));
        t.put("icon", str(row, "icon", "pic"));
        t.put("number", row.containsKey("number") ? num(row, "number") : -1);
        t.put("end_time", str(row, "end_time"));
        t.put("business_id", business == null ? "" : business.get("id"));
        t.put("business_name", business == null ? "" : str(business, "title", "name"));
        t.put("business_icon", business == null ? "" : str(business, "head", "icon", "cover_pic"));
        t.put("source", row);
        return t;
    }

    JSONObject cardRow(JSONObject owned) {
        JSONObject t = cardTemplate(owned.get("card_id"), owned.getString("kind"));
        JSONObject row = new JSONObject(true);
        row.put("id", owned.get("id"));
        row.put("num", num(owned, "num"));
        row.put("status", num(owned, "status") == 1 ? "已使用" : "可使用");
        row.put("link", UserModule.cardViewLink(owned.get("id")));
        row.put("icon", t == null ? "" : t.get("business_icon"));
        if ("card".equals(owned.getString("kind"))) {
            row.put("cardPic", t == null ? "" : t.get("icon"));
            row.put("shopName", t == null ? "" : t.get("business_name"));
            row.put("cardDes", t == null ? "" : str(t, "name") + (str(t, "des").isEmpty() ? "" : "：" + str(t, "des")));
        }
        row.put("shoopName", t == null ? "" : t.get("business_name"));
        row.put("ticketDes", t == null ? "" : str(t, "name") + (str(t, "des").isEmpty() ? "" : "：" + str(t, "des")));
        row.put("endTime", t == null ? "" : t.get("end_time"));
        row.put("isPublish", num(owned, "status") == 1 ? 1 : 0);
        return row;
    }

    static String cardViewLink(Object id) {
        return "http://app.example/mag/user/v1/card/receiveCardView?id=" + id;
    }

    List<JSONObject> cardsOf(JSONObject me, String kind, int status) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject owned : store.where("user_cards", r -> same(r.get("user_id"), me.get("id")) && kind.equals(r.getString("kind"))
                && (num(r, "status") == 1) == (status == 1) && (status == 1 || num(r, "num") > 0))) {
            rows.add(cardRow(owned));
        }
        return rows;
    }

    /** The usable tab reads data.list, the used tab reads data as the list. */
    Object cardPage(Req req, String kind, int status) {
        List<JSONObject> rows = cardsOf(req.needUser(), kind, status);
        JSONObject page = Reply.list(rows, req);
        if (status == 0) {
            JSONObject data = new JSONObject(true);
            data.put("list", page.get("list"));
            return Reply.data(data);
        }
        return Reply.data(page.get("list"));
    }

    Object getUserCardList(Req req) {
        return Reply.list(cardsOf(req.needUser(), req.intParam("type", 1) == 2 ? "card" : "ticket", 0), req);
    }

    Object merchantCardList(Req req) {
        JSONObject me = req.needUser();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject owned : store.where("user_cards", r -> same(r.get("user_id"), me.get("id")))) {
            JSONObject t = cardTemplate(owned.get("card_id"), owned.getString("kind"));
            JSONObject row = new JSONObject(true);
            row.put("business_name", t == null ? "" : t.get("business_name"));
            row.put("business_icon_url", t == null ? "" : t.get("business_icon"));
            row.put("name", t == null ? "" : t.get("name"));
            row.put("type", "card".equals(owned.getString("kind")) ? "会员卡" : "优惠券");
            row.put("link", cardViewLink(owned.get("id")));
            row.put("card_pic_url", t == null ? "" : t.get("icon"));
            rows.add(row);
        }
        return Reply.list(rows, req);
    }

    void addCard(JSONObject me, Object cardId, String kind, int num, Object fromUserId) {
        JSONObject owned = store.first("user_cards", r -> same(r.get("user_id"), me.get("id")) && same(r.get("card_id"), cardId)
                && kind.equals(r.getString("kind")) && num(r, "status") == 0);
        if (owned != null) {
            owned.put("num", num(owned, "num") + num);
            return;
        }
        owned = new JSONObject(true);
        owned.put("user_id", me.get("id"));
        owned.put("card_id", cardId);
        owned.put("kind", kind);
        owned.put("num", num);
        owned.put("status", 0);
        owned.put("from_user_id", fromUserId);
        store.insert("user_cards", owned);
    }

    /** Claims a card given in a chat (id of the gift), or a merchant's card or coupon (its id). */
    Object receiveCard(Req req) {
        JSONObject me = req.needUser();
        String id = req.need("id", "卡券不存在");
        synchronized (store) {
            JSONObject give = req.has("send_userid") || req.has("group_id") ? store.byId("card_gives", id) : null;
            if (give != null) {
                JSONArray takers = give.getJSONArray("taken_by");
                if (same(give.get("user_id"), me.get("id"))) {
                    throw new Reply.Fail("不能领取自己发出的卡券");
                }
                if (takers.contains(me.getString("id"))) {
                    throw new Reply.Fail("你已经领取过了");
                }
                if (num(give, "num") <= 0) {
                    throw new Reply.Fail("卡券已被领完");
                }
                give.put("num", num(give, "num") - 1);
                takers.add(me.getString("id"));
                addCard(me, give.get("card_id"), give.getString("kind"), 1, give.get("user_id"));
                return Reply.data(1);
            }
            JSONObject t = cardTemplate(id, null);
            if (t == null) {
                throw new Reply.Fail("卡券不存在");
            }
            JSONObject source = t.getJSONObject("source");
            if (store.first("user_cards", r -> same(r.get("user_id"), me.get("id")) && same(r.get("card_id"), id)
                    && t.getString("kind").equals(r.getString("kind")) && r.get("from_user_id") == null) != null) {
                throw new Reply.Fail("你已经领取过了");
            }
            if (num(t, "number") == 0) {
                throw new Reply.Fail("卡券已被领完");
            }
            if (num(t, "number") > 0) {
                source.put("number", num(t, "number") - 1);
            }
            addCard(me, id, t.getString("kind"), 1, null);
            return Reply.data(1);
        }
    }

    Object receiveCardView(Req req) {
        JSONObject owned = store.byId("user_cards", req.param("id"));
        JSONObject give = owned == null ? store.byId("card_gives", req.param("id")) : null;
        JSONObject t = owned != null ? cardTemplate(owned.get("card_id"), owned.getString("kind"))
                : give != null ? cardTemplate(give.get("card_id"), give.getString("kind")) : cardTemplate(req.param("id"), null);
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>卡券详情</title></head><body>");
        if (t == null) {
            page.append("<p>卡券不存在</p>");
        } else {
            page.append("<h3>").append(html(str(t, "name"))).append("</h3>")
                    .append("<p>").append(html(str(t, "business_name"))).append("</p>")
                    .append("<p>").append(html(str(t, "des"))).append("</p>");
            if (!str(t, "end_time").isEmpty()) {
                page.append("<p>有效期至 ").append(html(str(t, "end_time"))).append("</p>");
            }
            if (owned != null) {
                page.append("<p>").append(num(owned, "status") == 1 ? "已使用" : "可用 " + num(owned, "num") + " 张").append("</p>");
            }
        }
        page.append("</body></html>");
        return new Router.Raw("text/html; charset=utf-8", page.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    Object cardGiveSend(Req req) {
        JSONObject me = req.needUser();
        synchronized (store) {
            JSONObject owned = store.byId("user_cards", req.need("id", "卡券不存在"));
            if (owned == null || !same(owned.get("user_id"), me.get("id")) || num(owned, "status") != 0) {
                throw new Reply.Fail("卡券不存在");
            }
            int num = req.intParam("num", 1);
            if (num <= 0) {
                throw new Reply.Fail("请填写发放数量！");
            }
            if (num > num(owned, "num")) {
                throw new Reply.Fail("超出数量!");
            }
            owned.put("num", num(owned, "num") - num);
            JSONObject give = new JSONObject(true);
            give.put("user_id", me.get("id"));
            give.put("card_id", owned.get("card_id"));
            give.put("kind", owned.get("kind"));
            give.put("num", num);
            give.put("des", req.param("des"));
            give.put("give_type", req.param("give_type"));
            give.put("taken_by", new JSONArray());
            store.insert("card_gives", give);
            JSONObject t = cardTemplate(owned.get("card_id"), owned.getString("kind"));
            JSONObject data = new JSONObject(true);
            data.put("id", give.get("id"));
            data.put("type", owned.get("kind"));
            data.put("num", num);
            data.put("des", req.param("des"));
            data.put("name", t == null ? "" : t.get("name"));
            data.put("subtitle", t == null ? "" : t.get("business_name"));
            data.put("user_name", me.get("name"));
            data.put("user_head", me.get("head"));
            return Reply.data(data);
        }
    }

    // ---------------------------------------------------------------- meeting people

    JSONObject meetCard(Object userId) {
        return store.first("meet_cards", r -> same(r.get("user_id"), userId));
    }

    /** Age in years from a birthday "yyyy-MM-dd" (or a year), or "" when unknown. */
    static String age(String birthday) {
        if (birthday == null || birthday.length() < 4) {
            return "";
        }
        int year = toInt(birthday.substring(0, 4), 0);
        if (year < 1900) {
            return "";
        }
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - year);
    }

    static String constellation(String birthday) {
        if (birthday == null || birthday.length() < 10) {
            return "";
        }
        int month = toInt(birthday.substring(5, 7), 0);
        int day = toInt(birthday.substring(8, 10), 0);
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        if (month < 1 || month > 12) {
            return "";
        }
        return day < starts[month - 1] ? names[month - 1] : names[month];
    }

    String birthdayOf(JSONObject card, JSONObject user) {
        String b = str(card, "birthday");
        return b.isEmpty() ? str(user, "birthday", "birth") : b;
    }

    /** A user as the meeting lists and the meeting profile read them (from the card, else the account). */
    JSONObject meetView(JSONObject user, JSONObject viewer) {
        JSONObject card = meetCard(user.get("id"));
        JSONObject row = new JSONObject(true);
        String birthday = birthdayOf(card, user);
        int sex = card != null && card.containsKey("sex") ? num(card, "sex") : sexOf(user);
        row.put("user_id", user.get("id"));
        row.put("nickname", str(card, "nickname").isEmpty() ? user.get("name") : card.get("nickname"));
        row.put("pic_url", str(user, "head"));
        row.put("pic_min_url", str(user, "head"));
        row.put("birthday", birthday);
        row.put("birthday_age", age(birthday));
        row.put("birth_age", toInt(age(birthday), 0));
        row.put("constellation", constellation(birthday));
        row.put("height", str(card, "height"));
        row.put("weight", str(card, "weight"));
        row.put("intro", str(card, "intro").isEmpty() ? str(user, "sign") : card.get("intro"));
        row.put("sex", sex);
        row.put("sex_name", sexName(sex));
        row.put("match_type", 1);
        row.put("role_name", "");
        row.put("emotional_state_name", str(card, "emotional_state"));
        row.put("make_friends_goal_name", str(card, "make_friends_goal"));
        boolean hideDistance = card != null && "1".equals(str(card, "is_hide_distance"));
        double km = viewer == null || same(viewer.get("id"), user.get("id")) ? -1
                : distance(location(viewer.get("id")), location(user.get("id")));
        row.put("distance", hideDistance ? "" : distanceText(km));
        row.put("km", km);
        long active = card == null ? lastActive(user) : Math.max(num(card, "active_time"), lastActive(user));
        boolean hideOnline = card != null && "1".equals(str(card, "is_hide_online_time"));
        row.put("active_time_str", hideOnline ? "" : timeStr(active));
        row.put("last_login_str", hideOnline ? "" : timeStr(active));
        row.put("active_time", active);
        row.put("is_online", Store.now() - active < 600 ? "1" : "0");
        row.put("is_super_like_me", viewer != null && store.first("meet_likes", r -> same(r.get("user_id"), user.get("id"))
                && same(r.get("target_id"), viewer.get("id")) && num(r, "type") == 2) != null ? "1" : "0");
        row.put("be_liked_num", store.where("meet_likes", r -> same(r.get("target_id"), user.get("id")) && num(r, "type") > 0).size());
        row.put("member_group_ico", new JSONArray());
        row.put("is_ad", "0");
        row.put("link", APP + "meetHome?userId=" + user.get("id") + "&picUrl=" + str(user, "head"));
        JSONArray picList = new JSONArray();
        if (!str(user, "head").isEmpty()) {
            JSONObject pic = new JSONObject(true);
            pic.put("pic", user.get("head"));
            pic.put("url", user.get("head"));
            picList.add(pic);
        }
        row.put("pic_list", picList);
        row.put("slide_image_arr", picBeans(row));
        return row;
    }

    void touch(JSONObject me) {
        JSONObject card = meetCard(me.get("id"));
        if (card != null) {
            synchronized (store) {
                card.put("active_time", Store.now());
            }
        }
    }

    Object meetUserInfo(Req req) {
        JSONObject viewer = req.user();
        JSONObject user = userParam(req, "user_id");
        JSONObject card = meetCard(user.get("id"));
        boolean self = viewer != null && same(viewer.get("id"), user.get("id"));
        if (card == null && !self) {
            throw new Reply.Fail("对方还没有交友资料");
        }
        JSONObject data = meetView(user, viewer);
        data.put("is_perfect", card != null && !str(card, "nickname").isEmpty() ? "1" : "0");
        data.put("is_can_see_user_all_pics", "1");
        data.put("identity_pics", new JSONArray());
        data.put("buy_member_url", "");
        data.put("is_have_privacy_set", "-1");
        for (String flag : new String[]{"is_hide_online_time", "is_hide_distance", "is_meet_hide", "is_list_hide", "is_hide_dynamic"}) {
            data.put(flag, card == null || str(card, flag).isEmpty() ? "-1" : card.get(flag));
        }
        data.put("privacy_name", "1".equals(data.getString("is_hide_dynamic")) ? "隐藏动态" : "公开");
        data.put("is_like", viewer != null && store.first("meet_likes", r -> same(r.get("user_id"), viewer.get("id"))
                && same(r.get("target_id"), user.get("id")) && num(r, "type") > 0) != null ? "1" : "0");
        JSONArray dynamicPics = new JSONArray();
        if (self || card == null || !"1".equals(str(card, "is_hide_dynamic"))) {
            for (JSONObject show : postsOf("shows", user.get("id"))) {
                for (String url : pics(show)) {
                    JSONObject pic = new JSONObject(true);
                    pic.put("tburl", url);
                    pic.put("url", url);
                    pic.put("video_url", str(show, "video_url"));
                    dynamicPics.add(pic);
                }
            }
        }
        data.put("dynamic_pics", dynamicPics);
        return Reply.data(data);
    }

    static final List<String> MEET_FIELDS = Arrays.asList("nickname", "intro", "height", "weight", "sex",
            "birthday", "emotional_state", "make_friends_goal");

    Object meetSaveInfo(Req req) {
        JSONObject me = req.needUser();
        if (req.params.containsKey("nickname") && req.param("nickname").trim().isEmpty()) {
            throw new Reply.Fail("昵称不能为空");
        }
        if (req.has("height") && (req.intParam("height", 0) < 100 || req.intParam("height", 0) > 250)) {
            throw new Reply.Fail("身高不正确");
        }
        if (req.has("weight") && (req.intParam("weight", 0) < 30 || req.intParam("weight", 0) > 200)) {
            throw new Reply.Fail("体重不正确");
        }
        synchronized (store) {
            JSONObject card = meetCard(me.get("id"));
            if (card == null) {
                card = new JSONObject(true);
                card.put("user_id", me.get("id"));
                card.put("nickname", me.get("name"));
                card.put("sex", sexOf(me));
                store.insert("meet_cards", card);
            }
            for (String field : MEET_FIELDS) {
                if (req.has(field)) {
                    card.put(field, req.param(field).trim());
                }
            }
            card.put("active_time", Store.now());
        }
        return Reply.ok("保存成功");
    }

    /** Others' cards that the viewer may meet, with the query conditions the request sends. */
    List<JSONObject> meetCandidates(Req req, JSONObject me, boolean skipPassed) {
        noteLocation(req, "longitude", "latitude");
        touch(me);
        int sex = req.intParam("sex", 0);
        int minAge = req.intParam("min_age", 0);
        int maxAge = req.intParam("max_age", 200);
        int distance = req.intParam("distance", 0);
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject card : store.where("meet_cards", r -> !same(r.get("user_id"), me.get("id")))) {
            JSONObject user = user(card.get("user_id"));
            if (user == null || "1".equals(str(card, skipPassed ? "is_meet_hide" : "is_list_hide"))
                    || blocked(user.get("id"), me.get("id")) || blocked(me.get("id"), user.get("id"))) {
                continue;
            }
            if (skipPassed && store.first("meet_likes", r -> same(r.get("user_id"), me.get("id")) && same(r.get("target_id"), user.get("id"))) != null) {
                continue;
            }
            JSONObject row = meetView(user, me);
            int age = toInt(row.getString("birthday_age"), -1);
            double km = row.getDoubleValue("km");
            if ((sex != 0 && row.getIntValue("sex") != sex) || (age >= 0 && (age < minAge || age > maxAge)) || (distance > 0 && km >= 0 && km > distance)) {
                continue;
            }
            rows.add(row);
        }
        return rows;
    }

    Object meetCardList(Req req) {
        JSONObject me = req.needUser();
        List<JSONObject> rows = meetCandidates(req, me, true);
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("active_time")).reversed());
        JSONObject answer = Reply.list(rows, req);
        JSONObject card = meetCard(me.get("id"));
        answer.put("is_perfect", card != null && !str(card, "nickname").isEmpty() ? "1" : "0");
        return answer;
    }

    Object meetLikeUser(Req req) {
        JSONObject me = req.needUser();
        JSONObject target = user(req.need("target_user_id", "请选择用户"));
        if (target == null || meetCard(target.get("id")) == null) {
            throw new Reply.Fail("对方还没有交友资料");
        }
        if (same(me.get("id"), target.get("id"))) {
            throw new Reply.Fail("不能喜欢自己");
        }
        JSONObject mine = meetCard(me.get("id"));
        if (mine == null || str(mine, "nickname").isEmpty()) {
            throw new Reply.Fail("请先完善交友资料");
        }
        int type = req.intParam("type", 1);
        if (type != 1 && type != 2 && type != -1) {
            throw new Reply.Fail("操作不正确");
        }
        synchronized (store) {
            store.remove("meet_likes", r -> same(r.get("user_id"), me.get("id")) && same(r.get("target_id"), target.get("id")));
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.get("id"));
            row.put("target_id", target.get("id"));
            row.put("type", type);
            store.insert("meet_likes", row);
            mine.put("active_time", Store.now());
        }
        boolean match = type > 0 && store.first("meet_likes", r -> same(r.get("user_id"), target.get("id"))
                && same(r.get("target_id"), me.get("id")) && num(r, "type") > 0) != null;
        JSONObject answer = Reply.ok(type > 0 ? "已喜欢" : "");
        answer.put("is_match", match ? "1" : "0");
        return answer;
    }

    Object meetLikes(Req req, String which) {
        JSONObject me = req.needUser();
        List<JSONObject> rows = new ArrayList<JSONObject>();
        if ("me".equals(which)) {
            for (JSONObject like : store.where("meet_likes", r -> same(r.get("target_id"), me.get("id")) && num(r, "type") > 0)) {
                JSONObject liker = user(like.get("user_id"));
                if (liker != null) {
                    JSONObject row = meetView(liker, me);
                    JSONObject card = meetCard(liker.get("id"));
                    row.put("is_mystical", card != null && "1".equals(str(card, "is_meet_hide")) ? "1" : "0");
                    row.put("is_already_remind", store.first("meet_reminds", r -> same(r.get("user_id"), me.get("id"))
                            && same(r.get("target_id"), liker.get("id"))) != null ? "1" : "0");
                    rows.add(row);
                }
            }
        } else {
            for (JSONObject like : store.where("meet_likes", r -> same(r.get("user_id"), me.get("id")) && num(r, "type") > 0)) {
                JSONObject target = user(like.get("target_id"));
                boolean mutual = target != null && store.first("meet_likes", r -> same(r.get("user_id"), like.get("target_id"))
                        && same(r.get("target_id"), me.get("id")) && num(r, "type") > 0) != null;
                if (target != null && ("mine".equals(which) || mutual)) {
                    JSONObject row = meetView(target, me);
                    row.put("is_mystical", "0");
                    rows.add(row);
                }
            }
        }
        JSONObject answer = Reply.list(rows, req);
        answer.put("pic_url", str(me, "head"));
        answer.put("buy_member_url", "");
        JSONObject pay = new JSONObject(true);
        pay.put("pay_num", 0);
        pay.put("virtual_currency_recharge_link", "");
        answer.put("pay_info", pay);
        return answer;
    }

    Object meetLatelyOnline(Req req) {
        JSONObject me = req.needUser();
        List<JSONObject> rows = meetCandidates(req, me, false);
        rows.removeIf(r -> r.getString("active_time_str").isEmpty());
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("active_time")).reversed());
        return Reply.all(rows.subList(0, Math.min(10, rows.size())));
    }

    /** The rank lists: order_type 1 most liked first, otherwise lately active first. */
    Object meetRank(Req req, boolean style) {
        JSONObject me = req.needUser();
        List<JSONObject> rows = meetCandidates(req, me, false);
        if ("1".equals(req.param("order_type"))) {
            rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("be_liked_num")).reversed());
        } else {
            rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("active_time")).reversed());
        }
        JSONObject answer = Reply.list(rows, req);
        if (style) {
            answer.put("style", 1);
        }
        return answer;
    }

    /** The filter's choices: people are matched by sex (match type 1), with the default range. */
    Object meetQueryConditions(Req req) {
        JSONObject me = req.needUser();
        List<JSONObject> sexes = new ArrayList<JSONObject>();
        for (int sex = 0; sex <= 2; sex++) {
            JSONObject row = new JSONObject(true);
            row.put("id", sex);
            row.put("name", sex == 0 ? "不限" : sexName(sex));
            sexes.add(row);
        }
        JSONObject answer = Reply.all(sexes);
        answer.put("pic_url", str(me, "head"));
        answer.put("match_type", "1");
        answer.put("default_sex", 0);
        answer.put("default_role_id", 0);
        answer.put("default_maximum_range", 100);
        answer.put("default_minimum_age", 18);
        answer.put("default_maximum_age", 50);
        return answer;
    }

    Object meetSavePrivacySet(Req req) {
        JSONObject me = req.needUser();
        // Hiding time, distance or oneself is for paying members, and nobody is one here
        for (String flag : new String[]{"is_hide_online_time", "is_hide_distance", "is_meet_hide", "is_list_hide"}) {
            if ("1".equals(req.param(flag))) {
                throw new Reply.Fail("开通会员后才能设置");
            }
        }
        synchronized (store) {
            JSONObject card = meetCard(me.get("id"));
            if (card == null) {
                throw new Reply.Fail("请先完善交友资料");
            }
            card.put("is_hide_dynamic", "1".equals(req.param("is_hide_dynamic")) ? "1" : "-1");
        }
        return Reply.ok("设置成功");
    }

    Object meetRemind(Req req) {
        JSONObject me = req.needUser();
        JSONObject target = user(req.need("target_user_id", "请选择用户"));
        if (target == null) {
            throw new Reply.Fail("用户不存在");
        }
        synchronized (store) {
            if (store.first("meet_reminds", r -> same(r.get("user_id"), me.get("id")) && same(r.get("target_id"), target.get("id"))) != null) {
                throw new Reply.Fail("已经提醒过了");
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.get("id"));
            row.put("target_id", target.get("id"));
            store.insert("meet_reminds", row);
        }
        notice(target.getIntValue("id"), me.getIntValue("id"), "system", "有人喜欢了你，快去完善交友资料吧", APP + "meetEdit");
        return Reply.ok("已提醒");
    }

    /**
     * Paying to chat with a member at once (user_id): an unpaid order at the site's price, answered
     * as the pay step reads it (PayInfo).
     */
    Object makeFriendsChatPay(Req req) {
        JSONObject me = req.needUser();
        JSONObject target = userParam(req, "user_id");
        JSONObject order = module(ColumnModule.class).unpaidOrder(me, "say_hello", id(target),
                store.seed("user").getDoubleValue("hello_pay_value"));
        JSONObject data = new JSONObject(true);
        data.put("title", "打招呼");
        data.put("money", order.getDoubleValue("money"));
        data.put("orderNum", order.getString("order_num"));
        data.put("unionOrderNum", order.getString("order_num"));
        data.put("type", store.seed("user").getString("hello_pay_type"));
        JSONObject payWay = new JSONObject(true);
        payWay.put("wallet", 0);
        payWay.put("alipay", 1);
        payWay.put("weixin", 1);
        data.put("payWay", payWay);
        return Reply.data(data);
    }

    /** The older friend-making screens' like (POST like_user_id): answers whether the two are now paired. */
    Object makeFriendsLike(Req req) {
        JSONObject me = req.needUser();
        JSONObject liked = user(req.param("like_user_id"));
        if (liked == null) {
            throw new Reply.Fail("用户不存在");
        }
        JSONObject mine = meetCard(me.get("id"));
        if (mine == null || str(mine, "nickname").isEmpty()) {
            throw new Reply.Fail("请先完善交友资料");
        }
        synchronized (store) {
            store.remove("meet_likes", r -> same(r.get("user_id"), me.get("id")) && same(r.get("target_id"), liked.get("id")));
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.get("id"));
            row.put("target_id", liked.get("id"));
            row.put("type", 1);
            store.insert("meet_likes", row);
        }
        boolean pair = store.first("meet_likes", r -> same(r.get("user_id"), liked.get("id"))
                && same(r.get("target_id"), me.get("id")) && num(r, "type") > 0) != null;
        JSONObject answer = Reply.ok();
        answer.put("pairSuccess", pair);
        answer.put("chatUrl", APP + "userHome?userId=" + liked.get("id"));
        answer.put("userImage", liked.get("head"));
        answer.put("authImage", me.get("head"));
        return answer;
    }

    /** The older friend-making screens' cards: GET, or one user's by user_id. */
    Object makeFriendsList(Req req) {
        JSONObject me = req.needUser();
        noteLocation(req, "userLng", "userLat");
        List<JSONObject> rows;
        if (req.has("user_id")) {
            JSONObject user = userParam(req, "user_id");
            rows = new ArrayList<JSONObject>(Collections.singletonList(meetView(user, me)));
        } else {
            rows = meetCandidates(req, me, true);
        }
        JSONObject answer = Reply.list(rows, req);
        JSONObject mine = meetCard(me.get("id"));
        answer.put("auth_head", me.get("head"));
        answer.put("auth_id", me.getIntValue("id"));
        answer.put("info_perfect", mine != null && !str(mine, "nickname").isEmpty());
        answer.put("pay_type", store.seed("user").getString("hello_pay_type"));
        answer.put("pay_value", store.seed("user").getString("hello_pay_value"));
        answer.put("gold_name", "金币");
        answer.put("index_bg", store.base + "/static/placeholder.png");
        answer.put("home_link", APP + "meet");
        answer.put("heart_rank_link", IndexModule.WEB + "/mag/user/v1/MakeFriends/heartRank");
        return answer;
    }
}
