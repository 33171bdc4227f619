package net.duohuo.magappx.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleRowTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Tapping an article's title on the home tab opens the article's link. */
    @Test
    public void tappingAnArticleTitleOpensIt() throws Exception {
        server.answer("infoListByCatId", "{\"success\":true,\"list\":["
                + "{\"id\":\"1\",\"title\":\"Park flowers\",\"from\":\"Daily\",\"link\":\"http://app.farmsite.example/mag/info/v1/info/view?id=1\",\"pics\":[{\"url\":\"http://x/p.png\"}]},"
                + "{\"id\":\"2\",\"title\":\"New metro line\",\"from\":\"Traffic\",\"link\":\"http://app.farmsite.example/mag/info/v1/info/view?id=2\",\"pics\":[]}]}");
        IndexTabActivity home = Robolectric.buildActivity(IndexTabActivity.class).setup().get();
        final View root = home.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(root, "New metro line") != null);
        ArrayList<View> title = new ArrayList<View>();
        // findViewsWithText collects every view whose text contains the title. The first match is
        // the one that gets touched.
        root.findViewsWithText(title, "New metro line", View.FIND_VIEWS_WITH_TEXT);
        // The second article, id 2, is touched rather than the first. This shows the row opens its
        // own item and not whatever sits at position 0.
        LocalServer.touch(title.get(0));
        // getNextStartedActivity takes the intent off Robolectric's queue. Null here would mean
        // the tap opened nothing.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("http://app.farmsite.example/mag/info/v1/info/view?id=2", next.getStringExtra("url"));
    }

    /** A category's slide shows the ads that have a picture, headed by the first of them; an ad without one is left out. */
    @Test
    public void theSlideShowsTheAdsThatHavePictures() throws Exception {
        // The toppics entry with place info_slide is what leads the list to request slide ads.
        // Both articles have empty pics, so only the slide carries pictures.
        server.answer("infoListByCatId", "{\"success\":true,\"toppics\":[{\"place\":\"info_slide\"}],\"list\":["
                + "{\"id\":\"1\",\"title\":\"Park flowers\",\"pics\":[]},{\"id\":\"2\",\"title\":\"New metro line\",\"pics\":[]}]}");
        // Of the three ads, only the second and third have picArr entries. That is why the
        // expected page count is 2 and the title shown first is the second ad's.
        server.answer("listNotEndByPlace", "{\"success\":true,\"list\":[{\"showTitle\":\"Fair\",\"link\":\"\",\"picArr\":[]},"
                + "{\"showTitle\":\"Roads\",\"link\":\"\",\"picArr\":[{\"url\":\"http://x/a.png\"}]},"
                + "{\"showTitle\":\"Photos\",\"link\":\"\",\"picArr\":[{\"url\":\"http://x/b.png\"}]}]}");
        MagBaseActivity activity = Robolectric.buildActivity(MagBaseActivity.class).setup().visible().get();
        Fragment list = UrlScheme.urlToFragment("magapp://infolist?cat_id=2");
        // commitNow adds the fragment synchronously, so getView is ready on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // The slide container is taken as the parent of pic_slide_item, because both the pager and
        // the title view are looked up inside it.
        final View slide = (View) list.getView().findViewById(R.id.pic_slide_item).getParent();
        final ViewPager pager = (ViewPager) slide.findViewById(R.id.viewpager);
        // The request alone is not enough; the pager's adapter is set only after the reply is
        // handled, so the test waits for both.
        LocalServer.await(() -> server.request("listNotEndByPlace") != null && pager.getAdapter() != null);
        assertNotNull("the slide has its pages", pager.getAdapter());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Roads", ((TextView) slide.findViewById(net.duohuo.core.R.id.title)).getText().toString());
    }
}
