/*
 * Drives the merchant home screens through Robolectric against a LocalServer that hands out canned
 * JSON by request name, then checks both the screen and the requests it sent. Each test first
 * registers its answers, then builds BusinessHomepageActivity or UserHomeActivity, and polls with
 * LocalServer.await until the asynchronous load has landed; only after that does it touch views.
 * The helpers open and openHome wrap that sequence. The like tests open the same merchant more
 * than once to check that a like follows the merchant across screens.
 */
package net.duohuo.magappx.circle.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The merchant home is taller than the screen: the user scrolls down to its follow button and follows. */
@RunWith(RobolectricTestRunner.class)
public class MerchantHomeTest {

    /**
     * A fresh server is made in setUp and stopped in tearDown, so answers and recorded requests
     * never carry over between tests.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Sets user 7 and a token on the UserPreference held by Ioc before any screen is built, so
        // every screen starts with a signed-in user.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFollowButtonBelowTheFoldFollowsTheMerchant() throws Exception {
        // relation_status -1 makes the screen start out reading 关注, which is what the wait below
        // depends on; the two photos and two addresses stretch the page.
        server.answer("businessHomePage", "{\"success\":true,\"data\":{\"merchant_id\":501,\"title\":\"Noodles\",\"phone\":\"010-1\","
                + "\"click\":\"3\",\"relation_status\":-1,\"shop_address_count\":2,"
                + "\"shop_addresses\":[{\"title\":\"Old Street\",\"place_des\":\"No. 12\"},{\"title\":\"New Town\",\"place_des\":\"No. 8\"}],"
                + "\"photo_alba\":[{\"pic_url\":\"http://app.example/a.png\"},{\"pic_url\":\"http://app.example/b.png\"}],\"tags\":[]}}");
        server.answer("fansAdd", "{\"success\":true}");
        // The merchant is passed as the string extra userId, here 501, matching merchant_id in the
        // answer.
        final BusinessHomepageActivity activity = Robolectric.buildActivity(BusinessHomepageActivity.class,
                new Intent().putExtra("userId", "501")).setup().get();
        final TextView attention = (TextView) activity.findViewById(R.id.attention_text);
        // Waiting for 关注 puts the tap after the page data is applied; a tap before this could race
        // the load.
        LocalServer.await(() -> "关注".contentEquals(attention.getText()));

        View follow = activity.findViewById(R.id.guanzhu_layout);
        // the user scrolls the page until the button shows
        follow.requestRectangleOnScreen(new Rect(0, 0, follow.getWidth(), follow.getHeight()), true);
        // The tap comes only after the scroll, so it lands on a view that is on screen.
        LocalServer.touch(follow);
        // Waits for the label to turn to 已关注 before reading the recorded fansAdd request.
        LocalServer.await(() -> "已关注".contentEquals(attention.getText()));
        // user_id=501 shows the follow names the merchant, not signed-in user 7.
        assertTrue(server.request("fansAdd").contains("user_id=501"));
        assertEquals("已关注", attention.getText().toString());
    }

    /** 喜欢 on a merchant with 12 likes counts the user's like: 13喜欢. */
    @Test
    public void aLikeAddsOneToTheCount() throws Exception {
        server.answer("businessHomePage", "{\"success\":true,\"data\":{\"merchant_id\":501,\"title\":\"Noodles\",\"click\":\"12\","
                + "\"shop_address_count\":1,\"shop_addresses\":[{\"title\":\"Old Street\",\"place_des\":\"No. 12\"}],\"photo_alba\":[],\"tags\":[]}}");
        BusinessHomepageActivity activity = Robolectric.buildActivity(BusinessHomepageActivity.class,
                new Intent().putExtra("userId", "501")).setup().get();
        final TextView count = (TextView) activity.findViewById(R.id.click_count);
        // The click value 12 renders as 12喜欢. The assert right after the touch has no await, so
        // the count must reach 13喜欢 as part of the tap itself.
        LocalServer.await(() -> "12喜欢".contentEquals(count.getText()));
        LocalServer.touch(activity.findViewById(R.id.like_view));
        assertEquals("13喜欢", count.getText().toString());
    }

