/*
 * Draws a faint full ring and over it a white arc that starts at the top and sweeps clockwise in
 * proportion to a percent from 0 to 100 set by the owner.
 */
package net.duohuo.magappx.video.videoplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled to the download's percent while a video loads.
 */
public class CircleProgressbarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int percent;

    public CircleProgressbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is 4 dp converted to pixels.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setPrecent(int percent) {
        // Clamps the value, e.g. 150 becomes 100 and -5 becomes 0, then redraws.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void reset() {
        setPrecent(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the stroke from being cut off at the view's edges.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0x66ffffff);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // Starts at -90 degrees, the top; e.g. 25 percent sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360 * percent / 100f, false, paint);
    }
}
