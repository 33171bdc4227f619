package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.view.ViewPager;

public class SlidingConflictViewPager extends ViewPager {

    public SlidingConflictViewPager(Context context) {
        this(context, null);
    }

    public SlidingConflictViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
