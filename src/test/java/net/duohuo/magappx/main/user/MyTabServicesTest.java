/*
 * Drives the fifth tab of the home screen against canned server answers and checks where its taps
 * lead: a cell of the services grid built from myCenter's list, and the fans and follows boxes of
 * the head. Each test queues its answers first and builds IndexTabActivity. It then selects the
 * tab through the child at index 4 of tab_group and waits for the fragment tagged tab4 to have a
 * view before reading it. setUp gives the shared UserPreference user 7 with a token, so the app
 * sees a signed-in user, and tearDown stops the server after each test.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.chat.activity.FansActivity;
import net.duohuo.magappx.chat.activity.FollowsActivity;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "my" tab: the centre's services grid that myCenter answers leads to the screen a cell names. */
@RunWith(RobolectricTestRunner.class)
public class MyTabServicesTest {

    /**
     * One instance per test, created in setUp and stopped in tearDown.
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // UserPreference comes from the Ioc container, so these fields set the user the app under
        // test sees; userId 7 matches the user_id in the canned myCenter data.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aServiceCellOpensItsScreen() throws Exception {
        server.answer("myCenter", "{\"success\":true,\"data\":{\"user_id\":7,\"name\":\"amy\"},\"list\":[{\"_type\":\"icon_navigator\",\"title\":\"My services\",\"titleShow\":true,"
                + "\"line\":1,\"lineItemCount\":4,\"items\":[{\"title\":\"Drafts\",\"pic\":\"\",\"link\":\"magapp://draftlist\"},{\"title\":\"Settings\",\"pic\":\"\",\"link\":\"magapp://setting\"}]}]}");
        // the chat sign-in of a signed-in start pulls the user's messages
        server.answer("unReadMsg", "{\"success\":true,\"msgs\":[]}");
        // groupMsgCount is answered with a bare JSON array rather than a success envelope.
        server.answer("groupMsgCount", "[]");
        final IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        // The fragment is only looked up once both it and its view exist, since the tab click
        // alone does not guarantee either yet.
        LocalServer.await(() -> home.getSupportFragmentManager().findFragmentByTag("tab4") != null && home.getSupportFragmentManager().findFragmentByTag("tab4").getView() != null);
        final ListView list = (ListView) home.getSupportFragmentManager().findFragmentByTag("tab4").getView().findViewById(R.id.listview);
        // The adapter count includes header and footer views, so the myCenter list has arrived
        // only once the count exceeds them; for example, one header, no footers and one grid row
        // gives 2 > 1.
        LocalServer.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The first position after the headers is the first myCenter block, the grid, inflated
        // straight from the adapter rather than found on screen.
        View grid = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // A view taken straight from getView has no size; measuring at 1080 wide with unbounded
        // height and then laying it out gives the cells real bounds before they are searched and
        // clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        // Drains every activity start recorded so far, so the next getNextStartedActivity returns
        // only the one the click makes.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        View drafts = LocalServer.findText(grid, "Drafts");
        assertNotNull(drafts);
        drafts.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DraftBoxActivity.class.getName(), next.getComponent().getClassName());
    }

    /** 粉丝 and 关注 under the head open the user's fans and follows, each list titled with its word. */
    @Test
    public void theFansAndFollowBoxesOpenListsTitledWithTheirWords() throws Exception {
        // fans_count 2 and follow_count 1 fill the head's boxes; the empty list leaves no centre
        // blocks, which this test does not need.
        server.answer("myCenter", "{\"success\":true,\"data\":{\"user_id\":7,\"name\":\"amy\",\"fans_count\":2,\"follow_count\":1},\"list\":[]}");
        server.answer("unReadMsg", "{\"success\":true,\"msgs\":[]}");
        server.answer("groupMsgCount", "[]");
        final IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        LocalServer.touch(((ViewGroup) home.findViewById(R.id.tab_group)).getChildAt(4));
        // The extra isShown check waits until the fans box and all its ancestors are visible in
        // the window, not merely present in the view tree.
        LocalServer.await(() -> home.getSupportFragmentManager().findFragmentByTag("tab4") != null && home.getSupportFragmentManager().findFragmentByTag("tab4").getView() != null
                && home.getSupportFragmentManager().findFragmentByTag("tab4").getView().findViewById(R.id.fans_layout).isShown());
        View tab = home.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        // Same drain as in the first test, so the fans touch's start is the next one read.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        LocalServer.touch(tab.findViewById(R.id.fans_layout));
        // Robolectric records the intent rather than launching it, so the test builds FansActivity
        // from that intent itself and reads its title.
        FansActivity fans = Robolectric.buildActivity(FansActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("粉丝", ((TextView) fans.findViewById(R.id.navi_title)).getText().toString());
        // The fans intent has already been taken from the queue, so the next started activity is
        // the one from the follows box.
        LocalServer.touch(tab.findViewById(R.id.attention_layout));
        FollowsActivity follows = Robolectric.buildActivity(FollowsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("关注", ((TextView) follows.findViewById(R.id.navi_title)).getText().toString());
    }
}
