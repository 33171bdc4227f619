/*
 * Stand-in for the app's server (see Main): the module of the cloud paths. The union token that the
 * app's web views carry to cooperating sites, and the YouZan shop's token, login and logout. No
 * outside service is reached: the tokens are made and kept here, for the signed-in user.
 *
 * Tables: union_tokens {token, user_id}; youzan_tokens {access_token, cookie_key, cookie_value,
 * user_id (0 for the shop's guest token), create_time}.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

public class CloudModule extends Module {

    public CloudModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
        on("/mag/cloud/cloud/getUnionToken", this::unionToken);
        on("/mag/cloud/v1/YouZan/initToken", this::initToken);
        on("/mag/cloud/v1/YouZan/loginYouZan", this::login);
        on("/mag/cloud/v1/YouZan/loginOutYouZan", this::logout);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The user's union token (made on first use), as the answer's data; "" for a guest. */
    private Object unionToken(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return Reply.data("");
        }
        return Reply.data(unionToken(store, user.getIntValue("id")));
    }

    /** The union token of a user, made on first use. */
    static String unionToken(Store store, int userId) {
        synchronized (store) {
            JSONObject row = store.first("union_tokens", t -> t.getIntValue("user_id") == userId);
            if (row == null) {
                row = new JSONObject(true);
                row.put("token", newToken());
                row.put("user_id", userId);
                store.table("union_tokens").add(row);
            }
            return row.getString("token");
        }
    }

    private JSONObject youzanToken(int userId) {
        JSONObject row = new JSONObject(true);
        row.put("access_token", newToken());
        row.put("cookie_key", "open_cookie_" + newToken().substring(0, 8));
        row.put("cookie_value", newToken());
        row.put("expires_in", 7 * 86400);
        row.put("user_id", userId);
        synchronized (store) {
            store.remove("youzan_tokens", t -> t.getIntValue("user_id") == userId);
            store.insert("youzan_tokens", row);
        }
        return row;
    }

    /** The shop's token before sign-in; answers with the "success" message its caller checks. */
    private Object initToken(Req req) {
        JSONObject token = youzanToken(0);
        JSONObject data = new JSONObject(true);
        data.put("access_token", token.getString("access_token"));
        data.put("expires_in", token.getIntValue("expires_in"));
        JSONObject answer = Reply.data(data);
        answer.put("msg", "success");
        return answer;
    }

    /** The signed-in user into the shop (open_user_id must be that user): the shop's cookie. */
    private Object login(Req req) {
        JSONObject user = req.needUser();
        if (!String.valueOf(user.getIntValue("id")).equals(req.param("open_user_id"))) {
            throw new Reply.Fail("用户信息不符");
        }
        JSONObject token = youzanToken(user.getIntValue("id"));
        JSONObject data = new JSONObject(true);
        data.put("access_token", token.getString("access_token"));
        data.put("cookie_key", token.getString("cookie_key"));
        data.put("cookie_value", token.getString("cookie_value"));
        data.put("expires_in", token.getIntValue("expires_in"));
        JSONObject answer = Reply.data(data);
        answer.put("msg", "登录成功");
        return answer;
    }

    private Object logout(Req req) {
        String userId = req.param("open_user_id");
        int gone;
        synchronized (store) {
            gone = store.remove("youzan_tokens", t -> userId.equals(t.getString("user_id")));
        }
        if (gone == 0) {
            throw new Reply.Fail("未登录");
        }
        return Reply.ok("登出成功");
    }
}
