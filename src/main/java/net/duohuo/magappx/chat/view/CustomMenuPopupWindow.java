package net.duohuo.magappx.chat.view;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Drop-down of a service account's sub menu; touching outside closes it.
 */
public class CustomMenuPopupWindow extends PopupWindow {

    public CustomMenuPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        // On older Android releases a PopupWindow closes on outside touches only when it has a
        // background, so a transparent one is set.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }
}
