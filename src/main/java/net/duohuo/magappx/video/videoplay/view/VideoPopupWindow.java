package net.duohuo.magappx.video.videoplay.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import net.duohuo.core.util.IUtil;

/**
 * A short video's comment sheet: the given view slides up over the lower two thirds of the screen
 * and closes on a tap outside or the back key.
 */
public class VideoPopupWindow extends PopupWindow {

    public VideoPopupWindow(Activity activity, View contentView) {
        // Two thirds of the display height, so 1280 px gives 853. true makes the window focusable,
        // so the back key closes it.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, IUtil.getDisplayHeight() * 2 / 3, true);
        // A background is set so that outside taps dismiss the window on all Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Reuses the system's input-method animation, which slides in from the bottom.
        setAnimationStyle(android.R.style.Animation_InputMethod);
    }

    public void show(Activity activity) {
        // Anchored to the decor view at the bottom edge, full width.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