    /** The merchant's home fails to load; the user's taps on 喜欢 and the address then change nothing. */
    @Test
    public void tapsOnAHomeThatFailedToLoadDoNothing() throws Exception {
        // No businessHomePage answer is registered in this test, which is how the page load fails.
        BusinessHomepageActivity activity = Robolectric.buildActivity(BusinessHomepageActivity.class,
                new Intent().putExtra("userId", "501")).setup().get();
        // Waiting until the request is recorded puts both taps after the load attempt rather than
        // before it.
        LocalServer.await(() -> server.request("businessHomePage") != null);
        LocalServer.touch(activity.findViewById(R.id.like_view));
        LocalServer.touch(activity.findViewById(R.id.address_layout));
        // An empty count and no started activity show that neither tap had any effect.
        assertEquals("", ((TextView) activity.findViewById(R.id.click_count)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** After liking merchant 501 (12 likes), merchant 502 opens with its own 4喜欢, and 501 reopens reading 13喜欢. */
    @Test
    public void aLikeIsKeptForItsMerchantAlone() throws Exception {
        // Likes 501, then opens 502 with 4 likes, then reopens 501 while the server still says 12.
        // Reading 13喜欢 there means the like is kept by merchant rather than recounted from the
        // answer.
        LocalServer.touch(open("501", "12").findViewById(R.id.like_view));
        assertEquals("4喜欢", ((TextView) open("502", "4").findViewById(R.id.click_count)).getText().toString());
        assertEquals("13喜欢", ((TextView) open("501", "12").findViewById(R.id.click_count)).getText().toString());
    }

    /**
     * 喜欢 on merchant 501's home (12 likes), which shows the unliked heart before it and the liked one after, is the
     * merchant page's like: the page, then the home opened again, read 13喜欢.
     */
    @Test
    public void aLikeOnTheMerchantsHomeIsThePagesLike() throws Exception {
        UserHomeActivity home = openHome();
        ImageView heart = (ImageView) home.findViewById(R.id.like_pic);
        assertNotNull("the heart before the like has a picture", heart.getBackground());
        // getCreatedFromResId gives the drawable resource the background was made from, so the
        // heart's state is checked by resource and not by pixels.
        assertEquals(R.drawable.merchant_home_like_n, shadowOf(heart.getBackground()).getCreatedFromResId());
        // A zero width or height would mean the heart is laid out but not visible to the user.
        assertTrue("the heart measures " + heart.getWidth() + "x" + heart.getHeight(), heart.getWidth() > 0 && heart.getHeight() > 0);
        LocalServer.touch(home.findViewById(R.id.like_view));
        assertEquals(R.drawable.merchant_home_like, shadowOf(heart.getBackground()).getCreatedFromResId());
        // After a single like on the home, both the merchant page and a reopened home read 13, so
        // the two screens count the same like.
        assertEquals("13喜欢", ((TextView) open("501", "12").findViewById(R.id.click_count)).getText().toString());
        assertEquals("13喜欢", ((TextView) openHome().findViewById(R.id.click_count)).getText().toString());
    }

    /** Merchant 501's home, whose page names its shop, shows that shop in its head. */
    @Test
    public void aMerchantsHomeShowsItsShop() throws Exception {
        server.answer("userHome", "{\"success\":true,\"data\":{\"user_id\":\"501\",\"name\":\"Shop 501\",\"merchant\":{\"merchant_id\":501,\"title\":\"Shop 501\","
                + "\"click\":\"12\",\"shop_address_count\":1,\"shop_addresses\":[{\"title\":\"Old Street\",\"place_des\":\"No. 12\"}],\"photo_alba\":[],\"tags\":[]},"
                + "\"xyg_shop_info\":{\"name\":\"Noodle Takeaway\",\"score\":\"4.8\",\"link\":\"http://app.example/shop/501\"}}}");
        // A bare MagBaseActivity acts as the caller; its shadow captures the Intent that
        // UrlSchemeProxy starts, and the home is then built from that Intent.
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.userHome(from).userId("501").openBusinessHome("1").go();
        final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Polls until a shop_name view exists in the home's layout.
        LocalServer.await(() -> home.findViewById(R.id.shop_name) != null);
        assertTrue("the shop shows", home.findViewById(R.id.shop_view).isShown());
        assertEquals("Noodle Takeaway", ((TextView) home.findViewById(R.id.shop_name)).getText().toString());
    }

    /** Merchant 501's home, opened as the merchant circle's head opens it. */
    private UserHomeActivity openHome() throws Exception {
        server.answer("userHome", "{\"success\":true,\"data\":{\"user_id\":\"501\",\"name\":\"Shop 501\",\"merchant\":{\"merchant_id\":501,\"title\":\"Shop 501\","
                + "\"click\":\"12\",\"shop_address_count\":1,\"shop_addresses\":[{\"title\":\"Old Street\",\"place_des\":\"No. 12\"}],\"photo_alba\":[],\"tags\":[]}}}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.userHome(from).userId("501").openBusinessHome("1").go();
        final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Waits until click_count exists and its text ends with 喜欢, the point at which the
        // merchant part of the answer has been applied.
        LocalServer.await(() -> home.findViewById(R.id.click_count) != null
                && ((TextView) home.findViewById(R.id.click_count)).getText().toString().endsWith("喜欢"));
        return home;
    }

    /**
     * Opens the merchant page for userId with click likes, waiting until the title reads "Shop "
     * plus userId so the returned activity has its data. Each call replaces the businessHomePage
     * answer, so the latest call decides what the next screen loads. This answer carries no
     * merchant_id.
     */
    private BusinessHomepageActivity open(String userId, String click) throws Exception {
        server.answer("businessHomePage", "{\"success\":true,\"data\":{\"title\":\"Shop " + userId + "\",\"click\":\"" + click + "\","
                + "\"shop_address_count\":1,\"shop_addresses\":[{\"title\":\"Old Street\",\"place_des\":\"No. 12\"}],\"photo_alba\":[],\"tags\":[]}}");
        BusinessHomepageActivity activity = Robolectric.buildActivity(BusinessHomepageActivity.class,
                new Intent().putExtra("userId", userId)).setup().get();
        final TextView title = (TextView) activity.findViewById(R.id.store_name);
        LocalServer.await(() -> ("Shop " + userId).contentEquals(title.getText()));
        return activity;
    }
}
