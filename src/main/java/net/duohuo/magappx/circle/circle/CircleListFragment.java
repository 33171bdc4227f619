/*
 * Shows a paged info list for the circle categories, with a recommended header and a category tab
 * strip. onActivityCreated fetches the circleRecommend config. It fills the header from "tops" and
 * loads page one of the first category from "cats_config". The tab strip is added as a list header
 * only when there are two or more categories. A tab change stores catId and posts to the handler,
 * which refreshes the adapter; the adapter's refresh override calls refreshNetData, and that
 * reconciles the category count while isSize is set. The page-one totalList is kept so later page
 * requests can send a content_id filter.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.circle.circle.model.CircleListItem;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.CircleTabHeadView;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

public class CircleListFragment extends TabFragment implements CircleTabHeadView.OnStringTabChangeListener {
    @BindView(R.id.navi_tabs)
    LinearLayout naviTabs;
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.navi_action)
    View naviActionV;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.tabs_box)
    ViewGroup tabsLayout;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    LinearLayout topLayout;
    DataPageAdapter adapter;
    List<CircleListItem> listItem;
    private CircleTabHeadView tabs;
    /**
     * Category count from the first config load; refreshNetData compares a reloaded count against
     * it and lowers it when the list shrank.
     */
    int siez = 0;
    /**
     * Category id of the last chosen tab; the handler and refreshNetData both reload the list with
     * it.
     */
    String catId;
    /**
     * totalList from the latest successful page-one load, passed to FilterUtil.filterVideoIds
     * whenever a later page is requested.
     */
    private JSONArray totalArray;
    /**
     * Category count from the most recent refreshNetData response.
     */
    int refreshSize = 0;
    /**
     * Set by the handler after a tab-driven refresh so that the next refreshNetData response
     * checks the category count; it is cleared only when that count shrank.
     */
    boolean isSize = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_frament_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        naviTitle.setText(getResources().getString(R.string.tab_circle));
        // topLayout exists before any data arrives so it can be the first list header; the
        // recommend response fills it later.
        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        View view = View.inflate(getActivity(), R.layout.listv_item_line, null);
        tabs = new CircleTabHeadView(getActivity());
        tabs.setOnStringTabChangeListener(this);
        // Header order matters: topLayout, then the divider line, then the tab root once data
        // arrives. The scroll listener treats getHeaderViewsCount() - 1 as the tab header's
        // position.
        listView.addHeaderView(topLayout);
        listView.addHeaderView(view);
        listView.setBackgroundResource(R.color.white);
        //分类管理
        Net net = Net.url("http://app.portal.example/mag/circle/v1/circle/circleRecommend");
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result r) {
                if (!r.success()) {
                    return;
                }
                JSONArray tops = r.json().getJSONArray("tops");
                // With no tops only the top views are skipped; the categories below still load.
                if (tops != null && tops.size() > 0) {
                    DataViewUtil.addView(topLayout, tops);
                }
                // Without a non-empty cats_config there is no first category to load, so the
                // response is dropped.
                JSONArray cats = r.json().getJSONArray("cats_config");
                if (cats == null || cats.size() == 0) {
                    return;
                }
                // The response callback uses the adapter field, which is assigned further down in
                // this method. The first category's id starts the first load through updateCatId
                // with refresh=false, so adapter.next fetches page one.
                listItem  = JSON.parseArray(cats.toJSONString(), CircleListItem.class);
                siez = listItem.size();
                updateCatId(listItem.get(0).getCatId(), false);
                // With a single category the tab root is never added as a header and tabs gets
                // null; with two or more it becomes the third header.
                if (listItem.size() > 1) {
                    listView.addHeaderView(tabs.getRootView());
                    tabs.setTabs(listItem);
                } else {
                    tabs.setTabs(null);
                }
            }
        });


        // Every adapter refresh, whether pull-to-refresh or updateCatId(..., true), also refetches
        // the category config through refreshNetData, where the isSize check runs.
        adapter = new DataPageAdapter(getActivity(), "http://app.portal.example/mag/info/v3/info/infoListByCatId", "info_item") {
            @Override
            public void refresh() {
                super.refresh();
                refreshNetData();
            }
        };
        listView.setAdapter(adapter);
        // is_app_first starts at 1 and is switched to -1 after the first load that was not served
        // from cache.
        adapter.param("is_app_first",1);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task.getResult().success()) {
                    if (page == 1) {
                        // Only page 1 replaces totalArray, so later pages are filtered against the
                        // list that came with page one of the current category.
                        totalArray = (JSONArray) task.getResult().get("totalList");
                    }

                    if (!task.getResult().isCache()) {
                        adapter.param("is_app_first",-1);
                    }

                    // The listener that moves the tabs between the header and tabsLayout is
                    // installed only with two or more categories, and it is set again on every
                    // successful load.
                    if (listItem != null && listItem.size() > 1) {
                        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                            }

                            @Override
                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                // With 3 headers the threshold is 2: when firstVisibleItem is 0 or
                                // 1 (top views or divider still showing) and the tabs are inside
                                // their parent, they go back into the list. Otherwise they are
                                // moved into the pinned tabsLayout.
                                if (!tabs.isOutParent(0) && (firstVisibleItem + 1) <= listView
                                        .getHeaderViewsCount() - 1) {
                                    //tabs恢复原状
                                    tabs.resetTabs();
                                } else {
                                    tabs.tabsAddTo(tabsLayout);
                                }
                            }
                        });
                    }
                }
            }
        });
        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int pageNum) {
                // Page 1 sends no content_id; for any later page the id string built from
                // totalArray and the page number is sent.
                if(pageNum != 1){
                    String result = FilterUtil.filterVideoIds(pageNum, totalArray);
                    adapter.param("content_id", result);
                }
            }
        });
    }
    /**
     * Refetches the category config after a refresh and rebuilds the tab header. The old tab root
     * is removed first so it is never added twice. With isSize set, the new count is compared to
     * siez: with siez 5 and a new count of 4, tabs.TabSize(5) runs, siez becomes 4 and isSize
     * clears. Otherwise updateCatId(catId, false) calls adapter.next for the stored category, and
     * isSize stays set.
     */
    public void refreshNetData() {
        Net net = Net.url("http://app.portal.example/mag/circle/v1/circle/circleRecommend");
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result r) {
                // Unlike the first load, an empty cats_config is accepted here and ends in
                // setTabs(null); only a missing one stops the callback.
                if (!r.success() || r.json().getJSONArray("cats_config") == null) {
                    return;
                }
                listItem  = JSON.parseArray(r.json().getJSONArray("cats_config").toJSONString(), CircleListItem.class);
                refreshSize = listItem.size();
                listView.removeHeaderView(tabs.getRootView());
                if (listItem.size() > 1) {
                    listView.addHeaderView(tabs.getRootView());
                    tabs.setTabs(listItem);
                } else {
                    tabs.setTabs(null);
                }
                if(isSize){
                    if(refreshSize < siez){
                        tabs.TabSize(siez);
                        siez = refreshSize;
                        isSize = false;
                    }else{
                        updateCatId(catId, false);
                    }
                }
            }
        });
    }

    /**
     * Sets cat_id on the adapter. refresh=true restarts paging through the overridden refresh,
     * which also calls refreshNetData; false just requests the next page.
     */
    public void updateCatId(String catId, boolean refresh) {
        adapter.param("cat_id", catId);
        if (refresh) {
            adapter.refresh();
        } else {
            adapter.next();
        }
    }

    /**
     * Opens search only when the site config has a non-empty seekUrl; otherwise the tap does
     * nothing.
     */
    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
        SiteConfig siteConfig = Ioc.get(SiteConfig.class);
        if (!TextUtils.isEmpty(siteConfig.seekUrl)) {
            UrlSchemeProxy.search(getActivity()).url(siteConfig.seekUrl).go();
        }
    }
    /**
     * For each tab-change message it refreshes the stored catId and sets isSize so refreshNetData
     * checks the count. It then selects the last header, the tab strip, so the list jumps to the
     * tabs. The message's what value is not read.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updateCatId(catId, true);
            isSize = true;
            listView.setSelection(listView.getHeaderViewsCount() -1);
        }
    };
    @Override
    public void onTabStringChange(int what, String catId) {
        this.catId = catId;
        // catId is stored either way, but a message is sent only when there are two or more
        // categories.
        if(listItem.size() > 1) {
            handler.sendEmptyMessageAtTime(what, 100);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending tab messages so that no refresh runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
