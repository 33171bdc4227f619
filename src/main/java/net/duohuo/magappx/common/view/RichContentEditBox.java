package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The vertical box of a long post's text and picture blocks, in their order.
 */
public class RichContentEditBox extends LinearLayout {

    public RichContentEditBox(Context context) {
        this(context, null);
    }

    public RichContentEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
