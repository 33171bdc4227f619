/*
 * Checks that the system notice history still loads its rows when opened a second time, and that a
 * row's magapp link opens the group's applications screen. A first instance is built, left to load
 * its one notice and destroyed; a second one with the same intent must then load again and route
 * the click. The local server answers historyNotifyList the same way for both instances.
 */
package net.duohuo.magappx.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A notice of the history list opens the screen its link names (here a group's applications). */
@RunWith(RobolectricTestRunner.class)
public class SystemHistoryTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Set before any activity is built, so whatever the screens read from this preference at
        // creation already holds user 7 and its token.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aHistoryNoticeOpensItsLink() throws Exception {
        server.answer("historyNotifyList", "{\"success\":true,\"list\":[{\"id\":12,\"content\":\"Bob asks to join\","
                + "\"title\":\"Bob\",\"link\":\"magapp://groupchatapplylist?groupId=5\",\"create_time\":1700000000000}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemHistoryActivity.class)
                .putExtra("title", "系统通知").putExtra("code", "system");
        ActivityController<SystemHistoryActivity> firstScreen = Robolectric.buildActivity(SystemHistoryActivity.class, intent).setup();
        SystemHistoryActivity first = firstScreen.get();
        final ListView firstList = (ListView) first.findViewById(R.id.listview);
        // The adapter counts the list's header and footer views too, so a count above their sum
        // means at least one notice row has arrived.
        LocalServer.await(() -> firstList.getAdapter().getCount() > firstList.getHeaderViewsCount() + firstList.getFooterViewsCount());
        // Destroying the first screen leaves only the second one alive when the click is made.
        firstScreen.pause().stop().destroy();
        // opened again, as from the notices screen's "history" action
        ActivityController<SystemHistoryActivity> screen = Robolectric.buildActivity(SystemHistoryActivity.class, intent).setup();
        SystemHistoryActivity history = screen.get();
        final ListView list = (ListView) history.findViewById(R.id.listview);
        final int headers = list.getHeaderViewsCount();
        LocalServer.await(() -> list.getAdapter().getCount() > headers + list.getFooterViewsCount());

        // Position headers is the first notice below the header views; the row view is built fresh
        // by the adapter and passed as the clicked view, with the position also given as the id.
        list.performItemClick(list.getAdapter().getView(headers, null, list), headers, headers);

        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(JoinGroupApplysActivity.class.getName(), open.getComponent().getClassName());
        // groupId comes from the query of the answered link, groupId=5.
        assertEquals("5", open.getStringExtra("groupId"));
        screen.pause().stop().destroy();
    }
}
