/*
 * Shows a screen of notification switches whose states are kept in different places. The general
 * push switch is stored under notify in the push shared preferences and turns the PushAgent on or
 * off. The weather switch is saved in AppPreference and adds or deletes the weather push tag. The
 * chat switch is saved through SharedPreferencesUtil and sent to the no-disturb API. Eight
 * per-category switches are filled from the server in onCreate, and each click posts that one
 * switch back. onStart re-reads the three locally stored switches each time the screen becomes
 * visible.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

@SchemeName("infoNotification")
public class InfoNotificationActivity extends MagBaseActivity {

    @BindView(R.id.info_push)
    ToggleButton infoPushV;
    @BindView(R.id.privacy_chat)
    ToggleButton privacyChatV;

    @BindView(R.id.weather_notify)
    ToggleButton weatherNotify;
    @BindView(R.id.comment_notify)
    ToggleButton commentNotify;
    @BindView(R.id.attention_notify)
    ToggleButton attentionNotify;
    @BindView(R.id.at_notify)
    ToggleButton attNotify;
    @BindView(R.id.praice_notify)
    ToggleButton praiceNotify;
    @BindView(R.id.friend_notify)
    ToggleButton friendNotify;
    @BindView(R.id.chatapply_notify)
    ToggleButton chatapplyNotify;
    @BindView(R.id.group_notify)
    ToggleButton groupNotify;
    @BindView(R.id.money_notify)
    ToggleButton moneyNotify;
    /**
     * Opened in onCreate, this file holds only the notify flag for the general push switch.
     */
    private SharedPreferences noticePreference;
    /**
     * Injected by the proxy. It supplies the weatherPush value and stores it.
     */
    @Inject
    AppPreference preference;

    /**
     * All eight category switches share this handler. Each view's tag, cast to String, is sent as
     * the setting code. The reply's onResult body is empty, so the switch stays as clicked
     * whatever the server answers.
     */
    @OnClick({R.id.comment_notify, R.id.attention_notify, R.id.at_notify, R.id.praice_notify, R.id.friend_notify, R.id.chatapply_notify, R.id.group_notify, R.id.money_notify})
    void onChange(View view){
        Net request= Net.url("http://server.example/mag/user/v2/userNotify/notifySettingUpdate");
        request.param("code", (String) view.getTag());
        // A ToggleButton has already flipped when its click listener runs, so isChecked is the new
        // state. Turning a switch on sends status "1", and turning it off sends "0".
        request.param("status", ((ToggleButton)view).isChecked()?"1":"0");
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_notification);
        // This file must be opened here, because onStart calls setState, which reads it, and
        // onStart comes after onCreate.
        noticePreference = getSharedPreferences("push",
                Context.MODE_MULTI_PROCESS);

        // Fetches the stored category settings once. On success, each switch is checked only when
        // its field equals 1, so 0 or any other number leaves it unchecked. On failure, the
        // switches keep their layout defaults.
        Net.url("http://server.example/mag/user/v2/userNotify/notifySettingGet").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    JSONObject data1=result.getData();
                    // The server keys differ from the view names: focus drives attentionNotify,
                    // applaud drives praiceNotify, chat drives chatapplyNotify, and chat_group
                    // drives groupNotify.
                    commentNotify.setChecked(SafeJsonUtil.getInteger(data1,"comment")==1);
                    attentionNotify.setChecked(SafeJsonUtil.getInteger(data1,"focus")==1);
                    attNotify.setChecked(SafeJsonUtil.getInteger(data1,"at")==1);
                    praiceNotify.setChecked(SafeJsonUtil.getInteger(data1,"applaud")==1);
                    friendNotify.setChecked(SafeJsonUtil.getInteger(data1,"friend")==1);
                    chatapplyNotify.setChecked(SafeJsonUtil.getInteger(data1,"chat")==1);
                    groupNotify.setChecked(SafeJsonUtil.getInteger(data1,"chat_group")==1);
                    moneyNotify.setChecked(SafeJsonUtil.getInteger(data1,"money")==1);

                }
            }
        });
        setDataNavi();
    }

    /**
     * Writes the flag under the same notify key that setState reads. apply() saves to disk in the
     * background, while the in-memory value changes at once.
     */
    private void setPreference(boolean isPush) {
        SharedPreferences.Editor editor = noticePreference.edit();
        editor.putBoolean("notify", isPush);
        editor.apply();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the screen, so the three local switches pick up values
        // changed while it was hidden.
        setState();
    }

    public void setState() {
        // With nothing stored yet, the default true means push counts as on.
        infoPushV.setChecked(noticePreference.getBoolean("notify", true));
        // The chat switch is read from SharedPreferencesUtil, the same store that privacyChatClick
        // writes.
        privacyChatV.setChecked(Ioc.get(SharedPreferencesUtil.class).getChatNotify());
        weatherNotify.setChecked(preference.weatherPush);

    }

    private void setDataNavi() {
        setTitle("消息通知");
    }

    /**
     * isPush is the state after the toggle. The flag is saved before PushAgent is asked to enable
     * or disable. Both callbacks are empty and the catch swallows any exception, so the stored
     * flag and the switch stay as the user set them whatever PushAgent reports.
     */
    @OnClick(R.id.info_push)
    void infoPushClick() {
        boolean isPush = infoPushV.isChecked();
        setPreference(isPush);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        try {
            if (isPush) {
                mPushAgent.enable(new IUmengCallback() {
                    @Override
                    public void onFailure(String s, String s1) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            } else {
                mPushAgent.disable(new IUmengCallback() {
                    @Override
                    public void onFailure(String s, String s1) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        } catch (Exception e) {

        }

    }

    /**
     * The field is set first and commit() is then called on AppPreference. setState reads the same
     * weatherPush field back in onStart.
     */
    @OnClick(R.id.weather_notify)
    void weatherPushClick() {
        boolean isPush = weatherNotify.isChecked();
        preference.weatherPush = isPush;
        preference.commit();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Weather pushes depend on the single tag "weather" on this device's PushAgent. The tag is
        // added when the switch is on and deleted when it is off, and both tag callbacks are
        // empty.
        if (isPush) {
            String[] tags = {"weather"};
            mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean b, ITagManager.Result result) {

                }
            }, tags);
        } else {
            String[] tags = {"weather"};
            mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(boolean b, ITagManager.Result result) {

                }
            }, tags);
        }
    }


    /**
     * Stores the chat switch locally before the request goes out. The request sends open=1 when
     * checked and -1 when unchecked. The reply's success() is called, but its result is not used.
     */
    @OnClick(R.id.privacy_chat)
    void privacyChatClick() {
        boolean isChecked = privacyChatV.isChecked();
        Ioc.get(SharedPreferencesUtil.class).setChatNotify(isChecked);
        Net request=Net.url(API.Chat.noDisturb);
        request.param("open", isChecked? 1: -1);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                result.success();
            }
        });
    }

}
