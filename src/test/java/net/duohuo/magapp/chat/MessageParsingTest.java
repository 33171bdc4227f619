/*
 * Checks that MessageCreater.resolveMessage turns socket JSON into message objects by msg_type: a
 * chat message becomes a text message and a blacklist notice a system message, while an unknown
 * type gives null.
 */
package net.duohuo.magapp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageParsingTest {

    @Test
    public void aChatMessageFromTheSocketBecomesATextMessageOfItsSender() {
        JSONObject json = JSONObject.parseObject("{\"msg_type\":\"msg\",\"body_type\":1,\"from_user_id\":\"user7\","
                + "\"to_user_id\":\"user1\",\"msg_id\":\"user7#1700000000123\",\"content\":{\"text\":\"hi\"},\"extra\":{}}");
        MagappMessage message = MessageCreater.resolveMessage(json);
        assertTrue(message instanceof MagappTextMessage);
        assertEquals("hi", ((MagappTextMessage) message).getText());
        // The conversation id is the sender, from_user_id; the time stamp here is the part of
        // msg_id after '#'.
        assertEquals("user7", message.getConversationId());
        assertEquals("1700000000123", message.getTimeStamp());
    }

    @Test
    public void aBlackListNoticeBecomesASystemMessage() {
        // The notice carries only msg_type, msg_id and msg; its text comes from msg.
        JSONObject json = JSONObject.parseObject("{\"msg_type\":\"user_black\",\"msg_id\":\"user7#1700000000123\",\"msg\":\"blocked\"}");
        MagappMessage message = MessageCreater.resolveMessage(json);
        assertTrue(message instanceof MagSystemMessage);
        assertEquals(Message.USER_BLACK, message.getMessageType());
        assertEquals("blocked", ((MagSystemMessage) message).getText());
    }

    @Test
    public void anUnknownMessageTypeGivesNothing() {
        // A msg_type it does not handle gives null, not an exception.
        assertNull(MessageCreater.resolveMessage(JSONObject.parseObject("{\"msg_type\":\"typing\"}")));
    }
}
