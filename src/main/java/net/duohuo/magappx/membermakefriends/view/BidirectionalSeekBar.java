/*
 * Draws a grey track, a red span between the two values, and a thumb circle at each end, or at the
 * upper end only in single mode. Values map linearly to x across the width, less one radius of
 * margin on each side. Touch positions map back to values through the inverse mapping. ACTION_DOWN
 * picks which thumb moves; each later event moves only that thumb, never past the other, then
 * redraws and calls the listener. clamp keeps every value within rangeMin..rangeMax.
 */
package net.duohuo.magappx.membermakefriends.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with a lower and an upper thumb over the range android:min..android:max of its layout
 * (0..100 when not given). setInitialize(max) shows the upper thumb only, the lower end staying at
 * the range's minimum; setInitialize(min, max) shows both. Dragging reports the two values.
 */
public class BidirectionalSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int minDegree, int maxDegree);
    }

    /**
     * Namespace for reading the layout's android:min and android:max as raw attributes, since this
     * view declares no styleable of its own.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final int rangeMin;
    private final int rangeMax;
    private int minValue;
    private int maxValue;
    private boolean twoThumbs;
    private boolean draggingMin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 10 dp in pixels. It is the thumb radius and the track's inset at each end, and a third of it
     * is the stroke width.
     */
    private final float radius;
    private OnSeekBarChangeListener listener;

    public BidirectionalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attrs, as when built in code, the range falls back to 0..100.
        rangeMin = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID, "min", 0);
        rangeMax = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID, "max", 100);
        minValue = rangeMin;
        maxValue = rangeMax;
        radius = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setInitialize(int max) {
        twoThumbs = false;
        // Single mode pins the lower end at rangeMin, so the red span starts at the track's left
        // end.
        minValue = rangeMin;
        maxValue = clamp(max);
        invalidate();
    }

    public void setInitialize(int min, int max) {
        twoThumbs = true;
        minValue = clamp(min);
        // max is lifted to min, so setInitialize(60, 40) leaves both values at 60.
        maxValue = Math.max(minValue, clamp(max));
        invalidate();
    }

    private int clamp(int value) {
        return Math.max(rangeMin, Math.min(rangeMax, value));
    }

    /**
     * Example with range 18..50, width 320 px and radius 30: value 34 gives 30 + 260 * 16 / 32 =
     * 160. Math.max(1, ...) avoids dividing by zero when min equals max.
     */
    private float xOf(int value) {
        float width = getWidth() - 2 * radius;
        return radius + width * (value - rangeMin) / Math.max(1, rangeMax - rangeMin);
    }

    private int valueOf(float x) {
        float width = getWidth() - 2 * radius;
        // Inverse of xOf, rounded and clamped, so touches beyond the track ends give rangeMin or
        // rangeMax. With the numbers above, x 160 gives 18 + round(130 / 260 * 32) = 34.
        return clamp(rangeMin + Math.round((x - radius) / Math.max(1, width) * (rangeMax - rangeMin)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(radius / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius, y, getWidth() - radius, y, paint);
        paint.setColor(Color.parseColor("#ff6d6d"));
        // Drawn after the grey line so the span covers it.
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint);
        if (twoThumbs) {
            canvas.drawCircle(xOf(minValue), y, radius, paint);
        }
        canvas.drawCircle(xOf(maxValue), y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = valueOf(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The lower thumb moves only in two-thumb mode and only when strictly nearer. On a
            // tie, or with both thumbs at one value, the upper thumb moves and then stops at
            // minValue.
            draggingMin = twoThumbs && Math.abs(value - minValue) < Math.abs(value - maxValue);
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Each thumb is capped by the other, so minValue <= maxValue holds after every event.
        if (draggingMin) {
            minValue = Math.min(value, maxValue);
        } else {
            maxValue = Math.max(value, minValue);
        }
        invalidate();
        if (listener != null) {
            // Called on every touch event, including down and up, even when the values did not
            // change.
            listener.onProgressChanged(minValue, maxValue);
        }
        // Returning true claims the whole gesture, so the move and up events come here.
        return true;
    }
}
