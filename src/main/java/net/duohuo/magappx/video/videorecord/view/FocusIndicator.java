package net.duohuo.magappx.video.videorecord.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square shown where the camera focuses: focus() at a point, then green on success or red on
 * failure, gone a moment later.
 */
public class FocusIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    /**
     * Centres the square on (x, y) of the parent.
     */
    public void focus(float x, float y) {
        // Width and height are 0 before the first layout. In that case the square's corner, not
        // its centre, lands on the point.
        setX(x - getWidth() / 2f);
        setY(y - getHeight() / 2f);
        paint.setColor(Color.WHITE);
        setVisibility(VISIBLE);
        // Cancels the hide left over from an earlier result, so the new square stays up until its
        // own result.
        removeCallbacks(hideTask);
        invalidate();
    }

    public void focusResult(boolean success) {
        paint.setColor(success ? Color.GREEN : Color.RED);
        invalidate();
        // Hides 800 ms after the result. A new focus before then cancels the hide.
        postDelayed(hideTask, 800);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inset is a full stroke width, which keeps the whole stroke inside the view.
        float inset = paint.getStrokeWidth();
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
