/*
 * Walks from a group's card to its apply screen and on to the apply request. The card loads
 * groupInfo, its join button starts the apply screen, and that screen shows the join limits and
 * sends the reason. The apply screen is built by hand from the intent the card started, so it gets
 * whatever extras the card put in.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupApplyTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void applyingFromTheGroupCardSendsTheGroupIdAndShowsTheLimits() throws Exception {
        server.answer("groupInfo", "{\"success\":true,\"data\":{\"id\":\"31\",\"name\":\"Hikers\",\"des\":\"walks\","
                + "\"need_audit\":\"1\",\"user_can_join_max\":\"5\",\"join_group_count\":\"2\"}}");
        server.answer("applyChatGroup", "{\"success\":true}");
        GroupInfoCheckActivity card = Robolectric.buildActivity(GroupInfoCheckActivity.class,
                new Intent().putExtra("id", "31")).setup().get();
        final TextView name = (TextView) card.findViewById(R.id.group_name);
        // The name reads Hikers only once groupInfo has been answered and shown, so join is
        // touched after the load.
        LocalServer.await(() -> "Hikers".equals(name.getText().toString()));
        LocalServer.touch(card.findViewById(R.id.join));

        Intent next = shadowOf(card).getNextStartedActivity();
        GroupAddApplyActivity apply = Robolectric.buildActivity(GroupAddApplyActivity.class, next).setup().get();
        // The tip is built from user_can_join_max 5 and join_group_count 2 of the groupInfo
        // answer.
        assertEquals("您一共可以加入5个群组，当前已申请加入2个", ((TextView) apply.findViewById(R.id.tips)).getText().toString());
        ((EditText) apply.findViewById(R.id.content)).setText("let me in");
        apply.findViewById(R.id.send_apply).performClick();
        LocalServer.await(() -> server.request("applyChatGroup") != null);
        String request = server.request("applyChatGroup");
        // Recorded requests are URL-decoded, so a form-encoded reason such as let+me+in is
        // compared as "let me in". The request itself is the assertion's message when it fails.
        assertTrue(request, request.contains("id=31") && request.contains("reason=let me in"));
    }
}
