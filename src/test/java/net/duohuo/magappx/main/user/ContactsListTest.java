/*
 * Opens the contacts list with a share attached, touches 创建新的聊天 and checks that the friend picker
 * opens with the same share passed on.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsListTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sharing to chat: tapping 创建新的聊天 opens the friend picker with the share. */
    @Test
    public void newChatOpensTheFriendPicker() throws Exception {
        // The share is a JSON string with a title and a link, carried as the shareInfo extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsListActivity.class)
                .putExtra("shareInfo", "{\"title\":\"Park flowers\",\"linkurl\":\"magapp://showView?id=311\"}");
        // visible() attaches the window, so the text can be found from the decor view.
        ContactsListActivity activity = Robolectric.buildActivity(ContactsListActivity.class, intent).setup().visible().get();
        // The entry is found by its shown text and clicked directly.
        LocalServer.findText(activity.getWindow().getDecorView(), "创建新的聊天").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MutualConcernActivity.class.getName(), next.getComponent().getClassName());
        // The picker gets the share unchanged, checked by its title.
        assertTrue(next.getStringExtra("shareInfo").contains("Park flowers"));
    }
}
