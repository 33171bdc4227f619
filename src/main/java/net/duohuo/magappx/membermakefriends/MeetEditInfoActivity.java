/*
 * Loads the member's meeting profile from FriendIndexActivity.userInfo, fills each detail label
 * and the picture grid, and keeps the JSON in info for later steps. Height and weight are edited
 * through a wheel popup, and nickname and intro through FriendAboutMeActivity and
 * onActivityResult. Both paths end in save, which posts one key to saveInfo. Role and birthday
 * only show a toast that they cannot change, emotion and friends goal point to the profile page,
 * and privacy opens its own screen. A label changes only when the server accepts, except the
 * privacy label, which is set as soon as that screen returns.
 */
package net.duohuo.magappx.membermakefriends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.membermakefriends.adapter.MeetEditInfoHeardAdapter;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;
import net.duohuo.magappx.membermakefriends.popuview.WheelViewPopwindow;

/**
 * Editing one's meeting profile ("meetEdit"): the pictures and each detail; a changed detail is
 * saved to the server at once and shown when the server accepts it.
 */
public class MeetEditInfoActivity extends MagBaseActivity {

    public static final String saveInfo = API.HOST + "/mag/user/v1/MemberMakeFriends/saveInfo";
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the three
     * returning screens apart.
     */
    static final int CODE_NICK_NAME = 1;
    static final int CODE_ABOUT_ME = 2;
    static final int CODE_PRIVACY = 3;

    View layoutV;
    View tosatInfoV;
    TextView nickNameValueV;
    TextView roleKeyV;
    TextView roleValueV;
    TextView birthdayValueV;
    TextView heightValueV;
    TextView weightValueV;
    TextView aboutMeValueV;
    TextView emotionValueV;
    TextView makeFriendsValueV;
    TextView privacySettingValueV;
    RecyclerView recyclerView;
    int grey_bg;

