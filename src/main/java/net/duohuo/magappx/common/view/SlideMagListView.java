package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;


public class SlideMagListView extends MagListView {

    public SlideMagListView(Context context) {
        this(context, null);
    }

    public SlideMagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
