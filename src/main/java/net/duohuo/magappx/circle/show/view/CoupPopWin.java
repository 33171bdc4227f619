/*
 * Shows a single copy label as a popup centred just above a given screen point. The point is fixed
 * in the constructor; show measures the label and places it, and a tap forwards to the callback if
 * one is set.
 */
package net.duohuo.magappx.circle.show.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.duohuo.core.util.IUtil;

/**
 * Small "copy" bubble shown where a long press happened (x, y are the raw touch coordinates).
 */
public class CoupPopWin extends PopupWindow {

    public interface OnClickCallback {
        void onClic();
    }

    /**
     * Screen coordinates captured at construction; show places the popup from these rather than
     * from the anchor view's position.
     */
    int x, y;
    OnClickCallback onClickCallback;

    public CoupPopWin(Context context, int x, int y) {
        super(context);
        this.x = x;
        this.y = y;
        TextView copyV = new TextView(context);
        copyV.setText("复制");
        copyV.setTextColor(Color.WHITE);
        int padding = IUtil.dip2px(context, 10);
        copyV.setPadding(padding * 2, padding, padding * 2, padding);
        copyV.setBackgroundColor(0xcc000000);
        copyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does not dismiss the popup, so the callback must call dismiss if the
                // popup should close.
                if (onClickCallback != null) {
                    onClickCallback.onClic();
                }
            }
        });
        setContentView(copyV);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    public void show(View anchor) {
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = getContentView().getMeasuredWidth();
        int h = getContentView().getMeasuredHeight();
        // The label is centred horizontally on x with its bottom edge on y. For example, x 300 and
        // y 800 with a 100 by 40 label give left 250 and top 760.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x - w / 2, y - h);
    }
}
