/*
 * Checks the share card screens: a user's card opened through a URL scheme, a circle's card built
 * with UrlSchemeProxy, and a merchant's card in BusinessShareCardActivity. Each test builds the
 * card, then touches the navigation action to open the share sheet as a PopupWindow and reads the
 * sheet's content. The circle test also follows 私信 to the started activity and parses its
 * shareInfo extra. setUp clears leftover nineoldandroids animations before each test.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.BusinessShareCardActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShareCardTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // the sheet slides in on a nineoldandroids animator; an earlier test's animations, left on this thread, hold back its frames
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A personal card: 分享 draws the card (its box holds the card's views) and opens the share sheet. */
    @Test
    public void shareDrawsTheCardAndOpensTheSheet() throws Exception {
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // linkUrl is percent-encoded so its own colon and slashes stay inside one query value of
        // the scheme URL.
        UrlScheme.toUrl(from, UrlScheme.appcode + "://shareCard?userTag=1&userId=3&topicTitle=Amy&des=Hi&linkUrl=http%3A%2F%2Fapp.example%2Fu%2F3");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ShareCardActivity card = Robolectric.buildActivity(ShareCardActivity.class, intent).setup().get();
        // Finding Amy inside share_card_box shows the topicTitle parameter reached the card's
        // views.
        assertNotNull(LocalServer.findText(card.findViewById(R.id.share_card_box), "Amy"));
        LocalServer.touch(card.findViewById(R.id.navi_action_text));
        // The application's latest popup window is taken as the sheet the touch opened.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertNotNull(LocalServer.findText(sheet.getContentView(), "私信"));
    }

    /** A circle's card, opened as the show list opens it (no userId), goes to a chat as the signed-in user's invitation: its link opens that user's home. */
    @Test
    public void aCircleCardSentToAChatLinksTheSignedInUsersHome() throws Exception {
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // No userId is set, matching how the show list opens a circle card; empty image URLs and
        // description are passed as they are.
        UrlSchemeProxy.shareCard(from).linkUrl("http://app.example/c/103").topicHeadBgUrl("").topicHeadUrl("").topicTitle("Food").des("").go();
        ShareCardActivity card = Robolectric.buildActivity(ShareCardActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LocalServer.touch(card.findViewById(R.id.navi_action_text));
        // Idling the main looper for a second lets the sheet's queued work run before its 私信 entry
        // is touched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LocalServer.touch(LocalServer.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "私信"));
        // The started screen gets the share as a JSON string in shareInfo, which is parsed back
        // into Share to read its url.
        Share sent = JSON.parseObject(shadowOf(card).getNextStartedActivity().getStringExtra("shareInfo"), Share.class);
        // With no userId on the card, the link is expected to point at the signed-in user 7.
        assertEquals(UrlScheme.appcode + "://userHome?userId=7", sent.url);
    }

    /** A merchant's card: its box holds the merchant's views, so 分享 draws it and opens the share sheet. */
    @Test
    public void merchantShareDrawsTheCardAndOpensTheSheet() throws Exception {
        // The merchant extra is a JSON string; the card should show its shop_address.place_des,
        // which the next assertion looks for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessShareCardActivity.class).putExtra("linkUrl", "http://app.example/b/5")
                .putExtra("merchant", "{\"merchant_id\":5,\"title\":\"Noodles\",\"phone\":\"010-1\",\"shop_address\":{\"place_des\":\"Old St 12\"},\"content\":\"<p>Hi</p>\"}");
        BusinessShareCardActivity card = Robolectric.buildActivity(BusinessShareCardActivity.class, intent).setup().get();
        assertNotNull(LocalServer.findText(card.findViewById(R.id.share_card_box), "Old St 12"));
        LocalServer.touch(card.findViewById(R.id.navi_action_text));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
