/*
 * Drives posting a forum thread against a local server. The first test loads the user's thread
 * list in UserForumContentActivity and stops it. It then opens ThreadPostActivity through
 * PostHelper.toDiscuzz, posts a title and body, and resumes the list to see it reload with the new
 * thread. The second test feeds a picked file back to the editor's add tool, waits for its upload,
 * and checks that threadAdd names the returned aid. setUp signs in user 7 before each test.
 */
package net.duohuo.magappx.circle.forum;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.RichContentEditBox;
import net.duohuo.magappx.main.user.UserForumContentActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThreadPostTest {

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

    /** A thread goes out with its typed title and content, and shows in the user's thread list, waiting behind the editor, on return. */
    @Test
    public void aPostedThreadGoesOutWithItsTypedTitleAndShowsInTheUsersThreadList() throws Exception {
        // The first answer holds one thread, so the initial load must show exactly one item.
        server.answer("userContentList", "{\"success\":true,\"list\":[{\"title\":\"Old\",\"user\":{\"name\":\"Ann\"}}]}");
        server.answer("threadAdd", "{\"success\":true}");
        ActivityController<UserForumContentActivity> mine = Robolectric.buildActivity(UserForumContentActivity.class).setup();
        final ListView list = (ListView) mine.get().findViewById(R.id.listview);
        // The list's adapter is wrapped for headers, so the wrapped adapter's count skips header
        // and footer rows.
        LocalServer.await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        // Pausing and stopping puts the list screen behind the editor; it is resumed after the
        // post.
        mine.pause().stop();

        // The answer is swapped before posting, so the reload on resume sees two threads with the
        // new one first.
        server.answer("userContentList", "{\"success\":true,\"list\":[{\"title\":\"Road trip\",\"user\":{\"name\":\"Ann\"}},{\"title\":\"Old\",\"user\":{\"name\":\"Ann\"}}]}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // toDiscuzz is expected to start ThreadPostActivity. Its intent is taken from the shadow
        // and carries fid 3 and circle 12 into the editor.
        new PostHelper(from, "").toDiscuzz("3", "12", "Cars", -1, -1, false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        final ThreadPostActivity post = Robolectric.buildActivity(ThreadPostActivity.class, intent).setup().get();
        ((EditText) post.findViewById(net.duohuo.core.R.id.title)).setText("Road trip");
        ((EditText) ((RichContentEditBox) post.findViewById(R.id.rich_content_box)).getChildAt(0)).setText("Three days north");
        // The send control is found by its 发布 text anywhere in the window, not by id.
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        // Finishing is taken as the sign the post went out; the request is read only after it.
        LocalServer.await(() -> post.isFinishing());

        String request = server.request("threadAdd");
        assertTrue(request, request.contains("fid=3") && request.contains("circle_id=12")
                && request.contains("title=Road trip") && request.contains("content=Three days north"));
        // Restart, start and resume replay the return to the list screen, which is expected to
        // load again.
        mine.restart().start().resume();
        LocalServer.await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        assertTrue(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
    }

    /** Pictures picked in the editor are uploaded and posted with the thread by their aids. */
    @Test
    public void aThreadIsPostedWithItsPickedPictures() throws Exception {
        server.answer("uploadFile", "{\"success\":true,\"data\":{\"url\":\"http://app.example/p.png\",\"aid\":\"77\"}}");
        server.answer("threadAdd", "{\"success\":true}");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ThreadPostActivity.class).putExtra("fid", "3").putExtra("circleId", "12");
        final ThreadPostActivity post = Robolectric.buildActivity(ThreadPostActivity.class, intent).setup().get();
        LocalServer.touch(post.findViewById(R.id.tool_icon_add));
        // Touching the add tool is expected to start a picker for a result, whose intent is
        // answered below.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        java.io.File png = new java.io.File(post.getCacheDir(), "pick.png");
        // A few bytes are enough for the file to exist and be uploaded.
        java.nio.file.Files.write(png.toPath(), new byte[]{1, 2, 3});
        // The result extra is a JSON array of absolute paths.
        shadowOf(post).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("result", "[\"" + png.getAbsolutePath() + "\"]"));
        LocalServer.await(() -> server.request("uploadFile") != null);

        ((EditText) post.findViewById(net.duohuo.core.R.id.title)).setText("Road trip");
        ((EditText) ((RichContentEditBox) post.findViewById(R.id.rich_content_box)).getChildAt(0)).setText("Three days north");
        // The click is repeated on each poll until a threadAdd request appears, so a click that
        // sends nothing yet is simply tried again.
        LocalServer.await(() -> {
            LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
            return server.request("threadAdd") != null;
        });
        String request = server.request("threadAdd");
        // pics=77 ties the thread to the aid from the uploadFile answer.
        assertTrue(request, request.contains("pics=77") && request.contains("title=Road trip"));
    }
}
