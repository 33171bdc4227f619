/*
 * Robolectric tests of the chat screen ChatView and of the flows that send into a chat. These are
 * a typed message, a show or a personal card shared through the mutual-follow picker, a red packet
 * paid through the pay sheet, and the panel's 拉黑 and 举报 choices. setUp sets user 1 and signs the
 * chat core in as user1, with the conversation service on the same account. tearDown signs out
 * with empty values and stops the server, because the chat core is one instance shared by all
 * tests. Each test sets canned replies, drives the screens with touches and waits for the
 * asynchronous result. It then checks both what the server was sent and what the chat shows.
 */
package net.duohuo.magappx.openimui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;

import java.util.concurrent.TimeUnit;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.show.ShareCardActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.MutualConcernActivity;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        Ioc.get(UserPreference.class).userId = 1;
        LocalServer.signInChat("user1", "tok");
        MagappChatCore.getInstance().getConversationService().setAccout("user1");
    }

    @After
    public void tearDown() throws Exception {
        LocalServer.signInChat("", "");
        server.stop();
    }

    /** The last showing dialog whose confirm button shows, past progress dialogs that may show with it. */
    private static AlertDialog confirmDialog() {
        // Keeps the dialogs that are still showing, are AlertDialogs and have a visible positive
        // button, and reduce then takes the last of them. get throws if none matches, which fails
        // the test.
        return (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof AlertDialog
                && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).isShown()).reduce((first, last) -> last).get();
    }

    /** A message typed and sent shows in the conversation's list, above the input bar. */
    @Test
    public void aSentMessageShowsInTheConversation() throws Exception {
        // The sendMsg reply gives the message an id in the conversation's user9 form.
        server.answer("sendMsg", "{\"success\":true,\"data\":{\"msg_id\":\"user9#1700000000999\"}}");
        ChatView activity = Robolectric.buildActivity(ChatView.class,
                new Intent().putExtra("id", "user9").putExtra("name", "Nine")).setup().get();
        final View list = activity.findViewById(R.id.chat_main_recyclerView);
        ((EditText) activity.findViewById(R.id.chat_input_frame)).setText("hello there");
        activity.findViewById(R.id.chat_bottom_send).performClick();
        // The bubble can show before the request is recorded, so the test waits for both.
        LocalServer.await(() -> LocalServer.findText(list, "hello there") != null && server.request("sendMsg") != null);
        assertTrue(LocalServer.findText(list, "hello there").isShown());
        int[] listAt = new int[2], inputAt = new int[2];
        list.getLocationOnScreen(listAt);
        activity.findViewById(R.id.chat_input_frame).getLocationOnScreen(inputAt);
        // The list must have a height and end at or above the top of the input bar, so the newest
        // message is not covered by the bar.
        assertTrue(list.getHeight() > 0 && inputAt[1] >= listAt[1] + list.getHeight());
    }

    /** Sharing a show to chat: a touch at a friend's name in the friend picker sends the share into the chat with that friend, where it shows. */
    @Test
    public void aFriendPickedToShareWithGetsTheShare() throws Exception {
        // Two mutual follows, user_ids 4 and 5; the test picks Bo, user 5.
        server.answer("mutualConcernList", "{\"success\":true,\"list\":[{\"user_id\":4,\"user_name\":\"Ann\"},{\"user_id\":5,\"user_name\":\"Bo\"}]}");
        server.answer("sendMsg", "{\"success\":true,\"data\":{\"msg_id\":\"user5#1700000000999\"}}");
        // shareInfo is the JSON of the show being shared: its title, a link to show 311, and
        // cardtype 1.
        MutualConcernActivity picker = Robolectric.buildActivity(MutualConcernActivity.class, new Intent()
                .putExtra("shareInfo", "{\"title\":\"Park flowers\",\"linkurl\":\"magapp://showView?id=311\",\"pagetype\":\"\",\"cardtype\":1}")).setup().get();
        final View list = picker.findViewById(R.id.listview);
        LocalServer.await(() -> LocalServer.findText(list, "Bo") != null);
        // The touch goes on the name view inside the row, where a user would touch.
        LocalServer.touch(LocalServer.findText(list, "Bo").findViewById(R.id.user_name));
        // the contact look-ups of chats that earlier tests left in the chat core may show (and close) progress dialogs after it
        LocalServer.touch(confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        LocalServer.await(() -> server.request("sendMsg") != null);
        // The share must go to user5, the id formed from Bo's user_id 5, and carry the show's
        // title.
        assertTrue(server.request("sendMsg").contains("\"to_user_id\":\"user5\""));
        assertTrue(server.request("sendMsg").contains("Park flowers"));
        // A fresh ChatView for user5 checks that the share was stored in that conversation and
        // shows as a bubble there.
        ChatView chat = Robolectric.buildActivity(ChatView.class, new Intent().putExtra("id", "user5").putExtra("name", "Bo")).setup().get();
        final View bubbles = chat.findViewById(R.id.chat_main_recyclerView);
        LocalServer.await(() -> LocalServer.findText(bubbles, "Park flowers") != null);
        assertTrue(LocalServer.findText(bubbles, "Park flowers").isShown());
    }

    /** A personal card shared from its screen (分享, 私信) to a friend comes into the chat as a card: name, text and 个人名片. */
    @Test
    public void aCardSharedToAFriendShowsAsACard() throws Exception {
        server.answer("mutualConcernList", "{\"success\":true,\"list\":[{\"user_id\":5,\"user_name\":\"Bo\"}]}");
        server.answer("sendMsg", "{\"success\":true,\"data\":{\"msg_id\":\"user5#1700000000999\"}}");
        // The token matches the chat sign-in that setUp made.
        Ioc.get(UserPreference.class).token = "tok";
        // Amy and Hi there are the card's name and text, which are checked later in the chat
        // bubble.
        ShareCardActivity card = Robolectric.buildActivity(ShareCardActivity.class, new Intent()
                .putExtra("userTag", "1").putExtra("userId", "1").putExtra("topicTitle", "Amy").putExtra("des", "Hi there")).setup().get();
        // The navigation action opens the share sheet as a popup; its 私信 entry starts the picker
        // with the card's shareInfo.
        LocalServer.touch(card.findViewById(R.id.navi_action_text));
        // the sheet's slide-in animation does not run in the host once an earlier test left one unfinished
        LocalServer.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "私信").performClick();
        // The picker is built from the shareInfo extra the card screen put on its started intent,
        // so the card reaches the chat as that screen formed it.
        MutualConcernActivity picker = Robolectric.buildActivity(MutualConcernActivity.class, new Intent()
                .putExtra("shareInfo", shadowOf(card).getNextStartedActivity().getStringExtra("shareInfo"))).setup().get();
        final View list = picker.findViewById(R.id.listview);
        LocalServer.await(() -> LocalServer.findText(list, "Bo") != null);
        LocalServer.touch(LocalServer.findText(list, "Bo").findViewById(R.id.user_name));
        LocalServer.touch(confirmDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        LocalServer.await(() -> server.request("sendMsg") != null);
        ChatView chat = Robolectric.buildActivity(ChatView.class, new Intent().putExtra("id", "user5").putExtra("name", "Bo")).setup().get();
        final View bubbles = chat.findViewById(R.id.chat_main_recyclerView);
        // 个人名片 in the bubble marks the message as a card, and the card's name and text must show
        // with it.
        LocalServer.await(() -> LocalServer.findText(bubbles, "个人名片") != null);
        assertTrue(LocalServer.findText(bubbles, "Amy").isShown() && LocalServer.findText(bubbles, "Hi there").isShown());
    }

    /** The more menu's 红包 opens the packet screen for this chat: the packet is ordered to the chat's user and, once confirmed, shows in the chat. */
    @Test
    public void aRedPacketSentFromTheChatShowsInIt() throws Exception {
        // The packet's order: money 2, the wallet as the only pay way, and readPack id 5 with key
        // k5.
        server.answer("sendRedPacket", "{\"success\":true,\"data\":{\"title\":\"红包\",\"money\":2,\"orderNum\":\"o1\",\"unionOrderNum\":\"o1\","
                + "\"payWay\":{\"wallet\":1,\"weixin\":0,\"alipay\":0},\"readPack\":{\"id\":\"5\",\"key\":\"k5\"}}}");
        // A balance of 10 covers the packet's 2.
        server.answer("getUserAsset", "{\"success\":true,\"data\":{\"money\":10}}");
        server.answer("payOrder", "{\"success\":true,\"data\":\"c1\"}");
        server.answer("walletPay", "{\"success\":true,\"data\":{}}");
        // checkPaySuccess returns the chat message for the packet: body_type 7, from user1 to
        // user9, with des 大吉大利, which the chat is expected to show.
        server.answer("checkPaySuccess", "{\"success\":true,\"data\":{\"im_data\":{\"msg_type\":\"msg\",\"msg_id\":\"user9#1700000000321\",\"from_user_id\":\"user1\","
                + "\"to_user_id\":\"user9\",\"body_type\":7,\"extra\":{},\"content\":{\"id\":\"5\",\"key\":\"k5\",\"des\":\"大吉大利\",\"type_text\":\"红包\"}}}}");
        ChatView chat = Robolectric.buildActivity(ChatView.class, new Intent().putExtra("id", "user9").putExtra("name", "Nine")).setup().get();
        // chat_more opens the more menu, whose grid holds the 红包 entry.
        LocalServer.touch(chat.findViewById(R.id.chat_more));
        LocalServer.touch(LocalServer.findText(chat.findViewById(R.id.menu_gv), "红包"));
        // a list item's click comes once the pressed state has shown
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The packet screen is built from the intent the chat started, so it gets this chat's
        // user.
        RedPackSendActivity packet = Robolectric.buildActivity(RedPackSendActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        ((EditText) packet.findViewById(R.id.money)).setText("2");
        LocalServer.touch(packet.findViewById(R.id.to_pay));
        // The packet screen has its own to_pay button, so the test waits for a popup that holds
        // one, which is the pay sheet opened after the asynchronous order call.
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.to_pay) != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.to_pay).performClick();
        final View bubbles = chat.findViewById(R.id.chat_main_recyclerView);
        LocalServer.await(() -> LocalServer.findText(bubbles, "大吉大利") != null);
        // The packet order must go to user9 with type 2.
        assertTrue(server.request("sendRedPacket"), server.request("sendRedPacket").contains("to_user_id=user9") && server.request("sendRedPacket").contains("type=2"));
        assertTrue(LocalServer.findText(bubbles, "大吉大利").isShown());
    }

    /** A red packet that comes into a private chat shows as a bubble; a touch at its text opens the packet's page. */
    @Test
    public void aRedPacketOpensFromItsBubble() throws Exception {
        // The packet is put straight into the chat core's dispatcher for conversation user9, as a
        // message from user9 to user1, so no server reply is needed.
        MagappChatCore.getInstance().dispatcher.addMessage("user9", JSON.parseObject("{\"msg_type\":\"msg\",\"msg_id\":\"user1#1700000000123\","
                + "\"from_user_id\":\"user9\",\"to_user_id\":\"user1\",\"body_type\":7,\"extra\":{},\"content\":{\"id\":\"5\",\"key\":\"k5\",\"des\":\"恭喜发财\","
                + "\"type_text\":\"红包\",\"text\":\"发送了一个红包\",\"link\":\"http://app.example/mag/operative/v1/redPacket/redpacket?id=5\"}}"));
        ChatView activity = Robolectric.buildActivity(ChatView.class,
                new Intent().putExtra("id", "user9").putExtra("name", "Nine")).setup().get();
        final View list = activity.findViewById(R.id.chat_main_recyclerView);
        LocalServer.await(() -> LocalServer.findText(list, "恭喜发财") != null);
        // The touch goes to the packet's title view inside the bubble.
        LocalServer.touch(LocalServer.findText(list, "恭喜发财").findViewById(R.id.chat_red_packet_title_other));
        // The started activity must carry the message's link as its url extra.
        assertEquals("http://app.example/mag/operative/v1/redPacket/redpacket?id=5", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    /** The chat's panel: a touch at 拉黑 asks, and on 确定 puts the other user on the blacklist. */
    @Test
    public void thePanelsBlacklistWordBlacklistsTheOtherUser() throws Exception {
        server.answer("blackAdd", "{\"success\":true}");
        ChatView activity = Robolectric.buildActivity(ChatView.class,
                new Intent().putExtra("id", "user9").putExtra("name", "Nine")).setup().get();
        // navi_action_second opens the panel dialog that holds 拉黑 and 举报.
        LocalServer.touch(activity.findViewById(R.id.navi_action_second));
        LocalServer.touch(LocalServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拉黑"));
        // The confirmation is the latest dialog, and its positive button is touched.
        LocalServer.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        LocalServer.await(() -> server.request("blackAdd") != null);
        // black_id is the numeric part of the chat id user9.
        assertTrue(server.request("blackAdd").contains("black_id=9"));
    }

    /** The chat's panel: a touch at 举报 offers the reasons; a touch at one reports the other user with it. */
    @Test
    public void thePanelsReportWordReportsTheOtherUser() throws Exception {
        // The report is sent through the call named add.
        server.answer("add", "{\"success\":true}");
        ChatView activity = Robolectric.buildActivity(ChatView.class,
                new Intent().putExtra("id", "user9").putExtra("name", "Nine")).setup().get();
        LocalServer.touch(activity.findViewById(R.id.navi_action_second));
        LocalServer.touch(LocalServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报"));
        // The reasons are offered in a popup, read from the application's shadow.
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LocalServer.touch(LocalServer.findText(reasons.getContentView(), "垃圾广告"));
        LocalServer.await(() -> server.request("add") != null);
        // The report must name type user, the numeric id 9 and the reason's text as shown.
        assertTrue(server.request("add"), server.request("add").contains("type=user") && server.request("add").contains("type_value=9")
                && server.request("add").contains("reason=垃圾广告"));
    }
}
