/*
 * A Fresco ControllerListener that a caller attaches to the controller of one SimpleDraweeView. Of
 * its callbacks, only onFinalImageSet does anything: it sets the overlay on that same view's
 * hierarchy, taking the drawable from the stored context's resources. Every other callback is left
 * empty.
 */
package net.duohuo.magappx.common.listener;

import android.content.Context;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

/**
 * Puts the gif badge over an image view once its final image turns out to be animated.
 */
public class GifsControllerListener implements ControllerListener {

    SimpleDraweeView draweeView;
    Context context;

    public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
        this.draweeView = draweeView;
        this.context = context;
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // Fresco passes a non-null Animatable only when the final decoded image is animated, as a
        // GIF is. For a still image it passes null, and the view's overlay is not touched.
        if (animatable != null) {
            draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
        }
    }

    @Override
    public void onIntermediateImageSet(String id, Object imageInfo) {
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onRelease(String id) {
    }
}
