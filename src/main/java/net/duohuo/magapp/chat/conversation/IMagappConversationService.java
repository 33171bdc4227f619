/*
 * Contract for a conversation-list service. It covers notifications when conversations are added,
 * deleted or change state, and queries for the list and the total unread count. It also covers
 * deleting one or all conversations with or without their messages, pinning and unpinning, and
 * getting or creating a conversation by id and type.
 */
package net.duohuo.magapp.chat.conversation;

import java.util.List;

public interface IMagappConversationService {
    void addConversationNotify(MagappChatConversation magappChatConversation);

    void deleteConversationNotify(MagappChatConversation magappChatConversation);

    void deleteConversationListNotify(List<MagappChatConversation> conversationList);

    void conversationStateChangeNotify(MagappChatConversation magappChatConversation);

    List<MagappChatConversation> getConversationList();

    void deleteConversationAndKeepMsg(MagappChatConversation conversation);

    /**
     * 删除会话列表,并且删除会话与之对应的消息
     *
     * @param conversation
     */
    void deleteConversation(MagappChatConversation conversation);

    void deleteAllConversation();

    void deleteAllConversationAndKeepMsg();

    void addTop(MagappChatConversation conversation);

    void removeTop(MagappChatConversation conversation);

    int getAllUnreadCount();

    MagappChatConversation createConversatinIfNotExist(String conversationId, int conversationType);
}
