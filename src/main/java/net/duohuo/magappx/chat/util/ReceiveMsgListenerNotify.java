/*
 * Declares an empty class with no members or behaviour.
 */
package net.duohuo.magappx.chat.util;

public class ReceiveMsgListenerNotify {
}
