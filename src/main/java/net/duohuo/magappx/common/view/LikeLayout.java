/*
 * Each call adds a new heart TextView centred on (x, y) in this layout's own coordinates. The
 * heart is animated 300 px up to full transparency at 1.5 times its size over 800 ms, and it
 * removes itself when the animation ends, so repeated taps do not leave views behind.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The layer over a short video on which a double tap makes a heart rise and fade where the finger
 * was.
 */
public class LikeLayout extends FrameLayout {

    public LikeLayout(Context context) {
        this(context, null);
    }

    public LikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeartView(float x, float y) {
        final TextView heart = new TextView(getContext());
        heart.setText("❤");
        heart.setTextColor(Color.RED);
        heart.setTextSize(48);
        addView(heart, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measuring with unspecified specs, 0 and 0, gives the heart's size at once, before any
        // layout pass, so it can be centred on the tap.
        heart.measure(0, 0);
        heart.setX(x - heart.getMeasuredWidth() / 2f);
        heart.setY(y - heart.getMeasuredHeight() / 2f);
        heart.animate().translationYBy(-300).alpha(0f).scaleX(1.5f).scaleY(1.5f).setDuration(800)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the heart when the animation ends keeps the layout from
                        // gathering finished hearts.
                        removeView(heart);
                    }
                }).start();
    }
}
