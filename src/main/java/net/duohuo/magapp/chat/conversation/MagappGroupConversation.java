package net.duohuo.magapp.chat.conversation;

import java.util.List;

import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.AtMessageManager;

/**
 * Group conversation: messages go to the group, and unread @ records of the user mark it.
 */
public class MagappGroupConversation extends MagappP2PConversation {

    public MagappGroupConversation(String myUserid, Conversation mConversation) {
        super(myUserid, mConversation);
    }

    @Override
    protected String targetKey() {
        // Group messages name the group under this key in place of to_user_id; the rest of the
        // send JSON is the same.
        return "group_id";
    }

    public boolean hasAtMessage() {
        // Queried on each call; true when AtMessageManager returns any record for this user in
        // this conversation.
        List<AtMessage> list = AtMessageManager.quaryAtMessage(myUserid, mConversation.conversationId);
        return list != null && list.size() > 0;
    }
}
