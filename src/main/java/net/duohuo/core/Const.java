/*
 * Holds mutable static settings: one key string and two boolean flags.
 */
package net.duohuo.core;

public class Const {

    public static String appEncryptKey = "";

    public static boolean add_mag_dev = false;

    public static boolean net_error_try = false;
}
