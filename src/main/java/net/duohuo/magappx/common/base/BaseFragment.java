package net.duohuo.magappx.common.base;

import android.support.v4.app.Fragment;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.MagRecycleAdapter;

/**
 * Base of the app's fragments. A pager host refreshes the fragment in front and reaches its list
 * adapter through these; a fragment without a list answers null.
 */
public class BaseFragment extends Fragment {

    /**
     * Does nothing unless a fragment overrides it.
     */
    public void refresh() {
    }

    /**
     * Null means the fragment has no list, so callers must check.
     */
    public DataPageAdapter getAdapter() {
        return null;
    }

    public MagRecycleAdapter getRecycleAdapter() {
        return null;
    }

    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return null;
    }
}
