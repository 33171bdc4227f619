/*
 * Loads the user's privacy settings, marks each chosen option with a check icon, and saves one key
 * per tap. Two int indexes drive the icons: see for content visibility and role for the activity
 * time range. bindSee and bindRole show only the icon at that index. see and role change only
 * after the server accepts a save. The chat toggle is flipped back when the server refuses it.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Privacy settings: who may see the user's content (self, all, fans, followed, mutual), how far
 * back others see the user's activity (all, ten days, a month, a year), whether strangers must
 * apply before chatting; plus the black list and the privacy policy.
 */
public class PrivacySettingActivity extends MagBaseActivity {

    ToggleButton chatApplyV;
    LinearLayout blacklistLayout;
    ImageView selfSeeIcon;
    ImageView allSeeIcon;
    ImageView fansSeeIcon;
    ImageView attentionSeeIcon;
    ImageView eachotherSeeIcon;
    View[] timeIconVs;
    View[] timeLayoutVs;

    /**
     * Index into the five visibility icons; 1 shows allSeeIcon until the server's see_type
     * arrives.
     */
    int see = 1;
    /**
     * Index into timeIconVs, seeded from UserPreference so the last saved range shows before the
     * request returns.
     */
    int role = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_setting_activity);
        setTitle("隐私设置");
        role = Ioc.get(UserPreference.class).getRole();
        // The defaults are drawn first so the option rows are not blank while the request runs.
        bindSee();
        bindRole();
        Net.url("http://app.example/mag/user/v1/User/getPrivacySet").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed or empty reply keeps the defaults drawn above.
                if (!result.success() || result.getData() == null) return;
                see = result.getData().getIntValue("see_type");
                role = result.getData().getIntValue("activity_role");
                chatApplyV.setChecked(result.getData().getIntValue("chat_apply") == 1);
                bindSee();
                bindRole();
            }
        });
    }

    /**
     * The order of the array is the value scale: see 0 shows selfSeeIcon and 4 shows
     * eachotherSeeIcon. A value outside 0..4 hides all five.
     */
    void bindSee() {
        ImageView[] icons = {selfSeeIcon, allSeeIcon, fansSeeIcon, attentionSeeIcon, eachotherSeeIcon};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setVisibility(i == see ? View.VISIBLE : View.GONE);
        }
    }

    void bindRole() {
        // Same index rule as bindSee, applied over timeIconVs; for example role 2 shows only the
        // third icon.
        for (int i = 0; i < timeIconVs.length; i++) {
            timeIconVs[i].setVisibility(i == role ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Posts one key/value pair; the caller's task decides what to update on success.
     */
    void save(String key, Object value, Task<Result> task) {
        Net net = Net.url("http://app.example/mag/user/v1/User/savePrivacySet");
        net.param(key, value);
        net.post(task);
    }

    public void setSeeClick(View v) {
        // Each id's position is the see_type sent, in the same order as the icons in bindSee.
        // Tapping fans_see_layout gives i = 2, so see_type 2 is saved and, on success, fansSeeIcon
        // is shown.
        int[] ids = {R.id.self_see_layout, R.id.all_see_layout, R.id.fans_see_layout, R.id.attention_see_layout, R.id.eachother_see_layout};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] != v.getId()) continue;
            // Copied to a final so the callback applies the exact value this tap sent.
            final int value = i;
            save("see_type", value, new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        see = value;
                        bindSee();
                    }
                }
            });
        }
    }

    public void setActivityRoleClick(View v) {
        for (int i = 0; i < timeLayoutVs.length; i++) {
            // Matched by view identity, so the tapped view must be one of timeLayoutVs itself, not
            // a child inside it.
            if (timeLayoutVs[i] != v) continue;
            final int value = i;
            save("activity_role", value, new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        role = value;
                        UserPreference preference = Ioc.get(UserPreference.class);
                        // The role is also stored and committed in UserPreference, so the next
                        // onCreate starts from it.
                        preference.setRole(value);
                        preference.commit();
                        bindRole();
                    }
                }
            });
        }
    }

    public void chatApplyClick() {
        // The toggle's current state is taken as the requested one and sent as 1 or 0. If the save
        // fails, the toggle is set back to the opposite.
        final boolean checked = chatApplyV.isChecked();
        save("chat_apply", checked ? 1 : 0, new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) chatApplyV.setChecked(!checked);
            }
        });
    }

    public void blackClick() {
        startActivity(new Intent(this, BlackListActivity.class));
    }

    public void toUserPrivacyLayout() {
        UrlScheme.toUrl(this, API.User.privacy);
    }
}
