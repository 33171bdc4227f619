package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The bottom bar of the post editors, laid out above the keyboard.
 */
public class LayoutChangeLayout extends RelativeLayout {

    /**
     * Nothing is added to RelativeLayout's own behaviour here.
     */
    public LayoutChangeLayout(Context context) {
        this(context, null);
    }

    public LayoutChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
