/*
 * Debounces clicks using one shared last-click time for both overloads.
 */
package net.duohuo.magappx.chat.util;

public class OnClickUtil {
    public static long lastClickTime;


    /**
     * 是否快速点击
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A rejected click does not update the time, so the 800 ms window counts from the last
        // accepted click.
        if (time - lastClickTime < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isFastDoubleClick(long interval) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
