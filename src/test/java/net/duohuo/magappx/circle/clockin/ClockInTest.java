/*
 * Exercises the clock-in screens: ClockinActivity with its panel and record list, the ranking, the
 * reminder, the record page and the record editor. Each screen is either built straight from an
 * Intent, or reached through UrlSchemeProxy or UrlScheme from a bare MagBaseActivity whose
 * captured Intent then builds the target. Answers are keyed by request name and may be replaced
 * during a test. One test waits for OkHttp's dispatcher to go idle so that a late answer cannot
 * overwrite a newer state. The reminder test fires the alarm through Robolectric's alarm shadow.
 */
package net.duohuo.magappx.circle.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.LocalServer;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClockInTest {

    /**
     * One server per test, stopped in tearDown, so answers set in one test are gone in the next.
     */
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

    /** A user clocks in with a touch on 打卡; the clock-in goes to the server and its count shows. */
    @Test
    public void aTouchOnClockInClocksIn() throws Exception {
        server.answer("punchCardIndex", "{\"success\":true,\"data\":{\"name\":\"Early\",\"card_type\":1,\"punch_card_status\":1,"
                + "\"article\":[],\"rankListses\":[]}}");
        // The record answer drives the message checked below: punch_card_num 1, gold_coins_num 5
        // and rank_num 1 become 第1次打卡，累计获得5,当前总排名1.
        server.answer("addPunchCardRecord", "{\"success\":true,\"data\":{\"punch_card_num\":\"1\",\"gold_coins_num\":\"5\",\"rank_num\":\"1\"}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockinActivity.class).putExtra("circleId", "4").putExtra("taskId", "6");
        final View screen = Robolectric.buildActivity(ClockinActivity.class, open).setup().get().getWindow().getDecorView();
        // The wait requires the view to be shown, not just present in the tree.
        LocalServer.await(() -> LocalServer.findText(screen, "打卡") != null && LocalServer.findText(screen, "打卡").isShown());
        LocalServer.touch(LocalServer.findText(screen, "打卡"));
        // The popup is the sign that the clock-in answer came back. Passing server.requests as the
        // message lists every request sent if the check fails.
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(server.requests.toString(), server.request("addPunchCardRecord").contains("circle_id=4"));
        PopupWindow done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(LocalServer.findText(done.getContentView(), "第1次打卡，累计获得5,当前总排名1"));
    }

    /** 加入 on a clock-in circle that the server refuses leaves 加入 shown and no reminder panel. */
    @Test
    public void aRefusedJoinLeavesTheJoinButton() throws Exception {
        // joined false makes the screen offer 加入.
        server.answer("punchCardIndex", "{\"success\":true,\"data\":{\"name\":\"Early\",\"card_type\":1,\"joined\":false,\"article\":[],\"rankListses\":[]}}");
        // success false with msg 加入失败 is the refusal, and the toast carrying that msg is what the
        // test waits on.
        server.answer("circleAttention", "{\"success\":false,\"msg\":\"加入失败\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockinActivity.class).putExtra("circleId", "4").putExtra("taskId", "6");
        final ClockinActivity clock = Robolectric.buildActivity(ClockinActivity.class, open).setup().get();
        LocalServer.await(() -> clock.findViewById(R.id.add).isShown());
        View add = clock.findViewById(R.id.add);
        // the user scrolls the list until 加入 shows
        int[] at = new int[2];
        add.getLocationInWindow(at);
        ((ListView) clock.findViewById(R.id.clock_listview)).scrollListBy(at[1] - 200);
        LocalServer.touch(add);
        LocalServer.await(() -> "加入失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button is still shown and remind_layout is still GONE.
        assertTrue(add.isShown());
        assertEquals(View.GONE, clock.findViewById(R.id.remind_layout).getVisibility());
    }

    /** The ranking opened from a clock-in circle stays open with its tabs when the rank request gets an empty answer. */
    @Test
    public void anEmptyRankAnswerLeavesTheRankingOpen() throws Exception {
        // The case under test is an empty body, not a JSON error.
        server.answer("habitAllRank", "");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // circleId and pushCardNum go into the Intent that RankListActivtiy is then built from.
        UrlSchemeProxy.rankList(from).circleId("4").pushCardNum("1").go();
        final RankListActivtiy rank = Robolectric.buildActivity(RankListActivtiy.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // hasMore turning false marks the end of loading for the empty answer.
        LocalServer.await(() -> !rank.adapter.hasMore());
        assertTrue(server.request("habitAllRank").contains("circle_id=4"));
        // The screen is not finishing and 周榜 is shown, so the ranking kept its tabs.
        assertTrue(!rank.isFinishing() && LocalServer.findText(rank.getWindow().getDecorView(), "周榜").isShown());
    }

    /** A reminder turned on (打卡提醒, 保存) rings while the app is open: the next one is set again. */
    @Test
    public void aReminderRungWithTheAppOpenIsSetAgain() throws Exception {
        // A running activity stands for the app being open when the alarm fires.
        Robolectric.buildActivity(MagBaseActivity.class).setup();
        ClockInRemindActivity remind = Robolectric.buildActivity(ClockInRemindActivity.class, new Intent().putExtra("circleId", "4")).setup().get();
        // remindV turns the reminder on, and 保存 saves it, which is what puts an alarm in the
        // schedule.
        LocalServer.touch(remind.remindV);
        LocalServer.touch(LocalServer.findText(remind.getWindow().getDecorView(), "保存"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // fireAlarm delivers the scheduled alarm as if it had rung; the wait then looks for a
        // scheduled alarm afterwards.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        LocalServer.await(() -> alarms.peekNextScheduledAlarm() != null);
        assertNotNull(alarms.peekNextScheduledAlarm());
    }

    /** A clock-in circle's navigator shows 搜索 and 分享; its 详情 opens the circle's info page. */
    @Test
    public void theNavigatorsDetailsOpenTheCirclesInfo() throws Exception {
        server.answer("circleView", "{\"success\":true,\"data\":{\"id\":\"4\",\"name\":\"Early\",\"groups\":[]}}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        // UrlScheme resolves the punchCardList link, with circleId 4 and taskId 6, into the Intent
        // the shadow captures.
        UrlScheme.toUrl(from, UrlScheme.appcode + "://punchCardList?circleId=4&taskId=6");
        ClockinActivity clock = Robolectric.buildActivity(ClockinActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(clock.findViewById(R.id.navi_action).isShown() && clock.findViewById(R.id.navi_action_second).isShown());
        // navi_action_third is the 详情 action.
        LocalServer.touch(clock.findViewById(R.id.navi_action_third));
        final View info = Robolectric.buildActivity(ShowInfoActivity.class, shadowOf(clock).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(info, "Early") != null);
        assertNotNull(LocalServer.findText(info, "Early"));
        // circle_id=4 shows the info page loaded the circle given in the link.
        assertTrue(server.request("circleView").contains("circle_id=4"));
    }

    /** A clock-in record's circle line opens that circle's clock-in screen. */
    @Test
    public void aRecordsCircleLineOpensItsClockInCircle() throws Exception {
        // The show's circle part supplies both the line text Early and the id 4 that the touch has
        // to pass on.
        server.answer("showViewv2", "{\"success\":true,\"show\":{\"id\":9,\"content\":\"Up\",\"circle\":{\"id\":4,\"name\":\"Early\"}}}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockInContentDetailActivity.class).putExtra("id", "9");
        ClockInContentDetailActivity record = Robolectric.buildActivity(ClockInContentDetailActivity.class, open).setup().get();
        final View screen = record.getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(screen, "Early") != null);
        LocalServer.touch(LocalServer.findText(screen, "Early"));
        Intent started = shadowOf(record).getNextStartedActivity();
        assertEquals(ClockinActivity.class.getName(), started.getComponent().getClassName());
        // The id travels as the string "4" in the circleId extra, although the answer sends the
        // number 4.
        assertEquals("4", started.getStringExtra("circleId"));
    }

    /** A touch on a record in a clock-in circle's list opens that record's page. */
    @Test
    public void aTouchOnARecordOpensItsPage() throws Exception {
        server.answer("punchCardIndex", "{\"success\":true,\"data\":{\"name\":\"Early\",\"card_type\":1,\"article\":[],\"rankListses\":[]}}");
        server.answer("contentNewv3", "{\"success\":true,\"list\":[{\"id\":9,\"content\":\"Up at six\"},{\"id\":10,\"content\":\"Up at five\"}]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockinActivity.class).putExtra("circleId", "4").putExtra("taskId", "6");
        ClockinActivity clock = Robolectric.buildActivity(ClockinActivity.class, open).setup().get();
        final ListView list = (ListView) clock.findViewById(R.id.clock_listview);
        // More rows than the headers, footers and one extra means both records have loaded.
        LocalServer.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount() + 1);
        // Position header count + 1 is the second record, Up at five, whose id is 10.
        list.setSelection(list.getHeaderViewsCount() + 1);
        LocalServer.await(() -> LocalServer.findText(list, "Up at five") != null);
        LocalServer.touch(LocalServer.findText(list, "Up at five"));
        Intent started = shadowOf(clock).getNextStartedActivity();
        assertEquals(ClockInContentDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("10", started.getStringExtra("id"));
    }

    /** 发布 on the record screen shows the new record in the clock-in list; closing the info page after 加入 shows the joined panel. */
    @Test
    public void aPublishedRecordAndAJoinShowOnTheClockInScreen() throws Exception {
        // One template serves both panel states: %s is filled with false first and with true
        // later.
        String panel = "{\"success\":true,\"data\":{\"name\":\"Early\",\"card_type\":1,\"joined\":%s,\"article\":[],\"rankListses\":[]}}";
        // answer returns the server, so calls can be chained.
        server.answer("punchCardIndex", String.format(panel, false)).answer("contentNewv3", "{\"success\":true,\"list\":[]}");
        server.answer("contentAdd", "{\"success\":true,\"msg\":\"发布成功\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClockinActivity.class).putExtra("circleId", "4").putExtra("taskId", "6");
        final ClockinActivity clock = Robolectric.buildActivity(ClockinActivity.class, open).setup().get();
        final ListView list = (ListView) clock.findViewById(R.id.clock_listview);
        LocalServer.await(() -> clock.findViewById(R.id.add).isShown());
        // Changed only after the screen has loaded the empty list, so the reload triggered by
        // publishing returns the new record.
        server.answer("contentNewv3", "{\"success\":true,\"list\":[{\"id\":9,\"content\":\"Up at six\"}]}");
        // RecordActivity runs beside the clock-in screen; the test waits for the clock screen's
        // list to pick up the record after tv_action is touched.
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, new Intent().putExtra("circleId", "4")).setup().get();
        ((EditText) record.findViewById(R.id.content)).setText("Up at six");
        LocalServer.touch(record.findViewById(R.id.tv_action));
        LocalServer.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        list.setSelection(list.getHeaderViewsCount());
        LocalServer.await(() -> LocalServer.findText(list, "Up at six") != null);
        assertNotNull(LocalServer.findText(list, "Up at six"));

        // the published record ("recordOk") also reloads the panel, still not joined: that answer must be
        // in before the user joins, or it could land after the joined panel and show 加入 again
        final Dispatcher calls = Ioc.get(OkHttpClient.class).dispatcher();
        LocalServer.await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // The panel is switched to joined only once the call queue is empty, so the next reload is
        // the joined one.
        server.answer("punchCardIndex", String.format(panel, true));
        LocalServer.touch(clock.findViewById(R.id.navi_action_third));
        // Building and then destroying ShowInfoActivity stands for the user closing the info page;
        // the test then waits for the clock screen to show the joined panel.
        Robolectric.buildActivity(ShowInfoActivity.class, shadowOf(clock).getNextStartedActivity()).setup().destroy();
        LocalServer.await(() -> clock.findViewById(R.id.remind_layout).getVisibility() == View.VISIBLE);
        // In the joined state remind_layout shows and 加入 is hidden.
        assertEquals(View.GONE, clock.findViewById(R.id.add).getVisibility());
    }

    /** 赞 on a comment of a record's page sends the comment's applaud and counts it. */
    @Test
    public void aCommentsZanOnARecordsPageIsCounted() throws Exception {
        server.answer("showViewv2", "{\"success\":true,\"show\":{\"id\":9,\"content\":\"Up\",\"circle\":{\"id\":4,\"name\":\"Early\"}}}");
        server.answer("showCommentv2", "{\"success\":true,\"list\":[{\"id\":31,\"content_id\":\"9\",\"content\":\"Well done\"}]}");
        server.answer("applaudComment", "{\"success\":true}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.punchCardContentView(from).id(9).go();
        final View screen = Robolectric.buildActivity(ClockInContentDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(screen, "Well done") != null);
        // The zan view is found by its label 赞 before the touch, and that same view then shows the
        // count 1.
        final TextView zan = (TextView) LocalServer.findText(screen, "赞");
        LocalServer.touch(zan);
        LocalServer.await(() -> "1".equals(zan.getText().toString()));
        assertEquals("1", zan.getText().toString());
        // comment_id=31 is the comment's id from showCommentv2.
        assertTrue(server.requests.toString(), server.request("applaudComment").contains("comment_id=31"));
    }

    /** A reply to a comment on a record's page shows as a line under that comment. */
    @Test
    public void aCommentsReplyShowsUnderItOnARecordsPage() throws Exception {
        server.answer("showViewv2", "{\"success\":true,\"show\":{\"id\":9,\"content\":\"Up\",\"circle\":{\"id\":4,\"name\":\"Early\"}}}");
        // is_open_comment_lzl "1" is sent together with one reply item, so that the reply is
        // listed under the comment.
        server.answer("showCommentv2", "{\"success\":true,\"is_open_comment_lzl\":\"1\",\"list\":[{\"id\":31,\"content_id\":\"9\",\"content\":\"Well done\","
                + "\"reply_count\":1,\"reply_item\":[{\"id\":\"32\",\"name\":\"Bo\",\"reply_name\":\"Ann\",\"content\":\"Agreed\"}]}]}");
        MagBaseActivity from = Robolectric.buildActivity(MagBaseActivity.class).setup().get();
        UrlSchemeProxy.punchCardContentView(from).id(9).go();
        final View screen = Robolectric.buildActivity(ClockInContentDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        LocalServer.await(() -> LocalServer.findText(screen, "Well done") != null);
        // The reply line joins name, 回复@, reply_name, ：, and content, so Bo, Ann and Agreed give
        // Bo回复@Ann：Agreed.
        View reply = LocalServer.findText(screen, "Bo回复@Ann：Agreed");
        assertNotNull(reply);
        // Being in the tree is not enough: the reply must be shown, with a nonzero size.
        assertTrue(reply.isShown() && reply.getWidth() > 0 && reply.getHeight() > 0);
    }
}
