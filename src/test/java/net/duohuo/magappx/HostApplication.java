package net.duohuo.magappx;

import com.facebook.soloader.SoLoader;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * The app as its host, Robolectric, starts it: on the JVM there is no folder of native libraries,
 * so SoLoader is told so before MajiaApplication initialises Fresco.
 *
 * Robolectric makes the app again for each test, but runs every test on the same thread, and
 * nineoldandroids keeps its running animations in lists of that thread. An earlier test's
 * animations would run on in this one with its first animation and act on that test's views:
 * ShareDynamicPopWindow's slide-out, left running when a test ends right after 私信, dismisses its
 * window when it ends, and that window's ViewRootImpl still holds a traversal barrier of the
 * earlier test's main looper queue, which is gone (IllegalStateException from
 * MessageQueue.removeSyncBarrier). A freshly started app has no animations running.
 */
public class HostApplication extends MajiaApplication {

    @Override
    public void onCreate() {
        ValueAnimator.clearAllAnimations();
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
