package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout used by the search word and history boxes.
 */
public class SimpleFlowLayout extends FlowLayout {

    /**
     * Adds nothing to FlowLayout; both constructors pass straight through.
     */
    public SimpleFlowLayout(Context context) {
        this(context, null);
    }

    public SimpleFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
