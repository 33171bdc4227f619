/*
 * Wraps an OrientationEventListener that maps sensor degrees to three states and calls the
 * listener only when the state changes. last starts at Portrait, so the first portrait reading is
 * not reported. startWatch enables the sensor and stopWatch pauses it. After destroy, both
 * listeners are released and start or stop does nothing.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held and tells the listener when it turns to portrait, landscape or
 * reversed landscape.
 */
public class OrientationWatchDog {

    public interface OnOrientationListener {
        void changedToLandForwardScape(boolean hasOrientationSensor);

        void changedToLandReverseScape(boolean hasOrientationSensor);

        void changedToPortrait(boolean hasOrientationSensor);
    }

    private enum Orientation { Portrait, Land, ReverseLand }

    private OrientationEventListener eventListener;
    private OnOrientationListener listener;
    private Orientation last = Orientation.Portrait;

    public OrientationWatchDog(Context context) {
        eventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                // Readings taken while the device lies flat (ORIENTATION_UNKNOWN), or made before
                // a listener is set, are dropped without updating last.
                if (degrees == ORIENTATION_UNKNOWN || listener == null) {
                    return;
                }
                // Every callback receives the result of canDetectOrientation.
                boolean sensor = canDetectOrientation();
                // Any reading within 10° of 0 or 180 counts as portrait, upside down included; for
                // example, 355 and 175 both give portrait.
                if (degrees < 10 || degrees > 350 || (degrees > 170 && degrees < 190)) {
                    if (last != Orientation.Portrait) {
                        last = Orientation.Portrait;
                        listener.changedToPortrait(sensor);
                    }
                } else if (degrees > 80 && degrees < 100) {
                    // A reading strictly between 80 and 100 (for example 90) reports reverse
                    // landscape. Readings in the gaps between bands, such as 45, change nothing,
                    // so the last state holds.
                    if (last != Orientation.ReverseLand) {
                        last = Orientation.ReverseLand;
                        listener.changedToLandReverseScape(sensor);
                    }
                } else if (degrees > 260 && degrees < 280) {
                    // A reading strictly between 260 and 280 (for example 270) reports forward
                    // landscape.
                    if (last != Orientation.Land) {
                        last = Orientation.Land;
                        listener.changedToLandForwardScape(sensor);
                    }
                }
            }
        };
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        if (eventListener != null) {
            eventListener.enable();
        }
    }

    public void stopWatch() {
        if (eventListener != null) {
            eventListener.disable();
        }
    }

    public void destroy() {
        stopWatch();
        // With the event listener set to null, later startWatch and stopWatch calls skip their
        // work.
        eventListener = null;
        listener = null;
    }
}
