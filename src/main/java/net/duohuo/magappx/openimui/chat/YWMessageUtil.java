/*
 * Declares an empty class with no members, so it offers no utilities.
 */
package net.duohuo.magappx.openimui.chat;

public class YWMessageUtil{

}
