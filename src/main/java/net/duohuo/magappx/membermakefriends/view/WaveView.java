/*
 * Animates by redrawing itself. Each onDraw places three rings a third of a period apart. Each
 * ring grows from zero to half the shorter side and fades from alpha 120 to 0 over 3000 ms. onDraw
 * then schedules the next frame 30 ms later while the view is VISIBLE.
 */
package net.duohuo.magappx.membermakefriends.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The radar waves behind the searching picture of the meeting page: rings grow from the centre and
 * fade out while the view is shown.
 */
public class WaveView extends View {

    private static final int RINGS = 3;
    private static final long PERIOD = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Phase comes from elapsed time, not from frame counts, so late frames don't slow the rings.
     */
    private final long start = System.currentTimeMillis();

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#ff6d6d"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis() - start;
        for (int i = 0; i < RINGS; i++) {
            // Example 1500 ms after start: ring 0 is at 0.5, ring 1 at (1500 + 1000) % 3000 / 3000
            // ≈ 0.83, ring 2 at 500 / 3000 ≈ 0.17.
            float fraction = ((now + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            paint.setAlpha((int) (120 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
        // When not visible no next frame is posted; the loop runs again only once another
        // invalidate brings back onDraw.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(30);
        }
    }
}
