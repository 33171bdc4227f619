/*
 * Checks that a subject page built from its URL shows the subject's summary and the subject's
 * articles together. The local server gives one reply holding both the subject, under data, and
 * the article list. The test waits until the articles are drawn, then reads the summary from the
 * des view of the fragment's own view tree.
 */
package net.duohuo.magappx.info;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubjectListTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A subject shows its summary on top of its articles. */
    @Test
    public void aSubjectShowsItsSummaryAboveItsArticles() throws Exception {
        // The subject has an empty pic_url and the summary "Spring fair", and the reply lists two
        // articles beside it.
        server.answer("subjectInfoList", "{\"success\":true,\"data\":{\"subject\":{\"pic_url\":\"\",\"des\":\"Spring fair\"}},"
                + "\"list\":[{\"id\":\"1\",\"title\":\"Park flowers\",\"pics\":[]},{\"id\":\"2\",\"title\":\"New metro line\",\"pics\":[]}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // The id 3 in the URL names the subject; the reply above is the same whatever id is asked
        // for.
        Fragment tab = UrlScheme.urlToFragment("magapp://subjectlist?id=3");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        final View root = tab.getView();
        // The second title is the sign that the whole list has been drawn.
        LocalServer.await(() -> LocalServer.findText(root, "New metro line") != null);
        assertNotNull(LocalServer.findText(root, "Park flowers"));
        // Only the end of the text is compared, so any words the view puts before the summary
        // still pass.
        assertTrue(((TextView) root.findViewById(R.id.des)).getText().toString().endsWith("Spring fair"));
    }
}
