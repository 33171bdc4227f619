/*
 * Opens the notice settings screen through its URL helper. The test waits until the fetched
 * settings are shown, then toggles the focus notice off and checks the update request it sends.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ToggleButton;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoNotificationTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aToggledNoticeSendsItsSettingCode() throws Exception {
        // Both notices are on in the fetched settings.
        server.answer("notifySettingGet", "{\"success\":true,\"data\":{\"comment\":1,\"focus\":1}}");
        server.answer("notifySettingUpdate", "{\"success\":true}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.infoNotification(from).go();
        Intent intent = shadowOf(from).getNextStartedActivity();
        final Activity activity = Robolectric.buildActivity(InfoNotificationActivity.class, intent).setup().get();
        final ToggleButton focus = (ToggleButton) activity.findViewById(R.id.attention_notify);
        // The focus toggle must first show the fetched on state, so the click below turns it from
        // on to off.
        LocalServer.await(() -> focus.isChecked());
        // Turning the notice off is sent as status=0.
        focus.performClick();
        LocalServer.await(() -> server.request("notifySettingUpdate") != null);
        String request = server.request("notifySettingUpdate");
        assertNotNull(request);
        // The update names the setting by its code, focus, together with the new status.
        assertTrue(request, request.contains("code=focus") && request.contains("status=0"));
    }
}
