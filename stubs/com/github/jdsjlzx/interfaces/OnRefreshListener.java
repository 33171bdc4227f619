// Stand-in for LRecyclerView's OnRefreshListener: the list was pulled down to refresh.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
