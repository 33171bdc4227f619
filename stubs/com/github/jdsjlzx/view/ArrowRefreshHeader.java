// Stand-in for LRecyclerView's ArrowRefreshHeader: the default pull-to-refresh row, a line of text
// telling the state.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

public class ArrowRefreshHeader extends TextView implements IRefreshHeader {
    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (56 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onMove(int visibleHeight, boolean releaseToRefresh) {
        setText(releaseToRefresh ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onRefreshing() {
        setText("正在刷新...");
    }

    @Override
    public void refreshComplete() {
        setText("刷新完成");
    }

    @Override
    public View getHeaderView() {
        return this;
    }
}
