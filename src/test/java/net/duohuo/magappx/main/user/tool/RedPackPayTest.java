/*
 * Drives RedPackSendActivity against canned answers. One test fills in the amount and count, then
 * checks the showForumRedPacket call and the pay popup it leads to. The other picks a read task
 * from ShareTaskClickActivity and hands the result back by hand. Both sign in user 7 first and
 * start the screen with the same extras: type 1, typeValue 5 and formChat false.
 */
package net.duohuo.magappx.main.user.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RedPackPayTest {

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

    /** A red packet order opens the pay sheet, its ways marked by the row's check mark. */
    @Test
    public void aRedPacketOrderOpensThePaySheet() throws Exception {
        // payWay says which ways are offered: wallet 0, weixin and alipay 1; money 2 matches the
        // amount typed below.
        server.answer("showForumRedPacket", "{\"success\":true,\"data\":{\"title\":\"Red packet\",\"money\":2,\"orderNum\":\"o1\","
                + "\"unionOrderNum\":\"u1\",\"payWay\":{\"wallet\":0,\"weixin\":1,\"alipay\":1},\"readPack\":{\"id\":\"3\"}}}");
        RedPackSendActivity activity = Robolectric.buildActivity(RedPackSendActivity.class, new Intent()
                .putExtra("type", "1").putExtra("typeValue", "5").putExtra("formChat", "false")).setup().get();
        ((EditText) activity.findViewById(R.id.money)).setText("2");
        ((EditText) activity.findViewById(R.id.num)).setText("1");
        // to_pay sends showForumRedPacket, and the sheet appears only after its answer, so the
        // test waits for a popup to exist.
        LocalServer.touch(activity.findViewById(R.id.to_pay));
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The amount typed into the money field must travel as money=2.
        assertTrue(server.request("showForumRedPacket").contains("money=2"));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        View content = sheet.getContentView();
        assertTrue(LocalServer.findText(content, "Red packet") != null);
        // Child 2 of each way's row is its check mark: VISIBLE on wxpay, and on alipay INVISIBLE,
        // which keeps its space, so with both offered the weixin row is the one marked.
        assertEquals(View.VISIBLE, ((ViewGroup) content.findViewById(R.id.wxpay)).getChildAt(2).getVisibility());
        assertEquals(View.INVISIBLE, ((ViewGroup) content.findViewById(R.id.alipay)).getChildAt(2).getVisibility());
    }

    /** 红包任务: touching the packet's task opens the read counts; the one touched shows on the packet. */
    @Test
    public void aReadTaskPickedShowsOnThePacket() throws Exception {
        // Two rules: val 0 with the share text the screen shows at first, and val 5 with 5人阅读.
        server.answer("listReadTaskRule", "{\"success\":true,\"list\":[{\"val\":0,\"text\":\"分享即可领取红包\"},{\"val\":5,\"text\":\"5人阅读\"}]}");
        final RedPackSendActivity activity = Robolectric.buildActivity(RedPackSendActivity.class, new Intent()
                .putExtra("type", "1").putExtra("typeValue", "5").putExtra("formChat", "false")).setup().get();
        final View root = activity.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(root, "分享即可领取红包") != null);
        LocalServer.touch(LocalServer.findText(root, "分享即可领取红包"));
        // The touch starts ShareTaskClickActivity for a result; its recorded intent is needed both
        // to build that screen and to route the result back.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ShareTaskClickActivity task = Robolectric.buildActivity(ShareTaskClickActivity.class, pick).setup().get();
        final View rows = task.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(rows, "5人阅读") != null);
        LocalServer.touch(LocalServer.findText(rows, "5人阅读"));
        // Robolectric does not deliver the result on its own, so the task's result code and intent
        // are fed back to the sender, keyed by the original request intent.
        shadowOf(activity).receiveResult(pick, shadowOf(task).getResultCode(), shadowOf(task).getResultIntent());
        // The hint now carries the picked rule's text.
        assertEquals("5人阅读", ((TextView) activity.findViewById(R.id.click_number_hint)).getText().toString());
    }
}
