/*
 * Exercises UserHomeActivity opened the way the app opens it. UrlSchemeProxy.userHome starts an
 * intent from a plain activity, and that intent, taken from Robolectric's queue, builds the home.
 * The userHome reply decides what is shown: a head, signature and counts; a merchant card; a post
 * list from getVideoPage; or, with a merchant object and openBusinessHome set, the merchant page
 * with a follow button. setUp logs in user 7, so every home opened is someone else's.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.show.ShowDetailActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserHomeTest {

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
    public void anotherUsersHomeShowsTheirHeadSignatureAndCounts() throws Exception {
        server.answer("userHome", "{\"success\":true,\"data\":{\"user_id\":\"9\",\"name\":\"Bob\",\"head\":\"http://app.example/static/placeholder.png\","
                + "\"sign\":\"Out sailing\",\"fans_count\":3,\"follow_count\":4,\"relation_status\":-1}}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.userHome(from).userId("9").go();
        // getNextStartedActivity yields the intent built by the proxy, so the home receives the
        // same extras the app would pass.
        final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Waits for the name, which marks the reply as bound, then checks the other fields.
        LocalServer.await(() -> "Bob".equals(((TextView) home.findViewById(R.id.name)).getText().toString()));

        // The request must name user 9, the id given to the proxy.
        assertTrue(server.request("userHome").contains("user_id=9"));
        // The signature view shows sign with the 签名： prefix in front.
        assertEquals("签名：Out sailing", ((TextView) home.findViewById(R.id.signature)).getText().toString());
        // fans_count goes to fansCount and follow_count to attentionCount, both shown as plain
        // numbers.
        assertEquals("3", ((TextView) home.findViewById(R.id.fansCount)).getText().toString());
        assertEquals("4", ((TextView) home.findViewById(R.id.attentionCount)).getText().toString());
    }

    /** A user with a merchant card: a tap on the name opens nothing, a tap on the card opens the merchant's home. */
    @Test
    public void onlyTheMerchantCardOpensTheMerchantsHome() throws Exception {
        // business_type 2 with a merchant_card whose open_business_home_page is 1 is the case
        // where the card links to the merchant's home.
        server.answer("userHome", "{\"success\":true,\"data\":{\"user_id\":\"9\",\"name\":\"Bob\",\"relation_status\":-1,\"business_type\":\"2\","
                + "\"merchant_card\":{\"merchant_id\":\"501\",\"name\":\"Noodles\",\"open_business_home_page\":1}}}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.userHome(from).userId("9").go();
        final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // merchant_name shows the card's name only after the card is bound, so the taps below act
        // on a filled card.
        LocalServer.await(() -> "Noodles".equals(((TextView) home.findViewById(R.id.merchant_name)).getText().toString()));

        LocalServer.touch(home.findViewById(R.id.name));
        // Null means touching the name started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        LocalServer.touch(home.findViewById(R.id.merchant_name));
        // The merchant home is opened with merchant_id 501 as its userId extra, not the user's own
        // id 9.
        assertEquals("501", shadowOf(home).getNextStartedActivity().getStringExtra("userId"));
    }

    /** A user's home lists their posts under the head: the user scrolls to a post's cover and opens the post. */
    @Test
    public void aUsersHomeListsTheirPostsAndOpensOne() throws Exception {
        server.answer("userHome", "{\"success\":true,\"data\":{\"user_id\":\"9\",\"name\":\"Bob\",\"relation_status\":-1}}");
        // One post, id 31, with one picture, so the list holds exactly one cover to find.
        server.answer("getVideoPage", "{\"success\":true,\"list\":[{\"id\":31,\"content\":\"Sea trip\",\"user\":{\"name\":\"Bob\"},"
                + "\"picsArrs\":[{\"url\":\"http://app.example/static/placeholder.png\"}]}]}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.userHome(from).userId("9").go();
        final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The list is filled after both replies arrive, so the test waits until the listview holds
        // a cover.
        LocalServer.await(() -> home.findViewById(R.id.listview) != null && home.findViewById(R.id.listview).findViewById(R.id.covermap) != null);
        final View list = home.findViewById(R.id.listview);

        View cover = list.findViewById(R.id.covermap);
        // requestRectangleOnScreen with immediate true scrolls the parents until a 20-pixel band
        // around the cover's middle is visible. This way the touch below lands on a shown part of
        // the cover.
        cover.requestRectangleOnScreen(new Rect(0, cover.getHeight() / 2 - 10, cover.getWidth(), cover.getHeight() / 2 + 10), true);
        LocalServer.touch(cover);
        Intent post = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), post.getComponent().getClassName());
        // The id extra is the post's id 31, as a string.
        assertEquals("31", post.getStringExtra("id"));
    }

    /** A merchant's home is the merchant page with the screen's room: the user scrolls to its 关注 and follows. */
    @Test
    public void aMerchantsHomeScrollsToItsFollowButton() throws Exception {
        // A merchant object in data, together with openBusinessHome("1") on the intent, is what
        // gives the merchant page. It has one address, no tags and one album photo.
        server.answer("userHome", "{\"success\":true,\"data\":{\"user_id\":\"501\",\"name\":\"Noodles\",\"relation_status\":-1,"
                + "\"merchant\":{\"merchant_id\":501,\"title\":\"Noodles\",\"phone\":\"010-1\",\"click\":\"3\",\"relation_status\":-1,"
                + "\"shop_address_count\":1,\"shop_addresses\":[{\"title\":\"Old Street\",\"place_des\":\"No. 12\"}],\"tags\":[],"
                + "\"photo_alba\":[{\"pic_url\":\"http://app.example/static/placeholder.png\"}]}}}");
        server.answer("fansAdd", "{\"success\":true}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.userHome(from).userId("501").openBusinessHome("1").go();
        final UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The follow area guanzhu_layout appears only once the merchant page is built, so the test
        // waits for it inside the listview.
        LocalServer.await(() -> home.findViewById(R.id.listview) != null && home.findViewById(R.id.listview).findViewById(R.id.guanzhu_layout) != null);
        final View list = home.findViewById(R.id.listview);

        // The first child of pic_view holds the album photo. A height above 1 shows the photo got
        // room rather than collapsing.
        assertTrue("a photo has room", ((ViewGroup) list.findViewById(R.id.pic_view)).getChildAt(0).getHeight() > 1);
        View follow = list.findViewById(R.id.guanzhu_layout);
        // the user scrolls the merchant page until its follow button shows
        follow.requestRectangleOnScreen(new Rect(0, 0, follow.getWidth(), follow.getHeight()), true);
        // getGlobalVisibleRect returns false when nothing of the view shows. A shown height equal
        // to the full height means no part is clipped.
        Rect shown = new Rect();
        assertTrue(follow.getGlobalVisibleRect(shown) && shown.height() == follow.getHeight());
        LocalServer.touch(follow);
        final TextView attention = (TextView) follow.findViewById(R.id.attention_text);
        // The label changes only after fansAdd answers, so the test waits for 已关注.
        LocalServer.await(() -> "已关注".contentEquals(attention.getText()));
        // The follow request names 501, the merchant user whose home this is.
        assertTrue(server.request("fansAdd").contains("user_id=501"));
        assertEquals("已关注", attention.getText().toString());
    }
}
