/*
 * Shows the host account and its linked child accounts, and lets the user switch the signed-in
 * account, pin a child to the top, delete a child or add a new one. queryDb resolves the host
 * record from the local database, and its token signs every request. bindHostAccount fills the
 * fixed first row; toNetForListAccount loads the children, which showListChildren appends as rows.
 * Switching goes through toLogin, which first tears down the current session with userLogout and
 * then installs the returned preference, push alias, chat login and cookies. The row listeners,
 * pin and delete all rely on child row i + 1 matching accountItems entry i.
 */
package net.duohuo.magappx.main.user;

import android.app.NotificationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.net.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.BeanUtil;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.NotifyConversation;
import net.duohuo.magappx.chat.bean.SystemRemindDbBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.AccountItem;
import net.duohuo.magappx.main.user.model.MagUser;

import okhttp3.CookieJar;

@SchemeName("accountManage")
public class AccountManageActivity extends MagBaseActivity {
    @Inject
    DhDB db;
    @Inject
    EventBus bus;
    @Inject
    UserPreference preference;
    @BindView(R.id.account_layout)
    LinearLayout accountLayoutV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.isLoginImg)
    View isLoginImgV;//是否是登录账号标识
    @BindView(R.id.isClickSwitch)
    View isClickSwitchV;//主账号点击切换
    /**
     * Child accounts in display order. Entry i is shown by layout child i + 1, because child 0 is
     * the host row; after showListChildren, the last child is the add-account row.
     */
    private List<AccountItem> accountItems = new ArrayList<>();//所有持有的账号
    /**
     * Host account record, replaced by each queryDb call. It is null when no host was found, which
     * the handlers check before reading its token.
     */
    private MagUser magUser = new MagUser();
    /**
     * Tap on a child row. The row's tag holds its AccountItem, and tapping the account that is
     * already signed in only shows a toast instead of switching.
     */
    private View.OnClickListener layoutClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AccountItem item = (AccountItem) v.getTag();
            if (item != null) {
                if (item.userId == preference.userId) {
                    showToast("不能切换为当前用户");
                } else {
                    toLogin(item, v);
                }
            }
        }
    };
    private View.OnLongClickListener layoutLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(final View v) {
            final AccountItem item = (AccountItem) v.getTag();
            if (item != null) {
                // The position is taken when the sheet opens and passed to the pin and delete
                // requests, which use it for both the list entry and the row at index + 1.
                final int index = accountItems.indexOf(item);
                ActionSheet sheet = new ActionSheet(AccountManageActivity.this);
                sheet.setItems(new String[]{"置顶", "删除"});
                sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                    @Override
                    public void onAction(Integer t) {
                        // Sheet positions follow the items array: 0 pins the account, 1 deletes
                        // it.
                        switch (t) {
                            case 0:
                                toTopForNet(index, item);
                                break;
                            case 1:
                                // The row's signed-in marker decides whether it may be deleted, so
                                // the account currently logged in cannot be removed.
                                if (v.findViewById(R.id.isLoginImg).getVisibility() == View.VISIBLE) {
                                    showToast("不能删除当前用户");
                                } else {
                                    toDeleteForNet(index, item);
                                }
                                break;
                        }
                    }
                });
                sheet.show(AccountManageActivity.this);
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        // Registered before the login check, so the listener exists even when the activity leaves
        // for the login screen; onDestroy removes it with the same event name and class-name key.
        // The event's first parameter is the new account's token, sent as child_token together
        // with the host token.
        bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if (magUser == null) {
                    return super.doInUI(event);
                }
                String accountStr = (String) event.getParams()[0];
                Net net = Net.url(API.User.addChildrenAccount);
                net.param("child_token", accountStr);
                net.param("token", magUser.token);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Runs on any result. It drops every row after the host row, including the
                        // add row, so showListChildren again finds only the host row and its i + 1
                        // indexing lines up. Example: host, A, B and the add row make four
                        // children, and three removals at index 1 leave one.
                        while (accountLayoutV.getChildCount() > 1) {
                            accountLayoutV.removeViewAt(1);
                        }
                        bindHostAccount();
                        toNetForListAccount();
                    }
                });
                return super.doInUI(event);
            }
        });

        // Without a session the activity opens login and returns before binding, so no rows are
        // filled.
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(this).go();
            return;
        }
        setTitle("设置");

        bindHostAccount();
        toNetForListAccount();
        // Child 0 is the host row. A temporary AccountItem carrying only the host userId lets it
        // reuse the same-user check and toLogin.
        accountLayoutV.getChildAt(0).setOnClickListener(new View.OnClickListener() {//主账号切换
            @Override
            public void onClick(View v) {
                if(magUser==null){
                    return;
                }
                AccountItem item = new AccountItem();
                item.userId = magUser.userId;
                if (item.userId == preference.userId) {
                    showToast("不能切换为当前用户");
                } else {
                    toLogin(item, v);
                }
            }
        });
    }

    /**
     * 主账号
     */
    private void bindHostAccount() {
        // queryDb returns true when no host record was found, and the row is then left unbound.
        if (queryDb()) return;
        headV.loadView(magUser.getHead(), R.color.image_def, true);
        nameV.setText(magUser.getName());
        boolean isLoginAccount = preference.userId == magUser.userId;
        isLoginImgV.setVisibility(isLoginAccount ? View.VISIBLE : View.GONE);
        isClickSwitchV.setVisibility(isLoginAccount ? View.GONE : View.VISIBLE);
        // Stores the host name in the cache under the hostAccount key.
        CacheUtils.putString(this, "hostAccount", magUser.name);
    }

    /**
     * Reloads the preference, finds the logged-in user's record, then finds the record whose
     * userId is that user's parentId and keeps it in magUser as the host. Returns true when no
     * host was found. Exceptions are swallowed, and magUser keeps the value of the last assignment
     * that completed. For example, if the first lookup yields null, reading its parentId throws,
     * magUser stays null and true is returned.
     */
    public boolean queryDb() {
        boolean isNull = false;
        try {
            preference.load();
            magUser = db.queryFrist(MagUser.class, "userId=?", preference.userId);
            magUser = db.queryFrist(MagUser.class, "userId=?", magUser.parentId);
        } catch (Exception e) {
        }
        if (magUser == null) {
            isNull = true;
        }
        return isNull;
    }

    /**
     * 网络请求更新子账号
     */
    private void toNetForListAccount() {
        if(magUser==null){
           return;
        }
        Net net = Net.url(API.User.listAccount);
        net.param("token", magUser.token);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The reply's list replaces accountItems. On failure nothing is redrawn and
                    // the rows stay as they were.
                    accountItems = JSON.parseArray(result.getList().toJSONString(),AccountItem.class);
                    showListChildren(accountItems);
                }
            }
        });
    }

    /**
     * Appends one row per item, then the add-account row. Every caller passes the accountItems
     * field, so the parameter and the field hold the same list.
     */
    private void showListChildren(List<AccountItem> accountItems) {
        for (int i = 0; i < accountItems.size(); i++) {
            AccountItem item = accountItems.get(i);
            View v = LayoutInflater.from(AccountManageActivity.this).inflate(R.layout.account_item, null);
            accountLayoutV.addView(v);
            // Reads back the row just added, which matches only while the host row is the sole
            // earlier child. With items A and B, A becomes child 1, B child 2 and the add row
            // child 3.
            LinearLayout layout = (LinearLayout) accountLayoutV.getChildAt(i + 1);
            layout.setTag(item);
            IUtil.touchAlpha(layout);
            layout.setOnClickListener(layoutClick);
            layout.setOnLongClickListener(layoutLongClick);

            FrescoImageView headImg = (FrescoImageView) layout.findViewById(R.id.head);
            headImg.loadView(item.head, R.color.image_def, true);

            TextView nameText = (TextView) layout.findViewById(R.id.name);
            nameText.setText(item.name);

            // The signed-in marker and the switch hint are exclusive, so exactly one of them is
            // visible on each row.
            boolean isLoginAccount = item.userId == preference.userId;
            v.findViewById(R.id.isLoginImg).setVisibility(isLoginAccount?View.VISIBLE:View.GONE);
            v.findViewById(R.id.isClickSwitch).setVisibility(isLoginAccount?View.GONE:View.VISIBLE);
        }
        // The add row stays last because pinning inserts at position 1. visibleOrGone stops one
        // short of the child count to skip it.
        accountLayoutV.addView(LayoutInflater.from(AccountManageActivity.this).inflate(R.layout.add_item, null));
        accountLayoutV.findViewById(R.id.addAccount_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens login with accountType addAccount, the same name as the event registered
                // in onCreate.
                UrlSchemeProxy.login(AccountManageActivity.this).accountType("addAccount").go();
            }
        });
    }

    /**
     * 注销用户
     */
    public void userLogout() {
        // Tears down the current session's local state: notifications, cached reminder, community
        // and conversation rows, the chat login, the push alias and cookies; it then fires
        // user_change_or_logout. The alias is built from preference.userId, so this must run
        // before the preference holds the new account.
        Ioc.get(NotificationManager.class).cancelAll();
        db.deleteAll(SystemRemindDbBean.class);
        db.deleteAll(CommunityDbBean.class);
        db.deleteAll(NotifyConversation.class);
        MagappChatCore.getInstance().logout();
        PushAgent.getInstance(Ioc.getApplicationContext()).deleteAlias("user" + preference.userId, "user", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
        // 注销有赞
        if (CacheUtils.getBoolean(AccountManageActivity.this, CacheUtils.youzanConfigKey)) {
            UserApi userApi = new UserApi(AccountManageActivity.this);
            userApi.toYouZanLogout();
        }
        //清除cookie
        ((SimpleCookieJar) Ioc.get(CookieJar.class)).clearCookie();

        Ioc.get(EventBus.class).fireEvent("user_change_or_logout");
    }

    /**
     * 切换登录
     */
    private void toLogin(final AccountItem item, final View v) {
        // Logout runs first, while the preference still holds the old user, so the old push alias
        // and chat session are dropped before the new ones are set.
        userLogout();
        // queryDb reloads the host record, whose token authorises the child login. Without a host,
        // the switch stops after the logout.
        if (queryDb()) return;
        Net net = Net.url(API.User.childAccountLogin);
        net.param("user_id", item.userId);
        net.param("token", magUser.token);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    Ioc.get(EventBus.class).fireEvent("switchAccountNumber");
                    UserPreference filePref = JSON.parseObject(result.getData().toJSONString(), UserPreference.class);
                    BeanUtil.copyBeanWithOutNull(preference, filePref);
                    preference.commit();
                    //主账号可能自动过期，同步更新token
                    if(magUser!=null && magUser.getUserId()==preference.getUserId()){
                        magUser.token = filePref.token;
                    }
                    //子账号信息表缓存
                    try {
                        // Creates or updates the local record for the new account, giving it the
                        // host record's parentId so queryDb can follow it next time. A lookup or
                        // save error is swallowed and the switch continues.
                        MagUser user = db.queryFrist(MagUser.class, "userId=?", filePref.userId);
                        if (user == null) {
                            user = new MagUser();
                        }
                        user.setHead(filePref.head);
                        user.setUserId(filePref.userId);
                        user.setName(filePref.name);
                        user.setPswd(filePref.pswd);
                        user.setToken(filePref.token);
                        user.setParentId(magUser.parentId);
                        user.setActive(true);
                        db.save(user);
                    } catch (Exception e) {

                    }
                    new UserApi(AccountManageActivity.this.getActivity()).getUserInfor();
                    //userPreference 更新完后再更新标签
                    setPushAlias();
                    loginChat();
                    // Moves the signed-in marker to the tapped view, which is either the host row
                    // or a child row.
                    visibleOrGone(v);

                    // 同步有赞
                    if (CacheUtils.getBoolean(AccountManageActivity.this, CacheUtils.youzanConfigKey)) {
                        UserApi userApi = new UserApi(AccountManageActivity.this);
                        userApi.initYouZanToken();
                    }

                    //重新更新cookie
                    ((SimpleCookieJar) Ioc.get(CookieJar.class)).synCookieToWebView();

                    Ioc.get(EventBus.class).fireEvent("switchAcccount", filePref.head);

                } else {
                    // On failure the stored session is cleared and the activity stack returns to
                    // IndexTabActivity. Because userLogout already ran, the user ends up signed
                    // out.
                    if(preference !=null) {
                        preference.token = null;
                        preference.reset();
                    }
                    Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
                    //清除cookie
                    ((SimpleCookieJar) Ioc.get(CookieJar.class)).clearCookie();
                }
            }
        });
    }

    /**
     * 异步线程更新推送标签
     */
    public void setPushAlias() {
        // addAlias runs on a worker thread with the current preference.userId, so after a switch
        // it must be called only after the new preference is committed.
        ThreadWorker.execute(new net.duohuo.core.thread.Task(this) {
            @Override
            public void doInBackground() {
                super.doInBackground();
                PushAgent.getInstance(AccountManageActivity.this).addAlias("user" + preference.userId, "user", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {

                    }
                });
            }
        });
    }

    /**
     * 聊天登录
     */
    public void loginChat() {
        new UserApi(getActivity()).loginChat();
    }

    /**
     * 列表项置顶
     */
    private void toTopForNet(final int index, final AccountItem item) {
        // Index 0 is already on top and -1 means the item was not found in accountItems, so
        // neither case sends a request.
        if(index<=0) return;
        if (queryDb()) return;
        // Taken before the request, so the rebuilt row shows the marker for the account signed in
        // when pinning was chosen.
        final boolean isCurrentAccount = item.userId == preference.userId;
        Net net = Net.url(API.User.toTopAccount);
        net.showProgress(false);
        net.param("user_id", item.userId);
        net.param("token", magUser.token);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Moves the list entry and the row in step. With items A, B, C, pinning C
                    // (index 2) removes list entry 2 and row 3, inserts C at list position 0 and a
                    // new row at layout position 1, giving C, A, B under the host row.
                    accountItems.remove(index);
                    accountLayoutV.removeViewAt(index + 1);
                    accountItems.add(0, item);
                    View v = LayoutInflater.from(AccountManageActivity.this).inflate(R.layout.account_item, null);
                    FrescoImageView headV = (FrescoImageView) v.findViewById(R.id.head);
                    headV.loadView(item.head, R.color.image_def, true);
                    TextView nameV = (TextView) v.findViewById(R.id.name);
                    nameV.setText(item.name);
                    v.findViewById(R.id.isClickSwitch).setVisibility(isCurrentAccount ? View.GONE : View.VISIBLE);
                    v.findViewById(R.id.isLoginImg).setVisibility(isCurrentAccount ? View.VISIBLE : View.GONE);
                    v.setTag(item);
                    IUtil.touchAlpha(v);
                    v.setOnClickListener(layoutClick);
                    v.setOnLongClickListener(layoutLongClick);
                    accountLayoutV.addView(v,1);
                }
            }
        });
    }

    /**
     * 删除子账号
     */
    private void toDeleteForNet(final int index, AccountItem item) {
        // Unlike pinning, index 0 is accepted here; only -1 (not found) is rejected.
        if(index<0) return;
        if (queryDb()) return;
        Net net = Net.url(API.User.delAccount);
        net.param("user_id", item.userId);
        net.param("token", magUser.token);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The list entry at index and the layout row at index + 1 are removed
                    // together, keeping the offset-by-one match.
                    accountItems.remove(index);
                    accountLayoutV.removeViewAt(index + 1);
                }
            }
        });
    }

    /**
     * 点击的账号显示登录标识，其他账号显示切换标识
     */
    public void visibleOrGone(View v) {
        // Covers the host row and every child row but stops before the last child, which is the
        // add row.
        for(int i = 0 ;i<accountLayoutV.getChildCount() - 1;i++){
            View view = accountLayoutV.getChildAt(i);
            boolean isCurrent = view == v;
            view.findViewById(R.id.isLoginImg).setVisibility(isCurrent ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.isClickSwitch).setVisibility(isCurrent ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bus != null) {
            // Uses the same event name and key as the registration in onCreate.
            bus.unregisterListener("addAccount", getClass().getSimpleName());
        }
    }

}
