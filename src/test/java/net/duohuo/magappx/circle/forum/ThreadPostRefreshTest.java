package net.duohuo.magappx.circle.forum;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.RichContentEditBox;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadPostRefreshTest {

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

    /** A thread posted from a board's editor shows first in the board's list once posted. */
    @Test
    public void aPostedThreadShowsFirstInItsBoard() throws Exception {
        server.answer("threadMultiple", "{\"success\":true,\"style_type\":\"normal\",\"toplist\":[],\"list\":[{\"tid\":\"1\",\"title\":\"Old\",\"style_type\":\"weibo\"}]}");
        server.answer("threadAdd", "{\"success\":true}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ForumListFragment fragment = new ForumListFragment();
        Bundle args = new Bundle();
        args.putString("circleId", "12");
        args.putString("fid", "3");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final ListView list = (ListView) fragment.getView().findViewById(R.id.listview);
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);

        server.answer("threadMultiple", "{\"success\":true,\"style_type\":\"normal\",\"toplist\":[],\"list\":[{\"tid\":\"2\",\"title\":\"Road trip\",\"style_type\":\"weibo\"},{\"tid\":\"1\",\"title\":\"Old\",\"style_type\":\"weibo\"}]}");
        Intent intent = new Intent(activity, ThreadPostActivity.class).putExtra("fid", "3").putExtra("circleId", "12");
        final ThreadPostActivity post = Robolectric.buildActivity(ThreadPostActivity.class, intent).setup().get();
        ((EditText) post.findViewById(net.duohuo.core.R.id.title)).setText("Road trip");
        ((EditText) ((RichContentEditBox) post.findViewById(R.id.rich_content_box)).getChildAt(0)).setText("Three days north");
        LocalServer.findText(post.getWindow().getDecorView(), "发布").performClick();
        LocalServer.await(() -> post.isFinishing() && list.getAdapter().getCount() > list.getHeaderViewsCount() + 2);

        TextView first = (TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.title);
        assertTrue(first.getText().toString(), "Road trip".equals(first.getText().toString()));
    }
}
