/*
 * Zoom and pan change the view's own scaleX, scaleY and translation, not a matrix inside the
 * image. Every touch goes to the pinch detector and then to the tap/drag detector. setZoom is the
 * single place a scale is applied, and it keeps the scale between 1 and MAX_SCALE. While zoomed,
 * the view stops its parent from taking the touch stream, so drags pan the picture.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import uk.co.senab.photoview.lately.OnPhotoTapListener;
import uk.co.senab.photoview.lately.OnViewTapListener;

/**
 * A Fresco image that can be pinched or double-tapped to zoom (1x to 3x). A single tap on the
 * picture goes to OnPhotoTapListener, a tap anywhere to OnViewTapListener. update(w, h) fits the
 * view to the picture's aspect ratio once its size is known.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    /**
     * The upper bound setZoom clamps to; the lower bound is 1x.
     */
    static final float MAX_SCALE = 3f;
    private OnPhotoTapListener onPhotoTapListener;
    private OnViewTapListener onViewTapListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The photo listener gets the tap as fractions of the view's size, so a tap at x
                // 150 in a 300 px wide view gives 0.5; the view listener gets raw pixels.
                if (onPhotoTapListener != null) onPhotoTapListener.onPhotoTap(PhotoDraweeView.this, e.getX() / getWidth(), e.getY() / getHeight());
                if (onViewTapListener != null) onViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between two steps: any zoom above 1x returns to 1x, otherwise the
                // picture goes to 2x.
                setZoom(getScaleX() > 1f ? 1f : 2f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Not zoomed: the drag is not handled here and the picture does not move.
                if (getScaleX() <= 1f) return false;
                // onScroll's distance is the previous position minus the current one, so
                // subtracting it moves the picture with the finger.
                setTranslationX(getTranslationX() - dx);
                setTranslationY(getTranslationY() - dy);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step multiplies the current scale, for example 2.0 times 1.1 gives
                // 2.2; setZoom keeps the result within range.
                setZoom(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
    }

    void setZoom(float scale) {
        // For example, 0.5 becomes 1 and 4 becomes 3.
        scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        setScaleX(scale);
        setScaleY(scale);
        // At 1x the pan offset is cleared so the picture returns to its place.
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
        this.onPhotoTapListener = onPhotoTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    public void update(int imageWidth, int imageHeight) {
        if (imageWidth > 0 && imageHeight > 0) {
            // Width over height, so 1080 by 720 gives 1.5; a zero or negative size keeps the
            // aspect ratio already set.
            setAspectRatio((float) imageWidth / imageHeight);
        }
        // Every update also returns to 1x with no pan.
        setZoom(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, the pinch detector first.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Only while zoomed: at 1x the parent can still intercept the gesture.
        if (getScaleX() > 1f && getParent() != null) {
            ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }
}
