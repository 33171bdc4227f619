// Stand-in for the LRecyclerView library's LRecyclerView: a RecyclerView with pull-to-refresh
// (the refresh row opens as the list is pulled down at its top and refreshes when the header says
// it was pulled far enough) and load-more (when the last row comes into view and there may be more).
// refreshComplete ends either; setNoMore stops load-more until cleared.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.ArrowRefreshHeader;
import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerView extends RecyclerView {
    private static final float DRAG_RATE = 2f;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int pageSize;
    private float lastY = -1;
    private float pulled;
    private IRefreshHeader refreshHeader;
    private ILoadMoreFooter loadMoreFooter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LRecyclerViewAdapter wrapAdapter;
    /** The kind of the layout manager, found on the first scroll; null finds it again. */
    public LayoutManagerType layoutManagerType;

    public enum LayoutManagerType {
        LinearLayout, StaggeredGridLayout
    }

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRefreshHeader(new ArrowRefreshHeader(context));
        setLoadMoreFooter(new LoadingFooter(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.setRefreshHeaderView(pullRefreshEnabled ? refreshHeader.getHeaderView() : null);
            wrapAdapter.setFooterView(loadMoreFooter.getFootView());
            wrapAdapter.adaptSpans(getLayoutManager());
        } else {
            wrapAdapter = null;
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapAdapter != null) {
            wrapAdapter.adaptSpans(layout);
        }
    }

    public void setRefreshHeader(IRefreshHeader header) {
        refreshHeader = header;
        header.onReset();
        if (wrapAdapter != null && pullRefreshEnabled) {
            wrapAdapter.setRefreshHeaderView(header.getHeaderView());
        }
    }

    public IRefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public void setLoadMoreFooter(ILoadMoreFooter footer) {
        loadMoreFooter = footer;
        footer.onReset();
        if (wrapAdapter != null) {
            wrapAdapter.setFooterView(footer.getFootView());
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeaderView(enabled ? refreshHeader.getHeaderView() : null);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** The refresh row is on screen: the list shows its first row. */
    public boolean isOnTop() {
        return pullRefreshEnabled && refreshHeader.getHeaderView().getParent() != null;
    }

    /** The list cannot scroll further up. */
    public boolean isTop() {
        return !canScrollVertically(-1);
    }

    public void forceToRefresh() {
        if (refreshing || loadingMore || !pullRefreshEnabled || refreshListener == null) {
            return;
        }
        scrollToPosition(0);
        startRefresh();
    }

    /** Ends a refresh or a load-more; pageSize is the page length, a shorter list needs no more. */
    public void refreshComplete(int pageSize) {
        this.pageSize = pageSize;
        if (refreshing) {
            refreshing = false;
            refreshHeader.refreshComplete();
        }
        if (loadingMore) {
            loadingMore = false;
            if (!noMore) {
                loadMoreFooter.onComplete();
            }
        }
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        if (noMore) {
            loadMoreFooter.onNoMore();
        } else {
            loadMoreFooter.onComplete();
        }
    }

    private void startRefresh() {
        refreshing = true;
        refreshHeader.onRefreshing();
        refreshListener.onRefresh();
    }

    private boolean canPull() {
        return pullRefreshEnabled && refreshListener != null && wrapAdapter != null && !refreshing
                && refreshHeader.getHeaderView().getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = event.getRawY();
                }
                float dy = (event.getRawY() - lastY) / DRAG_RATE;
                lastY = event.getRawY();
                if (canPull() && (dy > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    pulled += dy;
                    refreshHeader.onMove(dy, pulled);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        return true;
                    }
                }
                break;
            default:
                lastY = -1;
                if (canPull() && refreshHeader.getVisibleHeight() > 0 && refreshHeader.onRelease()) {
                    refreshing = true;
                    refreshListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || wrapAdapter == null || refreshing || loadingMore || noMore) {
            return;
        }
        int innerCount = wrapAdapter.getInnerAdapter().getItemCount();
        if (innerCount == 0 || innerCount < pageSize) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int last = -1;
        if (layoutManagerType == null) {
            layoutManagerType = layoutManager instanceof StaggeredGridLayoutManager ? LayoutManagerType.StaggeredGridLayout : LayoutManagerType.LinearLayout;
        }
        if (layoutManagerType == LayoutManagerType.LinearLayout && layoutManager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManagerType == LayoutManagerType.StaggeredGridLayout && layoutManager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        if (layoutManager != null && last >= layoutManager.getItemCount() - 1) {
            loadingMore = true;
            loadMoreFooter.onLoading();
            loadMoreListener.onLoadMore();
        }
    }
}
