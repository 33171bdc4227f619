/*
 * Opens ColumnCommentDetailActivity on a head comment, writes a reply in CommonCommentActivity,
 * and checks that the commentReply request names the head comment and that the new reply shows in
 * the list. User 7 is signed in through UserPreference first, and the editor is built from the
 * intent the detail screen started.
 */
package net.duohuo.magappx.specialcolumn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColumnCommentReplyTest {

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

    /** A reply written on a course comment's detail goes out under that comment and joins its replies at once. */
    @Test
    public void aReplyIsPostedAndListed() throws Exception {
        // The head comment, id 5 on content 1, goes in as JSON in the headComment extra, and the
        // same text is the comment in replyList.
        String head = "{\"id\":5,\"content_id\":\"1\",\"content\":\"Clear\",\"user\":{\"id\":4,\"name\":\"Bo\"}}";
        server.answer("replyList", "{\"success\":true,\"comment\":" + head + ",\"list\":[{\"id\":6,\"content\":\"Agreed\",\"user\":{\"id\":3,\"name\":\"Ann\"}}]}");
        // The answer returns the new comment, id 8, which the list is expected to take in at once.
        server.answer("commentReply", "{\"success\":true,\"msg\":\"评论成功\",\"comment\":{\"id\":8,\"content\":\"Thanks\",\"user\":{\"id\":7,\"name\":\"Amy\"}}}");
        ColumnCommentDetailActivity detail = Robolectric.buildActivity(ColumnCommentDetailActivity.class,
                new Intent().putExtra("headComment", head)).setup().get();
        final ListView list = (ListView) detail.findViewById(R.id.listview);
        LocalServer.await(() -> LocalServer.findText(list, "Agreed") != null);

        LocalServer.touch(detail.findViewById(R.id.comment));
        // The comment button's start is recorded rather than performed, so the editor is built
        // from that intent.
        CommonCommentActivity editor = Robolectric.buildActivity(CommonCommentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.contentV)).setText("Thanks");
        LocalServer.touch(editor.findViewById(R.id.send));
        LocalServer.await(() -> server.request("commentReply") != null);
        // Selecting the last position brings the end of the list into view, where the wait then
        // looks for the reply.
        list.setSelection(list.getCount() - 1);
        LocalServer.await(() -> LocalServer.findText(list, "Thanks") != null);

        String request = server.request("commentReply");
        // comment_id is the head's id 5 and type_id its content_id 1.
        assertTrue(request, request.contains("comment_id=5") && request.contains("type_id=1") && request.contains("content=Thanks"));
        View row = LocalServer.findText(list, "Thanks");
        // The row must be laid out and visible with a real height, not merely exist.
        assertTrue(String.valueOf(row), row != null && row.isShown() && row.getHeight() > 0);
    }
}
