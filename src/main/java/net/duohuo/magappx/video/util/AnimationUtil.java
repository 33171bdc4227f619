/*
 * Plays a 500 ms pulse on a view: it fades out while growing to twice its size, then returns to
 * full opacity and normal size.
 */
package net.duohuo.magappx.video.util;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtil {
    public static void alphaAnimation(final View view) {
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f, 1.0f);
        animatorA.setDuration(500);
        animatorA.start();
        // The three animators start back to back, so they run in parallel.
        ObjectAnimator animatorB = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 2.0f, 1.0f);
        animatorB.setDuration(500);
        animatorB.start();
        ObjectAnimator animatorC = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 2.0f, 1.0f);
        animatorC.setDuration(500);
        animatorC.start();

    }
}
