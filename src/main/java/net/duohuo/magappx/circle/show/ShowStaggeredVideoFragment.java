/*
 * Shows a circle's video content as a two-column staggered grid with pull-to-refresh and paged
 * loading, topped by optional header views built from JSON strings in the fragment arguments.
 * onCreateView only inflates the layout. onActivityCreated finds the list, creates a
 * MagRecycleAdapter filtered by circle_id, starts the first load and wraps the adapter in an
 * LRecyclerViewAdapter that carries the headers. Headers are added in a fixed order: a blank
 * spacer, basic information, active users, the top-post cover, then a component container. A
 * load-success callback ends the refresh indicator and stops paging once a page comes back short.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.circle.circle.dataview.ActiveUserDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleBasicInfomationDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleInfoCoverDataView;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("showStaggeredVideolist")
public class ShowStaggeredVideoFragment extends TabFragment {
    /**
     * Page-size threshold: a page with fewer items than this ends paging. For example, 7 results
     * make 7 < 10, so setNoMore(true) is called.
     */
    private static final int REQUEST_COUNT = 10;
    MagScollerRecyclerView mRecyclerView = null;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    MagRecycleAdapter recycleAdapter;
    private JSONObject params;
    /**
     * This field and the JSON fields below it are parsed from argument strings in
     * onActivityCreated. Each becomes a header only when it is non-null and non-empty and its
     * config flag is on.
     */
    private JSONObject circleInfomation;// 基本信息
    private JSONObject activeUser;// 活跃用户
    private JSONObject circleTopForum;//置顶帖
    /**
     * Holds the basic_information, active_list and top_forum flags. Only the string "1" turns a
     * header on.
     */
    private JSONObject circleIndexConfig;
    private JSONArray componentArray;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout. The list is looked up later in onActivityCreated, when
        // getView() is available.
        View view = inflater.inflate(R.layout.mag_test_fragment, null);

        return view;
    }

    /**
     * Needs both getView() and getArguments() to be non-null. A missing circle_id string is passed
     * to the adapter as null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        recycleAdapter = new MagRecycleAdapter(getActivity(), "http://shop.example/mag/circle/v2/show/contentVideo", "show_item");
        recycleAdapter.param("circle_id", getArguments().getString("circle_id"));
        recycleAdapter.refresh();
        // Pull-to-refresh stays on unless the arguments explicitly set refreshable to false.
        mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));
        // Header views must go into this wrapper, not into recycleAdapter. They are therefore
        // added only after the wrapper exists.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        params = SafeJsonUtil.parseJSONObject(getArguments().getString("multiple_params"));
        circleInfomation = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_basic_information"));
        activeUser = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_active_list"));
        circleTopForum = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_top_forum"));
        componentArray = SafeJsonUtil.parseJSONArray(getArguments().getString("circle_index_assembly"));
        circleIndexConfig = SafeJsonUtil.parseJSONObject(getArguments().getString("circle_index_config"));

        // Any value other than "1" counts as off. For example, "0" or a missing key hides the
        // basic-information header.
        boolean basicInformation = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "basic_information"));
        boolean activeList = "1".equals(SafeJsonUtil.getString(circleIndexConfig, "active_list"));
        // Added first so it sits above every other header. It appears when either flag is on, even
        // if the matching JSON turns out empty.
        if(basicInformation || activeList) {
            //增加信息的排列问题
            View view = View.inflate(getActivity(), R.layout.data_view_blank, null);
            mLRecyclerViewAdapter.addHeaderView(view);
        }
        if (circleInfomation != null && circleInfomation.size() > 0 && basicInformation) {
            CircleBasicInfomationDataView basicInfomationDataView = new CircleBasicInfomationDataView(getActivity());
            basicInfomationDataView.setData(circleInfomation);
            mLRecyclerViewAdapter.addHeaderView(basicInfomationDataView.getRootView());
        }
        if (activeUser != null && activeUser.size() > 0 && activeList) {
            ActiveUserDataView activeUserDataView = new ActiveUserDataView(getActivity());
            // Mutates the parsed argument object by adding type "show" and the circle id before
            // the view reads it.
            activeUser.put("type","show");
            activeUser.put("circle_id",getArguments().getString("circle_id"));
            activeUserDataView.setData(activeUser);
            mLRecyclerViewAdapter.addHeaderView(activeUserDataView.getRootView());
        }
        if(circleTopForum != null && circleTopForum.size() > 0 && "1".equals(SafeJsonUtil.getString(circleIndexConfig, "top_forum"))){
            CircleInfoCoverDataView circleInfoCoverDataView = new CircleInfoCoverDataView(getActivity());
            // The cover size is read from the basic-information JSON, not from the top-post JSON.
            // It therefore depends on circle_basic_information even when that header is hidden.
            int circle_cover_pic_width = SafeJsonUtil.getInteger(circleInfomation,"cover_pic_width");
            int circle_cover_pic_height = SafeJsonUtil.getInteger(circleInfomation,"cover_pic_height");
            circleInfoCoverDataView.setParams(circle_cover_pic_width,circle_cover_pic_height);
            circleInfoCoverDataView.setData(circleTopForum);
            mLRecyclerViewAdapter.addHeaderView(circleInfoCoverDataView.getRootView());
        }
        if(componentArray != null && componentArray.size() > 0){
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // The container is attached as a header while still empty. DataViewUtil then fills it
            // from the component array.
            mLRecyclerViewAdapter.addHeaderView(linearLayout);
            linearLayout.removeAllViews();
            DataViewUtil.addView(linearLayout, componentArray);
        }

        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int taskId) {
                // Ends the refresh or load-more indicator after every successful page.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                // A full page of exactly 10 leaves paging on, so one more request is made. If it
                // returns nothing, 0 < 10 ends paging.
                if (task.getResult().getList().size() < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from reshuffling items
        // between columns after scrolling.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the first page. Load-more below asks the adapter
                // for its next page.
                recycleAdapter.refresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycleAdapter.next();
            }
        });
    }


    /**
     * Returns null if called before onActivityCreated has created the adapter.
     */
    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return recycleAdapter;
    }
}
