/*
 * A RecyclerView subclass that adds no behaviour; its one constructor passes the context and
 * attributes to the superclass.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class MagRecycleView extends RecyclerView {

    public MagRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

}
