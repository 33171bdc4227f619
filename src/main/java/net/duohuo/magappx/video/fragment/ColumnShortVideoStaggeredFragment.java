/*
 * Shows a short-video column as a two-column staggered grid, fed by a paged adapter on the
 * small-video list endpoint with ShortVideoViewHolder cells. The first page's response sets the
 * tab title from nav_name and keeps its totalList array. Each later page request carries an ids
 * parameter that FilterUtil derives from that array and the page number. Pull-to-refresh clears
 * ids and reloads, reaching the end loads the next page, and refresh() either forces a reload or
 * scrolls back to the top.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

//瀑布流布局
@FragmentSchemeName(value = "videoColumnWaterfallList")
public class ColumnShortVideoStaggeredFragment extends TabFragment {
    MagScollerRecyclerView mRecyclerView = null;
    /**
     * Holds the totalList array from the latest first-page response; it is read when building ids
     * for pages after the first, and it is still null if no first page has loaded yet.
     */
    private JSONArray totalArray;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mag_test_fragment, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        final DataPageRecycleAdapter recycleAdapter = new DataPageRecycleAdapter(getActivity(), API.Video.smallVideoList) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // 短视频的特殊viewholder
                return new ShortVideoViewHolder(getActivity());
            }
        };
        recycleAdapter.cache();
        recycleAdapter.refresh();
        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 carries the title and the full id list used later, so later pages
                // leave both untouched.
                if (page == 1) {
                    setFragmentTitle(page, SafeJsonUtil.getString(task.getResult().json(), "nav_name"));
                    totalArray = task.getResult().json().getJSONArray("totalList");
                }
            }
        });
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in the span they were first laid out in, rather than
        // letting the layout manager move them to close gaps.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops the ids filter before reloading so the page 1 request is sent without it;
                // page 1 then replaces totalArray.
                recycleAdapter.param("ids", null);
                recycleAdapter.refresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                recycleAdapter.next();
            }
        });

        recycleAdapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // For page 2, for example, ids comes from filterVideoIds(2, totalArray); page 1 is
                // skipped here because it is requested without ids.
                if (page > 1) {
                    recycleAdapter.param("ids", FilterUtil.filterVideoIds(page,totalArray));
                }
            }
        });
    }


    /**
     * 已在顶部时强制刷新，否则滚动回顶部
     */
    @Override
    public void refresh() {
        // mRecyclerView is only assigned in onActivityCreated, so a call before that does nothing.
        if (mRecyclerView != null) {
            if (mRecyclerView.isOnTop())//如果已经是首行，强制刷新数据
                mRecyclerView.forceToRefresh();
            else
                mRecyclerView.smoothScrollToPosition(0);//如果没有到第一行，则滚动到第一行
        }
    }

    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return null;
    }
}
