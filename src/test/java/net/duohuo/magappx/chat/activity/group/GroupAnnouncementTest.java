/*
 * Opens the group announcement screen twice against the local server, once with an empty
 * announcement and once with text, and checks which of the text and the 暂无群公告 hint shows. Each
 * opening builds a new activity, so the second load reads the answer registered just before it.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupAnnouncementTest {

    /**
     * String.format fills %s with the announcement text; the other fields are the same in both
     * answers.
     */
    private static final String ANSWER = "{\"success\":true,\"data\":{\"announcement\":\"%s\",\"public_user_id\":4,"
            + "\"public_user_name\":\"Ann\",\"public_time_str\":\"\",\"is_manager\":false,\"is_all_silence\":0}}";

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A group without an announcement shows the empty hint; once one is published it shows alone. */
    @Test
    public void aPublishedAnnouncementShowsWithoutTheEmptyHint() throws Exception {
        server.answer("getChatGroupAnnouncement", String.format(ANSWER, ""));
        final View before = open();
        LocalServer.await(() -> LocalServer.findText(before, "暂无群公告") != null);
        // isShown is only true for a view that is in a window, which is why open() makes the
        // screen visible.
        assertTrue(LocalServer.findText(before, "暂无群公告").isShown());

        server.answer("getChatGroupAnnouncement", String.format(ANSWER, "Meet at three"));
        final View after = open();
        LocalServer.await(() -> LocalServer.findText(after, "Meet at three") != null);
        assertNotNull(LocalServer.findText(after, "Meet at three"));
        View hint = LocalServer.findText(after, "暂无群公告");
        // The hint may be absent from the layout or merely hidden; either passes.
        assertTrue(hint == null || !hint.isShown());
    }

    private View open() {
        return Robolectric.buildActivity(GroupAnnouncementActivity.class, new Intent().putExtra("group_id", "31"))
                .setup().visible().get().getWindow().getDecorView();
    }
}
