/*
 * Loads the messages fragment with one comment notice from messageIndex, clicks that row and opens
 * the notice screen it starts. That screen must ask historyNotifyList for code comment and show
 * its entry. The fragment's list may hold chats from the chat store as well, so the row is found
 * by its 评论 text, not by position. Both activities are built by hand, the second from the intent
 * the first started.
 */
package net.duohuo.magappx.chat.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.chat.activity.NotifyActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // the chat core is one for the test JVM: conversations other tests opened are not this user's
        MagappChatCore.getInstance().getConversationService().clearAccount();
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The position of the comments notice row (other chats of the chat store may be listed too), or -1. */
    private static int commentRow(ListView list) {
        // Each row is built anew through getView and searched for 评论; until the notice arrives no
        // row matches, and -1 keeps await polling.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (LocalServer.findText(list.getAdapter().getView(i, null, list), "评论") != null) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aNoticeOfTheServerShowsInItsKindsScreen() throws Exception {
        server.answer("messageIndex", "{\"success\":true,\"data\":{\"notify\":[{\"code\":\"comment\",\"content\":\"Ann replied\","
                + "\"count\":1,\"create_time\":\"1700000000\"}],\"assistantList\":[]}}");
        server.answer("historyNotifyList", "{\"success\":true,\"list\":[{\"id\":12,\"content\":\"Ann replied to your post\","
                + "\"title\":\"nice one\",\"link\":\"\",\"create_time\":1700000000000}]}");
        MagBaseActivity host = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView list = (ListView) fragment.getView().findViewById(R.id.listview);
        LocalServer.await(() -> commentRow(list) >= 0);
        int row = commentRow(list);
        // The row view is built fresh and passed in; the position is also given as the id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);

        Intent open = shadowOf(host).getNextStartedActivity();
        NotifyActivity notices = Robolectric.buildActivity(NotifyActivity.class, open).setup().visible().get();
        final View root = notices.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(root, "Ann replied to your post") != null);
        // The server URL-decoded the recorded request, so code=comment is matched as plain text.
        assertTrue(server.request("historyNotifyList").contains("code=comment"));
        assertNotNull(LocalServer.findText(root, "Ann replied to your post"));
        assertNotNull(LocalServer.findText(root, "nice one"));
        // the list answers milliseconds, as the history screen reads them
        assertTrue(((TextView) notices.findViewById(R.id.systeminfo_time)).getText().toString().startsWith("2023-11-1"));
    }
}
