/*
 * Tests ForumListFragment, which loads a circle's threads page by page from threadMultiple and
 * turns them into list rows. The open helper hosts the fragment in a bare MagBaseActivity with
 * circleId and fid 3 as arguments, and waits for the first page. Tests then drive the list's
 * DataPageAdapter directly with next and refresh, stop and restart the server to make loads fail,
 * and read the rows back. flowPage builds flow-style page answers, and rows prints each row's tids
 * so that pairing can be compared as one string.
 */
package net.duohuo.magappx.circle.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.FragmentDisplayActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumListTest {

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
     * list, activity and fragment are set by open and read by the tests; each call replaces them.
     */
    private ListView list;
    private MagBaseActivity activity;
    private ForumListFragment fragment;

    private ListAdapter open(String circleId) throws Exception {
        activity = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        fragment = new ForumListFragment();
        Bundle args = new Bundle();
        args.putString("circleId", circleId);
        args.putString("fid", "3");
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = (ListView) fragment.getView().findViewById(R.id.listview);
        // Waits for an adapter, a recorded threadMultiple request and more items than headers plus
        // one, so the first page has become rows.
        LocalServer.await(() -> list.getAdapter() != null && server.request("threadMultiple") != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        return list.getAdapter();
    }

    @Test
    public void aPageOfThreadsFromTheServerBecomesRows() throws Exception {
        server.answer("threadMultiple", "{\"success\":true,\"style_type\":\"normal\",\"toplist\":[],\"list\":["
                + "{\"tid\":\"1\",\"title\":\"First\",\"style_type\":\"weibo\"},{\"tid\":\"2\",\"title\":\"Second\",\"style_type\":\"weibo\"}]}");
        ListAdapter adapter = open("12");
        String request = server.request("threadMultiple");
        // The first load asks for page 1 with the circle and the fixed fid from the arguments.
        assertTrue(request, request.contains("circle_id=12") && request.contains("fid=3") && request.contains("p=1"));
        int rows = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only TypeBean items are thread rows; other items are skipped, and rows counts thread
            // rows in order.
            if (adapter.getItem(i) instanceof TypeBean) {
                String title = rows++ == 0 ? "First" : "Second";
                assertEquals(title, ((ForumDataItem) ((TypeBean) adapter.getItem(i)).getData()).getTitle());
                // getView with a null convertView inflates a new row, so the title is checked as
                // it would be drawn.
                TextView titleView = (TextView) adapter.getView(i, null, list).findViewById(R.id.title);
                assertEquals(title, titleView.getText().toString());
            }
        }
        assertEquals(2, rows);
    }

    /** Flow style pairs posts two to a row; a page's repeat of a shown post is dropped and its next post fills the open row. */
    @Test
    public void flowStylePairsPostsAcrossPagesWithoutRepeats() throws Exception {
        // Page 1 with tids 1, 2 and 3 gives rows [1, 2][3]. Page 2 with 3 and 4 drops the repeat
        // 3, and 4 fills the open row, giving [1, 2][3, 4].
        server.answer("threadMultiple", flowPage("1", "2", "3"));
        ListAdapter adapter = open("12");
        server.answer("threadMultiple", flowPage("3", "4"));
        final DataPageAdapter pages = ((MagListView) list).getPageAdapter();
        pages.next();
        // Waits for more than two recorded requests and the expected pairing together.
        LocalServer.await(() -> server.requests.size() > 2 && rows(pages).equals("[1, 2][3, 4]"));
        assertEquals("[1, 2][3, 4]", rows(pages));
    }

    /** A page that failed to load is asked for again by the next scroll, not skipped. */
    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        server.answer("threadMultiple", flowPage("1", "2"));
        open("12");
        final DataPageAdapter pages = ((MagListView) list).getPageAdapter();
        // With the server stopped, the next load fails, and the 网络异常,请稍后再试 toast marks that
        // failure.
        server.stop();
        pages.next();
        LocalServer.await(() -> ShadowToast.showedToast("网络异常,请稍后再试"));
        // A new server answers the retry. The surrounding ampersands match p=2 as a whole
        // parameter, not as part of p=21.
        server = new LocalServer().answer("threadMultiple", flowPage("3", "4"));
        pages.next();
        LocalServer.await(() -> server.request("threadMultiple") != null);
        assertTrue(server.request("threadMultiple"), server.request("threadMultiple").contains("&p=2&"));
    }

    /** A refresh while the next page still loads asks for the first page again once that page is in. */
    @Test
    public void aRefreshWhileAPageLoadsAsksForTheFirstPage() throws Exception {
        server.answer("threadMultiple", flowPage("1", "2"));
        open("12");
        final DataPageAdapter pages = ((MagListView) list).getPageAdapter();
        // Counts the requests so far, so that the ones caused by next and refresh can be told
        // apart.
        final int before = server.requests.size();
        pages.next();
        // The refresh comes right after next, while page 2 is still loading.
        pages.refresh();
        // Waits for at least two more requests, the page-2 load and the refresh's load; the last
        // one must ask for page 1.
        LocalServer.await(() -> server.requests.size() > before + 1);
        String last = server.requests.get(server.requests.size() - 1);
        assertTrue(last, last.contains("&p=1&"));
    }

    /** Offline, a refresh shows the kept copy of the first page once, and the next scroll asks for page 2. */
    @Test
    public void anOfflineRefreshShowsTheKeptFirstPage() throws Exception {
        server.answer("threadMultiple", flowPage("1", "2", "3"));
        open("12");
        final DataPageAdapter pages = ((MagListView) list).getPageAdapter();
        server.stop();
        pages.refresh();
        LocalServer.await(() -> ShadowToast.showedToast("网络异常,请稍后再试"));
        // The kept first page shows once: [1, 2][3], not that page twice.
        assertEquals("[1, 2][3]", rows(pages));
        server = new LocalServer().answer("threadMultiple", flowPage("4", "5"));
        pages.next();
        LocalServer.await(() -> server.request("threadMultiple") != null);
        // After the offline refresh, the next scroll must ask for page 2 rather than repeat page
        // 1.
        assertTrue(server.request("threadMultiple"), server.request("threadMultiple").contains("&p=2&"));
    }

    /**
     * Joins one item per tid, with a comma before each after the first. For example, flowPage("3",
     * "4") lists tids 3 and 4 with titles t3 and t4, each with an empty user and pics, under
     * style_type flow.
     */
    private static String flowPage(String... tids) {
        String list = "";
        for (String tid : tids) {
            list += (list.isEmpty() ? "" : ",") + "{\"tid\":\"" + tid + "\",\"title\":\"t" + tid + "\",\"user\":{},\"pics\":[]}";
        }
        return "{\"success\":true,\"style_type\":\"flow\",\"toplist\":[],\"list\":[" + list + "]}";
    }

    /**
     * Each flow row's tids go into a list whose toString reads like [1, 2], and the rows are
     * joined without separators, so [1, 2][3] means one full row and one half row.
     */
    private static String rows(DataPageAdapter pages) {
        String rows = "";
        for (int i = 0; i < pages.getCount(); i++) {
            List<String> tids = new ArrayList<String>();
            for (ForumDataItem.FlowItemBean item : ((ForumDataItem) ((TypeBean) pages.getItem(i)).getData()).getFlowItem()) {
                tids.add(item.getTid());
            }
            rows += tids;
        }
        return rows;
    }

    /** A signed-in manager opens a thread row's share window, picks 管理 and pins that thread. */
    @Test
    public void aManagerPinsAThreadFromItsRow() throws Exception {
        UserPreference preference = Ioc.get(UserPreference.class);
        preference.userId = 1;
        preference.token = "token-1";
        // The user is set as user 1 with a token and isManage true; the test relies on this for 管理
        // to be offered.
        preference.isManage = true;
        server.answer("threadMultiple", "{\"success\":true,\"style_type\":\"normal\",\"toplist\":[],\"list\":["
                + "{\"tid\":\"8\",\"title\":\"Lost cat\",\"user_id\":\"5\",\"link\":\"magapp://threadView?tid=8\",\"pics\":[]},{\"tid\":\"9\",\"title\":\"Found\",\"user_id\":\"5\",\"pics\":[]}]}");
        server.answer("top", "{\"success\":true}");
        ListAdapter adapter = open("12");
        int first = 0;
        // Skips header items to reach the first thread row, tid 8.
        while (!(adapter.getItem(first) instanceof TypeBean)) {
            first++;
        }
        final int row = first;
        list.setSelectionFromTop(row, 0);
        // Once the row is first visible, child 0 of the list is its view.
        LocalServer.await(() -> list.getFirstVisiblePosition() == row);
        View share = LocalServer.findText(list.getChildAt(0), "分享");
        int[] at = new int[2];
        share.getLocationInWindow(at);
        int[] top = new int[2];
        list.getLocationInWindow(top);
        // Scrolls by the distance between the 分享 button and the list's top, which moves the button
        // to the list's top edge so the touch lands on it.
        list.scrollListBy(at[1] - top[1]);
        LocalServer.touch(share);
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is measured and laid out by hand at 720 by 480, so its children have
        // sizes before they are looked up and clicked.
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 480);
        LocalServer.findText(window, "管理").performClick();
        // 管理 opens a second popup, which holds 置顶; the confirm dialog's positive button then sends
        // the request.
        LocalServer.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "置顶").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LocalServer.await(() -> server.request("top") != null);
        // type=thread and id=8 identify the first row's thread, the one whose share window was
        // opened.
        assertTrue(server.request("top"), server.request("top").contains("type=thread") && server.request("top").contains("id=8"));
    }

    /** The arrow under a board's pinned threads opens the sticky list of that circle. */
    @Test
    public void theStickyListAsksForTheBoardsCircle() throws Exception {
        server.answer("threadMultiple", "{\"success\":true,\"style_type\":\"normal\",\"has_more_top\":true,"
                + "\"toplist\":[{\"tid\":\"1\",\"title\":\"Rules\"}],\"list\":[{\"tid\":\"2\",\"title\":\"Hi\"},{\"tid\":\"3\",\"title\":\"Yo\"}]}");
        server.answer("threadTopList", "{\"success\":true,\"list\":[{\"tid\":\"1\",\"title\":\"Rules\"}]}");
        open("12");
        // Looks in the root view above topsV; the awaited ImageView second from the end of its
        // children is the arrow under the pinned threads.
        ViewGroup tops = (ViewGroup) fragment.topsV.getRootView();
        LocalServer.await(() -> tops.getChildAt(tops.getChildCount() - 2) instanceof ImageView);
        tops.getChildAt(tops.getChildCount() - 2).performClick();
        Intent sticky = shadowOf(activity).getNextStartedActivity();
        // The sticky list runs in FragmentDisplayActivity, built from the intent the arrow
        // started.
        Robolectric.buildActivity(FragmentDisplayActivity.class, sticky).setup();
        LocalServer.await(() -> server.request("threadTopList") != null);
        String request = server.request("threadTopList");
        // circle_id=12 and fid=3 show that the board's arguments were passed on to the sticky
        // list.
        assertTrue(request, request.contains("circle_id=12") && request.contains("fid=3"));
    }
}
