/*
 * Robolectric tests for a show's detail screen and its comments. The server answers showViewv2
 * with show 9 by Ann, answers showCommentv2 with the comment list, and answers the comment,
 * applaud and gift endpoints as each test needs. The detail is built either from a bare intent
 * with id "9" or from the intent UrlSchemeProxy starts. Touches on the comment bar start
 * CommonCommentActivity, which the test builds itself from the recorded intent. Most checks then
 * scroll the listview to the end and poll, since rows off screen are never built.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowDetailCommentTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // The user is set before any screen exists, so the posted comment and applauds go out as
        // user 7.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A comment written from the detail's comment bar goes out for the show and joins its comments. */
    @Test
    public void aCommentFromTheDetailsBarIsPostedAndListed() throws Exception {
        server.answer("showViewv2", "{\"success\":true,\"show\":{\"id\":9,\"content\":\"Noodles\",\"user\":{\"id\":3,\"name\":\"Ann\"},\"sharedata\":{}},"
                + "\"circle\":{\"name\":\"Food\",\"style_type\":\"normal\"},\"gift\":{},\"reward\":[]}");
        server.answer("showCommentv2", "{\"success\":true,\"list\":[{\"id\":1,\"content\":\"Lovely\",\"user\":{\"id\":4,\"name\":\"Bo\"}}]}");
        // The posted comment comes back as id 2 with the text "Tasty", which is what the list must
        // then show.
        server.answer("contentAddComment", "{\"success\":true,\"comment\":{\"id\":2,\"content\":\"Tasty\",\"user\":{\"id\":7,\"name\":\"Amy\"}}}");
        ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("id", "9")).setup().get();
        // R.id.listview holds the detail and its comments in one list, so the comments are found
        // by searching within it.
        final ListView list = (ListView) detail.findViewById(R.id.listview);
        LocalServer.await(() -> LocalServer.findText(list, "Lovely") != null);

        LocalServer.touch(detail.findViewById(R.id.comment_bar).findViewById(R.id.comment));
        // Robolectric does not launch the next activity, so the editor is built here from the
        // intent the comment button started.
        CommonCommentActivity editor = Robolectric.buildActivity(CommonCommentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.contentV)).setText("Tasty");
        LocalServer.touch(editor.findViewById(R.id.send));
        // Waits until the server has recorded the post before scrolling, so the list already holds
        // the new comment.
        LocalServer.await(() -> server.request("contentAddComment") != null);
        // the list goes down to the comments, as the detail does after a comment
        list.setSelection(list.getCount() - 1);
        LocalServer.await(() -> LocalServer.findText(list, "Tasty") != null);

        String request = server.request("contentAddComment");
        // The post must name the show's id 9 and carry the typed text.
        assertTrue(request, request.contains("content_id=9") && request.contains("content=Tasty"));
        View row = LocalServer.findText(list, "Tasty");
        assertTrue(row + " " + row.getWidth() + "x" + row.getHeight(), row.isShown() && row.getHeight() > 0);
    }

    /** A show with no comments shows the detail's empty row: 暂无回复 under the no-comment picture. */
    @Test
    public void aShowWithNoCommentsShowsNoRepliesYet() throws Exception {
        server.answer("showViewv2", "{\"success\":true,\"show\":{\"id\":9,\"content\":\"Noodles\",\"user\":{\"id\":3,\"name\":\"Ann\"},\"sharedata\":{}},"
                + "\"circle\":{\"name\":\"Food\",\"style_type\":\"normal\"},\"gift\":{},\"reward\":[]}");
        server.answer("showCommentv2", "{\"success\":true,\"list\":[]}");
        // A bare MagBaseActivity serves as the caller, so showView(...).id("9").go() starts the
        // detail the way the app's own links do.
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.showView(from).id("9").go();
        ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) detail.findViewById(R.id.listview);
        // The list is scrolled to its end so that the empty row, which sits after the detail, is
        // laid out once the empty list arrives.
        list.setSelection(list.getCount() - 1);
        LocalServer.await(() -> LocalServer.findText(list, "暂无回复") != null);

        View hint = LocalServer.findText(list, "暂无回复");
        assertTrue("暂无回复 " + hint, hint != null && hint.isShown() && hint.getHeight() > 0);
        // The picture is taken as the first child of the hint's parent. getCreatedFromResId
        // confirms it was loaded from exception_no_comment.
        ImageView picture = (ImageView) ((ViewGroup) hint.getParent()).getChildAt(0);
        assertEquals(R.drawable.exception_no_comment, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.isShown() && picture.getWidth() > 0 && picture.getHeight() > 0);
    }

    /** The editor opened from the detail's comment bar hints a reply to the show's author. */
    @Test
    public void theEditorFromTheDetailsBarHintsAReplyToTheAuthor() throws Exception {
        server.answer("showViewv2", "{\"success\":true,\"show\":{\"id\":9,\"content\":\"Noodles\",\"user\":{\"id\":3,\"name\":\"Ann\"},\"sharedata\":{}},"
                + "\"circle\":{\"name\":\"Food\",\"style_type\":\"normal\"},\"gift\":{},\"reward\":[]}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.showView(from).id("9").go();
        final ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        LocalServer.await(() -> LocalServer.findText(detail.getWindow().getDecorView(), "Noodles") != null);

        LocalServer.touch(detail.findViewById(R.id.comment_bar).findViewById(R.id.comment));
        CommonCommentActivity editor = Robolectric.buildActivity(CommonCommentActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The hint is 回复, then the author's name from show.user.name, then a colon; for Ann that
        // gives "回复Ann:". No showCommentv2 answer is needed for this check.
        assertEquals("回复Ann:", String.valueOf(((EditText) editor.findViewById(R.id.contentV)).getHint()));
    }

    /** A 赞 on a comment that the server refuses leaves the comment's 赞 as it was. */
    @Test
    public void aRefusedApplaudOnACommentLeavesItsCount() throws Exception {
        server.answer("showViewv2", "{\"success\":true,\"show\":{\"id\":9,\"content\":\"Noodles\",\"user\":{\"id\":3,\"name\":\"Ann\"},\"sharedata\":{}},"
                + "\"circle\":{\"name\":\"Food\",\"style_type\":\"normal\"},\"gift\":{},\"reward\":[]}");
        server.answer("showCommentv2", "{\"success\":true,\"list\":[{\"id\":1,\"content\":\"Lovely\",\"user\":{\"id\":4,\"name\":\"Bo\"}}]}");
        // The refusal comes back with success false and a message, not as a failed request.
        server.answer("applaudComment", "{\"success\":false,\"msg\":\"操作失败\"}");
        ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("id", "9")).setup().get();
        final ListView list = (ListView) detail.findViewById(R.id.listview);
        list.setSelection(list.getCount() - 1);
        LocalServer.await(() -> LocalServer.findText(list, "Lovely") != null);
        // Climbs from the comment text to the nearest ancestor that holds applauds_count, which is
        // that comment's row.
        View row = (View) LocalServer.findText(list, "Lovely").getParent();
        while (row.findViewById(R.id.applauds_count) == null) {
            row = (View) row.getParent();
        }

        LocalServer.touch(row.findViewById(R.id.applauds_count));
        // Waits for the request first, so the text check runs after the refusal has been handled.
        LocalServer.await(() -> server.request("applaudComment") != null);

        assertTrue(server.requests.toString(), server.request("applaudComment") != null);
        // After the refusal the label must still read "赞" with no count added.
        assertEquals("赞", ((TextView) row.findViewById(R.id.applauds_count)).getText().toString());
    }

    /** Liking a show from its detail bar reloads the detail; its gift lines still show each gift once. */
    @Test
    public void likingAShowFromTheBarListsItsGiftsOnce() throws Exception {
        // Two gift_info entries are given, so the flipper must hold exactly two gift lines.
        String gift = "{\"success\":true,\"show\":{\"id\":9,\"content\":\"Noodles\",\"user\":{\"id\":3,\"name\":\"Ann\"},\"sharedata\":{}},"
                + "\"circle\":{\"name\":\"Food\",\"style_type\":\"normal\"},\"reward\":[],\"gift\":{\"is_open_gift\":\"1\",\"gift_giving_num\":\"2\","
                + "\"gift_info\":[{\"from_user_name\":\"Bo\",\"name\":\"Rose\",\"sum_num\":\"3\"},{\"from_user_name\":\"Cy\",\"name\":\"Cake\",\"sum_num\":\"1\"}]}}";
        server.answer("showViewv2", gift);
        server.answer("contentAddApplaud", "{\"success\":true}");
        final ShowDetailActivity detail = Robolectric.buildActivity(ShowDetailActivity.class, new Intent().putExtra("id", "9")).setup().get();
        final ViewGroup gifts = (ViewGroup) detail.findViewById(R.id.flipper);
        LocalServer.await(() -> gifts.getChildCount() > 0);
        // Two lines before the like are the baseline for the check after the reload.
        assertEquals(2, gifts.getChildCount());

        // The next answer changes only the content, so the reload can be detected by waiting for
        // "Noodles soup".
        server.answer("showViewv2", gift.replace("Noodles", "Noodles soup"));
        // The applaud icon in the comment bar sends contentAddApplaud, and the detail then loads
        // showViewv2 again.
        LocalServer.touch(detail.findViewById(R.id.comment_bar).findViewById(R.id.applauds_icon));
        LocalServer.await(() -> LocalServer.findText(detail.getWindow().getDecorView(), "Noodles soup") != null);
        assertTrue(String.valueOf(server.requests), server.request("contentAddApplaud") != null);
        // A reload that added lines to the old ones would give 4 here instead of 2.
        assertEquals(2, gifts.getChildCount());
    }
}
