package net.duohuo.magappx.common.util;

/**
 * What the page config looked like at each step of the start (on leaving the splash, when
 * loaded from the server, when the home tab used it), for the error report sent when the home
 * page has no config.
 */
public class MonitorCenter {

    /**
     * Static and shared by the whole process. Each field stays null until its step records a
     * config.
     */
    public static String enterConfig;

    public static String loadConfig;

    public static String usedConfig;

    public static boolean isCacheCleared = false;
}
