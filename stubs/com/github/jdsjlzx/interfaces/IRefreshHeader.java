// Stand-in for LRecyclerView's IRefreshHeader: the row above the list that opens as the list is
// pulled down at its top. The header sets its own height: onMove grows or shrinks it by the pull,
// onRelease starts refreshing (true) when pulled far enough, else closes it.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    void onReset();

    void onPrepare();

    void onRefreshing();

    void onMove(float offSet, float sumOffSet);

    boolean onRelease();

    void refreshComplete();

    View getHeaderView();

    int getVisibleHeight();
}
