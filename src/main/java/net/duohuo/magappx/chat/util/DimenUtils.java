package net.duohuo.magappx.chat.util;

import android.content.Context;

/**
 * Converts dp to pixels with the screen density of the given context.
 */
public class DimenUtils {

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 10dp gives 15, and
     * 3dp gives 4.5 + 0.5, which becomes 5.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
