/*
 * Runs a clock-in circle page: a ClockInDataView header fed by the punch-card panel request, and
 * below it a paged list of the circle's records. loadPanel fills the shared model, which both the
 * header and the share action read. loadPanel runs at start and again after a clock-in or when
 * recordOk or showInfo arrive on the EventBus. The navigator's three actions open search, sharing
 * and the circle's info page. Both event listeners are keyed by the class's simple name and are
 * removed in onDestroy.
 */
package net.duohuo.magappx.circle.clockin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.clockin.dataview.ClockInContentDataView;
import net.duohuo.magappx.circle.clockin.dataview.ClockInDataView;
import net.duohuo.magappx.circle.clockin.model.ClockInModel;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.view.MagListView;

/**
 * A clock-in circle (circleId, taskId extras): its clock-in panel on top and the clock-in records
 * below; clocking in reloads the panel, a published record ("recordOk") the panel and the list,
 * and closing the circle's info page ("showInfo", after 加入) the panel.
 */
public class ClockinActivity extends MagBaseActivity {

    MagListView clockListview;
    TextView naviBackText;
    LinearLayout navigatorBar;
    ImageView iconNaviBack;
    ViewGroup tabsLayout;
    ImageView shareV;
    ImageView details;
    ImageView search;
    View naviLine;

    String circleId;
    String taskId;
    ClockInDataView clockInDataView;
    DataPageAdapter adapter;
    /**
     * Null until the first successful panel answer; shareClick checks it before building a share.
     */
    ClockInModel model;
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clockin);
        // Action order: the first action opens search, the second opens sharing, and the third
        // opens the circle's info page.
        getNavigator().setAction(R.drawable.navi_icon_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavActionClick(v);
            }
        });
        getNavigator().setSecondAction(R.drawable.navi_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareClick();
            }
        });
        getNavigator().setThirdAction(R.drawable.navi_icon_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail();
            }
        });
        circleId = getIntent().getStringExtra("circleId");
        taskId = getIntent().getStringExtra("taskId");
        clockInDataView = new ClockInDataView(this, circleId, taskId);
        clockInDataView.setOnClockListener(new ClockInDataView.OnClockListener() {
            @Override
            public void clockSuccess() {
                loadPanel();
                // Besides reloading the panel, a clock-in also refreshes the record list.
                adapter.refresh();
            }
        });
        // The header is added before setAdapter, because ListView on older Android versions
        // rejects headers added afterwards.
        clockListview.addHeaderView(clockInDataView.getRootView());
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/show/contentNewv3", ShowItem.class, ClockInContentDataView.class);
        adapter.param("circle_id", circleId);
        clockListview.setAdapter(adapter);
        clockListview.setAutoLoad();
        // The list page and the panel are requested together and can answer in either order; the
        // header stays empty until the panel answers.
        adapter.next();
        loadPanel();
        bus = Ioc.get(EventBus.class);
        // This key must match the one passed to unregisterListener in onDestroy, or the listener
        // stays registered.
        bus.registerListener("recordOk", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadPanel();
                adapter.refresh();
                // Returning super's value keeps the bus's default result for the event.
                return super.doInUI(event);
            }
        });
        bus.registerListener("showInfo", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                loadPanel();
                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's hold on these anonymous listeners, which reference this
        // activity.
        bus.unregisterListener("recordOk", getClass().getSimpleName());
        bus.unregisterListener("showInfo", getClass().getSimpleName());
    }

    /**
     * Each call sends a new request, and every successful answer replaces model, so when calls
     * overlap, the answer that arrives last wins.
     */
    void loadPanel() {
        Net net = Net.url("http://app.example/mag/circle/v1/PunchCard/punchCardIndex");
        net.param("circle_id", circleId);
        net.param("task_id", taskId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    model = JSON.parseObject(result.getData().toJSONString(), ClockInModel.class);
                    // The navigator text shows the circle's name once the panel is known.
                    naviBackText.setText(model.getName());
                    clockInDataView.setData(model);
                }
            }
        });
    }

    public void shareClick() {
        // Before the panel answers there is nothing to share, so a wait message is shown instead.
        if (model == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = model.getCover_pic_url();
        share.title = model.getName();
        share.description = model.getDes();
        share.url = getString(R.string.app_code) + "://punchCardList?circleId=" + circleId;
        SharePopWindow popWindow = new SharePopWindow(this);
        popWindow.setShare(share);
        popWindow.show(this);
    }

    public void detail() {
        UrlSchemeProxy.ShowInfodetail info = UrlSchemeProxy.showInfodetail(getActivity());
        // Opens the circle's info page with type_share set to "1" and this circle's id.
        info.data("type_share", "1");
        info.data("circle_id", circleId);
        info.go();
    }

    public void onNavActionClick(View v) {
        // Search is limited to this circle and uses the seekUrl of the SiteConfig held in Ioc.
        UrlSchemeProxy.search(getActivity()).circleId(circleId).url(Ioc.get(SiteConfig.class).seekUrl).go();
    }

    public void naviBarClick() {
        // Jumps back to the first row of the list, which is the panel header.
        clockListview.setSelection(0);
    }
}
