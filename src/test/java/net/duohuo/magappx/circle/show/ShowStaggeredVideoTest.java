/*
 * Checks that ShowStaggeredVideoListFragment, given a circle id and the grid style, loads the
 * shows from the contentNewv3 answer into its recycler adapter and binds their text. The second
 * show is bound into a fresh holder by hand rather than through a laid-out RecyclerView, so the
 * assertion depends only on the adapter's create and bind path.
 */
package net.duohuo.magappx.circle.show;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.DataPageRecycleAdapter.MagViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowStaggeredVideoTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A circle's grid tab shows the circle's shows as show rows. */
    @Test
    public void theGridTabShowsItsShows() throws Exception {
        // Two shows in order, so adapter position 1 is Hill walk, the row the binding check reads.
        server.answer("contentNewv3", "{\"success\":true,\"list\":["
                + "{\"id\":\"1\",\"type\":\"1\",\"content\":\"Sea trip\",\"user\":{\"name\":\"Ann\"},\"pics\":[]},"
                + "{\"id\":\"2\",\"type\":\"1\",\"content\":\"Hill walk\",\"user\":{\"name\":\"Bob\"},\"pics\":[]}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        ShowStaggeredVideoListFragment fragment = new ShowStaggeredVideoListFragment();
        Bundle args = new Bundle();
        args.putString("circle_id", "5");
        args.putString("style_type", "grid");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        final MagRecycleAdapter adapter = fragment.getRecycleAdapter();
        // Waits until both shows are in the adapter, since loading happens after the commit
        // returns.
        LocalServer.await(() -> adapter.getItemCount() >= 2);
        // Uses position 1's view type so the holder's layout matches the row being bound; the new
        // FrameLayout only serves as the parent for inflation.
        MagViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Hill walk", ((TextView) holder.itemView.findViewById(R.id.content)).getText().toString());
    }
}
