/*
 * Shows a paged, pull-to-refresh list of forum threads for one fid, optionally narrowed by
 * circle_id and extra request parameters passed in the fragment arguments. onCreateView adds the
 * header views, sets up a DataPageAdapter whose data builder turns each raw page into typed
 * ForumDataItem rows, and requests the first page. Each finished load calls back into
 * onLoadSuccess, which shows an empty view on failure and, for page 1, fills the pinned-thread
 * header and the second empty-state item. onActivityResult feeds filter choices from a
 * classification screen through filterParams into the adapter's parameters and reloads.
 */
package net.duohuo.magappx.circle.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.forum.dataview.ForumMultipleTabDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadListTopHeadDataView;
import net.duohuo.magappx.circle.forum.dataview.ThreadSecondEmptyDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.forum.model.SecondEmptyItem;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.circle.forum.model.ThreadContent;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

import org.json.JSONException;

@FragmentSchemeName("forumMultiplelist")
public class ForumMultipleFragment extends TabFragment implements DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.listview)
    MagListView listview;

    @Inject
    EventBus bus;
    /**
     * Built in onCreateView and null before it, which is why the sort-tab listener and getAdapter
     * callers must allow for null.
     */
    DataPageAdapter adapter;
    String fid;
    String circleId;
    /**
     * Only created when the circle config has top_forum equal to "1"; onLoadSuccess skips the
     * pinned-thread work while it is null.
     */
    ThreadListTopHeadDataView topsV;

    private int topCount;
    private int topthread_style;

    ThreadSecondEmptyDataView secondEmptyDataView;
    private SecondEmptyItem secondEmptyItem;
    /**
     * Filter selections returned by the classification screen; filterParams parses both as JSON
     * objects.
     */
    private String firstJsonStr = "";
    private String secondJsonStr = "";
    /**
     * Success flag of the most recent load, rewritten by every onLoadSuccess call that has a
     * result.
     */
    private boolean isLoadSuccess = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is dereferenced right after, so this fragment must be created with an
        // arguments bundle.
        View view = inflater.inflate(R.layout.view_forum_multiple_fragment, null);
        ButterKnife.bind(this, view);
        // ForumMultipleFragment$$Proxy.inject is the code here that assigns bus, via Ioc.
        ProxyTool.inject(this);
        fid = getArguments().getString("fid");
        circleId = getArguments().getString("circle_id");
        // "result" holds the circle JSON from which the header config, top count and sort orders
        // are read below.
        JSONObject obj = SafeJsonUtil.parseJSONObject(getArguments().getString("result"));
        int tabPosition = getArguments().getInt("position");
        JSONObject multipleParams = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
        topthread_style = getArguments().getInt("topthread_style");

        JSONObject configJson = SafeJsonUtil.getJSONObject(obj, "circle_index_config");
        topCount = SafeJsonUtil.getInteger(obj, "circle_top_count");
        String orders = SafeJsonUtil.getString(obj, "circle_basic_information.orders");
        // Pull-to-refresh stays on unless the caller passes refreshable=false.
        listview.isRefreshAble(getArguments().getBoolean("refreshable", true));

        // A blank header is always added first; with top_forum "1" the pinned-thread header
        // follows it, so the header order is blank, pinned threads, then sort tabs.
        if ("1".equals(SafeJsonUtil.getString(configJson, "top_forum"))) {
            listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
            topsV = new ThreadListTopHeadDataView(getActivity());
            listview.addHeaderView(topsV.getRootView());
        } else {
            listview.addHeaderView(View.inflate(getActivity(), R.layout.data_view_blank, null));
        }

        /**
         * 添加排序布局
         */
        if (!TextUtils.isEmpty(orders) && getArguments().getBoolean("open_tab")) {
            List<ThreadCircle.OrdersBean> list = SafeJsonUtil.parseList(orders, ThreadCircle.OrdersBean.class);
            if (list != null && list.size() > 0) {
                ForumMultipleTabDataView forumMultipleTabDataView = new ForumMultipleTabDataView(getActivity());
                forumMultipleTabDataView.setData(list);
                listview.addHeaderView(forumMultipleTabDataView.getRootView());
                forumMultipleTabDataView.setOnAction(new ForumMultipleTabDataView.OnAction() {
                    public int sortId;

                    @Override
                    public void onOrderChange(ThreadCircle.OrdersBean ordersBean) {
                        // Picking an order drops any digest filter and reloads from the first page
                        // with the chosen order value.
                        if (adapter != null) {
                            adapter.param("digest", null);
                            adapter.param("order", ordersBean.getValue());
                            adapter.refreshWithLoading();
                        }
                    }
                });
            }
        }

        adapter = new DataPageAdapter(getActivity(), API.Forum.threadMultiple, ForumDataItem.class, FroumDataView.class);
        if (!TextUtils.isEmpty(circleId)) {
            adapter.param("circle_id", circleId);
        }
        // Extra parameters are applied after circle_id and before fid, so a circle_id key in
        // multiple_params replaces the argument value, while fid set below always wins.
        if (multipleParams != null && multipleParams.size() > 0) {
            for (Map.Entry<String, Object> entry : multipleParams.entrySet()) {
                adapter.param(entry.getKey(), entry.getValue());
            }
        }
        adapter.cache();
        // Rows are keyed by tid.
        adapter.setKeyName("tid");
        adapter.param("fid", fid);
        adapter.hideProgress();
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                // A failed result or an empty "list" yields null rather than an empty list.
                if (result.success()) {
                    JSONArray jsonArray = result.json().getJSONArray("list");
                    if (jsonArray.size() > 0) {
                        // On page 1 the first item decides the wrapper: if it has no _type and its
                        // style_type is weibo, it is tagged weibo and every row gets the
                        // dataview_wrap_layout_q wrapper; otherwise the wrapper is cleared. If
                        // that item already has a _type, the wrapper is left as it was.
                        if (page == 1) {
                            JSONObject Object = jsonArray.getJSONObject(0);
                            if (Object.getString("_type") == null) {
                                if (Object.getString("style_type") != null && Object.getString("style_type").equals("weibo")) {
                                    Object.put("_type", "weibo");
                                    adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                                } else {
                                    adapter.setWrapLayout(0, 0);
                                }
                            }
                        }
                        JSONArray array;
                        // The page's top-level style_type picks the layout: anything other than
                        // "flow" keeps one item per row, "flow" pairs items two per row.
                        if (!result.json().getString("style_type").equals("flow")) {
                            //老样式计算遍历修改
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // Items that already carry a _type are left untouched, including
                                // their read state.
                                if (object.getString("_type") == null) {
                                    switch (SafeJsonUtil.getString(object, "style_type")) {
                                        case "weibo":
                                            object.put("_type", "weibo");
                                            break;
                                        case "friends":
                                            object.put("_type", "friends");
                                            break;
                                        case "normal":
                                        // title_des and any unrecognised style_type both render as
                                        // normal.
                                        case "title_des":
                                            object.put("_type", "normal");
                                            break;
                                        case "friends_comment":
                                            object.put("_type", "friends_comment");
                                            break;
                                        default:
                                            object.put("_type", "normal");
                                            break;
                                    }
                                    //非缓存情况下判断帖子的已读未读状态
                                    if (!result.isCache()) {
                                        object.put("isReadContent", ReadRecordUtil.isReadRecord(object.getString("tid"), "forum_item"));
                                    }
                                }
                            }
                            array = jsonArray;
                        } else {
                            //瀑布流样式计算遍历修改
                            array = new JSONArray();
                            // Continues an odd last row: if the previous page ended with a row
                            // holding one item, the first new item is appended to it and removed
                            // from this page. Example: a first page of 5 gives rows 2, 2, 1; a
                            // next page of 7 fills that row to 2 and builds 3 rows from the
                            // remaining 6.
                            if (page > 1) {
                                //合并上一页与新一页的数据 注山寨瀑布流的加载方式
                                try {
                                    if (adapter.getValues().size() > 0) {
                                        TypeBean tb = (TypeBean) adapter.getTItem(adapter.getCount() - 1);
                                        if (tb.getData() instanceof ForumDataItem) {
                                            ForumDataItem lastforumDataItem = (ForumDataItem) tb.getData();
                                            if (lastforumDataItem.getFlowItem().size() == 1) {
                                                ForumDataItem.FlowItemBean flowItemBean = JSON.parseObject(jsonArray.getJSONObject(0).toJSONString(), ForumDataItem.FlowItemBean.class);
                                                lastforumDataItem.getFlowItem().add(flowItemBean);
                                                jsonArray.remove(0);
                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                }

                            }
                            int i = jsonArray.size();
                            if (jsonArray.size() > 0) {

                                i = 0;
                                jsonArray.getJSONObject(0);
                            }
                            // Steps two items per row and adds the second only when it exists.
                            // Example: 5 items give rows at 0, 2 and 4 holding 2, 2 and 1 items; 0
                            // items give no rows.
                            for (; i < jsonArray.size() + (jsonArray.size() - i) % 2; i += 2) {
                                JSONObject object = new JSONObject();
                                JSONArray objects = new JSONArray();
                                array.add(object);
                                object.put("flow_item", objects);
                                objects.add(jsonArray.getJSONObject(i));
                                if (i + 1 < jsonArray.size()) {
                                    objects.add(jsonArray.getJSONObject(i + 1));
                                }
                            }
                        }
                        // The rewritten array is serialised and parsed again into TypeBean-wrapped
                        // ForumDataItem objects.
                        return TypeBean.parseList(array.toJSONString(), ForumDataItem.class);
                    }
                    return null;
                }
                return null;
            }
        });
        //设置加载成功的回调
        adapter.addOnLoadSuccessCallBack(this);
        secondEmptyItem = new SecondEmptyItem();
        secondEmptyDataView = new ThreadSecondEmptyDataView(getActivity());
        listview.setBackgroundResource(R.color.white);
        // Starts loading page 1 before the adapter is attached to the list.
        adapter.next();

        listview.setAutoLoad();
        listview.setAdapter(adapter);

        // Tapping the list's head view opens search scoped to this fid, but only when the site
        // config has a seekUrl.
        listview.getHeadView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SiteConfig siteConfig = Ioc.get(SiteConfig.class);

                if (!TextUtils.isEmpty(siteConfig.seekUrl)) {
                    UrlSchemeProxy.search(getActivity()).url(siteConfig.seekUrl).fid(fid).go();
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IntentUtils.code_thread_classify:
                    // Both filter strings are stored before filterParams reads them, then the list
                    // reloads with the new parameters.
                    firstJsonStr = data.getStringExtra("firstJson");
                    secondJsonStr = data.getStringExtra("secondJson");
                    filterParams(false);
                    adapter.refresh();
                    break;
                // Coming back from posting a thread reloads the list so the new thread can appear.
                case IntentUtils.code_thread_post:
                    adapter.refresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onLoadSuccess(Task task, int i) {
        // Loads without a result are skipped entirely, leaving isLoadSuccess unchanged.
        if (task.getResult() == null) return;
        isLoadSuccess = task.getResult().success();
        /**
         请求失败显示空view
         */
        if (!isLoadSuccess) {
            // The stub replaces itself with its layout when inflated, so only the first failed
            // load finds it; later failures leave the existing empty view and its text as they
            // are.
            ViewStub stub = (ViewStub) getView().findViewById(R.id.empty_box); //引入布局
            if (stub != null) {
                stub.inflate();
                View emptyView = getView().findViewById(R.id.listview_empty);
                String msg = TextUtils.isEmpty(task.getResult().msg()) ? "" : task.getResult().msg();
                TextView emptyText = (TextView) emptyView.findViewById(R.id.list_empty_text);
                // The server message is rendered as HTML, and a missing message shows blank text.
                emptyText.setText(Html.fromHtml(msg));
                emptyView.setVisibility(View.VISIBLE);// 设置内容布局为可视
            }
        }
        if (!isLoadSuccess) return;
        // A page that has pinned threads but no ordinary threads is not treated as the end: more
        // is forced on and the next page is requested.
        if (SafeJsonUtil.getJSONArray(task.getResult().json(), "toplist").size() > 0 && task.getResult().getList().isEmpty()) {
            adapter.setMore();
            adapter.next();
        }
        // Header data comes only with page 1; later pages change only the list.
        if (i == 1) {
            JSONObject obj = task.getResult().json();

            if (obj == null) return;
            //准备头部置顶数据
            if (topsV != null) {
                JSONArray topArray = obj.getJSONArray("toplist");
                if (topArray != null && topArray.size() > 0) {
                    List<ThreadContent> tops = JSON.parseArray(topArray.toJSONString(), ThreadContent.class);
                    if (tops != null && tops.size() >= 0) {
                        topsV.setMore(SafeJsonUtil.getBoolean(obj, "has_more_top"));
                        topsV.set("topcount", 0);
                        topsV.setStyle("forumMultiple", circleId, fid);
                        topsV.setData(tops);
                    }
                } else {
                    topsV.setData(null);
                }
            }

            //将member放到circle里面去
            if (obj.getJSONObject("circle") == null) return;
            // The member object is copied into circle, and without a circle object the method
            // returns before updating the empty-state item.
            obj.getJSONObject("circle").put("member", obj.getJSONObject("member"));

            //显示第二种空样式
            boolean hasList = false;
            // The second empty-state item is told whether this first page had any ordinary
            // threads.
            JSONArray listArray = task.getResult().getList();
            if (listArray != null && listArray.size() > 0) {
                hasList = true;
            }
            secondEmptyItem.setHasList(hasList);
            secondEmptyDataView.setData(secondEmptyItem);
        }
    }

    /**
     * 设置筛选参数
     **/
    public void filterParams(boolean ifClearForm) {
        org.json.JSONObject jsonObjectCombine = new org.json.JSONObject();
        try {
            org.json.JSONObject jsonObjectFirst = new org.json.JSONObject(firstJsonStr);
            org.json.JSONObject jsonObjectSecond = new org.json.JSONObject(secondJsonStr);
            Iterator<String> keys1 = jsonObjectFirst.keys();             //获得所有键的迭代器
            while (keys1.hasNext()) {
                String key1 = keys1.next();
                String value = jsonObjectFirst.optString(key1);
                jsonObjectCombine.put(key1, value);
            }
            Iterator<String> keys2 = jsonObjectSecond.keys();             //获得所有键的迭代器
            while (keys2.hasNext()) {
                String key2 = keys2.next();
                String value = jsonObjectSecond.optString(key2);
                jsonObjectCombine.put(key2, value);
            }
            Iterator<String> keys = jsonObjectCombine.keys();             //获得所有键的迭代器
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObjectCombine.optString(key);
                adapter.param(key, ifClearForm ? null : value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }
}
