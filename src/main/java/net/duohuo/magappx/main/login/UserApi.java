/*
 * Manages the signed-in user's session. It covers password, phone-code, QQ, WeChat, QQ Connect and
 * device logins, registration, account binding, logout and pulling assistant messages, and each
 * one posts a request through Net and handles the reply in a Task or LoginTask callback. Most
 * successful logins end in handlerLoginResult and loginSuccess, which merge the returned profile
 * into the shared UserPreference and then start a profile refresh, the push alias, the chat login
 * and, if enabled, the Youzan token. Every login call overwrites the instance fields
 * loginSuccessCallBack and accountType, and later asynchronous callbacks read them, so overlapping
 * logins on one instance report to whichever callback was set last. When accountType is
 * ADDACCOUNT, the previous session's chat, push and shop state is torn down before the new profile
 * is merged.
 */
package net.duohuo.magappx.main.login;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.youzan.sdk.YouzanSDK;
import com.youzan.sdk.YouzanToken;

import java.util.HashMap;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.BeanUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.CommunityAssistantBean;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.NotifyConversation;
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.GradeUpWindow;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.MagUser;

import okhttp3.CookieJar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances hold per-login state, so they are created per screen with a Context rather than
 * shared; the static helpers read only the Ioc-provided UserPreference.
 */
public class UserApi {

    /**
     * Resolved once from Ioc in the constructor; loginSuccess merges fresh login data into this
     * object and commits it, and the chat, push and Youzan helpers read the user id and tokens
     * from it.
     */
    UserPreference preference;
    DhDB db;

    Context context;


    /**
     * The context is used for toasts, dialogs and starting activities, and several login flows
     * cast it to Activity and finish it, so callers driving those flows must pass an Activity.
     */
    public UserApi(Context context) {
        this.context = context;
        preference = Ioc.get(UserPreference.class);
        dialog = Ioc.get(IDialog.class);
        db = Ioc.get(DhDB.class);
    }

    /**
     * A session counts as logged in exactly when the stored token is non-empty; logout nulls the
     * token synchronously, so this turns false at once even while the background cleanup is still
     * running.
     */
    public static boolean checkLogin() {
        return !TextUtils.isEmpty(Ioc.get(UserPreference.class).token);
    }

    private void showToast(String msg) {
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }

    /**
     * 用户登录之后的操作
     *
     * @param loginCall
     */
    public static boolean afterLogin(Activity activity, LoginCallBack loginCall) {
        // Not logged in with an activity: the callback is parked in the static
        // LoginActivity.loginCall for that screen to call later, and false is returned without
        // notifying it now. Logged in: onLogin runs synchronously and true is returned. Not logged
        // in with a null activity: onLoginFail runs at once.
        boolean loginState = checkLogin();
        if (!loginState && activity != null) {
            LoginActivity.loginCall = loginCall;
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_up_in, R.anim.fade_out);
            return false;
        }

