package net.duohuo.magappx.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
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

    @Test
    public void aSearchShowsTheResultPageAndIsKeptOnceInTheHistory() throws Exception {
        // A single hot word, which the page shows as a row the test can click.
        server.answer("hotSearch", "{\"success\":true,\"data\":{\"hot_words\":[{\"name\":\"bikes\"}]}}");
        IndexSearchActivity activity = Robolectric.buildActivity(IndexSearchActivity.class,
                new Intent().putExtra("fid", "3")).setup().get();
        final View root = activity.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(root, "bikes") != null);
        LocalServer.findText(root, "bikes").performClick();

        WebView web = (WebView) activity.findViewById(R.id.webView);
        // The result URL carries the keyword and the intent's fid: "bikes" and "3" give
        // keyword=bikes&fid=3.
        assertEquals("http://app.example/mag/search/v1/search/index?keyword=bikes&fid=3", web.getUrl());
        assertEquals(View.VISIBLE, web.getVisibility());

        EditText edit = (EditText) activity.findViewById(R.id.short_search_edit);
        edit.setText("bikes");
        // The same word is entered again and the search cancelled; the history must still hold it
        // only once.
        LocalServer.touch(activity.findViewById(R.id.short_search_cancel));
        // "1=1" selects every history row.
        List<HotSearchHistoryBean> history = Ioc.get(DhDB.class).queryList(HotSearchHistoryBean.class, "1=1");
        assertEquals(1, history.size());
        assertEquals("bikes", history.get(0).getText());
    }

    /** The search's first row, 浏览记录, opens the browse records. */
    @Test
    public void browseRecordsOpenFromTheSearch() throws Exception {
        // With no extras and no server answer, the 浏览记录 row must still show.
        IndexSearchActivity activity = Robolectric.buildActivity(IndexSearchActivity.class).setup().get();
        LocalServer.touch(LocalServer.findText(activity.getWindow().getDecorView(), "浏览记录"));
        assertEquals(BrowseRecordsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
