// Stand-in for LRecyclerView's ArrowRefreshHeader: the default pull-to-refresh row, a line of text
// telling the state; it opens with the pull and refreshes when released past 56dp.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

public class ArrowRefreshHeader extends TextView implements IRefreshHeader {
    private final int refreshHeight;
    private boolean refreshing;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        refreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        onReset();
    }

    @Override
    public void onReset() {
        refreshing = false;
        setText("下拉刷新");
        setVisibleHeight(0);
    }

    @Override
    public void onPrepare() {
        setText("释放立即刷新");
    }

    @Override
    public void onRefreshing() {
        refreshing = true;
        setText("正在刷新...");
        setVisibleHeight(refreshHeight);
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        if (refreshing) {
            return;
        }
        setVisibleHeight(Math.max(0, (int) offSet + getVisibleHeight()));
        if (getVisibleHeight() > refreshHeight) {
            onPrepare();
        } else {
            setText("下拉刷新");
        }
    }

    @Override
    public boolean onRelease() {
        boolean refresh = !refreshing && getVisibleHeight() > refreshHeight;
        if (refresh) {
            onRefreshing();
        } else if (!refreshing) {
            // The row drops to zero height at once here, unlike the library header, which animates
            // back to zero.
            setVisibleHeight(0);
        }
        return refresh;
    }

    @Override
    public void refreshComplete() {
        onReset();
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        return getLayoutParams() == null ? 0 : getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
