/*
 * Drives CommonWebActivity's share window the way the page script would: webobj.setData with a
 * settings JSON, then share. One test checks the manage entry ending in a delete request; the
 * other checks the collect entry sending userCollectAdd. Each test waits for getConfigJo to be set
 * before calling share, so the settings are in place first. Windows are found through
 * Robolectric's record of the latest popup on the application, which latestWindow wraps.
 */
package net.duohuo.magappx.common.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PageManageTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the most recently shown PopupWindow, or null before any has shown. Each new window
     * replaces the last here, which is how the test notices the manage window taking the share
     * window's place.
     */
    private static PopupWindow latestWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** On an article page that offers manage, the share window shows 管理 on screen beside 举报, and deleting sends the manage request. */
    @Test
    public void aManagerDeletesAnArticleFromItsPage() throws Exception {
        server.answer("delete", "{\"success\":true}");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class,
                new Intent().putExtra("url", "http://app.farmsite.example/mag/info/v1/info/view?id=3")).setup().get();
        // what the page's script hands the app
        activity.webobj.setData("{\"type\":\"3\",\"shouldmanage\":\"1\",\"managedata\":{\"type\":\"info\",\"info_id\":\"3\"},"
                + "\"shareData\":{\"title\":\"Books\",\"linkurl\":\"http://app.farmsite.example/mag/info/v1/info/view?id=3\"}}");
        // setData is handled asynchronously, and share depends on the parsed settings. Waiting for
        // getConfigJo keeps share from running before they exist.
        LocalServer.await(() -> activity.webobj.getConfigJo() != null);
        activity.webobj.share("ALL");
        LocalServer.await(() -> latestWindow() != null);
        View root = latestWindow().getContentView();
        // No real window lays out the popup's content under Robolectric, so it is measured and
        // laid out by hand at 320 by 480 pixels. Without this, getLeft and getWidth stay 0 and the
        // width check would pass without testing anything.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
        View manage = LocalServer.findText(root, "管理");
        // The entry's right edge, left plus width, must be at most 320, the width given above, so
        // 管理 is not pushed past the window. 举报 must also still be present.
        assertTrue("管理 within the window's width", manage.getLeft() + manage.getWidth() <= 320 && LocalServer.findText(root, "举报") != null);
        manage.performClick();
        // The manage window is recognised because its content view is no longer the share window's
        // root captured above.
        LocalServer.await(() -> latestWindow().getContentView() != root);
        LocalServer.findText(latestWindow().getContentView(), "删除").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the confirm dialog is what sends the delete request, so the test
        // waits for that request to be recorded.
        LocalServer.await(() -> server.request("delete") != null);
        // The failure message prints every recorded request, so a request sent under another name
        // shows up there.
        assertTrue(String.valueOf(server.requests), server.request("delete").contains("type=info") && server.request("delete").contains("id=3"));
    }

    /** A page whose settings name a collect key but no share data: its 收藏 keeps the page, with the picture the page shows. */
    @Test
    public void aPageWithoutShareDataIsCollectedFromItsShareWindow() throws Exception {
        // Collecting is done as a logged-in user, so a user id and token are set in the shared
        // UserPreference before the activity is built.
        Ioc.get(UserPreference.class).userId = 7;
        Ioc.get(UserPreference.class).token = "token-7";
        // isCollect answers false, so 收藏 adds the page rather than removing it.
        server.answer("isCollect", "{\"success\":true,\"data\":{\"isCollect\":false}}");
        server.answer("userCollectAdd", "{\"success\":true}");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class,
                new Intent().putExtra("url", "http://app.farmsite.example/mag/info/v1/info/view?id=3")).setup().visible().get();
        // what the page's script hands the app
        activity.webobj.setData("{\"key\":\"info_3\",\"cateName\":\"资讯\"}");
        LocalServer.await(() -> activity.webobj.getConfigJo() != null);
        activity.webobj.share("ALL");
        // Hands over the page's HTML. Its first image is the picture the collect request must
        // carry, because these settings have no shareData to take a picture from.
        activity.webobj.onSharePage("<img src=\"http://app.example/static/placeholder.png\"><p>Books</p>");
        LocalServer.await(() -> latestWindow() != null);
        LocalServer.findText(latestWindow().getContentView(), "收藏").performClick();
        LocalServer.await(() -> server.request("userCollectAdd") != null);
        String add = server.request("userCollectAdd");
        // The add request must carry both the key from the settings and the image file name from
        // the HTML above.
        assertTrue(add, add.contains("key=info_3") && add.contains("placeholder.png"));
    }
}
