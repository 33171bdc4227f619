/*
 * Shows five privacy switches for the make-friends profile, seeded from the JSON "info" intent
 * extra, and posts all five flags to the save-privacy endpoint after a switch is tapped. Each flag
 * is a string, "1" or "-1". Four switches also need is_have_privacy_set to be "1"; otherwise the
 * tap is undone and a membership popup appears. The popup's text and button come from the
 * privacy_set_tips object, with fixed fallback text when title or des is empty. On finish, the
 * current flags go back to the caller as a JSON string in the "data" extra with RESULT_OK.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.membermakefriends.popuview.IndexRunIntoSbPopwindow;

public class FriendPrivacySettingActivity extends MagBaseActivity {

    /**
     * For the first four switches, checked means the flag is "1"; hideDynamicV reads the other way
     * round, where checked means "-1".
     */
    @BindView(R.id.protect_eye)
    ToggleButton protectEyeV;
    @BindView(R.id.distance)
    ToggleButton distanceV;
    @BindView(R.id.is_meet_hide)
    ToggleButton meetHideV;
    @BindView(R.id.is_list_hide)
    ToggleButton listHideV;
    @BindView(R.id.is_hide_dynamic)
    ToggleButton hideDynamicV;

    /**
     * info holds the parsed launch extra; object holds its privacy_set_tips child, which
     * showPopwindow reads for the popup text and the is_jump_url choice.
     */
    JSONObject info;
    JSONObject object;
    /**
     * Flags are loaded from the info extra in init and change in the click handlers, so saveDate
     * and finish send the saved value for any switch not touched on this screen.
     */
    String is_hide_online_time = "-1";
    String is_hide_distance = "-1";
    String is_meet_hide = "-1";
    String is_list_hide = "-1";
    String is_hide_dynamic = "-1";
    /**
     * Only the exact string "1" unlocks the gated switches; any other value, including an absent
     * one, keeps them locked.
     */
    String is_have_privacy_set;
    /**
     * Opened by the popup button when is_jump_url is "1".
     */
    String buy_member_url;
    boolean isChangen = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_privacy_setting_activity);
        setTitle("隐私设置");
        init();
    }

    public void init(){
        // Replaces the "-1" defaults with values from the extra, then sets each switch from its
        // flag, so the screen opens showing the saved state.
        info = JSON.parseObject(getIntent().getStringExtra("info"));
        is_hide_online_time = SafeJsonUtil.getString(info,"is_hide_online_time");
        is_hide_distance = SafeJsonUtil.getString(info,"is_hide_distance");
        is_meet_hide = SafeJsonUtil.getString(info,"is_meet_hide");
        is_list_hide = SafeJsonUtil.getString(info,"is_list_hide");
        is_hide_dynamic = SafeJsonUtil.getString(info,"is_hide_dynamic");
        buy_member_url = SafeJsonUtil.getString(info,"buy_member_url");
        is_have_privacy_set = SafeJsonUtil.getString(info,"is_have_privacy_set");
        object = SafeJsonUtil.getJSONObject(info,"privacy_set_tips");
        protectEyeV.setChecked("1".equals(is_hide_online_time));
        distanceV.setChecked("1".equals(is_hide_distance));
        listHideV.setChecked("1".equals(is_list_hide));
        meetHideV.setChecked("1".equals(is_meet_hide));
        // Inverted mapping: is_hide_dynamic "1" leaves this switch unchecked, and "-1" checks it.
        hideDynamicV.setChecked("-1".equals(is_hide_dynamic));

    }

    /**
     * Gate for the on-screen member-only switches; it is recomputed on each call from the value
     * read in init.
     */
    private boolean isPrivacySet(){
        return ("1".equals(is_have_privacy_set));
    }

    /**
     * The ToggleButton has already flipped by the time this runs, so isChecked gives the new
     * state. Without privacy rights the switch is forced back off, the flag keeps its old value
     * and no request is sent. For example, a locked user taps it on: it shows unchecked again and
     * only the popup appears.
     */
    @OnClick(R.id.protect_eye)
    public void protectEyeClick(){
        if(isPrivacySet()){
            this.is_hide_online_time = protectEyeV.isChecked()?"1":"-1";
            saveDate();
        }else {
            protectEyeV.setChecked(false);
            showPopwindow();
        }

    }

    /**
     * Same gate as protectEyeClick, applied to is_hide_distance.
     */
    @OnClick(R.id.distance)
    public void distanceClick(){
        if(isPrivacySet()){
            this.is_hide_distance = distanceV.isChecked()?"1":"-1";
            saveDate();
        }else {
            distanceV.setChecked(false);
            showPopwindow();
        }

    }

    /**
     * Same gate as protectEyeClick, applied to is_meet_hide.
     */
    @OnClick(R.id.is_meet_hide)
    public void isMeetHideClick(){
        if(isPrivacySet()){
            this.is_meet_hide = meetHideV.isChecked()?"1":"-1";
            saveDate();
        }else {
            meetHideV.setChecked(false);
            showPopwindow();
        }

    }

    /**
     * Same gate as protectEyeClick, applied to is_list_hide.
     */
    @OnClick(R.id.is_list_hide)
    public void isListHideClick(){
        if(isPrivacySet()){
            this.is_list_hide = listHideV.isChecked()?"1":"-1";
            saveDate();
        }else {
            listHideV.setChecked(false);
            showPopwindow();
        }

    }

    /**
     * Unlike the other four switches, this one is not gated by isPrivacySet, so every tap saves.
     */
    @OnClick(R.id.is_hide_dynamic)
    public void isHideDynamicClick(){
        // checked means the dynamic is shown, so the value is inverted
        this.is_hide_dynamic = hideDynamicV.isChecked()?"-1":"1";
        saveDate();
    }

    /**
     * Sends the whole set of five flags, not only the one that changed, so each request carries
     * the full current state.
     */
    public void  saveDate(){
        Net request = Net.url(API.MemberMakeFriends.savePrivacySet);
        request.param("is_hide_online_time",is_hide_online_time);
        request.param("is_hide_distance",is_hide_distance);
        request.param("is_hide_dynamic",is_hide_dynamic);
        request.param("is_meet_hide",is_meet_hide);
        request.param("is_list_hide",is_list_hide);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Only this cache value is acted on. Any other response is ignored, and the local
                // flag and switch keep the new value whatever the server returns.
                if("10002 ".equals(result.cache)){
                    //faildPopwindow
                    showPopwindow();
                }
            }
        });
    }

    /**
     * is_jump_url "1" selects the membership button label and makes the button open
     * buy_member_url. Any other value gives a button that only closes the popup.
     */
    public void showPopwindow(){
        String toMemberBtn = "1".equals(SafeJsonUtil.getString(object,"is_jump_url"))?"开启会员":"知道了";
        String title = SafeJsonUtil.getString(object,"title");
        String des = SafeJsonUtil.getString(object,"des");
        IndexRunIntoSbPopwindow popwindow = new IndexRunIntoSbPopwindow(getActivity(),getResources().getDrawable(R.drawable.meet_pop_icon_pal),
                TextUtils.isEmpty(title)?"获取更多隐私权限":title,
                TextUtils.isEmpty(des)?"成为会员，即刻享受更多隐私权限和会员权益！":des,toMemberBtn);
        // Centred over the activity's root view with no offset.
        popwindow.showAtLocation(getRootView(), Gravity.CENTER,0,0);
        popwindow.addClickCallback(new IndexRunIntoSbPopwindow.ClickCallback() {
            @Override
            public void clickCallback() {
                // finish() runs before dismiss, so the caller still receives the flags through the
                // overridden finish.
                if("1".equals(SafeJsonUtil.getString(object,"is_jump_url"))){
                    UrlScheme.toUrl(getActivity(),buy_member_url);
                    finish();
                }
                popwindow.dismiss();
            }
        });

    }
    /**
     * Each path that calls finish returns the flags, including the popup's membership button. This
     * path builds a fresh local JSONObject that hides the object field, and reuses the launching
     * intent to carry "data".
     */
    @Override
    public void finish() {
        JSONObject object = new JSONObject();
        object.put("is_hide_online_time",is_hide_online_time);
        object.put("is_hide_distance",is_hide_distance);
        object.put("is_meet_hide",is_meet_hide);
        object.put("is_list_hide",is_list_hide);
        object.put("is_hide_dynamic",is_hide_dynamic);
        Intent intent = getIntent();
        intent.putExtra("data",object.toString());
        setResult(RESULT_OK,intent);
        super.finish();
    }
}
