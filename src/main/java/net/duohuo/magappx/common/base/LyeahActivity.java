package net.duohuo.magappx.common.base;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

/**
 * Plain base screen without navigator bar or swipe back (splash, zoomed pictures, red packets):
 * the subclass sets its own content and binds its own views.
 */
public class LyeahActivity extends FragmentActivity {

    /**
     * Returns this, as MagBaseActivity.getActivity does.
     */
    public Activity getActivity() {
        return this;
    }
}
