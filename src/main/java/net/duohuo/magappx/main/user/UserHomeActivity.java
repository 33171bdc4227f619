/*
 * Loads one user's home data once, by user_id and/or username, then builds the screen from the
 * reply in a fixed order. The head view gets a UserInfo parsed from the reply, bindBar sets the
 * foot bar, and showContent picks the page fragment. The raw JSON (data) and the parsed UserInfo
 * are kept for the click handlers, which do nothing until they are set. userId is replaced with
 * the server's id, so a page opened by username still follows, chats and checks isSelf by id.
 * Following state lives only in userInfo and is changed locally after each follow or unfollow
 * request succeeds.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.UserHomeHeadDataView;
import net.duohuo.magappx.main.user.fragment.BusinessHomeFragment;
import net.duohuo.magappx.main.user.fragment.UserVideoFragment;
import net.duohuo.magappx.main.user.model.UserInfo;

/**
 * A user's home page, by userId or username. A merchant's home (or openBusinessHome) shows the
 * business home, anyone else's the user's list; the bar at the foot follows or unfollows, opens a
 * private chat and the gift page, and on one's own home edits the profile.
 */
public class UserHomeActivity extends MagBaseActivity {

    View attentionChatLayoutV;
    TextView attentionTextV;
    ImageView attentionImg;
    View editlayoutV;
    FrameLayout framelayoutV;
    int grey_bg;

    EventBus bus;
    UserPreference preference;
    String userId;
    String openBusinessHome;
    String username;

    UserInfo userInfo;
    JSONObject data;
    UserHomeHeadDataView headDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_home_activity);
        setTitle("个人主页");
        // Both bars stay hidden until bindBar knows whether this is the viewer's own page.
        attentionChatLayoutV.setVisibility(View.GONE);
        editlayoutV.setVisibility(View.GONE);
        // The head (avatar, signature, counts) stands above the content; a merchant's page stands
        // in its place (showContent).
        headDataView = new UserHomeHeadDataView(this);
        ViewGroup parent = (ViewGroup) framelayoutV.getParent();
        // indexOfChild places the head just before framelayoutV in the same parent, pushing the
        // frame one slot down.
        parent.addView(headDataView.getRootView(), parent.indexOfChild(framelayoutV));
        loadData();
    }

    void loadData() {
        Net net = Net.url("http://app.example/mag/user/v1/User/userHome");
        // Either key may be sent, or both, depending on which the caller supplied.
        if (!TextUtils.isEmpty(userId)) net.param("user_id", userId);
        if (!TextUtils.isEmpty(username)) net.param("username", username);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success() || result.getData() == null) return;
                data = result.getData();
                userInfo = JSON.parseObject(data.toJSONString(), UserInfo.class);
                // The server's id is preferred, so later calls and isSelf use an id even when the
                // page was opened by username.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) userId = userInfo.getUserId();
                headDataView.setData(userInfo);
                bindBar();
                // showContent must run after bindBar, because for a merchant it hides the foot bar
                // that bindBar has just shown.
                showContent();
            }
        });
    }

    boolean isSelf() {
        // The stored id is turned into a string before comparing; a signed-out viewer is never
        // treated as self.
        return UserApi.checkLogin() && (preference.getUserId() + "").equals(userId);
    }

    void bindBar() {
        boolean self = isSelf();
        editlayoutV.setVisibility(self ? View.VISIBLE : View.GONE);
        attentionChatLayoutV.setVisibility(self ? View.GONE : View.VISIBLE);
        // Any relationStatus other than -1 counts as following. With no userInfo the button reads
        // 关注 and attentionImg is shown.
        boolean following = userInfo != null && userInfo.getRelationStatus() != -1;
        attentionTextV.setText(following ? "已关注" : "关注");
        attentionImg.setVisibility(following ? View.GONE : View.VISIBLE);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) setTitle(userInfo.getName());
    }

    void showContent() {
        Fragment fragment;
        Bundle bundle = new Bundle();
        // The business page is chosen when the caller asked for it with "1" or when the reply has
        // a merchant object. It receives the whole reply and replaces both the head and the foot
        // bar.
        if ("1".equals(openBusinessHome) || data.getJSONObject("merchant") != null) {
            fragment = new BusinessHomeFragment();
            bundle.putString("openBusinessHome", openBusinessHome);
            bundle.putString("userId", userId);
            bundle.putBoolean("isHomeShow", true);
            bundle.putString("privacyDes", data.getString("privacy_des"));
            bundle.putString("data", data.toJSONString());
            attentionChatLayoutV.setVisibility(View.GONE);
            headDataView.getRootView().setVisibility(View.GONE);
        } else {
            fragment = new UserVideoFragment();
            // The argument keys in this branch are spelled differently from the business branch
            // ("userid", "userInfor").
            bundle.putString("userid", userId);
            bundle.putString("userInfor", data.toJSONString());
        }
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap go through even if the reply arrives after the
        // activity state has been saved, where commit() would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled pickers are ignored; only RESULT_OK replies reach the head view.
        if (resultCode != RESULT_OK) return;
        // the head's pickers (head and background pictures) started from this screen
        if (requestCode == IntentUtils.code_bg_came || requestCode == IntentUtils.code_bg_pick) headDataView.onHeadBgActivityResult(requestCode, result);
        else headDataView.onHeadActivityResult(requestCode, result);
    }

    public void onEdit() {
        UrlSchemeProxy.useredit(this).go();
    }

    public void giftLayoutClick() {
        // The gift link comes from the reply; before the load, or with no link, the tap does
        // nothing.
        if (data != null && !TextUtils.isEmpty(data.getString("gift_link"))) {
            UrlScheme.toUrl(this, data.getString("gift_link"));
        }
    }

    public void chatLayoutClick(View v) {
        if (userInfo == null) return;
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The chat opens inside the login callback, using the loaded id and the user's
                // name.
                UrlSchemeProxy.letterChat(getActivity()).uid(userId).name(userInfo.getName()).go();
            }
        });
    }

    public void attentionClick(View v) {
        if (userInfo == null) return;
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // Following is read inside the callback, when the request is built. If following,
                // removeRelation is called with remove_his 0; otherwise fansAdd is called.
                final boolean following = userInfo.getRelationStatus() != -1;
                Net net = Net.url(following ? "http://app.example/mag/user/v1/UserRelation/removeRelation" : "http://app.example/mag/user/v1/UserRelation/fansAdd");
                net.param("user_id", userId);
                if (following) net.param("remove_his", 0);
                net.get(new Task<Result>() {
                    @Override
                    public void onResult(Result r) {
                        if (r.success()) {
                            // There is no reload: the status becomes -1 after unfollowing and 0
                            // after following, and bindBar redraws the button. For example, any
                            // non -1 status that is tapped becomes -1 and shows 关注.
                            userInfo.setRelationStatus(following ? -1 : 0);
                            bindBar();
                        }
                    }
                });
            }
        });
    }
}
