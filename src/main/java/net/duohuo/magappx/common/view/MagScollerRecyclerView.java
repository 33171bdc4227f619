package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * The pull-to-refresh list used inside sticky-header pages: it keeps its refresh header at hand
 * and tells whether it is scrolled to its top, so the outer layout knows when to take a scroll.
 */
public class MagScollerRecyclerView extends LRecyclerView {
    private IRefreshHeader refreshHeader;

    public MagScollerRecyclerView(Context context) {
        this(context, null);
    }

    public MagScollerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        super.setRefreshHeader(refreshHeader);
        // Kept here too so callers can read the header back with getRefreshHeader.
        this.refreshHeader = refreshHeader;
    }

    public IRefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    /** True when the list cannot scroll further up. */
    public boolean isTop() {
        // Also true when the content is too short to scroll at all.
        return !canScrollVertically(-1);
    }

    /**
     * Same answer as isTop.
     */
    public boolean isOnTop() {
        return isTop();
    }
}