    /**
     * Null until the profile load succeeds, and read by the height, weight and privacy clicks.
     */
    JSONObject info;
    /**
     * Final, so the list given to the adapter is never replaced, only cleared and refilled on each
     * load.
     */
    final List<MeetEditInfoHeardItem> pics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_edit_info);
        setTitle("编辑资料");
        // Three pictures per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new MeetEditInfoHeardAdapter(this, pics, 0, IUtil.dip2px(this, 5), null));
        Net net = Net.url(FriendIndexActivity.userInfo);
        // The profile requested is the signed-in user's, using the id from UserPreference.
        net.param("user_id", Ioc.get(UserPreference.class).userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                // Falls back to the whole response when the response has no data object.
                info = result.getData() == null ? result.json() : result.getData();
                // The hint hides when SafeJsonUtil.getBoolean reads is_perfect as true, and shows
                // otherwise.
                tosatInfoV.setVisibility(SafeJsonUtil.getBoolean(SafeJsonUtil.getString(info, "is_perfect")) ? View.GONE : View.VISIBLE);
                nickNameValueV.setText(SafeJsonUtil.getString(info, "nickname"));
                // A match_type of 1 labels the row 性别 (sex) and shows sex_name; any other value
                // labels it 角色 (role) and shows role_name.
                roleKeyV.setText(SafeJsonUtil.getInteger(info, "match_type") == 1 ? "性别" : "角色");
                roleValueV.setText(SafeJsonUtil.getString(info, SafeJsonUtil.getInteger(info, "match_type") == 1 ? "sex_name" : "role_name"));
                birthdayValueV.setText(SafeJsonUtil.getString(info, "birthday"));
                // Units are appended to the stored value, so a height of 170 shows as 170cm and a
                // weight of 60 as 60kg.
                heightValueV.setText(SafeJsonUtil.getString(info, "height") + "cm");
                weightValueV.setText(SafeJsonUtil.getString(info, "weight") + "kg");
                aboutMeValueV.setText(SafeJsonUtil.getString(info, "intro"));
                emotionValueV.setText(SafeJsonUtil.getString(info, "emotional_state_name"));
                makeFriendsValueV.setText(SafeJsonUtil.getString(info, "make_friends_goal_name"));
                privacySettingValueV.setText(SafeJsonUtil.getString(info, "privacy_name"));
                // Clearing before addAll replaces the pictures instead of appending on a repeat
                // load, and the notify afterwards redraws the grid.
                pics.clear();
                pics.addAll(SafeJsonUtil.parseList(SafeJsonUtil.getJSONArray(info, "pic_list"), MeetEditInfoHeardItem.class));
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Saves one detail; the value shows once the server accepts it.
     */
    void save(String key, final String value, final TextView show, final String shown) {
        // value is what gets posted and shown is what the label gets, so the two may differ. On
        // failure the label keeps its old text.
        Net net = Net.url(saveInfo);
        net.param(key, value);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    show.setText(shown);
                }
            }
        });
    }

    /**
     * title, selected and type are passed to WheelViewPopwindow unchanged, and the chosen text
     * comes back through SetCallBack.
     */
    void wheel(String title, final String key, final TextView show, int selected, int type) {
        WheelViewPopwindow popwindow = new WheelViewPopwindow(this, title, selected, type);
        popwindow.addSetCallBack(new WheelViewPopwindow.SetCallBack() {
            @Override
            public void setCallBack(String value) {
                // Only the digits are posted while the full text is shown: if the wheel returns
                // 170cm, 170 is saved and 170cm is displayed. Every non-digit is removed, so text
                // with no digits posts an empty value.
                save(key, value.replaceAll("[^0-9]", ""), show, value);
            }
        });
        // Opens at the bottom of the window; layoutV only supplies its window token.
        popwindow.showAtLocation(layoutV, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the current label text as the starting text, and code lets onActivityResult route the
     * answer back to the right detail.
     */
    void text(int code, String type, TextView show) {
        Intent intent = new Intent(this, FriendAboutMeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("text", show.getText().toString());
        startActivityForResult(intent, code);
    }

    public void nickNameBoxClick() {
        // Opens the text editor with type "1" and the current nickname; the edited text is saved
        // in onActivityResult.
        text(CODE_NICK_NAME, "1", nickNameValueV);
    }

    public void roleBoxClick() {
        // Read-only; the toast says the role cannot be changed.
        showToast("角色不可修改");
    }

    public void birthdayBoxClick() {
        // Read-only; the toast says the birthday cannot be changed.
        showToast("生日不可修改");
    }

    public void heightBoxClick() {
        // The wheel starts at the loaded height and saves under the key height.
        wheel("身高", "height", heightValueV, SafeJsonUtil.getInteger(info, "height"), 2);
    }

    public void weightBoxClick() {
        wheel("体重", "weight", weightValueV, SafeJsonUtil.getInteger(info, "weight"), 1);
    }

    public void aboutMeBoxClick() {
        text(CODE_ABOUT_ME, "2", aboutMeValueV);
    }

    public void emotionBoxClick() {
        // Not edited here; the toast asks the user to set it on the profile page.
        showToast("请在资料页设置");
    }

    public void makeFriendsBoxClick() {
        showToast("请在资料页设置");
    }

    public void privacySettingBoxClick() {
        // Hands over the loaded profile as JSON text, or null if the load has not succeeded yet.
        startActivityForResult(new Intent(this, FriendPrivacySettingActivity.class).putExtra("info", info == null ? null : info.toJSONString()), CODE_PRIVACY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returns no data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String value = data.getStringExtra("data");
        if (requestCode == CODE_NICK_NAME) {
            // Nickname and intro go through save, so their labels update only after the server
            // accepts.
            save("nickname", value, nickNameValueV, value);
        } else if (requestCode == CODE_ABOUT_ME) {
            save("intro", value, aboutMeValueV, value);
        } else if (requestCode == CODE_PRIVACY) {
            // No save is made here for privacy; only the label is set to 已设置 (set).
            privacySettingValueV.setText("已设置");
        }
    }
}
