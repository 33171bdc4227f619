/*
 * Opens UserInformationActivity against canned profile fields and checks that a select field
 * offers its choices in a popup and sends the picked one to userProfileUpdate. setUp signs in user
 * 7 through the shared UserPreference, and tearDown stops the server after each test.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileSelectTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A profile select field opens an action sheet of its choices; the one picked is saved. */
    @Test
    public void aSelectFieldOpensItsChoicesAndSavesThePickedOne() throws Exception {
        // choices is one newline-separated string; Gender, fieldid 3, starts at Male, so picking
        // Female is a real change, and the fieldid check below tells it apart from Job in the same
        // group.
        server.answer("userProfileList", "{\"success\":true,\"list\":[{\"title\":\"Basic\",\"items\":["
                + "{\"fieldid\":\"3\",\"title\":\"Gender\",\"value\":\"Male\",\"formtype\":\"select\",\"choices\":\"Male\\nFemale\"},"
                + "{\"fieldid\":\"4\",\"title\":\"Job\",\"value\":\"Cook\",\"formtype\":\"select\",\"choices\":\"Cook\\nPilot\"}]}]}");
        server.answer("userProfileUpdate", "{\"success\":true}");
        UserInformationActivity activity = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        final View root = activity.getWindow().getDecorView();
        // The rows come from a request answered later, so the test waits until the Gender title is
        // on screen before clicking it.
        LocalServer.await(() -> LocalServer.findText(root, "Gender") != null);
        LocalServer.findText(root, "Gender").performClick();
        // The latest popup window Robolectric recorded for the application is the sheet the click
        // just opened.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        View female = LocalServer.findText(sheet.getContentView(), "Female");
        assertNotNull(female);
        female.performClick();
        // Picking sends the update without blocking; the test waits for the server to have
        // recorded it.
        LocalServer.await(() -> server.request("userProfileUpdate") != null);
        String request = server.request("userProfileUpdate");
        // The request text serves as the failure message, so a failing check shows what was sent.
        assertTrue(request, request.contains("fieldid=3") && request.contains("value=Female"));
    }
}
