package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress bar of a video being recorded in sections.
 */
public class SectionProgressBar extends View {

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    /**
     * It defines no drawing of its own here and behaves as a plain View.
     */
    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
