/*
 * Converts between dp, px and sp using the screen density values from the context's display
 * metrics.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;

/**
 * Unit conversions by the screen's density.
 */
public class DisplayUtils {

    public static int convertDip2Px(Context context, int dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, which becomes 5.
        return (int) (dip * scale + 0.5f);
    }

    public static float px2sp(Context context, float px) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return px / fontScale;
    }
}
