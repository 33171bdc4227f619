/*
 * Declares an empty class that has no fields or methods.
 */
package net.duohuo.magappx.chat.util;

public class ReceiveMsgListener {
}
