/*
 * Opens the show editor for a circle, types some text and leaves with the back button. It then
 * opens the draft box, checks that the text was kept as a draft, and touches the draft's circle
 * name to reopen the editor. The reopened editor must hold the same text and the same circle id.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.PostHelper;
import net.duohuo.magappx.circle.show.ShowPostActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraftBoxTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        // Signs in as user 7 through the preference.
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 7;
        preference.token = "token-7";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void leavingAShowEditorKeepsADraftThatTheDraftBoxReopens() throws Exception {
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // Starts the show editor for circle "5", named "Cars", from the bare activity.
        new PostHelper(from, "").toShow("5", "Cars", -1, -1, false);
        // The editor is built from the intent the bare activity started.
        ShowPostActivity post = Robolectric.buildActivity(ShowPostActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ((EditText) post.findViewById(net.duohuo.core.R.id.content)).setText("Half a trip");
        post.findViewById(R.id.navi_back).performClick();
        // Leaving through back finishes the editor.
        assertTrue(post.isFinishing());

        DraftBoxActivity box = Robolectric.buildActivity(DraftBoxActivity.class).setup().get();
        final ListView list = (ListView) box.findViewById(R.id.listview);
        // The adapter must hold more items than its headers and footers. With one header and one
        // footer, for example, the count must reach 3, which means at least one draft row.
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The first draft is the first position after the headers.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Half a trip", ((TextView) row.findViewById(net.duohuo.core.R.id.content)).getText().toString());
        ArrayList<View> shown = new ArrayList<View>();
        // The draft is found on screen by its circle name, "Cars", and the first matching view is
        // touched.
        box.getWindow().getDecorView().findViewsWithText(shown, "Cars", View.FIND_VIEWS_WITH_TEXT);
        LocalServer.touch(shown.get(0));

        Intent again = shadowOf(box).getNextStartedActivity();
        ShowPostActivity reopened = Robolectric.buildActivity(ShowPostActivity.class, again).setup().get();
        assertEquals("Half a trip", ((EditText) reopened.findViewById(net.duohuo.core.R.id.content)).getText().toString());
        // The reopened intent still names circle "5".
        assertEquals("5", again.getStringExtra("circle_id"));
    }
}
