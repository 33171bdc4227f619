/*
 * Robolectric tests of the messages tab. setUp starts a LocalServer, sets the app user to 7 with a
 * token, and builds a bare MagBaseActivity to host MessageFragment. messagesTab adds the fragment
 * and waits for messageIndex and a first row; rowNamed then finds rows by their name text. One
 * test stores an assistant message through UserApi and checks the row's time. The other pulls an
 * unread chat from an unknown sender, opens it, and waits for the sender's name to replace the id.
 */
package net.duohuo.magappx.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageRowsTest {

    private LocalServer server;
    private MagBaseActivity host;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UserPreference preference = Ioc.get(UserPreference.class);
        // The app user is 7, and the unread-message test signs the chat in as user7 to match.
        preference.userId = 7;
        preference.token = "token-7";
        host = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        LocalServer.signInChat("", "");
        server.stop();
    }

    /** The messages tab once its server rows are in (other chats of the chat store may be listed too). */
    private ListView messagesTab() throws Exception {
        MessageFragment fragment = new MessageFragment();
        // commitNow attaches the fragment synchronously, so its view already exists when the list
        // is looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView list = (ListView) fragment.getView().findViewById(R.id.listview);
        // Both conditions are needed: the tab must have asked for messageIndex, and the adapter
        // must hold at least one row.
        LocalServer.await(() -> server.request("messageIndex") != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** The position of the row showing the name, or -1. */
    private static int rowNamed(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated afresh with no view to reuse, so the check reads the adapter's
            // current data rather than what is on screen.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void anAssistantRowCarriesTheDateOfItsLatestMessage() throws Exception {
        // create_time is in seconds, which is why the expected time below is built from
        // 1700000000000 ms.
        server.answer("pullAssistantMsg", "{\"success\":true,\"list\":[{\"id\":\"m1\",\"content\":\"Welcome\","
                + "\"create_time\":1700000000,\"assistant_id\":3}]}");
        server.answer("messageIndex", "{\"success\":true,\"data\":{\"notify\":[],\"assistantList\":[{\"id\":\"3\",\"name\":\"Helper\"}]}}");
        new UserApi(host).obtainAssistantMsg();
        // The tab opens only after the message is stored under item_id m1, the id in the answer.
        LocalServer.await(() -> Ioc.get(DhDB.class).queryFrist(CommunityDbBean.class, "item_id = ?", "m1") != null);

        final ListView list = messagesTab();
        LocalServer.await(() -> rowNamed(list, "Helper") >= 0);
        View row = list.getAdapter().getView(rowNamed(list, "Helper"), null, list);
        // The expected text is formatted with the same pattern in the test JVM's default time
        // zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1700000000000L)),
                ((TextView) row.findViewById(R.id.time)).getText().toString());
    }

    /** A pulled chat from an unknown contact shows its id until the contact is fetched, then the name. */
    @Test
    public void aChatFromAnUnknownContactOpensUnderItsIdUntilItsNameIsFetched() throws Exception {
        server.answer("messageIndex", "{\"success\":true,\"data\":{\"notify\":[],\"assistantList\":[]}}");
        // One unread message from user9 to user7 with its own msg_id; no contact for user9 is
        // stored yet.
        server.answer("unReadMsg", "{\"success\":true,\"msgs\":[{\"msg_type\":\"msg\",\"body_type\":1,\"from_user_id\":\"user9\","
                + "\"to_user_id\":\"user7\",\"msg_id\":\"user9#1700000000123\",\"content\":{\"text\":\"hi\"},\"extra\":{}}]}");
        LocalServer.signInChat("user7", "tok");
        MagappChatCore.getInstance().getConversationService().setAccout("user7");
        // getP2pMsgTrue pulls the unread messages, and waiting for exactly one conversation shows
        // the message was filed before the tab opens.
        MagappChatCore.getInstance().getP2pMsgTrue(new MagappChatAccount.NetRetry());
        LocalServer.await(() -> MagappChatCore.getInstance().getConversationService().getConversationList().size() == 1);

        final ListView list = messagesTab();
        LocalServer.await(() -> rowNamed(list, "user9") >= 0);
        int row = rowNamed(list, "user9");
        // Clicking the row starts the chat screen with user9 as both its id and, with no contact
        // known, its name.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals("user9", chat.getStringExtra("id"));
        assertEquals("user9", chat.getStringExtra("name"));

        // Until this answer is set, a LoadUsers request gets the default {"success":false}, and
        // the row keeps showing the id.
        server.answer("LoadUsers", "{\"success\":true,\"list\":[{\"user_id\":9,\"name\":\"Nine\",\"head\":\"http://app.example/h.png\"}]}");
        LocalServer.await(() -> rowNamed(list, "Nine") >= 0);
        assertEquals(-1, rowNamed(list, "user9"));
        // The request asks for the numeric part of user9, as user_ids=9.
        assertTrue(server.request("LoadUsers").contains("user_ids=9"));
    }
}
