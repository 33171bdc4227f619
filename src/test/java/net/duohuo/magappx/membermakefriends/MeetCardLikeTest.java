package net.duohuo.magappx.membermakefriends;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeetCardLikeTest {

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
    public void likingTheTopCardSendsTheLike() throws Exception {
        server.answer("cardList", "{\"success\":true,\"is_perfect\":\"1\",\"list\":[{\"user_id\":11,\"nickname\":\"Ann\"},{\"user_id\":12,\"nickname\":\"Bo\"}]}");
        server.answer("likeUser", "{\"success\":true}");
        IndexRunIntoSbActivity activity = Robolectric.buildActivity(IndexRunIntoSbActivity.class).setup().visible().get();
        final RecyclerView cards = (RecyclerView) activity.findViewById(R.id.recycler);
        LocalServer.await(() -> cards.getAdapter().getItemCount() == 2);
        assertFalse("no match box on open", activity.findViewById(R.id.pair_box).isShown());
        // The like button under the stack (each card holds a like mark of the same id).
        LocalServer.touch(LocalServer.findText(activity.getWindow().getDecorView(), "like"));
        LocalServer.await(() -> server.request("likeUser") != null);
        String like = server.request("likeUser");
        assertTrue(like, like.contains("target_user_id=12") && like.contains("type=1"));
    }
}
