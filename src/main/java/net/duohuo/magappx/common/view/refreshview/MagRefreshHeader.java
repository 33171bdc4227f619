/*
 * A pull-to-refresh header whose visible size is its own layout height. onMove grows or shrinks
 * that height with the finger and swaps the text once it passes refreshHeight. onRelease either
 * starts refreshing at exactly refreshHeight or collapses to 0. The list calls refreshComplete to
 * reset, and the refreshing flag freezes the header in between.
 */
package net.duohuo.magappx.common.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

/**
 * The app's pull-to-refresh header: a spinner and a line of text that follows the pull state
 * (pull down, release to refresh, refreshing). Its height follows the finger.
 */
public class MagRefreshHeader extends LinearLayout implements IRefreshHeader {
    private final TextView textV;
    private final ProgressBar progressV;
    /**
     * Threshold and resting height while refreshing: 56 dp, e.g. 168 px at density 3.
     */
    private final int refreshHeight;
    /**
     * While true, finger moves are ignored and release keeps the header open.
     */
    private boolean refreshing;

    public MagRefreshHeader(Context context) {
        this(context, null);
    }

    public MagRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progressV = new ProgressBar(context);
        progressV.setVisibility(GONE);
        addView(progressV, new LayoutParams(60, 60));
        textV = new TextView(context);
        addView(textV);
        refreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        // Layout params are set here so that getVisibleHeight and setVisibleHeight work even
        // before a parent assigns its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        onReset();
    }

    public void onReset() {
        refreshing = false;
        progressV.setVisibility(GONE);
        textV.setText("下拉刷新");
        setVisibleHeight(0);
    }

    public void onPrepare() {
        textV.setText("释放立即刷新");
    }

    public void onRefreshing() {
        refreshing = true;
        progressV.setVisibility(VISIBLE);
        textV.setText("正在刷新...");
        setVisibleHeight(refreshHeight);
    }

    public void onMove(float offSet, float sumOffSet) {
        if (refreshing) return;
        // Adds the move to the current height, never below 0: at height 100, an offset of -30
        // gives 70, and an offset of -150 gives 0.
        setVisibleHeight(Math.max(0, (int) offSet + getVisibleHeight()));
        // The text shows whether releasing now would start a refresh.
        if (getVisibleHeight() > refreshHeight) onPrepare();
        else textV.setText("下拉刷新");
    }

    public boolean onRelease() {
        // Starts a refresh only if pulled past the threshold and no refresh is running; the result
        // tells the caller whether one began.
        boolean refresh = getVisibleHeight() > refreshHeight && !refreshing;
        if (refresh) onRefreshing();
        else if (!refreshing) setVisibleHeight(0);
        return refresh;
    }

    public void refreshComplete() {
        onReset();
    }

    public View getHeaderView() {
        return this;
    }

    public int getVisibleHeight() {
        // Reports 0 when no layout params exist, matching setVisibleHeight, which then does
        // nothing.
        return getLayoutParams() == null ? 0 : getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) return;
        lp.height = height;
        setLayoutParams(lp);
    }
}
