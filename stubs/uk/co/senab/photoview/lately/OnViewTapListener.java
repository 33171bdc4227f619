// Stand-in for PhotoView's later-version OnViewTapListener (under the name the app imports): a tap
// anywhere on the view, at x and y in view pixels.
package uk.co.senab.photoview.lately;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
