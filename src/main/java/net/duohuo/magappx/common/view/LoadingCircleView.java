/*
 * The animator and onDraw share the sweep angle: each animation frame stores a value from 0 to 360
 * degrees and asks for a redraw, and onDraw draws that much of the ring. The duration set through
 * setProgerss takes effect on the next start.
 */
package net.duohuo.magappx.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress ring shown while a video loads. setProgerss sets the expected length in ms;
 * startAnimAutomatic runs the ring over that time (looping when asked) until stopAnimAutomatic.
 */
public class LoadingCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int duration = 1000;
    private float sweep;
    private ValueAnimator animator;

    public LoadingCircleView(Context context) {
        this(context, null);
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(6);
    }

    public void setProgerss(int duration, boolean invalidate) {
        // A zero or negative duration falls back to 1000 ms.
        this.duration = duration > 0 ? duration : 1000;
        if (invalidate) invalidate();
    }

    public void startAnimAutomatic(boolean repeat) {
        // Any running animation is cancelled first, so only one animator drives sweep at a time.
        stopAnimAutomatic();
        animator = ValueAnimator.ofFloat(0f, 360f).setDuration(duration);
        // With no repeat, the ring runs once and stays full at 360 degrees until
        // stopAnimAutomatic.
        animator.setRepeatCount(repeat ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweep = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimAutomatic() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // sweep is reset, but no redraw is requested here, so the ring clears on the next draw.
        sweep = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Inset by the stroke width so the stroke, which is centred on the oval's edge, is not cut
        // off at the view's bounds.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at -90 degrees, the top of the circle, and a positive sweep goes
        // clockwise.
        canvas.drawArc(oval, -90, sweep, false, paint);
    }
}
