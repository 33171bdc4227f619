/*
 * Stand-in for the app's server (see Main): the module of the user paths that sign in and manage an
 * account: phone codes (written to the log instead of sent), register, the sign-ins, password and
 * phone changes, the signed-in user's info, centre and profile, head pictures, child accounts,
 * privacy settings, asset and the plain pages (agreement, privacy, about, level, score).
 * Third-party sign-in (WeChat, QQ) answers not signed in.
 *
 * Tables it owns (other modules read them):
 *   users  {id, name, head, sex (0 unknown, 1 man, 2 woman), sign, phone, country_code, password,
 *           chat_token (the chat socket's token), score, gold, money, birth, headpic (home
 *           background), see_type, activity_role, chat_apply, privacy, host_id (the account this
 *           one is a child account of), top_time, is_manage (a site manager: seeded only),
 *           create_time}
 *   tokens {token, user_id, create_time}: one row a sign-in, removed on log out
 * and its own: phone_codes {phone, code, create_time}, captchas {address, code, create_time}.
 * Seeded from data.json "user": levels {level, name, score} (the level a score reaches), pages
 * {key, title, content} (the agreement, privacy, about and business pages), center_blocks (the
 * "my" tab's boxes under the head: rows with the "_type" of a page block and its bean's fields).
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class AccountModule extends Module {

    /** Codes of the failures the app's callers tell apart (UserApi, LoginAndBindActivity). */
    static final String NEED_BIND_PHONE = "1004";
    static final String PHONE_USED = "1005";
    static final String USER_NOT_EXISTS = "1006";

    static final String THIRD_PARTY = "第三方登录暂不可用,请用账号密码或手机号登录";

    private final Random random = new Random();

    public AccountModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
        String u = "/mag/user/v1/user/";

        // phone codes
        on(u + "registerPhoneCode", req -> sendCode(req));
        on(u + "changePswdPhoneCode", req -> sendCode(req));
        on(u + "findPasswordCode", req -> {
            String phone = req.need("phone", "请输入手机号");
            if (byPhone(phone) == null) {
                throw new Reply.Fail(USER_NOT_EXISTS, "该手机号未注册");
            }
            return sendCode(req);
        });
        on(u + "bindPhoneCode", req -> {
            JSONObject user = req.needUser();
            JSONObject owner = byPhone(req.need("phone", "请输入手机号"));
            if (owner != null && owner != user) {
                throw new Reply.Fail(PHONE_USED, "该手机号已绑定其他账号");
            }
            return sendCode(req);
        });
        on(u + "registerPhoneCodeValidate", req -> {
            String phone = req.need("phone", "请输入手机号");
            checkCode(phone, req.param("code"));
            JSONObject owner = byPhone(phone);
            if (owner != null && owner != req.user()) {
                throw new Reply.Fail(PHONE_USED, "该手机号已绑定其他账号");
            }
            return Reply.ok();
        });

        // register and sign in
        on(u + "register", req -> register(req));
        on(u + "login", req -> login(req));
        on(u + "phoneLogin", req -> {
            String phone = req.need("phone", "请输入手机号");
            checkCode(phone, req.need("code", "请输入验证码"));
            JSONObject user = byPhone(phone);
            if (user == null) {
                throw new Reply.Fail(USER_NOT_EXISTS, "该手机号对应的账号不存在");
            }
            useCode(phone);
            return signIn(user);
        });
        on(u + "wxLogin", req -> thirdParty());
        on(u + "qqLogin", req -> thirdParty());
        on(u + "loginByQQConnectCheck", req -> thirdParty());
        on(u + "bindWx", req -> thirdParty());
        on(u + "bindQQ", req -> thirdParty());
        on(u + "logout", req -> {
            String token = req.token();
            store.remove("tokens", row -> token.equals(row.getString("token")));
            return Reply.ok("已退出");
        });
        on(u + "findPassword", req -> {
            String phone = req.need("phone", "请输入手机号");
            JSONObject user = byPhone(phone);
            if (user == null) {
                throw new Reply.Fail(USER_NOT_EXISTS, "该手机号未注册");
            }
            checkCode(phone, req.need("code", "请输入验证码"));
            String password = req.param("password");
            if (password.length() < 6) {
                throw new Reply.Fail("密码不能少于6位");
            }
            synchronized (store) {
                user.put("password", password);
            }
            useCode(phone);
            return Reply.ok("密码修改成功");
        });
        // ChangePhoneActivity (signed in: phone, code) and PhoneBindActivity (type, key=value of
        // the sign-in to bind; answered as a sign-in) share this path: the router ignores case
        on(u + "bindPhone", req -> {
            JSONObject user = req.user();
            if (req.has("key") && req.has(req.param("key"))) {
                user = store.userByToken(req.param(req.param("key")));
            }
            if (user == null) {
                throw new Reply.Fail("need_login", "请先登录");
            }
            String phone = req.need("phone", "请输入手机号");
            checkCode(phone, req.need("code", "请输入验证码"));
            JSONObject owner = byPhone(phone);
            if (owner != null && owner != user) {
                throw new Reply.Fail(PHONE_USED, "该手机号已绑定其他账号");
            }
            synchronized (store) {
                user.put("phone", phone);
                user.put("country_code", req.param("country_code"));
            }
            useCode(phone);
            return signIn(user);
        });
        on(u + "repairChatAndResToken", req -> {
            JSONObject user = req.needUser();
            synchronized (store) {
                user.put("chat_token", newToken());
            }
            JSONObject data = new JSONObject(true);
            data.put("chatToken", user.getString("chat_token"));
            return Reply.data(data);
        });

        // the signed-in user
        on(u + "getUserInfo", req -> Reply.data(userInfo(req.needUser())));
        on(u + "myCenter", req -> {
            JSONObject user = req.user();
            JSONObject json = Reply.data(user == null ? new JSONObject() : center(user));
            // the centre's boxes (my services, my tools) as the site set them, for a signed-in user
            json.put("list", user == null ? new JSONArray() : new JSONArray(new java.util.ArrayList<Object>(store.table("center_blocks"))));
            return json;
        });
        on(u + "userProfileList", req -> Reply.all(profile(req.needUser())));
        on(u + "userProfileUpdate", req -> {
            JSONObject user = req.needUser();
            updateProfile(user, req.need("fieldid", "请选择要修改的资料"), req.param("value"));
            return Reply.ok("修改成功");
        });
        on(u + "changUserHead", req -> Reply.data(changePicture(req, "image", "head")));
        on(u + "changeHeadpic", req -> Reply.data(changePicture(req, "file", "headpic")));
        on(u + "getPrivacySet", req -> {
            JSONObject user = req.needUser();
            JSONObject data = new JSONObject(true);
            for (String key : new String[]{"see_type", "activity_role", "chat_apply"}) {
                data.put(key, user.getIntValue(key));
            }
            return Reply.data(data);
        });
        on(u + "savePrivacySet", req -> {
            JSONObject user = req.needUser();
            synchronized (store) {
                for (String key : new String[]{"see_type", "activity_role", "chat_apply"}) {
                    if (req.has(key)) {
                        user.put(key, req.intParam(key, user.getIntValue(key)));
                    }
                }
            }
            return Reply.ok("设置成功");
        });
        on("/mag/user/v1/userAsset/getUserAsset", req -> {
            JSONObject user = req.needUser();
            JSONObject data = new JSONObject(true);
            data.put("money", user.getDoubleValue("money"));
            data.put("gold", user.getIntValue("gold"));
            data.put("score", user.getIntValue("score"));
            return Reply.data(data);
        });
        on(u + "verifyPicSecurityCode", req -> {
            String address = req.exchange.getRemoteAddress().getAddress().getHostAddress();
            String code = req.need("security_code", "请填写验证码");
            JSONObject captcha = store.first("captchas", row -> address.equals(row.getString("address")));
            if (captcha == null || !code.equalsIgnoreCase(captcha.getString("code"))) {
                throw new Reply.Fail("验证码错误");
            }
            store.remove("captchas", row -> row == captcha);
            return Reply.ok("验证成功");
        });

        // child accounts: the host is the account whose token the "token" parameter carries
        on(u + "addChildrenAccount", req -> {
            JSONObject host = host(req);
            JSONObject child;
            if (req.has("child_token")) {
                child = store.userByToken(req.param("child_token"));
                if (child == null) {
                    throw new Reply.Fail("账号未登录");
                }
            } else {
                child = byAccount(req.need("account", "请输入用户名"));
                if (child == null) {
                    throw new Reply.Fail(USER_NOT_EXISTS, "用户不存在");
                }
                if (!req.param("password").equals(child.getString("password"))) {
                    throw new Reply.Fail("密码错误");
                }
            }
            if (child.getIntValue("id") == host.getIntValue("id")) {
                throw new Reply.Fail("不能添加当前账号");
            }
            synchronized (store) {
                child.put("host_id", host.get("id"));
                child.put("top_time", Store.now());
            }
            return Reply.ok("添加成功");
        });
        on(u + "listAccount", req -> {
            JSONObject host = host(req);
            List<JSONObject> children = children(host);
            children.sort((a, b) -> Long.compare(b.getLongValue("top_time"), a.getLongValue("top_time")));
            JSONArray list = new JSONArray();
            for (JSONObject child : children) {
                JSONObject item = userBrief(child);
                item.put("isHostAccount", false);
                list.add(item);
            }
            return Reply.all(list);
        });
        on(u + "childAccountLogin", req -> signIn(hostOrChild(req)));
        on(u + "toTopAccount", req -> {
            JSONObject child = hostOrChild(req);
            synchronized (store) {
                child.put("top_time", Store.now());
            }
            return Reply.ok();
        });
        on(u + "delAccount", req -> {
            JSONObject child = hostOrChild(req);
            if (child == host(req)) {
                throw new Reply.Fail("不能删除主账号");
            }
            synchronized (store) {
                child.remove("host_id");
            }
            return Reply.ok("删除成功");
        });

        // plain pages the app opens in its web view
        on(u + "userAgreement", req -> seededPage("agreement"));
        on(u + "privacy", req -> seededPage("privacy"));
        on(u + "about", req -> seededPage("about"));
        on(u + "business", req -> seededPage("business"));
        on(u + "level", req -> {
            JSONObject user = pageUser(req);
            StringBuilder body = new StringBuilder();
            if (user != null) {
                JSONObject level = level(user.getIntValue("score"));
                body.append("<p>").append(html(user.getString("name"))).append(": Lv").append(level.getString("level"))
                        .append(" ").append(html(level.getString("name"))).append(", ")
                        .append(user.getIntValue("score")).append(" 积分</p>");
            }
            body.append("<table><tr><th>等级</th><th>名称</th><th>积分</th></tr>");
            for (JSONObject level : store.table("levels")) {
                body.append("<tr><td>Lv").append(level.getString("level")).append("</td><td>")
                        .append(html(level.getString("name"))).append("</td><td>").append(level.getString("score"))
                        .append("</td></tr>");
            }
            return page(null, "等级", body.append("</table>").toString());
        });
        on(u + "scoreview", req -> {
            JSONObject user = store.byId("users", req.param("user_id"));
            if (user == null) {
                user = pageUser(req);
            }
            if (user == null) {
                return page(null, "积分", "<p>用户不存在</p>");
            }
            return page(null, "积分", "<p>" + html(user.getString("name")) + "</p><p>积分: " + user.getIntValue("score")
                    + "</p><p>金币: " + user.getIntValue("gold") + "</p><p>等级: "
                    + html(level(user.getIntValue("score")).getString("name")) + "</p>");
        });
    }

    // ---- codes ----

    private JSONObject sendCode(Req req) {
        return sendCode(req.param("country_code"), req.need("phone", "请输入手机号"));
    }

    /** A new code for the phone, kept in phone_codes and written to the log instead of sent. */
    JSONObject sendCode(String countryCode, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (store) {
            store.remove("phone_codes", row -> phone.equals(row.getString("phone")));
            JSONObject row = new JSONObject(true);
            row.put("phone", phone);
            row.put("code", code);
            store.insert("phone_codes", row);
        }
        Main.log("SMS code for +" + countryCode + " " + phone + ": " + code);
        return Reply.ok("验证码已发送");
    }

    /** The code sent to the phone in the last 10 minutes must be the one given. */
    void checkCode(String phone, String code) {
        JSONObject row = store.first("phone_codes", r -> phone.equals(r.getString("phone")));
        if (code == null || code.isEmpty()) {
            throw new Reply.Fail("请输入验证码");
        }
        if (row == null || !code.equals(row.getString("code")) || Store.now() - row.getLongValue("create_time") > 600) {
            throw new Reply.Fail("验证码错误");
        }
    }

    private void useCode(String phone) {
        store.remove("phone_codes", row -> phone.equals(row.getString("phone")));
    }

    // ---- accounts ----

    private JSONObject byPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : store.first("users", row -> phone.equals(row.getString("phone")));
    }

    private JSONObject byName(String name) {
        return store.first("users", row -> name.equals(row.getString("name")));
    }

    /** A user by name, or else by phone. */
    private JSONObject byAccount(String account) {
        JSONObject user = byName(account);
        return user != null ? user : byPhone(account);
    }

    private JSONObject register(Req req) {
        String type = req.param("type");
        if (type.startsWith("wx") || type.startsWith("qq") || req.has("openid")) {
            return thirdParty();
        }
        String name = req.need("nickname", "请输入用户名").trim();
        String phone = req.need("phone", "请输入手机号");
        String password = req.need("password", "请输入密码");
        checkCode(phone, req.param("code"));
        JSONObject user;
        synchronized (store) {
            if (byName(name) != null) {
                throw new Reply.Fail("用户名已存在");
            }
            if (byPhone(phone) != null) {
                throw new Reply.Fail(PHONE_USED, "该手机号已注册");
            }
            user = new JSONObject(true);
            user.put("id", store.nextId());
            user.put("name", name);
            // without a picture of their own, new users take the site's default head
            user.put("head", req.has("head") ? req.param("head") : store.base + "/static/placeholder.png");
            user.put("sex", req.intParam("sex", 0));
            user.put("sign", "");
            user.put("phone", phone);
            user.put("country_code", req.param("country_code"));
            user.put("password", password);
            user.put("chat_token", newToken());
            user.put("score", 0);
            user.put("gold", 0);
            user.put("money", 0);
            user.put("see_type", 1);
            user.put("activity_role", 0);
            user.put("chat_apply", 1);
            user.put("privacy", 0);
            store.insert("users", user);
            useCode(phone);
        }
        Main.log("registered user " + user.get("id") + " " + name);
        return signIn(user);
    }

    private JSONObject login(Req req) {
        String account = req.need("account", "请输入用户名");
        JSONObject user = byAccount(account);
        if (user == null) {
            throw new Reply.Fail(USER_NOT_EXISTS, "用户不存在");
        }
        if (!req.param("password").equals(user.getString("password"))) {
            throw new Reply.Fail("1001", "密码错误");
        }
        if (req.has("phone")) {
            // password sign-in that binds a phone (UserApi.loginAndBindPhone)
            String phone = req.param("phone");
            checkCode(phone, req.param("code"));
            JSONObject owner = byPhone(phone);
            if (owner != null && owner != user) {
                throw new Reply.Fail(PHONE_USED, "该手机号已绑定其他账号");
            }
            synchronized (store) {
                user.put("phone", phone);
            }
            useCode(phone);
        }
        return signIn(user);
    }

    /** A new token for the user, answered with the fields that UserApi.loginSuccess keeps. */
    private JSONObject signIn(JSONObject user) {
        JSONObject session = new JSONObject(true);
        session.put("token", newToken());
        session.put("user_id", user.get("id"));
        store.insert("tokens", session);
        JSONObject data = new JSONObject(true);
        data.put("user_id", user.get("id"));
        data.put("name", user.get("name"));
        data.put("head", user.get("head"));
        data.put("sex", user.get("sex"));
        data.put("token", session.get("token"));
        data.put("group_level", level(user.getIntValue("score")).getString("level"));
        data.put("group_name", level(user.getIntValue("score")).getString("name"));
        data.put("magim_chat_token", user.get("chat_token"));
        data.put("has_phone", user.getString("phone") != null && !user.getString("phone").isEmpty());
        data.put("phone", user.get("phone"));
        data.put("is_merchant", 0);
        data.put("is_manage", user.getBooleanValue("is_manage"));
        data.put("activity_role", user.getIntValue("activity_role"));
        return Reply.data(data);
    }

    private JSONObject thirdParty() {
        throw new Reply.Fail(THIRD_PARTY);
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The host of the child accounts: the account of the "token" parameter (or header), or its host. */
    private JSONObject host(Req req) {
        JSONObject user = req.has("token") ? store.userByToken(req.param("token")) : req.user();
        if (user == null) {
            throw new Reply.Fail("need_login", "请先登录");
        }
        JSONObject host = store.byId("users", user.get("host_id"));
        return host != null ? host : user;
    }

    private List<JSONObject> children(JSONObject host) {
        String id = host.getString("id");
        return store.where("users", row -> id.equals(row.getString("host_id")));
    }

    /** The host or one of its child accounts, named by "user_id". */
    private JSONObject hostOrChild(Req req) {
        JSONObject host = host(req);
        String id = req.need("user_id", "请选择账号");
        if (id.equals(host.getString("id"))) {
            return host;
        }
        for (JSONObject child : children(host)) {
            if (id.equals(child.getString("id"))) {
                return child;
            }
        }
        throw new Reply.Fail("该账号不在账号列表中");
    }

    // ---- the user's info ----

    /** The highest level the score reaches (levels from data.json). */
    private JSONObject level(int score) {
        JSONObject reached = null;
        for (JSONObject level : store.table("levels")) {
            if (score >= level.getIntValue("score")
                    && (reached == null || level.getIntValue("score") >= reached.getIntValue("score"))) {
                reached = level;
            }
        }
        if (reached == null) {
            reached = new JSONObject();
            reached.put("level", 1);
            reached.put("name", "");
        }
        return reached;
    }

    /** What UserApi.getUserInfor reads: the user and its "extra". */
    private JSONObject userInfo(JSONObject user) {
        JSONObject level = level(user.getIntValue("score"));
        JSONObject data = userBrief(user);
        data.put("is_merchant", 0);
        data.put("allow_post_video", true);
        JSONObject extra = new JSONObject(true);
        extra.put("name", user.get("name"));
        extra.put("phone", user.getString("phone") == null ? "" : user.getString("phone"));
        extra.put("is_chat", 1);
        extra.put("privacy", user.getIntValue("privacy"));
        extra.put("group_level", level.getIntValue("level"));
        extra.put("group_name", level.getString("name"));
        extra.put("upgrade_des", "恭喜升级为" + level.getString("name"));
        extra.put("activity_role", user.getIntValue("activity_role"));
        extra.put("qq_openid", "");
        extra.put("weixin_openid", "");
        extra.put("qq_name", "");
        extra.put("weixin_name", "");
        data.put("extra", extra);
        return data;
    }

    /** The head of the "my" tab (UserInfo). */
    private JSONObject center(JSONObject user) {
        String id = user.getString("id");
        JSONObject level = level(user.getIntValue("score"));
        JSONObject data = userBrief(user);
        data.put("birth", user.getString("birth"));
        data.put("headpic", user.getString("headpic"));
        data.put("score", String.valueOf(user.getIntValue("gold")));
        data.put("gold_type", "金币");
        data.put("group_name", level.getString("name"));
        data.put("group_ico_src", "");
        data.put("is_vip", "0");
        data.put("cert_pic_url", "");
        data.put("medal_pic_url", "");
        data.put("member_group_ico", new JSONArray());
        data.put("privacy", user.getIntValue("privacy"));
        data.put("fans_count", store.where("follows", row -> id.equals(row.getString("target_id"))).size());
        data.put("follow_count", store.where("follows", row -> id.equals(row.getString("user_id"))).size());
        data.put("isSelf", true);
        return data;
    }

    private static final String[][] FIELDS = {
            // fieldid, title, formtype, choices
            {"name", "昵称", "text", ""},
            {"sex", "性别", "select", "男\n女"},
            {"birth", "生日", "text", ""},
            {"sign", "个性签名", "textarea", ""},
    };

    /** The groups of profile fields (UserProfileItem). */
    private List<JSONObject> profile(JSONObject user) {
        JSONArray items = new JSONArray();
        for (String[] field : FIELDS) {
            JSONObject item = new JSONObject(true);
            item.put("fieldid", field[0]);
            item.put("title", field[1]);
            item.put("formtype", field[2]);
            item.put("choices", field[3]);
            item.put("required", 0);
            item.put("unchangeable", 0);
            String value = user.getString(field[0]);
            if ("sex".equals(field[0])) {
                value = user.getIntValue("sex") == 1 ? "男" : user.getIntValue("sex") == 2 ? "女" : "";
            }
            item.put("value", value == null ? "" : value);
            items.add(item);
        }
        JSONObject group = new JSONObject(true);
        group.put("id", 1);
        group.put("title", "基本资料");
        group.put("items", items);
        List<JSONObject> groups = new java.util.ArrayList<JSONObject>();
        groups.add(group);
        return groups;
    }

    private void updateProfile(JSONObject user, String field, String value) {
        synchronized (store) {
            switch (field) {
                case "name":
                    value = value.trim();
                    if (value.isEmpty()) {
                        throw new Reply.Fail("请输入昵称");
                    }
                    JSONObject other = byName(value);
                    if (other != null && other != user) {
                        throw new Reply.Fail("用户名已存在");
                    }
                    user.put("name", value);
                    break;
                case "sex":
                    user.put("sex", "男".equals(value) || "1".equals(value) ? 1 : "女".equals(value) || "2".equals(value) ? 2 : 0);
                    break;
                case "birth":
                case "sign":
                    user.put(field, value);
                    break;
                default:
                    throw new Reply.Fail("没有这项资料");
            }
        }
    }

    /** Keeps the uploaded picture (under "part") as the user's "field" and answers its URL. */
    private String changePicture(Req req, String part, String field) throws Exception {
        JSONObject user = req.needUser();
        Req.Upload upload = req.files.get(part);
        if (upload == null && !req.files.isEmpty()) {
            upload = req.files.values().iterator().next();
        }
        if (upload == null || upload.bytes.length == 0) {
            throw new Reply.Fail("请选择图片");
        }
        String url = CoreModule.keep(store, upload, "image", user.getIntValue("id")).getString("url");
        synchronized (store) {
            user.put(field, url);
        }
        return url;
    }

    // ---- pages ----

    /** The user of a web view page: by token header, or by the token that ends the user agent. */
    private JSONObject pageUser(Req req) {
        JSONObject user = req.user();
        String agent = req.header("User-Agent");
        if (user == null && agent != null && agent.contains("|")) {
            user = store.userByToken(agent.substring(agent.lastIndexOf('|') + 1).trim());
        }
        return user;
    }

    /** A seeded page (data.json "user" pages, by key), or the given title and body. */
    private Router.Raw page(String key, String title, String body) {
        if (key != null) {
            JSONObject page = store.first("pages", row -> key.equals(row.getString("key")));
            if (page == null) {
                throw new Reply.Fail("页面不存在");
            }
            title = page.getString("title");
            body = "<p>" + html(page.getString("content")).replace("\n", "</p><p>") + "</p>";
        }
        String text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + html(title) + "</title></head><body><h3>"
                + html(title) + "</h3>" + body + "</body></html>";
        return new Router.Raw("text/html; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private Router.Raw seededPage(String key) {
        return page(key, null, null);
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
