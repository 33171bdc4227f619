/*
 * Builds a cached, single-page circle index list wrapped in a plain object rather than an Android
 * Fragment; the host activity places it through getView. The constructor binds views, injects db
 * and eventBus, and then calls init. init configures the adapter with this object as both its list
 * builder and its load callback, then starts loading. buildList orders the rows as the user's own
 * circles with update counts, a find-more panel, a title, and then the general circles.
 * onLoadSuccess refills the header with "tops" views on page 1. Login and join events refresh the
 * list, and their listeners are removed when the host activity is destroyed.
 */
package net.duohuo.magappx.circle.circle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleUpdateCount;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

public class CircleIndexFragment implements DataPage.DataBuilder, DataPage.OnLoadSuccessCallBack {
    Activity context;
    View view;
    @BindView(R.id.listview)
    MagListView listView;
    LinearLayout topLayout;
    @Inject
    DhDB db;
    @Inject
    EventBus eventBus;
    String[] events = {"loginSuccess","circle_join_change","loginOut"};
    public CircleIndexFragment(Activity context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.include_listview, null);
        view.setBackgroundResource(R.color.grey_bg);
        ButterKnife.bind(this, view);
        // Must run before init, which uses eventBus directly and db through buildList.
        ProxyTool.inject(this);
        init();
    }

    public View getView(){
        return view;
    }

    private DataPageAdapter adapter;

    public void init() {
        adapter = new DataPageAdapter(context,
                "http://app.example/mag/circle/v1/circle/CircleIndex", "circle_item");
        adapter.cache();
        View title = LayoutInflater.from(context).inflate(R.layout.data_view_panel_title,null);
        View circle_findmore_panl = LayoutInflater.from(context).inflate(R.layout.circle_findmore_panl, null);
        // The keys "title" and "findmore" are row markers: buildList inserts these strings into
        // the item list to place the two panels.
        adapter.setView("title", title);
        adapter.setView("findmore", circle_findmore_panl);
        ViewGroup findmoreLayout = (ViewGroup) circle_findmore_panl;
        // Only the panel's second child gets the click, which opens the circle category index.
        findmoreLayout.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.groupCateIndex(context).go();
            }
        });


        adapter.hideProgress();
        adapter.setDataBuilder(this);
        adapter.singlePage();
        adapter.addOnLoadSuccessCallBack(this);
        listView.setBackgroundResource(R.color.white);
        // A vertical header above the adapter rows, refilled by onLoadSuccess.
        topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        listView.addHeaderView(topLayout);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.hideMoreView();
        // Every event refreshes the adapter. All listeners share one key, the class's simple name,
        // which the destroy callback uses to unregister them.
        for (String event : events) {
            eventBus.registerListener(event, getClass().getSimpleName(),
                    new OnEventListener() {
                        @Override
                        public boolean doInUI(Event event) {
                            adapter.hideProgress();
                            adapter.refresh();
                            return super.doInUI(event);
                        }
                    });
        }
        adapter.singlePage();
        adapter.next();
        // Unregistration is tied to the host activity's destruction, since this object has no
        // lifecycle of its own.
        Ioc.get(ActivityManager.class).registerLifecycle(context, new ActivityManager.CallBack(){
            @Override
            public void onDestroyed(Context a) {
                super.onDestroyed(a);
                for (String event : events) {
                    eventBus.unregisterListener(event, CircleIndexFragment.this.getClass().getSimpleName());
                }
            }
        });
    }

    @Override
    public List buildList(Result result, int nextId) {
        List items = new ArrayList();
        // Per-circle counts stored in the local database are keyed by catid so each joined circle
        // can show how many items are new since the stored count.
        List<CircleUpdateCount> circleUpdateCounts = db.queryAll(CircleUpdateCount.class);
        Map<String,CircleUpdateCount> countMap =  new HashMap();
        for (CircleUpdateCount circleUpdateCount : circleUpdateCounts) {
            countMap.put(circleUpdateCount.catid,circleUpdateCount);
        }
        JSONArray namesjsonarr = result.json().getJSONArray("my_circle_list");
        List<CircleItem> list = JSON.parseArray(namesjsonarr.toJSONString(),CircleItem.class);
        // Own circles appear only when the list is non-empty and a user is logged in; the last one
        // is drawn without a bottom line.
        if(list.size()>0 && UserApi.checkLogin()) {
            list.get(list.size() -1).setBottomLine(false);
            ListUtil.addAll(items,TypeBean.fromList(list,"circle_item_user"));
            items.add("findmore");
            for (CircleItem item : list) {
                CircleUpdateCount circleUpdateCount = countMap.get(""+item.getId());
                if(circleUpdateCount!=null){
                    // Example: totalcount 12 and a stored count of 9 give updateCount 3, and the
                    // stored record's count field becomes 12. A circle with no stored record shows
                    // its full total.
                    item.updateCount = item.totalcount - circleUpdateCount.count;
                    circleUpdateCount.count = item.totalcount;
                }else{
                    item.updateCount = item.totalcount;
                }
            }
        }


        for (int k = 0; k < result.getList().size(); k++) {
            // Each general circle is flagged isCircleIndex before parsing, so the parsed items
            // carry the flag.
            result.getList().getJSONObject(k).put("isCircleIndex",true);
        }

        List circles = TypeBean.parseList(result.getList().toJSONString(), CircleItem.class);
        // The title row is added only when there are general circles to follow it.
        if(circles!=null && circles.size() > 0){
            items.add("title");
            ListUtil.addAll(items,circles);
        }
        return items;
    }



    @Override
    public void onLoadSuccess(Task task, int page) {
        // Only page 1 updates the header, and a failed result leaves the previous header views in
        // place.
        if (page == 1) {
                if(!task.getResult().success()){
                    return;
                }
            // The header is cleared first, so a response with empty or missing "tops" leaves it
            // empty.
            topLayout.removeAllViews();
            JSONArray jsonArray = task.getResult().json().getJSONArray("tops");
            if (jsonArray != null && jsonArray.size() != 0) {
                DataViewUtil.addView(topLayout, jsonArray);
            }
        }

    }
}
