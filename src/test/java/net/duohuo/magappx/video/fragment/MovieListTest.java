package net.duohuo.magappx.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A column's video rows and their praise counts.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieListTest {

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
    public void aColumnsVideosAreListedWithTheirCounts() throws Exception {
        // Sea has praise_num 0 and comment_num as a string, while Hills has no comment_num.
        server.answer("columnVideoList", "{\"success\":true,\"name\":\"Travel\",\"list\":["
                + "{\"id\":\"1\",\"title\":\"Sea\",\"praise_num\":0,\"comment_num\":\"4\"},{\"id\":\"2\",\"title\":\"Hills\",\"praise_num\":3}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        MovieListFragment fragment = new MovieListFragment();
        Bundle args = new Bundle();
        args.putString("columnId", "8");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.video_list);
        // The inner adapter holds only the video rows, while the wrapper's count and positions
        // take in its added rows as well.
        final RecyclerView.Adapter rows = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        LocalServer.await(() -> rows.getItemCount() == 2);
        // The columnId argument must reach the request as column_id.
        assertTrue(server.request("columnVideoList").contains("column_id=8"));
        // The rows are made and bound as the list does.
        String shown = "";
        for (int i = 0; i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(i));
            rows.bindViewHolder(holder, i);
            shown += ((TextView) holder.itemView.findViewById(R.id.title)).getText() + "/"
                    + ((TextView) holder.itemView.findViewById(R.id.praise_num)).getText() + " ";
        }
        // Each row adds title/praise and a space, so the text ends in a space. A praise count of 0
        // shows as 赞 and any other count as its number.
        assertEquals("a praise count of 0 reads as the word", "Sea/赞 Hills/3 ", shown);
    }
}