        if (loginCall != null) {
            if (loginState) {
                loginCall.onLogin();
            } else {
                loginCall.onLoginFail();
            }
        }
        return loginState;
    }

    /**
     * Only onLogin must be overridden; onLoginFail and onLoginCanceled default to doing nothing,
     * so callers handle only the outcomes they care about.
     */
    public abstract static class LoginCallBack {
        /*
         * 用户登录成功
         */
        public abstract void onLogin();

        /**
         * 用户登录失败，取消登录
         */
        public void onLoginFail() {

        }

        /**
         * 用户取消登录
         */
        public void onLoginCanceled() {

        }
    }

    /**
     * Assigned in the constructor from Ioc and used by LoginTask to show the network-failure
     * toast.
     */
    IDialog dialog;

    /**
     * Image captcha for the next password login. It stays on the instance after use, and only
     * login sends it, as security_code.
     */
    String picCode;

    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }

    /**
     * Password login. The response is routed either to the phone-binding screen or to
     * handlerLoginResult, and the callback is stored on the instance so later asynchronous steps
     * can reach it.
     */
    public void login(final String name, final String pswd, final String accountType, LoginCallBack loginSuccessCallBack) {
        this.loginSuccessCallBack = loginSuccessCallBack;
        this.accountType = accountType;
        Net request = Net.url("http://app.example/mag/user/v1/user/login");
        request.showProgress(false);
        request.param("account", name);
        request.param("password", pswd);
        // The device fingerprint from FMAgent is attached only when the partner key resource is
        // non-empty; every login and register request repeats this check.
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
        }
        if (!TextUtils.isEmpty(picCode)) {
            request.param("security_code", picCode);
        }
        request.post(new LoginTask() {
            @Override
            public Object buildResult(Result result) {
                // The server code 1004 is rewritten to the literal string "need_bind_phone" before
                // onResult runs, so onResult compares against that string and not against the
                // need_bind_phone constant, whose value is "1004".
                if ("1004".equals(result.code())) {
                    result.json().put("code", "need_bind_phone");
                }
                return result;
            }

            @Override
            public void onResult(Result result) {
                if ("need_bind_phone".equals(result.code())) {
                    // Opens phone binding carrying the same account and password so the login can
                    // be completed there. The current screen is then finished, which requires
                    // context to be an Activity, and the caller is told this login attempt failed.
                    UrlSchemeProxy.registerPhone(context).type("type_bind_phone").account(name).password(pswd).go();
                    ((Activity) context).finish();
                    showToast("账号未绑定手机号,请先绑定手机号");
                    if (loginSuccessCallBack != null) {
                        loginSuccessCallBack.onLoginFail();
                    }
                } else {
                    handlerLoginResult(result);
                }
            }
        });
    }

    /**
     * 密码登录并且绑定手机号
     *
     * @param name
     * @param pswd
     * @param phone
     * @param code
     * @param loginSuccessCallBack
     */
    public void loginAndBindPhone(final String name, final String pswd, final String phone, final String code, final String accountType, LoginCallBack loginSuccessCallBack) {
        // Sends the credentials together with the phone and SMS code in one request. There is no
        // 1004 rewrite here, so every reply, success or not, goes through handlerLoginResult.
        this.loginSuccessCallBack = loginSuccessCallBack;
        this.accountType = accountType;
        Net request = Net.url("https://app.example/mag/user/v1/user/login");
        request.param("account", name);
        request.param("password", pswd);
        request.param("phone", phone);
        request.param("code", code);
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
        }
        request.post(new LoginTask() {
            @Override
            public void onResult(Result result) {
                handlerLoginResult(result);
            }
        });
    }

    /**
     * Raw server code for an account that has no bound phone. The login flows compare against the
     * rewritten string instead of this value.
     */
    public static final String need_bind_phone = "1004";

    /**
     * 微信登陆
     *
     * @param openid
     * @param access_token
     * @param loginSuccessCallBack
     */
    public void wxLogin(final String openid, final String access_token, String phone, String code, final String accountType, final String name, final String heardUrl, LoginCallBack loginSuccessCallBack) {
        // WeChat login. The callbacks use openid, access_token, name and heardUrl to prefill the
        // register or bind screen when the server asks for one, which is why those parameters are
        // final.
        this.loginSuccessCallBack = loginSuccessCallBack;
        this.accountType = accountType;
        Net request = Net.url("http://app.example/mag/user/v1/user/wxLogin");
        request.param("access_token", access_token);
        request.param("openid", openid);
        request.param("phone", phone);
        request.param("code", code);
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
        }
        request.post(new LoginTask() {
                         @Override
                         public Object buildResult(Result result) {
                             // Same 1004 rewrite as the password login, so onResult can branch on
                             // the string "need_bind_phone".
                             if ("1004".equals(result.code())) {
                                 result.json().put("code", "need_bind_phone");
                             }
                             return result;
                         }

                         @Override
                         public void onResult(Result result) {
                             String resultCode = result.code();
                             // An unknown WeChat account opens the registration screen prefilled
                             // with the WeChat identity and profile.
                             if (user_not_exits.equals(resultCode)) {
                                 UrlSchemeProxy.registerPhone(context).type("wx_register").openid(openid).qqWx("wx")
                                         .accessToken(access_token).name(name)
                                         .heardUrl(heardUrl)
                                         .go();
                             }

                             if ("need_bind_phone".equals(resultCode)) {
                                 // Binding a phone is needed: open the binding screen with the
                                 // WeChat identity instead of completing the login.
                                 UrlSchemeProxy.registerPhone(context).type("type_bind_phone").openid(openid).qqWx("wx").accessToken(access_token)
                                         .name(name).heardUrl(heardUrl).go();
                             } else {
                                 handlerLoginResult(result);
                             }
                         }
                     }
        );
    }

    /**
     * qq登陆
     *
     * @param openid
     * @param access_token
     * @param loginSuccessCallBack
     */
    public void qqLogin(final String openid, final String access_token, String phone, String code, final String accountType, final String name, final String heardUrl, final LoginCallBack loginSuccessCallBack) {
        // QQ login. It follows the same request and rewrite as the WeChat path, but its three
        // outcomes (register, bind phone, finish login) are mutually exclusive.
        this.loginSuccessCallBack = loginSuccessCallBack;
        this.accountType = accountType;
        Net request = Net.url("http://app.example/mag/user/v1/user/qqLogin");
        request.param("access_token", access_token);
        request.param("openid", openid);
        request.param("phone", phone);
        request.param("code", code);
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
        }
        request.post(new LoginTask() {
                         @Override
                         public Object buildResult(Result result) {
                             if ("1004".equals(result.code())) {
                                 result.json().put("code", "need_bind_phone");
                             }
                             return result;
                         }

                         @Override
                         public void onResult(Result result) {
                             String resultCode = result.code();
                             //如果是qq登录账号不存在,直接跳注册页面
                             if (user_not_exits.equals(resultCode)) {
                                 UrlSchemeProxy.registerPhone(context).type("qq_register").qqWx("qq").openid(openid)
                                         .accessToken(access_token).name(name)
                                         .heardUrl(heardUrl)
                                         .go();
                             } else if ("need_bind_phone".equals(resultCode)) {
                                 // The bind screen receives qqWx("qq") so it knows which social
                                 // identity the openid and token belong to.
                                 UrlSchemeProxy.registerPhone(context).type("type_bind_phone").qqWx("qq").openid(openid).accessToken(access_token)
                                         .name(name).heardUrl(heardUrl).go();
                             } else {
                                 handlerLoginResult(result);
                             }
                         }
                     }
        );
    }


    /**
     * Server code compared by callers of this class; it is not checked anywhere in this class.
     */
    public static final String phone_exits = "1005";

    /**
     * Server code for an unknown account. The QQ, WeChat and phone-code flows turn it into a
     * registration prompt or screen.
     */
    public static final String user_not_exits = "1006";

    /**
     * Every map entry becomes a request parameter as given. autoLogin=true makes a successful
     * registration reply carry login data, which is handed straight to loginSuccess. A failure
     * calls onLoginFail without the cookie clearing that handlerLoginResult does.
     */
    public void register(HashMap<String, Object> map, final String accountType, final LoginCallBack loginSuccessCallBack) {
        this.loginSuccessCallBack = loginSuccessCallBack;
        this.accountType = accountType;
        Net request = Net.url("https://app.example/mag/user/v1/user/register");
        for (String key : map.keySet()) {
            request.param(key, map.get(key));
        }
        request.param("autoLogin", true);
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
        }
        request.post(new LoginTask() {

            @Override
            public void onError() {
                super.onError();
                loginSuccessCallBack.onLoginFail();
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    loginSuccess(result);
                } else {
                    loginSuccessCallBack.onLoginFail();
                }
            }
        });
    }


    /**
     * SMS-code login. An unknown phone number reports failure first and then offers registration;
     * success goes directly to loginSuccess.
     */
    public void loginByPhone(final String phone, final String code, final String accountType, final LoginCallBack loginSuccessCallBack) {
        this.loginSuccessCallBack = loginSuccessCallBack;
        this.accountType = accountType;
        Net request = Net.url("http://app.example/mag/user/v1/user/phoneLogin");
        request.param("phone", phone);
        request.param("code", code);
        if (!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))) {
            request.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
        }
        request.post(new LoginTask() {
            @Override
            public void onError() {
                super.onError();
                if (loginSuccessCallBack != null) {
                    loginSuccessCallBack.onLoginFail();
                }
            }

            @Override
            public void onResult(Result result) {
                // The caller is told this attempt failed before the dialog appears, so its loading
                // state can end whatever the user then chooses.
                if (user_not_exits.equals(result.code())) {
                    if (loginSuccessCallBack != null) {
                        loginSuccessCallBack.onLoginFail();
                    }
                    Ioc.get(IDialog.class).showDialog(context, "提示", "该手机号对应的账号不存在,是否立即注册?", "取消",
                            "立即注册", new DialogCallBack() {

                                @Override
                                public void onClick(int flag) {
                                    // Only the positive button moves on: RegisterActivity receives
                                    // the phone and the already-entered code so the user need not
                                    // request a new SMS. accountType is forwarded only when set,
                                    // and the current Activity is finished.
                                    if (flag == DialogInterface.BUTTON_POSITIVE) {
                                        Intent intent = new Intent(context, RegisterActivity.class);
                                        intent.putExtra("phone", phone);
                                        intent.putExtra("code", code);
                                        intent.putExtra("type", "register");
                                        if (!TextUtils.isEmpty(accountType)) {
                                            intent.putExtra("accountType", accountType);
                                        }
                                        context.startActivity(intent);
                                        ((Activity) context).finish();
                                    }
                                }
                            }
                    );
                } else if (result.success()) {
                    loginSuccess(result);
                } else {
                    if (loginSuccessCallBack != null) {
                        loginSuccessCallBack.onLoginFail();
                    }
                }
            }
        });
    }

    /**
     * Links a QQ identity to the current account. The caller's Task gets the raw result, and no
     * session state or callback field is touched.
     */
    public void bindQQ(String openId, String accessToken, Task task) {
        Net request = Net.url("http://app.example/mag/user/v1/user/bindQQ");
        request.param("openid", openId);
        request.param("access_token", accessToken);
        request.showProgress(false);
        request.post(task);
    }

    /**
     * WeChat counterpart of bindQQ, with the same contract: the caller's Task handles the reply
     * and no session state changes.
     */
    public void bindWx(String openId, String accessToken, Task task) {
        Net request = Net.url("http://app.example/mag/user/v1/user/bindWx");
        request.param("openid", openId);
        request.param("access_token", accessToken);
        request.showProgress(false);
        request.post(task);
    }

    /**
     * Shared end point for the login replies that are not special-cased. Success goes through
     * loginSuccess; failure clears cookies and calls onLoginFail.
     */
    public void handlerLoginResult(Result result) {
        result.code();
        if (result.success()) {
            loginSuccess(result);
        } else {
            // When adding an account the existing session is still active, so its cookies are
            // kept; in a normal login a failed attempt must not leave half-set cookies behind.
            if (!ADDACCOUNT.equals(accountType)) {
                ((SimpleCookieJar) Ioc.get(CookieJar.class)).clearCookie();
            }
            if (loginSuccessCallBack != null) {
                loginSuccessCallBack.onLoginFail();
            }
        }
    }

    /**
     * A reply with null or empty data returns silently, and the callback is not invoked in that
     * case.
     */
    public void loginSuccess(Result result) {
        if(result == null || result.getData() == null || TextUtils.isEmpty(result.getData().toString())){
            return;
        }
        // Only in add-account mode does this log the previous user out of chat, push and the shop.
        // It runs before the merge, while preference still holds the old user id, so the old alias
        // is the one removed.
        logoutChatAndYouzanAndPush(accountType);

        // The data is parsed into a fresh UserPreference and merged with the shared instance via
        // BeanUtil.copyBeanWithOutNull. pswd is then set explicitly from the reply, even when that
        // is null.
        UserPreference preference = JSON.parseObject(result.getData().toJSONString(), UserPreference.class);
        BeanUtil.copyBeanWithOutNull(this.preference, preference);
        this.preference.pswd = result.getData().getString("pswd");
        // The commit must come before the follow-ups, because getUserInfor and setPushAlias read
        // the user id from the stored preference.
        this.preference.commit();

        getUserInfor();
        setPushAlias();
        loginChat();

        if (CacheUtils.getBoolean(context, CacheUtils.youzanConfigKey)) {
            initYouZanToken();
        }
        //同步Cookie到WebView
        ((SimpleCookieJar) Ioc.get(CookieJar.class)).synCookieToWebView();

        // onLogin fires right after the follow-up requests are started, not after they finish, so
        // the profile refresh and chat login may still be pending.
        if (loginSuccessCallBack != null) {
            loginSuccessCallBack.onLogin();
        }
    }

    /**
     * Signs the current user in to the Youzan shop using profile fields from preference and the
     * device id. On success it caches the access token and cookie pair, syncs YouzanSDK and fires
     * youzanLoginSuccess.
     */
    private void loginYouZan(String token) {
        YouzanToken youzanToken = null;
        Net request = Net.url(API.YouZan.loginYouZan);
        request.param("client_id", context.getResources().getString(R.string.youzanClientId));
        request.param("client_secret", context.getResources().getString(R.string.youzanClientSecret));
        request.param("open_user_id", preference.getUserId());
        request.param("nick_name", preference.getName());
        request.param("telephone", preference.getPhone());
        request.param("avatar", preference.getHead());
        request.param("device_id", AppUtil.getDeviceId());
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    String accessToken = result.getData().getString("access_token");
                    String cookieKey = result.getData().getString("cookie_key");
                    String cookieValue = result.getData().getString("cookie_value");

                    CacheUtils.putString(context, "yz_access_token", accessToken);
                    CacheUtils.putString(context, "yz_cookie_key", cookieKey);
                    CacheUtils.putString(context, "yz_cookie_value", cookieValue);
                    try {
                        // YouzanToken is built from an org.json object made from the fastjson data
                        // map; a parse exception is only printed and does not stop the event
                        // below.
                        YouzanSDK.sync(context, new YouzanToken(new JSONObject(result.getData())));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Ioc.get(EventBus.class).fireEvent("youzanLoginSuccess");
                }
            }
            @Override
            public Object buildResult(Result result) {
                // The shop's replies have no success flag in the app's format, so
                // youzanBuildResult adds one before the base class builds the result.
                return super.buildResult(youzanBuildResult(result));
            }
        });
    }

    /**
     * 修正有赞Result返回格式
     **/
    public Result youzanBuildResult(Result result) {
        // Example: msg "success", "登录成功" or "登出成功" becomes msg "" with success true; any other
        // msg, such as "error", gives success false; a reply with no msg at all also gives success
        // false.
        if (result.json().containsKey("msg")) {
            String msg = result.json().getString("msg");
            if ("success".equals(msg) || "登录成功".equals(msg) || "登出成功".equals(msg)) {
                result.json().put("msg", "");
                result.json().put("success", true);
            } else {
                result.json().put("success", false);
            }
        } else {
            result.json().put("success", false);
        }
        return result;
    }

    /**
     * First step of the shop login. It fetches a token with the client credentials and, on
     * success, hands it to loginYouZan.
     */
    public void initYouZanToken() {
        Net request = Net.url(API.YouZan.initToken);
        request.showProgress(false);
        request.param("client_id", context.getResources().getString(R.string.youzanClientId));
        request.param("client_secret", context.getResources().getString(R.string.youzanClientSecret));
        request.post(new Task<Result>() {
            @Override
            public Object buildResult(Result result) {
                return super.buildResult(youzanBuildResult(result));
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    String accessToken = result.getData().getString("access_token");
                    loginYouZan(accessToken);
                }
            }
        });
    }

    /**
     * Refreshes the profile after login. It updates UserPreference, may show a level-up popup,
     * syncs the chat nickname and writes the local MagUser row used for account switching.
     */
    public void getUserInfor() {
        Net request = Net.url("http://app.example/mag/user/v1/User/getUserInfo");
        request.param("id", Ioc.get(UserPreference.class).getUserId());
        request.showProgress(false);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    boolean upgrade = false;
                    com.alibaba.fastjson.JSONObject extra = result.getData().getJSONObject("extra");
                    int isChat = extra.getInteger("is_chat");
                    String phone = extra.getString("phone");
                    int privacy = extra.getInteger("privacy");
                    String name = extra.getString("name");
                    final UserPreference preference = Ioc.get(UserPreference.class);

                    try {
                        // The popup shows only when IndexTabActivity is in front, the stored level
                        // is not -1 and the new level is higher. For example, stored "2" and new 3
                        // shows it. The old level is read here, before group_level is overwritten
                        // below; a level that cannot be parsed is swallowed by the catch.
                        if (Ioc.getCurrentActivity() instanceof IndexTabActivity && Integer.parseInt(preference.groupLevel) < extra.getIntValue("group_level") && Integer.parseInt(preference.groupLevel) != -1) {
                            upgrade = true;
                        }

                        if (upgrade) {
                            GradeUpWindow pop = new GradeUpWindow(Ioc.getCurrentActivity(), extra.getString("upgrade_des"));
                            pop.show(Ioc.getCurrentActivity());
                        }
                    } catch (Exception e) {

                    }


                    // Compared before setName below, so a changed nickname is pushed to the chat
                    // groups once; that reply is ignored.
                    if (!name.equals(preference.name)) {
                        Net request = Net.url("http://app.example/mag/easemob/ChatGroups/updateUserInfo");
                        request.param("nick", name);
                        request.get(new Task<Result>() {

                            @Override
                            public void onResult(Result result) {

                            }
                        });
                    }

                    preference.hasBindQQ = !TextUtils.isEmpty(extra.getString("qq_openid"));
                    preference.hasBindWX = !TextUtils.isEmpty(extra.getString("weixin_openid"));
                    preference.wxname = extra.getString("weixin_name");
                    preference.qqname = extra.getString("qq_name");
                    preference.groupLevel = extra.getString("group_level");
                    // is_merchant is read from the top level of data, not from extra, and
                    // SafeJsonUtil is used for it.
                    int isMerchant = SafeJsonUtil.getInteger(result.getData(), "is_merchant");
                    preference.isMerchant = isMerchant == 1;
                    preference.role = extra.getInteger("activity_role");
                    // allow_post_video is updated only when present, so a reply without the key
                    // keeps the stored setting.
                    if (result.getData().containsKey("allow_post_video")) {
                        preference.setAllowPostVideo(SafeJsonUtil.getBoolean(result.getData(), "allow_post_video"));
                    }
                    preference.setChat(isChat == 1);
                    preference.setPhone(phone);
                    preference.setPrivacy(privacy);
                    preference.setName(name);
                    preference.commit();
                    try {
                        // parentId becomes the first positive parentId among all saved accounts,
                        // or this user's own id if there is none. For example, rows with parentId
                        // 0 and 57 give 57, so an added account joins the first account's group.
                        MagUser user = db.queryFrist(MagUser.class, "userId=?", preference.userId);
                        List<MagUser> list = db.queryAll(MagUser.class);
                        int parentId = 0;
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                parentId = list.get(i).parentId;
                                if (parentId > 0) {
                                    break;
                                }
                            }
                        }
                        if (user == null) {
                            user = new MagUser();
                        }
                        user.setHead(preference.head);
                        user.setUserId(preference.userId);
                        user.setName(preference.name);
                        user.setPswd(preference.pswd);
                        user.setToken(preference.token);
                        user.setParentId(parentId > 0 ? parentId : preference.userId);
                        user.setActive(true);
                        db.save(user);

                        // Records this user's name under hostAccount in CacheUtils.
                        CacheUtils.putString(context, "hostAccount", user.name);

                        // In add-account mode, listeners receive the new token and avatar through
                        // the ADDACCOUNT event so they can switch to the new account.
                        if (accountType != null && ADDACCOUNT.equals(accountType)) {
                            Ioc.get(EventBus.class).fireEvent(UserApi.ADDACCOUNT, preference.token, preference.head);
                        }

                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * 登录聊天SDK
     */
    public void loginChat() {
        //登录聊天SDK
        String account = MagappChatAccount.user_prefix + preference.getUserId();
        String password = preference.getChatToken();
        // The chat account is the user id with MagappChatAccount.user_prefix, and the password is
        // the chatToken stored at login. On success the name and avatar are attached as extras and
        // chat_login_sucess is fired.
        MagappChatCore.getInstance().getLoginService().login(account, password, new LoginStateCallback() {
            @Override
            public void onSuccess() {
                HashMap<String, String> map = new HashMap<>();
                map.put("user_name", Ioc.get(UserPreference.class).getName());
                map.put("user_head", Ioc.get(UserPreference.class).getHead());
                MagappChatCore.getInstance().addExtra(map);
                Ioc.get(EventBus.class).fireEvent("chat_login_sucess");
            }

            @Override
            public void onError(int i, String s) {
                // 10010: 聊天账号需要修复，重新获取token
                if (i == 10010) {
                    getChatRepairToken();
                }
            }
        });
    }

    /**
     * Asks the server for a new chatToken, stores it and retries the chat login once through
     * loginChatRepair.
     */
    public void getChatRepairToken() {
        Net request = Net.url("http://app.example/mag/user/v1/User/repairChatAndResToken");
        request.param("user_id", preference.getUserId());
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    preference.chatToken = result.getData().getString("chatToken");
                    preference.commit();
                    loginChatRepair();
                }
            }
        });
    }

    /**
     * Same login as loginChat, but its onError does nothing, so a failed retry does not start
     * another repair round.
     */
    private void loginChatRepair() {
        //登录聊天SDK
        String account = MagappChatAccount.user_prefix + preference.getUserId();
        String password = preference.getChatToken();
        MagappChatCore.getInstance().getLoginService().login(account, password, new LoginStateCallback() {
            @Override
            public void onSuccess() {
                HashMap<String, String> map = new HashMap<>();
                map.put("user_name", Ioc.get(UserPreference.class).getName());
                map.put("user_head", Ioc.get(UserPreference.class).getHead());
                MagappChatCore.getInstance().addExtra(map);
                Ioc.get(EventBus.class).fireEvent("chat_login_sucess");
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 设置推送别名
     */
    public void setPushAlias() {
        // Runs on a ThreadWorker background task. The alias "user" + userId with type "user" is
        // the same pair that logout and add-account mode delete.
        ThreadWorker.execute(new net.duohuo.core.thread.Task(context) {

            @Override
            public void doInBackground() {
                super.doInBackground();
                PushAgent pushAgent = PushAgent.getInstance(context);
                pushAgent.addAlias("user" + preference.userId, "user", new UTrack.ICallBack() {

                    @Override
                    public void onMessage(boolean isSuccess, String arg1) {

                    }
                });
            }
        });
    }

    /**
     * accountType value that marks adding a second account while one is already signed in. It
     * changes how login failure and success handle the existing session.
     */
    public static final String ADDACCOUNT = "addAccount";

    /**
     * Set by each login call and read later by asynchronous callbacks (handlerLoginResult,
     * loginSuccess, getUserInfor).
     */
    String accountType;

    /**
     * Acts only when accountType is ADDACCOUNT. It clears SystemRemindDbBean rows and leaves the
     * other tables and the cookies alone, because the new login replaces them.
     */
    public void logoutChatAndYouzanAndPush(String type) {
        if (accountType != null && ADDACCOUNT.equals(accountType)) {
            Ioc.get(DhDB.class).deleteAll(SystemRemindDbBean.class);
            //注销聊天SDK
            MagappChatCore.getInstance().logout();

            //清除推送别名
            PushAgent.getInstance(Ioc.getApplicationContext()).deleteAlias("user" + preference.userId, "user", new UTrack.ICallBack() {

                @Override
                public void onMessage(boolean isSuccess, String arg1) {

                }
            });
            if (CacheUtils.getBoolean(context, CacheUtils.youzanConfigKey)) {
                toYouZanLogout();
            }
        }
    }

    /**
     * Order matters here: the shop logout is sent while the user id is still set, and the token is
     * nulled synchronously so checkLogin fails at once. Notifications are cancelled, and the
     * heavier cleanup then runs in the background.
     */
    public void logout() {
        if (CacheUtils.getBoolean(context, CacheUtils.youzanConfigKey)) {
            toYouZanLogout();
        }
        if (preference != null) {
            preference.token = null;
        }
        Ioc.get(NotificationManager.class).cancelAll();

        ThreadWorker.execute(new net.duohuo.core.thread.Task(Ioc.getApplicationContext()) {

            @Override
            public void doInBackground() {
                super.doInBackground();
                // Local tables are emptied before chat logout and alias removal.
                // preference.reset() comes last in the block because deleteAlias still needs the
                // old userId.
                DhDB db = Ioc.get(DhDB.class);
                db.deleteAll(SystemRemindDbBean.class);
                db.deleteAll(CommunityDbBean.class);
                db.deleteAll(MagUser.class);
                db.deleteAll(NotifyConversation.class);

                //注销聊天SDK
                MagappChatCore.getInstance().logout();

                //清除推送别名
                PushAgent.getInstance(Ioc.getApplicationContext()).deleteAlias("user" + preference.userId, "user", new UTrack.ICallBack() {

                    @Override
                    public void onMessage(boolean isSuccess, String arg1) {

                    }
                });

                //清除Cookie
                ((SimpleCookieJar) Ioc.get(CookieJar.class)).clearCookie();

                preference.reset();
                // Pops the activity stack back to IndexTabActivity once the session data is
                // cleared.
                Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
            }

            @Override
            public void doInUI(Object data, Integer state) {
                super.doInUI(data, state);
                // doInUI runs after the background work, so listeners of user_change_or_logout see
                // an already-reset preference.
                Ioc.get(EventBus.class).fireEvent("user_change_or_logout");
            }
        });
    }

    /**
     * Logs the current user out of the Youzan shop. The reply is normalized by youzanBuildResult
     * but otherwise ignored.
     */
    public void toYouZanLogout() {
        Net request = Net.url(API.YouZan.loginOutYouZan);
        request.param("client_id", context.getResources().getString(R.string.youzanClientId));
        request.param("client_secret", context.getResources().getString(R.string.youzanClientSecret));
        request.param("open_user_id", preference.getUserId());
        request.post(new Task() {
            @Override
            public Object buildResult(Result result) {
                return super.buildResult(youzanBuildResult(result));
            }

            @Override
            public void onResult(Object result) {

            }
        });
    }

    /**
     * Base task for the login paths: on a network error it shows a toast and calls onLoginFail
     * through the instance field.
     */
    abstract class LoginTask extends Task<Result> {

        @Override
        public void onError() {
            super.onError();
            dialog.showToastShort(context, "登录失败,网络异常");
            if (loginSuccessCallBack != null) {
                loginSuccessCallBack.onLoginFail();
            }
        }
    }

    /**
     * The caller's login callback. Each login entry point overwrites it, and handlerLoginResult,
     * loginSuccess and LoginTask read it.
     */
    private LoginCallBack loginSuccessCallBack;

    /**
     * qq connect登录
     *
     * @param loginSuccessCallBack
     */
    public void qqConnectLogin(String code, String accountType, LoginCallBack loginSuccessCallBack) {
        // The QQ Connect code is sent under the parameter name token, and the reply goes through
        // handlerLoginResult.
        this.loginSuccessCallBack = loginSuccessCallBack;
        this.accountType = accountType;
        Net request = Net.url("http://app.example/mag/user/v1/user/loginByQQConnectCheck");
        request.param("token", code);
        request.post(new LoginTask() {
            @Override
            public void onResult(Result result) {
                handlerLoginResult(result);
            }
        });
    }

    /**
     * Sets the callback without starting a request, for flows that later call handlerLoginResult
     * or loginSuccess directly.
     */
    public void setLoginSuccessCallBack(LoginCallBack loginSuccessCallBack) {
        this.loginSuccessCallBack = loginSuccessCallBack;
    }


    /**
     * 免手机自动登录
     */
    public void fastLogin(String cookie, String accountType, LoginCallBack loginSuccessCallBack) {
        // The device value is placed in the query string and no other parameters are sent; the
        // reply goes through handlerLoginResult.
        this.loginSuccessCallBack = loginSuccessCallBack;
        this.accountType = accountType;
        Net request = Net.url("http://app.example/plugin/user/user/deviceLogin?device=" + cookie);
        request.showProgress(false);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                handlerLoginResult(result);
            }
        });
    }

    /**
     * Pulls assistant messages newer than a per-user watermark stored under userId +
     * CacheUtils.lastTime. When logged out, 0 is sent and nothing is saved, so every call fetches
     * from the start.
     */
    public void obtainAssistantMsg(Task... tasks) {
        Net request = Net.url("http://app.example/mag/operative/v1/assistant/pullAssistantMsg");
        request.showProgress(false);
        request.param("last_time", checkLogin() ? CacheUtils.getLong(context, preference.getUserId() + CacheUtils.lastTime) : 0L);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    List<CommunityAssistantBean> list = JSON.parseArray(result.getList().toJSONString(), CommunityAssistantBean.class);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            CommunityAssistantBean bean = list.get(i);
                            // Rows are deduplicated by item_id: a message already stored is left
                            // untouched, which keeps its is_read flag. New rows start unread.
                            CommunityDbBean communityDbBean = db.queryFrist(CommunityDbBean.class, "item_id = ?", bean.getId());
                            if (communityDbBean == null) {
                                communityDbBean = new CommunityDbBean();
                                communityDbBean.item_id = bean.getId();
                                communityDbBean.content = bean.getContent();
                                communityDbBean.create_time = bean.getCreateTime();
                                communityDbBean.is_json = bean.getIsJson();
                                communityDbBean.is_pic = bean.getIsPic();
                                communityDbBean.assistant_id = bean.getAssistantId();
                                communityDbBean.assistant_head = bean.getAssistantHead();
                                communityDbBean.is_read = 0;
                                // The picture's width, height and url are stored as one JSON
                                // string in pic.
                                if (bean.getPic() != null) {
                                    com.alibaba.fastjson.JSONObject picObj = new com.alibaba.fastjson.JSONObject();
                                    picObj.put("width", bean.getPic().getWidth());
                                    picObj.put("height", bean.getPic().getHeight());
                                    picObj.put("url", bean.getPic().getUrl());
                                    communityDbBean.pic = picObj.toJSONString();
                                }
                                db.save(communityDbBean);
                            }
                            // The create time of the last element in the returned list becomes the
                            // next watermark, whatever the order of that list.
                            if (i == list.size() - 1) {
                                if (checkLogin()) {
                                    CacheUtils.putLong(context, preference.getUserId() + CacheUtils.lastTime, bean.getCreateTime());
                                }
                            }
                        }
                    }
                    // delAssistant entries remove stored messages whose item_id equals their
                    // task_id. More than 1000 entries are deleted on a worker thread so the UI
                    // thread is not blocked.
                    final JSONArray delArray = result.json().getJSONArray("delAssistant");
                    if (delArray != null && delArray.size() > 0) {
                        if (delArray.size() > 1000) {
                            ThreadWorker.executeRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    for (com.alibaba.fastjson.JSONObject obj : (Iterable<com.alibaba.fastjson.JSONObject>) (Iterable) delArray) {
                                        db.delete(CommunityDbBean.class, "item_id = ?", obj.getString("task_id"));
                                    }
                                }
                            });
                        } else {
                            for (com.alibaba.fastjson.JSONObject obj : (Iterable<com.alibaba.fastjson.JSONObject>) (Iterable) delArray) {
                                db.delete(CommunityDbBean.class, "item_id = ?", obj.getString("task_id"));
                            }
                        }
                    }
                    // The extra tasks receive the same result only on success, after the inserts;
                    // large deletions may still be running at that point.
                    for (int i = 0; i < tasks.length; i++) {
                        tasks[i].onResult(result);
                    }
                }
            }
        });
    }

    private void syncChatInfor() {
    }
}
