/*
 * Checks the member-meeting profile editor and its privacy page against a LocalServer that holds
 * canned answers per request name and records what the pages send. setUp signs in member 7 through
 * the UserPreference shared by Ioc, and tearDown stops the server. The first test follows one
 * path: load the card, edit the nickname in FriendAboutMeActivity, and feed the result back so
 * saveInfo is sent. It then opens the privacy page with the card's settings. The second test
 * starts the privacy page directly from an "info" JSON extra and checks that one switch change
 * resends the other saved values.
 */
package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeetEditInfoTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server instance, so answers registered in one test are not there
        // for the next.
        server = new LocalServer();
        // The pages read the signed-in member from this shared preference, so userId and token are
        // set before any activity is built.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A new member touches 昵称, writes it and it is saved; the page scrolls down to 隐私设置, which opens on the card's settings. */
    @Test
    public void theNicknameRowSavesAndThePageScrollsToPrivacy() throws Exception {
        // An empty nickname and is_perfect "0" describe a member who has not filled in the card
        // yet; the is_hide_dynamic value "-1" is looked for again in the privacy extra at the end.
        server.answer("userInfo", "{\"success\":true,\"data\":{\"is_perfect\":\"0\",\"nickname\":\"\",\"is_hide_dynamic\":\"-1\",\"pic_list\":[]}}");
        server.answer("saveInfo", "{\"success\":true}");
        final MeetEditInfoActivity activity = Robolectric.buildActivity(MeetEditInfoActivity.class).setup().visible().get();
        // The rows are filled from the userInfo answer, so the test waits for that request before
        // touching 昵称.
        LocalServer.await(() -> server.request("userInfo") != null);
        View page = activity.getWindow().getDecorView();
        LocalServer.touch(LocalServer.findText(page, "昵称"));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendAboutMeActivity.class.getName(), edit.getComponent().getClassName());
        // This hands back a result as if the editor had finished, carrying "Ann" in the "data"
        // extra, which is what should fill the row and trigger saveInfo.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("data", "Ann"));
        final TextView nickname = (TextView) activity.findViewById(R.id.nick_name_value);
        LocalServer.await(() -> "Ann".equals(nickname.getText().toString()));
        // The recorded request text is the failure message, so a failed run shows what was
        // actually sent.
        assertTrue(server.request("saveInfo"), server.request("saveInfo").contains("nickname=Ann"));

        ((ScrollView) activity.findViewById(R.id.layout)).fullScroll(View.FOCUS_DOWN);
        // The page is scrolled to its bottom first so the 隐私设置 row is laid out on screen when it
        // is touched.
        LocalServer.touch(LocalServer.findText(page, "隐私设置"));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendPrivacySettingActivity.class.getName(), privacy.getComponent().getClassName());
        // The "info" extra is JSON text, so a substring match is enough to show the card's own
        // value was forwarded unchanged.
        assertTrue("the switches start from the card's settings", privacy.getStringExtra("info").contains("\"is_hide_dynamic\":\"-1\""));
    }

    /** A member who hides their distance changes 隐藏动态: the distance stays hidden on the server. */
    @Test
    public void changingOneSwitchKeepsTheOtherSavedSettings() throws Exception {
        server.answer("savePrivacySet", "{\"success\":true}");
        // Only is_hide_distance is "1"; touching the dynamic switch should turn is_hide_dynamic to
        // "1" while the distance setting stays "1" in the same request.
        String info = "{\"is_have_privacy_set\":\"1\",\"is_hide_online_time\":\"-1\",\"is_hide_distance\":\"1\","
                + "\"is_meet_hide\":\"-1\",\"is_list_hide\":\"-1\",\"is_hide_dynamic\":\"-1\"}";
        FriendPrivacySettingActivity privacy = Robolectric.buildActivity(FriendPrivacySettingActivity.class,
                new Intent().putExtra("info", info)).setup().visible().get();
        LocalServer.touch(privacy.findViewById(R.id.is_hide_dynamic));
        LocalServer.await(() -> server.request("savePrivacySet") != null);
        String saved = server.request("savePrivacySet");
        // Both values must appear in the one savePrivacySet request, not only the switch that was
        // touched.
        assertTrue(saved, saved.contains("is_hide_distance=1") && saved.contains("is_hide_dynamic=1"));
    }
}
