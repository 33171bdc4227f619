package net.duohuo.magappx.chat.bean;

/**
 * State of a chat conversation, kept as JSON in the preferences of the video module.
 */
public class ConversationInfo {
}
