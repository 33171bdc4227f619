/*
 * Opens CommonWebActivity on a gift page URL for user 9 and calls the page bridge's sendGift with
 * the JSON the page would pass. It waits for the gift popup to list the LocalServer's gifts,
 * touches one and checks the giveGift request and the window closing. setUp gives the
 * UserPreference from Ioc a user id and token before any screen is built.
 */
package net.duohuo.magappx.common.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user home's gift page: its 送礼物 (MagAndroidClient.sendGift) opens the gift window, and the gift touched is given to the user. */
@RunWith(RobolectricTestRunner.class)
public class GiftFromPageTest {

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

    @Test
    public void thePagesSendGiftGivesTheGiftTouched() throws Exception {
        // Two gifts, Rose with id 21 and Cake with id 22, so touching Cake must send gift_id 22.
        server.answer("giftList", "{\"success\":true,\"data\":{\"list\":[{\"id\":21,\"name\":\"Rose\"},{\"id\":22,\"name\":\"Cake\"}]}}");
        server.answer("giveGift", "{\"success\":true,\"data\":{}}");
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class,
                new Intent().putExtra("url", "http://app.farmsite.example/mag/user/v1/Gift/giftPage?user_id=9")).setup().get();
        // what the page's script hands the app when 送礼物 is tapped
        page.webobj.sendGift("{\"userId\":\"9\",\"sourceId\":\"9\",\"source\":\"1\"}");
        // Waits for both the popup and its Cake entry, since the window can exist before the gift
        // list has loaded.
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && LocalServer.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Cake") != null);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LocalServer.touch(LocalServer.findText(window.getContentView(), "Cake"));
        // a list performs the tap's click after the tap timeout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalServer.await(() -> server.request("giveGift") != null);
        String give = server.request("giveGift");
        // to_user_id and source come from the JSON passed to sendGift, and gift_id comes from the
        // touched item; the request text is the failure message.
        assertTrue(give, give.contains("to_user_id=9") && give.contains("gift_id=22") && give.contains("source=1"));
        // The window is expected to close once the gift has been given.
        LocalServer.await(() -> !window.isShowing());
        assertFalse(window.isShowing());
    }
}
