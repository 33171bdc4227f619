/*
 * Robolectric tests for the make-friends screens. They run against a LocalServer that gives a
 * canned JSON reply for each named call and returns the text the app sent for that call. Each test
 * first sets its replies, then builds and shows an activity. It waits with LocalServer.await for
 * the asynchronous result, acts by touches or clicks, and then checks what was sent and what is
 * shown. setUp puts user 7 and a token into the UserPreference taken from Ioc before any activity
 * exists. The two pay tests follow the say-hello flow from the offer popup to the pay sheet.
 */
package net.duohuo.magappx.makefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SayHelloPayTest {

    /**
     * A new server is made in setUp and stopped in tearDown. answer() sets the reply for a call
     * name, and request() gives what the app sent for it, or null while the call has not been
     * made.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // The preference is fetched from Ioc and set before any activity is built, so the screens
        // under test read user 7 and its token.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        // setUp makes a new server for each test, so each one is stopped here once its test ends.
        server.stop();
    }

    /** A member without pictures (no slide images) still gets a card with their name. */
    @Test
    public void aMemberWithoutPicturesShowsTheirCard() throws Exception {
        // An empty slide_image_arr is the edge case here: the card must still render from the
        // nickname alone.
        server.answer("makeFriendsList", "{\"success\":true,\"list\":[{\"user_id\":11,\"nickname\":\"Ann\",\"slide_image_arr\":[]}]}");
        final SayHelloActivity activity = Robolectric.buildActivity(SayHelloActivity.class,
                new Intent().putExtra("userId", "11")).setup().visible().get();
        // The list loads asynchronously after setup, so the test polls until a view with the name
        // exists; the assertion then checks that it is really on screen, not only in the view
        // tree.
        LocalServer.await(() -> LocalServer.findText(activity.getWindow().getDecorView(), "Ann") != null);
        assertTrue(LocalServer.findText(activity.getWindow().getDecorView(), "Ann").isShown());
    }

    /** The card stack asks for the members near the device's fix, not near a fixed point. */
    @Test
    public void theCardStackSendsTheDevicesLocation() throws Exception {
        server.answer("makeFriendsList", "{\"success\":true,\"list\":[{\"user_id\":11,\"nickname\":\"Ann\"},{\"user_id\":12,\"nickname\":\"Bo\"}]}");
        // The location the app will read; the check below looks for these same numbers, longitude
        // 116.4 and latitude 39.9, in the request's query.
        LocalServer.locateAt(39.9, 116.4);
        Robolectric.buildActivity(LoveActivity.class).setup().visible();
        // The list call goes out asynchronously, so the test waits until the server has recorded
        // it before reading it.
        LocalServer.await(() -> server.request("makeFriendsList") != null);
        String list = server.request("makeFriendsList");
        // The request text is the failure message, so a failing run shows what was sent.
        assertTrue(list, list.contains("userLng=116.4") && list.contains("userLat=39.9"));
    }

    /** On the make-friends home a like of the top card goes to the like endpoint; a mutual one shows the pair panel. */
    @Test
    public void aMutualLikeOfTheTopCardShowsThePairPanel() throws Exception {
        server.answer("makeFriendsList", "{\"success\":true,\"list\":[{\"user_id\":11,\"nickname\":\"Ann\"},{\"user_id\":12,\"nickname\":\"Bo\"}]}");
        // pairSuccess true in the like reply is what should bring up the pair panel.
        server.answer("likeUser", "{\"success\":true,\"pairSuccess\":true,\"chatUrl\":\"magapp://userHome?userId=12\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The home is reached through the URL scheme proxy, and the activity is then built from
        // the intent that call started, so the test takes the same entry path the app uses.
        UrlSchemeProxy.datingIndex(from).go();
        final MakeFriendsActivity activity = Robolectric.buildActivity(MakeFriendsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().visible().get();
        // Both cards must be laid out before the like, so the like acts on a loaded stack.
        LocalServer.await(() -> activity.recyclerV.getChildCount() == 2);
        LocalServer.touch(activity.findViewById(R.id.like));
        LocalServer.await(() -> activity.pairSuccess.isShown());
        // The like must name member 12, the last of the two listed members, as the top card; on
        // failure every recorded request is printed.
        assertTrue(String.valueOf(server.requests), String.valueOf(server.request("likeUser")).contains("like_user_id=12"));
        assertTrue("the pair panel shows", activity.pairSuccess.isShown());
    }

    /**
     * pay_type 2 with pay_value 5 makes a hello cost money. The chatPay reply offers weixin and
     * alipay but not the wallet, and the test expects the toast 支付未完成 at the end.
     */
    @Test
    public void payingForAHelloPaysTheServersOrderAndEndsUnpaid() throws Exception {
        server.answer("makeFriendsList", "{\"success\":true,\"pay_type\":\"2\",\"pay_value\":\"5\",\"list\":[{\"user_id\":11,\"nickname\":\"Ann\",\"slide_image_arr\":[{\"url\":\"http://app.example/static/placeholder.png\"}]}]}");
        server.answer("chatPay", "{\"success\":true,\"data\":{\"title\":\"打招呼\",\"money\":5,\"orderNum\":\"h1\",\"unionOrderNum\":\"h1\","
                + "\"type\":\"2\",\"payWay\":{\"wallet\":0,\"weixin\":1,\"alipay\":1}}}");
        server.answer("payOrder", "{\"success\":true,\"data\":\"order=9\"}");
        final SayHelloActivity activity = Robolectric.buildActivity(SayHelloActivity.class,
                new Intent().putExtra("userId", "11")).setup().visible().get();
        // indexBean is filled from the list reply; the hi button is clicked only after that.
        LocalServer.await(() -> activity.indexBean != null);
        activity.findViewById(R.id.hi).performClick();
        // The offer is a PopupWindow, so it is read from the application's shadow rather than from
        // the activity's view tree.
        PopupWindow offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LocalServer.touch(LocalServer.findText(offer.getContentView(), "果断支付"));

        // The order call is asynchronous, so the test waits until the latest popup is the
        // PayPopWindow built from the chatPay reply.
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PayPopWindow);
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(server.request("chatPay").contains("user_id=11"));
        // money 5 from the chatPay reply shows as ¥5.0.
        assertTrue(LocalServer.findText(pay.getContentView(), "¥5.0") != null);
        // Each idle runs the main looper's queued tasks, so the sheet is settled before the alipay
        // choice, and that choice before to_pay is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        pay.getContentView().findViewById(R.id.alipay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.getContentView().findViewById(R.id.to_pay).performClick();
        LocalServer.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // payOrder must carry the type and orderNum from the chatPay reply, here 2 and h1.
        assertTrue(server.request("payOrder").contains("type=2"));
        assertTrue(server.request("payOrder").contains("orderNum=h1"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    /** The wallet is offered but the balance is refused (the session ran out): the pay sheet stays open. */
    @Test
    public void aRefusedBalanceLeavesThePaySheetOpen() throws Exception {
        server.answer("makeFriendsList", "{\"success\":true,\"pay_type\":\"2\",\"pay_value\":\"5\",\"list\":[{\"user_id\":11,\"nickname\":\"Ann\",\"slide_image_arr\":[{\"url\":\"http://app.example/static/placeholder.png\"}]}]}");
        // Here wallet is 1, so the sheet offers the balance and asks getUserAsset for it; that
        // reply below fails with success false.
        server.answer("chatPay", "{\"success\":true,\"data\":{\"title\":\"打招呼\",\"money\":5,\"orderNum\":\"h1\",\"unionOrderNum\":\"h1\","
                + "\"type\":\"2\",\"payWay\":{\"wallet\":1,\"weixin\":1,\"alipay\":1}}}");
        server.answer("getUserAsset", "{\"success\":false,\"msg\":\"请先登录\"}");
        final SayHelloActivity activity = Robolectric.buildActivity(SayHelloActivity.class,
                new Intent().putExtra("userId", "11")).setup().visible().get();
        LocalServer.await(() -> activity.indexBean != null);
        activity.findViewById(R.id.hi).performClick();
        LocalServer.touch(LocalServer.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "果断支付"));
        // The balance call is asynchronous; after it is recorded, the idle runs whatever the
        // failed reply queued on the main thread.
        LocalServer.await(() -> server.request("getUserAsset") != null);
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // After the failed balance reply, the latest popup must still be the pay sheet and still
        // be showing.
        assertTrue(pay instanceof PayPopWindow && pay.isShowing());
    }
}
