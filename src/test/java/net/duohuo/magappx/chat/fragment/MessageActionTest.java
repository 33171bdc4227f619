/*
 * Puts the messages fragment in a plain MagBaseActivity and goes through its action menu to the
 * create group screen. The fragment's own load gets an empty messageIndex, and the create check
 * answers createMax 5 and groupsCount 1, which must come back as string extras of the started
 * intent. The menu is a PopupWindow, so it is found through the application's shadow rather than
 * the fragment's view tree.
 */
package net.duohuo.magappx.chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.chat.activity.group.CreateGroupActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageActionTest {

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

    /** The messages tab's action opens the chat menu, whose "create group" opens the create screen with the limits. */
    @Test
    public void theMenuOfTheMessagesTabLeadsToCreatingAGroup() throws Exception {
        server.answer("messageIndex", "{\"success\":true,\"data\":{\"notify\":[],\"assistantList\":[]}}");
        server.answer("checkCreateGroup", "{\"success\":true,\"data\":{\"createMax\":\"5\",\"groupsCount\":\"1\"}}");
        MagBaseActivity host = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        // commitNow attaches the fragment at once, so getView on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.getView().findViewById(R.id.navi_action).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.setgroup_layout).performClick();
        // The extras checked below come from the checkCreateGroup answer, so the intent is awaited
        // rather than read at once; peek leaves it for getNextStartedActivity.
        LocalServer.await(() -> shadowOf(host).peekNextStartedActivity() != null);

        Intent create = shadowOf(host).getNextStartedActivity();
        assertEquals(CreateGroupActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("5", create.getStringExtra("createMax"));
        assertEquals("1", create.getStringExtra("groupsCount"));
    }
}
