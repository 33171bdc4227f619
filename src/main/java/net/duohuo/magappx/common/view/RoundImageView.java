/*
 * The canvas is clipped to a circle before ImageView draws and restored afterwards, so only the
 * drawing inside the circle shows.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside the largest circle that fits it.
 */
public class RoundImageView extends ImageView {
    private final Path path = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so the circle follows size changes. A 100 by 60 view gives centre
        // (50, 30) and radius 30.
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Save and restore keep the clip to this view's own image drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
