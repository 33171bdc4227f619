/*
 * Holds two distinct integer constants and has no logic.
 */
package net.duohuo.magappx.chat.util;

public class EMMessageUtil {
    public final static int TYPE_LOCAL = 0x200;
    public final static int TYPE_REMOTE = 0x201;
}
