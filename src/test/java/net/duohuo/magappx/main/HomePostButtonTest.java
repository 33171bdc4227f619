/*
 * Signs a user in through the preference, then builds the home activity and touches its post
 * button. The test picks the popup sheet that opens, touches its 相册 entry and reads the intent
 * that follows. The circle's id and name, set in the site config, must come back as that intent's
 * extras.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home's post button opens its sheet; 相册 opens the show editor for the circle the site config names. */
@RunWith(RobolectricTestRunner.class)
public class HomePostButtonTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Filling in the user id and token in the preference makes the app treat user 7 as signed
        // in.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePostButtonOpensTheEditorForTheNamedCircle() throws Exception {
        // The home screen asks for unread and group message counts, so both get empty answers.
        server.answer("unReadMsg", "{\"success\":true,\"msgs\":[]}");
        server.answer("groupMsgCount", "[]");
        // The circle is held as a JSON string; its id "103" and name "Food" are what the editor
        // intent must carry.
        Ioc.get(SiteConfig.class).jump_to_circle = "{\"id\":\"103\",\"name\":\"Food\"}";
        IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        // Drains every activity the home screen started during setup, so the next started intent
        // is the one the sheet opens.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        LocalServer.touch(home.findViewById(R.id.creact_post));
        // The sheet is a PopupWindow, so it is found through the application's shadow and not in
        // the activity's view tree.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the post sheet opens", sheet);
        LocalServer.touch(LocalServer.findText(sheet.getContentView(), "相册"));
        Intent next = shadowOf(home).getNextStartedActivity();
        // The 相册 entry must lead straight to the show editor and not to another screen.
        assertEquals(ShowPostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("circle_id"));
        assertEquals("Food", next.getStringExtra("circleTitle"));
    }
}
