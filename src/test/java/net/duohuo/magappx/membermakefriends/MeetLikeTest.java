/*
 * Shows MeetLikeFragment inside a bare MagBaseActivity and checks its list of liked members from
 * listMyLike. The first page is requested, a named member shows as name, comma and age, a mystical
 * member shows as 神秘人, and the empty notice is hidden. The server is created before and stopped
 * after each test.
 */
package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.membermakefriends.fragment.MeetLikeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeetLikeTest {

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
    public void thePeopleILikeAreListed() throws Exception {
        server.answer("listMyLike", "{\"success\":true,\"list\":[{\"user_id\":\"u1\",\"nickname\":\"Ann\",\"birthday_age\":\"25\"},{\"user_id\":\"u2\",\"nickname\":\"Bo\",\"is_mystical\":\"1\"}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        MeetLikeFragment fragment = new MeetLikeFragment();
        Bundle args = new Bundle();
        // The fragment reads lovePosition from its arguments; with 1 the test expects it to load
        // listMyLike.
        args.putInt("lovePosition", 1);
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so getView is ready on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final View root = fragment.getView();
        LocalServer.await(() -> LocalServer.findText(root, "神秘人") != null);
        // p=1 asks for the first page.
        assertTrue(server.request("listMyLike").contains("p=1"));
        // Name and age are joined with a full-width comma: Ann and 25 give Ann，25.
        assertNotNull(LocalServer.findText(root, "Ann，25"));
        assertNotNull("a mystical member is shown unnamed", LocalServer.findText(root, "神秘人"));
        // Once rows exist, the parent of the empty text is GONE, taking no space.
        assertEquals(View.GONE, ((View) root.findViewById(R.id.list_empty_text).getParent()).getVisibility());
    }
}
