/*
 * Checks IndexSearchActivity, the app-wide search page. A hot word from the hotSearch answer
 * should load a search URL into its web view, and the history kept in DhDB should gain one row per
 * word. Its first row, 浏览记录, should open BrowseRecordsActivity. A long pull on its MagListView
 * should end with the pull header released. The pull is sent as raw touch events through the root
 * view, and the main looper is then idled for a second.
 */
package net.duohuo.magappx.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.smtt.sdk.WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.BrowseRecordsActivity;
import net.duohuo.magappx.more.bean.HotSearchHistoryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexSearchTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicking a hot word loads its result page in the web view and stores the word; searching it
     * again must not store it twice.
     */
    @Test
    public void aSearchShowsTheResultPageAndIsKeptOnceInTheHistory() throws Exception {
        server.answer("hotSearch", "{\"success\":true,\"data\":{\"hot_words\":[{\"name\":\"bikes\"}]}}");
        // The "fid" extra should be carried into the result URL.
        IndexSearchActivity activity = Robolectric.buildActivity(IndexSearchActivity.class,
                new Intent().putExtra("fid", "3")).setup().get();
        final View root = activity.getWindow().getDecorView();
        // Hot words come from the hotSearch answer, so the test waits until "bikes" is on screen
        // before clicking it.
        LocalServer.await(() -> LocalServer.findText(root, "bikes") != null);
        LocalServer.findText(root, "bikes").performClick();

        WebView web = (WebView) activity.findViewById(R.id.webView);
        // The URL carries the clicked word and the page's fid: "bikes" and "3" give
        // keyword=bikes&fid=3.
        assertEquals("http://app.example/mag/search/v1/search/index?keyword=bikes&fid=3", web.getUrl());
        assertEquals(View.VISIBLE, web.getVisibility());

        EditText edit = (EditText) activity.findViewById(R.id.short_search_edit);
        // The same word was already searched by the click; typing it again and touching cancel
        // must leave a single history row.
        edit.setText("bikes");
        LocalServer.touch(activity.findViewById(R.id.short_search_cancel));
        // "1=1" selects every stored row, so the size is the whole history.
        List<HotSearchHistoryBean> history = Ioc.get(DhDB.class).queryList(HotSearchHistoryBean.class, "1=1");
        assertEquals(1, history.size());
        assertEquals("bikes", history.get(0).getText());
    }

    /** The search's first row, 浏览记录, opens the browse records. */
    @Test
    public void browseRecordsOpenFromTheSearch() throws Exception {
        // No extras and no server answers are needed; the row is present without any loaded data.
        IndexSearchActivity activity = Robolectric.buildActivity(IndexSearchActivity.class).setup().get();
        LocalServer.touch(LocalServer.findText(activity.getWindow().getDecorView(), "浏览记录"));
        assertEquals(BrowseRecordsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger pulls the search page's list down far and lets go: the page stays, and its pull header lets go. */
    @Test
    public void aPullOnTheSearchListSpringsBack() throws Exception {
        // Touch mode is turned on before the activity is built, so the list handles the sequence
        // as a finger would.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        IndexSearchActivity activity = Robolectric.buildActivity(IndexSearchActivity.class).setup().visible().get();
        MagListView list = activity.listView;
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        // The finger goes down 20 px below the top of the list, where the pull starts.
        float y = at[1] + 20;
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 25 px apart, 20 ms each, pull the finger 250 px down over 200 ms, and it lifts
        // at that same point.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y + 25 * i, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y + 250, 0));
        // A second of looper time lets the header's release run before its tips text is read from
        // the list's first child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the list has no pages to refresh: its header lets go instead of loading for ever
        assertEquals("取消刷新", ((TextView) list.getChildAt(0).findViewById(R.id.tips)).getText().toString());
    }
}
