/*
 * Touch and drawing share one geometry: left() gives the first tick's x, segment() the gap between
 * ticks and barY() the bar's height, so a touch x maps straight to a tick. While a finger is down,
 * thumbX follows it and the thumb is drawn there. When the finger lifts, thumbX returns to -1, the
 * nearest tick becomes currentIndex and the thumb is drawn on that tick. The setters only store
 * values, so call applay() after them to measure and draw again.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with tickCount evenly spaced ticks and a round thumb that snaps to the tick
 * nearest to where the finger is lifted. The first tick is labelled with a small "A", the last
 * with a large one. Setters chain; applay() redraws with the settings.
 */
public class FontSliderBar extends View {
    /**
     * At least 2, because setTickCount clamps to 2 and segment() divides by tickCount - 1.
     */
    private int tickCount = 3;
    private float tickHeight = 20;
    private int barColor;
    private int textColor;
    private float textPadding = 10;
    private float textSize = 30;
    private float thumbRadius = 20;
    private int thumbColorNormal;
    private int thumbColorPressed;
    private int currentIndex;
    private boolean pressed;
    private boolean animation;
    /**
     * A negative value means no drag is in progress, and onDraw then places the thumb on the
     * currentIndex tick. A drag x is clamped to at least left(), so it is not negative while
     * padding and radius are not negative.
     */
    private float thumbX = -1;
    private OnSliderBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnSliderBarChangeListener {
        void onIndexChanged(FontSliderBar fontSliderBar, int index);
    }

    public FontSliderBar(Context context) {
        this(context, null);
    }

    public FontSliderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontSliderBar setTickCount(int tickCount) {
        // For example, setTickCount(1) or setTickCount(0) both give 2 ticks.
        this.tickCount = Math.max(2, tickCount);
        return this;
    }

    public FontSliderBar setTickHeight(float tickHeight) {
        this.tickHeight = tickHeight;
        return this;
    }

    public FontSliderBar setBarColor(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public FontSliderBar setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public FontSliderBar setTextPadding(float textPadding) {
        this.textPadding = textPadding;
        return this;
    }

    public FontSliderBar setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public FontSliderBar setThumbRadius(float thumbRadius) {
        this.thumbRadius = thumbRadius;
        return this;
    }

    public FontSliderBar setThumbColorNormal(int thumbColorNormal) {
        this.thumbColorNormal = thumbColorNormal;
        return this;
    }

    public FontSliderBar setThumbColorPressed(int thumbColorPressed) {
        this.thumbColorPressed = thumbColorPressed;
        return this;
    }

    public FontSliderBar setOnSliderBarChangeListener(OnSliderBarChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public FontSliderBar setThumbIndex(int index) {
        // Clamped into the tick range: with 3 ticks, index 5 becomes 2 and -1 becomes 0. The
        // listener is not called, and clearing thumbX stops an old drag position from hiding the
        // new index.
        currentIndex = Math.max(0, Math.min(tickCount - 1, index));
        thumbX = -1;
        return this;
    }

    public FontSliderBar withAnimation(boolean animation) {
        this.animation = animation;
        return this;
    }

    public void applay() {
        // Layout is requested as well as a redraw, because onMeasure's height depends on textSize,
        // textPadding, thumbRadius and tickHeight.
        requestLayout();
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    float left() {
        // The first tick is inset by the thumb radius, so a thumb centred on it stays inside the
        // left padding.
        return getPaddingLeft() + thumbRadius;
    }

    float segment() {
        // For example, width 400, no padding and radius 20 with 3 ticks gives (400 - 20 - 20) / 2
        // = 180, so the ticks sit at x 20, 200 and 380.
        return (getWidth() - getPaddingRight() - thumbRadius - left()) / (tickCount - 1);
    }

    float barY() {
        // Measured up from the bottom, leaving room for the larger of the thumb radius and half a
        // tick. With height 80, no padding, radius 20 and tickHeight 20, the bar sits at y 60.
        return getHeight() - getPaddingBottom() - Math.max(thumbRadius, tickHeight / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Label text plus its gap plus the taller of the thumb diameter and the tick, plus
        // padding. The defaults give 30 + 10 + 40 = 80 px. resolveSize honours an exact or at-most
        // height from the parent.
        int height = (int) (textSize + textPadding + Math.max(thumbRadius * 2, tickHeight)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = barY();
        paint.setColor(barColor);
        paint.setStrokeWidth(3);
        canvas.drawLine(left(), y, left() + segment() * (tickCount - 1), y, paint);
        for (int i = 0; i < tickCount; i++) {
            float x = left() + segment() * i;
            canvas.drawLine(x, y - tickHeight / 2, x, y + tickHeight / 2, paint);
        }
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize * 0.8f);
        // Both labels use the same baseline, textPadding above the top of the ticks, and are
        // centred on their tick x through Align.CENTER. The first label is drawn at 0.8 times
        // textSize, the last at 1.2 times.
        canvas.drawText("A", left(), y - tickHeight / 2 - textPadding, paint);
        paint.setTextSize(textSize * 1.2f);
        canvas.drawText("A", left() + segment() * (tickCount - 1), y - tickHeight / 2 - textPadding, paint);
        paint.setColor(pressed ? thumbColorPressed : thumbColorNormal);
        // Drawn last so the thumb covers the bar and the ticks.
        canvas.drawCircle(thumbX >= 0 ? thumbX : left() + segment() * currentIndex, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The finger x is clamped to the span between the first and last tick, so a drag past
        // either end holds the thumb at the end and the rounding below always gives a valid index.
        float x = Math.max(left(), Math.min(left() + segment() * (tickCount - 1), event.getX()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                pressed = true;
                thumbX = x;
                break;
            // Reached by ACTION_UP, ACTION_CANCEL and any other action, so a cancelled gesture
            // also commits the nearest tick.
            default:
                pressed = false;
                thumbX = -1;
                // Rounds to the nearest tick. With left 20 and segment 180, a lift at x 300 gives
                // 280 / 180 = 1.56, which rounds to index 2.
                int index = Math.round((x - left()) / segment());
                // The listener hears only real changes; lifting on the tick already chosen stays
                // silent.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) listener.onIndexChanged(this, index);
                }
        }
        invalidate();
        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }
}
