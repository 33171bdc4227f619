/*
 * Shows the friends' short-video feed as a two-column staggered grid, loaded page by page from the
 * friend small-video endpoint with ShortVideoViewHolder cells. An empty-state view is added as a
 * list header. After each page 1 result it is shown with a login-dependent message when the
 * request fails or returns no items, and hidden otherwise. Login and logout events on the shared
 * EventBus reload the list. onDestroy removes both listeners under the same event name and key
 * they were registered with.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class FriendSmallVideoFragment extends TabFragment {

    MagScollerRecyclerView mRecyclerView = null;
    /**
     * emptyView, listEmptyImage and listEmptyText all come from the separately inflated
     * listEmptyView header, not from the fragment layout.
     */
    ViewGroup emptyView;
    ImageView listEmptyImage;
    TextView listEmptyText;
    EventBus bus;
    DataPageRecycleAdapter recycleAdapter;
    View listEmptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mag_test_fragment, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        listEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_empty, null);
        emptyView = (ViewGroup) listEmptyView.findViewById(R.id.listview_empty);
        listEmptyImage = (ImageView) listEmptyView.findViewById(R.id.list_empty_image);
        listEmptyText = (TextView) listEmptyView.findViewById(R.id.list_empty_text);

        recycleAdapter = new DataPageRecycleAdapter(getActivity(), API.Video.friendSmallVideoList) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShortVideoViewHolder(getActivity());
            }

        };
        // The empty state lives in a header, so it stays at the top of the list even when items
        // are present; only its visibility hides it.
        recycleAdapter.getLRecyclerViewAdapter().addHeaderView(listEmptyView);
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(task.getResult().success()){
                    // Only the page 1 result decides the empty state, so loading further pages
                    // never changes it.
                    if (page == 1) {

                        TextView listEmptyText = (TextView) emptyView.findViewById(R.id.list_empty_text);
                        // A logged-in user with no results is told they have no friends yet; a
                        // logged-out user is told they have not logged in.
                        String noDataTips = UserApi.checkLogin() ? "您还没有好友哦~" : "您还没有登录哦~";
                        listEmptyText.setText(noDataTips);
                        // A null list and an empty list are treated alike: both show the empty
                        // state.
                        if (task.getResult().getList() == null || task.getResult().getList().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            listEmptyImage.setVisibility(View.VISIBLE);
                            listEmptyText.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            listEmptyImage.setVisibility(View.GONE);
                            listEmptyText.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // On a failed page 1 request the empty state is always shown with the same
                    // login-based message, whatever the list showed before.
                    if (page == 1) {
                        TextView listEmptyText = (TextView) emptyView.findViewById(R.id.list_empty_text);
                        String noDataTips = UserApi.checkLogin() ? "您还没有好友哦~" : "您还没有登录哦~";
                        listEmptyText.setText(noDataTips);
                        emptyView.setVisibility(View.VISIBLE);
                        listEmptyImage.setVisibility(View.VISIBLE);
                        listEmptyText.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        // The success callback is attached before this first refresh, so the first page result
        // already drives the empty state.
        recycleAdapter.refresh();
        mRecyclerView.setAdapter(recycleAdapter.getLRecyclerViewAdapter());

        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        bus = Ioc.get(EventBus.class);

        // Listeners are keyed by event name plus this class's simple name, and onDestroy must pass
        // the same pair to remove them. Reloading on login or logout also updates the empty-state
        // message, since it is recomputed on each page 1 result.
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if (recycleAdapter != null) {
                    recycleAdapter.refresh();
                }
                return super.doInUI(event);
            }
        });
        bus.registerListener("loginOut", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                if (recycleAdapter != null) {
                    recycleAdapter.refresh();
                }
                return super.doInUI(event);
            }
        });
    }

    /**
     * 已在顶部时强制刷新，否则滚动回顶部
     */
    @Override
    public void refresh() {
        // Does nothing until onActivityCreated has assigned mRecyclerView.
        if (mRecyclerView != null) {
            if (mRecyclerView.isOnTop())//如果已经是首行，强制刷新数据
                mRecyclerView.forceToRefresh();
            else
                mRecyclerView.smoothScrollToPosition(0);//如果没有到第一行，则滚动到第一行
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("loginOut", getClass().getSimpleName());
    }

    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return null;
    }
}
