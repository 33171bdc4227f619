// Stand-in for LRecyclerView's IRefreshHeader: the row above the list that opens as it is pulled
// down. LRecyclerView sets the header view's height; the header shows the state it is told.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    /** Pulled open to visibleHeight pixels; refreshing starts on release past the header's own height. */
    void onMove(int visibleHeight, boolean releaseToRefresh);

    void onRefreshing();

    void refreshComplete();

    View getHeaderView();
}
