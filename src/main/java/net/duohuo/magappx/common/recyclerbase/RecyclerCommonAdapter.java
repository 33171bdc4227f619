/*
 * Every view type maps to the one layout id given to the constructor, so subclasses write only
 * convert.
 */
package net.duohuo.magappx.common.recyclerbase;

import android.content.Context;

import java.util.List;

/**
 * A MultiItemTypeAdapter whose rows all share one layout.
 */
public abstract class RecyclerCommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public RecyclerCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mLayoutId;
    }
}
