/*
 * Runs the settings screen. `onCreate` shows or hides the account rows according to login state,
 * loads the avatar and cache size, restores the eye-protect toggle and shows the app version. It
 * also registers three EventBus listeners keyed by the class's simple name, and `onDestroy`
 * removes them. Click handlers either open other screens through UrlScheme or UrlSchemeProxy, or
 * act in place. Those actions are clearing caches on a background task, posting a location-clear
 * request, and logging out with a confirm dialog.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.text.DecimalFormat;

import net.duohuo.core.Const;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.SimpleCookieJar;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.activity.TextSizeShowActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.util.Config;

import okhttp3.CookieJar;

@SchemeName("setting")
public class SettingActivity extends MagBaseActivity {
    @Inject
    EventBus bus;
    @Inject
    UserPreference preference;
    @BindView(R.id.cache_size)
    TextView cacheSizeV;
    @Inject
    DhDB db;
    @BindView(R.id.chat_record_item)
    View chatRecordV;
    @BindView(R.id.protect_eye)
    ToggleButton protectEyeV;
    @BindView(R.id.clear_cache)
    @ClickAlpha
    View clearCacheV;
    @BindView(R.id.version)
    TextView versionV;
    @BindView(R.id.logout)
    @ClickAlpha
    View logoutV;
    @BindView(R.id.login_layout)
    View loginLayoutV;
    @BindView(R.id.clean_exit)
    TextView cleanExitV;
    @BindView(R.id.line)
    View lineV;
    @BindView(R.id.head)
    @ClickAlpha
    FrescoImageView headV;
    @BindView(R.id.avatar_layout)
    View avatarLayoutV;
    @BindView(R.id.browse_records)
    View browseRecordsView;
    /**
     * Holds the last formatted cache size and is written only by `cacheSize`.
     */
    private String filesize;
    /**
     * Counts taps on the about row and is reset to 0 after the fifth tap.
     */
    int versionClickNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // When logged in, the clean-exit row and its divider are shown. When logged out, the
        // login, logout, chat-record and clean-exit rows are hidden. The divider is visible in
        // both cases.
        if (UserApi.checkLogin()) {
            cleanExitV.setVisibility(View.VISIBLE);
            lineV.setVisibility(View.VISIBLE);
        } else {
            loginLayoutV.setVisibility(View.GONE);
            logoutV.setVisibility(View.GONE);
            chatRecordV.setVisibility(View.GONE);
            cleanExitV.setVisibility(View.GONE);
            lineV.setVisibility(View.VISIBLE);
        }
        setDataNavi();
        setDataBody();
        // The initial state comes from `AppPreference.isProtectEye`, and `protectEyeClick` writes
        // it back.
        protectEyeV.setChecked(Ioc.get(AppPreference.class).isProtectEye);
        versionV.setText("关于 (" + getVersion() + ")");

        // Each listener is keyed by event name plus class simple name, and `onDestroy` must
        // unregister the same pairs. A password change closes this screen.
        bus.registerListener("change_pwd", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
        bus.registerListener("switchAcccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // Expects the new avatar as the first parameter. The cast fails if it is not a
                // String.
                String param = (String) event.getParams()[0];
                preference.setHead(param);
                setDataBody();
                return super.doInUI(event);
            }
        });
        bus.registerListener("addAccount", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // `addAccount` reads index 1, so the event must carry at least two parameters,
                // with the avatar second.
                String param = (String) event.getParams()[1];
                preference.setHead(param);
                setDataBody();
                return super.doInUI(event);
            }
        });

    }

    /**
     * Returns "" if the package lookup throws, which makes the label read "关于 ()".
     */
    private String getVersion() {
        String versionName = "";
        try {
            PackageInfo packageinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageinfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void setDataNavi() {
        setTitle("设置");
    }

    // 设置内容
    private void setDataBody() {
        // Falls back to the default avatar drawable, then refreshes the size label with no
        // adjustment.
        headV.loadView(preference.getHead(), R.drawable.default_avatar, true);
        cacheSize(0);
    }

    /**
     * Converts the Fresco main disk-cache size from bytes to megabytes and adds `extra`, which is
     * also in megabytes. For example, 3145728 bytes gives 3.0 and the label "3.0M". A negative
     * size returns early and leaves the label as it was.
     */
    private void cacheSize(float extra) {
        long size = Fresco.getImagePipelineFactory().getMainFileCache().getSize();

        if (size < 0) {
            return;
        }

        float m = size / 1024f / 1024f;
        m += extra;

        try {
            filesize = new DecimalFormat("0.0").format(m);
            // A small negative total such as -0.04 formats as "-0.0", so it is shown as "0.0"
            // instead.
            if (filesize.equals("-0.0")) {
                filesize = "0.0";
            }
            cacheSizeV.setText(filesize + "M");
        } catch (Exception e) {

        }

    }

    @OnClick(R.id.browse_records)
    public void browseRecordsClick() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), BrowseRecordsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.clear_chatrecord)
    public void clearChatrecordClick() {
        // The dialog callback takes no action for any button.
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "将清空所有的聊天记录", new DialogCallBack() {
            @Override
            public void onClick(int which) {

            }
        }).show();
    }

    /**
     * A ToggleButton has already flipped when its click handler runs, so `isChecked` is the new
     * state. The state is saved, then the event lets other screens react.
     */
    @OnClick(R.id.protect_eye)
    public void protectEyeClick() {
        AppPreference preference = Ioc.get(AppPreference.class);
        preference.isProtectEye = protectEyeV.isChecked();
        preference.commit();
        Ioc.get(EventBus.class).fireEvent("protect_eye_mode_change");
    }

    @OnClick(R.id.setting_font)
    public void settingFontClick(){
        startActivity(new Intent(getActivity(), TextSizeShowActivity.class));
    }

    @OnClick(R.id.clear_cache)
    public void clearCacheClick(View v) {
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "你确定删除缓存文件吗？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only the positive button starts the clearing work.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Deletion runs in the background through ThreadWorker, and `doInUI` then
                    // updates the label and shows a toast.
                    ThreadWorker.execute(new Task(getActivity()) {
                        @Override
                        public void doInBackground() {
                            super.doInBackground();
                            // The steps run in order, and an exception stops the remaining steps
                            // without any report.
                            try {
                                Fresco.getImagePipeline().clearCaches();
                                FileUtil.deleteDir(FileUtil.getDirVideo("/.MagVideo/"));
                                FileUtil.deleteDir(FileUtil.getDirVideo("/.video/"));
                                FileUtil.deleteDir(FileUtil.getDirVideo("/water/.video/"));
                                FileUtil.deleteDir(FileUtil.getDirVideo("/MagVideo/"));
                                FileUtil.deleteFile(Config.VIDEO_STORAGE_DIR);
                                // Also wipes the `red_packet_ticket` shared preferences along with
                                // the media caches.
                                Ioc.getApplicationContext().getSharedPreferences("red_packet_ticket", Context.MODE_PRIVATE).edit().clear().apply();
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void doInUI(Object tag, Integer what) {
                            // The label is set to "0.0M" directly instead of being measured again.
                            cacheSizeV.setText("0.0M");
                            showToast("清除成功!");

                        }
                    });
                }

            }
        });

    }

    @OnClick(R.id.avatar_layout)
    public void avatarLayoutClick() {
        UrlSchemeProxy.accountManage(SettingActivity.this).go();
    }

    @OnClick(R.id.clean_exit)
    public void cleanExitClick() {
        // A toast appears only when the server reports success, and other results pass silently.
        Net.url("http://app.magsite.example/mag/user/v1/UserNotify/clearLocation").post(new net.duohuo.core.net.Task<Result>() {
            @Override
            public void onResult(Result r) {
                if (r.success()) {
                    Toast.makeText(SettingActivity.this, "位置信息已清除", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.logout)
    public void logoutClick() {
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定退出吗?", new DialogCallBack() {

            @Override
            public void onClick(int which) {
                // On confirm, it fires `loginOut`, sends the server logout, clears the local login
                // and closes the screen. The server call is asynchronous, so its callback may run
                // after this activity has finished. That callback uses only Ioc and nothing from
                // the activity.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Ioc.get(EventBus.class).fireEvent("loginOut");
                    toNetLogOut();
                    new UserApi(getActivity()).logout();
                    SettingActivity.this.finish();
                }
            }
        });

    }

    private void toNetLogOut() {
        net.duohuo.core.net.Net request = net.duohuo.core.net.Net
                .url("http://app.magsite.example/mag/user/v1/User/logout");
        request.showProgress(false);
        request.post(new net.duohuo.core.net.Task<Result>() {

            @Override
            public void onResult(Result r) {
                // Cookies are cleared and `sign_out` is fired only when the server confirms the
                // logout.
                if (r.success()) {
                    // 清除用户COOKE
                    ((SimpleCookieJar) Ioc.get(CookieJar.class)).clearCookie();
                    Ioc.get(EventBus.class).fireEvent("sign_out");
                }
            }
        });
    }

    /**
     * Every tap opens the about page, and every fifth tap also flips `Const.add_mag_dev`. Taps one
     * to four only raise the count. On the fifth tap the count reaches 5, which is greater than 4,
     * so it resets to 0 and the flag flips.
     */
    @OnClick(R.id.about_layout)
    public void aboutLayoutClick() {
        versionClickNum++;
        if (versionClickNum > 4) {
            versionClickNum = 0;
            // The toast text is chosen before the flip, so it announces the state being switched
            // to.
            showToast(Const.add_mag_dev ? "关闭站长模式" : "已开启站长模式");
            Const.add_mag_dev = !Const.add_mag_dev;
        }
        UrlScheme.toUrl(this, "http://app.magsite.example/mag/user/v1/user/about");
    }

    @OnClick(R.id.cooperation_layout)
    public void cooperationLayoutClick() {
        UrlScheme.toUrl(this, "http://app.magsite.example/mag/user/v1/user/business");
    }

    @OnClick(R.id.privacy_setting_layout)
    public void privacySettingLayoutClick(View v) {
        UrlSchemeProxy.privacySetting(this).go();
    }

    @OnClick(R.id.user_privacy_layout)
    public void userPrivacyLayoutClick(View v) {
        // The URL comes from `API.User.privacy`, unlike the fixed URLs of the other rows.
        UrlScheme.toUrl(this, API.User.privacy);
    }

    @OnClick(R.id.user_agree_layout)
    public void userAgreeLayoutClick(View v) {
        UrlScheme.toUrl(this, "http://app.magsite.example/mag/user/v1/user/userAgreement");
    }

    @OnClick(R.id.account_security_layout)
    public void accountSecurityLayoutClick(View v) {//账号安全
        UrlSchemeProxy.securitySetting(this).go();
    }

    @OnClick(R.id.info_alert_layout)
    public void infoAlertLayoutClick(View v) {
        UrlSchemeProxy.infoNotification(this).go();
    }

    /**
     * The names must match those registered in `onCreate` exactly, including the `switchAcccount`
     * spelling. Otherwise the listeners stay registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bus != null) {
            bus.unregisterListener("change_pwd", getClass().getSimpleName());
            bus.unregisterListener("switchAcccount", getClass().getSimpleName());
            bus.unregisterListener("addAccount", getClass().getSimpleName());
        }
    }
}
