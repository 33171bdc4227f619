package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of a video's detail page: a MagListView whose rows come from a local list.
 */
public class LocalListView extends MagListView {

    /**
     * Only the two-argument constructor is provided; behaviour is inherited.
     */
    public LocalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
