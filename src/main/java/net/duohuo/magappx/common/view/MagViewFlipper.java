package net.duohuo.magappx.common.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 *  {@link MagViewFlipper#onDetachedFromWindow()} stops flipping whenever the
 *  ViewFlipper window has detached, swallowing any exception.
 *  {@link MagViewFlipper#onSaveInstanceState()} clears the animation before saving the state.
 */
public class MagViewFlipper extends ViewFlipper {

    public MagViewFlipper(Context context) {
        super(context);
    }

    public MagViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each step is wrapped separately so a failure in stopFlipping still lets the parent
        // detach run, and neither failure reaches the caller.
        try{
            stopFlipping();
        }catch (Exception ex){}
        try{
            super.onDetachedFromWindow();
        }catch (Exception ex){}
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        try {
            // The animation is cleared before saving so no running flip is held past this point; a
            // failure here is ignored and state is still saved.
            clearAnimation();
        }catch (Exception ex){}
        return super.onSaveInstanceState();
    }
}
