package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A MagListView whose rows are swipe-to-reveal SwipeMenuLayouts.
 */
public class SlideMagListView extends MagListView {

    /**
     * Only the XML constructor exists, so it cannot be built from a Context alone.
     */
    public SlideMagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
