/*
 * Turns vertical drags over a video into brightness or music-volume changes, chosen by which half
 * of the window the drag began in. Each scroll step is scaled by the window height, so a drag
 * across the full height moves brightness by 1 or volume across its whole range. Volume moves in
 * whole steps, with the leftover fraction kept between scroll events.
 */
package net.duohuo.magappx.video.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * Gestures over a playing video: a vertical drag on the left half sets the screen brightness, on
 * the right half the music volume.
 */
public class GestureControllerListener extends GestureDetector.SimpleOnGestureListener {

    private final Activity activity;
    private final AudioManager audioManager;
    /**
     * Fraction of a volume step not yet applied, carried across scroll events and cleared on each
     * new touch.
     */
    private float volumeRemainder;

    public GestureControllerListener(Activity activity) {
        this.activity = activity;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        volumeRemainder = 0f;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || Math.abs(distanceY) < Math.abs(distanceX)) {
            return false;
        }
        int height = activity.getWindow().getDecorView().getHeight();
        if (height == 0) {
            return false;
        }
        // distanceY is positive when the finger moves up, so an upward drag raises the value. A
        // drag of 100 px up in a 1000 px tall window gives 0.1.
        float delta = distanceY / height;
        if (e1.getX() < activity.getWindow().getDecorView().getWidth() / 2) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // A negative brightness means the window follows the system setting, so the drag
            // starts from 0.5. The result stays within 0.01 to 1.
            float brightness = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
            params.screenBrightness = Math.max(0.01f, Math.min(1f, brightness + delta));
            activity.getWindow().setAttributes(params);
        } else if (audioManager != null) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // With a maximum of 15 and a delta of 0.1 this adds 1.5: one step is applied now and
            // 0.5 waits for the next event.
            volumeRemainder += delta * max;
            int step = (int) volumeRemainder;
            volumeRemainder -= step;
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + step;
            // Flags of 0 change the volume without showing any volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
        }
        return true;
    }
}
