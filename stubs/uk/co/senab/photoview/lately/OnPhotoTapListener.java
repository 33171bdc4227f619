// Stand-in for PhotoView's later-version OnPhotoTapListener (package com.github.chrisbanes.photoview
// in PhotoView 2.x, here under the name the app imports): a tap on the photo, at x and y as
// fractions of the photo's width and height.
package uk.co.senab.photoview.lately;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
