/*
 * The auto-close runs on the content view's thread two seconds after showing, and skips dismissing
 * when a tap has already closed the window.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Tells the user of a level up: the server's description in the middle of the screen, closing
 * itself after two seconds or on a tap.
 */
public class GradeUpWindow extends PopupWindow {

    public GradeUpWindow(Activity activity, String des) {
        super(new TextView(activity), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textV = (TextView) getContentView();
        textV.setText(des);
        textV.setTextColor(Color.WHITE);
        textV.setPadding(48, 32, 48, 32);
        // Black at ARGB alpha 0xcc, so the screen behind shows faintly through the window.
        setBackgroundDrawable(new ColorDrawable(0xcc000000));
        // Lets touches outside the window reach it; together with the background this lets a tap
        // outside close the window.
        setOutsideTouchable(true);
        textV.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The timer is posted on the content view so it runs on the UI thread; the isShowing check
        // keeps an earlier tap-close from being followed by a second dismiss.
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) dismiss();
            }
        }, 2000);
    }
}
