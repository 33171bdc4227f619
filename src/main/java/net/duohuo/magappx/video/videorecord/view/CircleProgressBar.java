/*
 * Draws an arc whose sweep is progress/max of a full circle, clockwise from the top; setMax and
 * setProgress clamp their input and redraw.
 */
package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring round the record button, filled as the recording time runs out (setProgress, 0 to
 * setMax).
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke 5 dp wide, converted to pixels by display density.
        paint.setStrokeWidth(5 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#ff4a4a"));
    }

    public void setMax(int max) {
        // max is at least 1, so onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Kept within 0..max, so extra calls cannot overfill the ring.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the line inside the view. Example: max 10, progress 5
        // sweeps 180 degrees from -90.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
