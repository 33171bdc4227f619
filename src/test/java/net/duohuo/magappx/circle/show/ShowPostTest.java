package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserReplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShowPostTest {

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

    @Test
    public void aShowOpenedFromATopicIsSentToItsCircle() throws Exception {
        server.answer("contentAdd", "{\"success\":true}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        new PostHelper(from, "Trips").toShow("5", "Cars", 2, -1, false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ShowPostActivity.class.getName(), intent.getComponent().getClassName());

        final ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, intent).setup().get();
        EditText content = (EditText) post.findViewById(net.duohuo.core.R.id.content);
        assertEquals("#Trips#", content.getText().toString());
        content.append(" by the sea");
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        LocalServer.await(() -> post.isFinishing());

        String request = server.request("contentAdd");
        assertTrue(request, request.contains("circle_id=5") && request.contains("content=#Trips# by the sea") && request.contains("type=2"));
        assertTrue(post.isFinishing());
    }

    /** A show posted while the user's show list waits behind the editor shows there on return. */
    @Test
    public void aPostedShowShowsInTheUsersShowList() throws Exception {
        server.answer("userContentList", "{\"success\":true,\"list\":[{\"title\":\"Old\",\"user\":{\"name\":\"Ann\"}}]}");
        server.answer("contentAdd", "{\"success\":true}");
        ActivityController<UserReplyActivity> mine = Robolectric.buildActivity(UserReplyActivity.class).setup();
        final ListView list = (ListView) mine.get().findViewById(net.duohuo.magapp.R.id.listview);
        LocalServer.await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        mine.pause().stop();

        server.answer("userContentList", "{\"success\":true,\"list\":[{\"title\":\"By the sea\",\"user\":{\"name\":\"Ann\"}},{\"title\":\"Old\",\"user\":{\"name\":\"Ann\"}}]}");
        Intent intent = new Intent(mine.get(), ShowPostActivity.class).putExtra("circle_id", "5").putExtra("circleTitle", "Cars");
        final ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, intent).setup().get();
        ((EditText) post.findViewById(net.duohuo.core.R.id.content)).setText("By the sea");
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        LocalServer.await(() -> post.isFinishing());
        mine.restart().start().resume();
        LocalServer.await(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }
}
