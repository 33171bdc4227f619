/*
 * Declares an empty conversation list bean with no fields or methods.
 */
package net.duohuo.magappx.chat.bean;

public class ConversationListBean {
}
