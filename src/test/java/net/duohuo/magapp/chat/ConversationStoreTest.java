/*
 * Checks that a text message added to a conversation is saved for the account and read back by a
 * new conversation manager with its unread count and last message, and that marking all read
 * clears the count.
 */
package net.duohuo.magapp.chat;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConversationStoreTest {

    @Test
    public void aReceivedMessageIsStoredAndReadBackWithItsUnreadCount() {
        Ioc.initApplication(RuntimeEnvironment.getApplication());
        MagappConversationManager manager = MagappChatCore.getInstance().getConversationService();
        // The account is set before conversations are created or read; the second manager uses the
        // same one to find the stored data.
        manager.setAccout("user1");
        MagappChatConversation conversation = manager.createConversatinIfNotExist("user7", 1);
        conversation.addMessage(MessageCreater.resolveMessage(JSONObject.parseObject("{\"msg_type\":\"msg\",\"body_type\":1,"
                + "\"from_user_id\":\"user7\",\"to_user_id\":\"user1\",\"msg_id\":\"user7#1700000000123\",\"content\":{\"text\":\"hi\"},\"extra\":{}}")));
        assertEquals(1, manager.getAllUnreadCount());

        // A separate manager for the same account sees the conversation, so it was stored rather
        // than only held by the first manager.
        MagappConversationManager reloaded = new MagappConversationManager();
        reloaded.setAccout("user1");
        assertEquals(1, reloaded.getConversationList().size());
        MagappChatConversation stored = reloaded.getConversationList().get(0);
        assertEquals(1, stored.getUnReadNum());
        assertEquals("hi", ((MagappTextMessage) stored.getLastMessage()).getText());

        stored.remarkAllRead();
        assertEquals(0, stored.getUnReadNum());
    }
}
