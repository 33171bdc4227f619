package net.duohuo.magapp.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magappx.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A private message is sent through the chat server's sendMsg (the socket only receives; its host is
 * the vendor's fixed one, so no socket is opened for it here). The chat sign-in opens that socket
 * over TLS.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSendTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
    }

    @After
    public void tearDown() throws Exception {
        // The sign-in is written on the instance from getInstance, so blanking it keeps a later
        // test that expects no sign-in from inheriting user1.
        LocalServer.signInChat("", "");
        server.stop();
    }

    @Test
    public void aPrivateMessageGoesToTheServerAndTakesItsIdOnReceipt() throws Exception {
        // The msg_id in this answer is the id the message must take once the send succeeds.
        server.answer("sendMsg", "{\"success\":true,\"data\":{\"msg_id\":\"user9#1700000000999\"}}");
        LocalServer.signInChat("user1", "tok");
        MagappConversationManager manager = MagappChatCore.getInstance().getConversationService();
        manager.setAccout("user1");
        MagappChatConversation conversation = manager.createConversatinIfNotExist("user9", 1);
        final MagappMessage message = conversation.getMessageCreater().createTextMessage("hello");
        conversation.sendMessage(message, null);
        // await keeps running the main looper so the posted result is delivered, and gives up
        // after 5 s.
        LocalServer.await(() -> message.getMsgState() == Message.SEND_SUCCESS);

        String request = server.request("sendMsg");
        // A recorded request is the decoded path, query and body as one string, so the JSON fields
        // are matched as text.
        assertTrue(request, request.contains("\"user_id\":\"user1\"") && request.contains("\"type\":\"user\""));
        assertTrue(request, request.contains("\"to_user_id\":\"user9\"") && request.contains("hello"));
        assertEquals(Message.SEND_SUCCESS, message.getMsgState());
        assertEquals("user9#1700000000999", message.getMsgId());
    }

    @Test
    public void withoutSignInTheMessageFailsAndNothingIsSent() throws Exception {
        MagappConversationManager manager = MagappChatCore.getInstance().getConversationService();
        manager.setAccout("user1");
        MagappChatConversation conversation = manager.createConversatinIfNotExist("user9", 1);
        MagappMessage message = conversation.getMessageCreater().createTextMessage("hello");
        conversation.sendMessage(message, null);
        // Without sign-in, the failure is already set when sendMessage returns, and no request at
        // all reaches the server.
        assertEquals(Message.SEND_FAIL, message.getMsgState());
        assertEquals(0, server.requests.size());
    }

    @Test
    public void theChatSignInOpensItsSocketOverTls() throws Exception {
        // The empty callback means nothing waits for the connection; only the URI that login chose
        // is checked.
        MagappChatCore.getInstance().login("user1", "tok", new LoginStateCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        // The address is read first and logout runs before the assertion, so a failing check still
        // leaves the core logged out.
        String uri = MagappChatCore.getInstance().webSocketClient.getURI().toString();
        MagappChatCore.getInstance().logout();
        assertTrue(uri, uri.startsWith("wss://magapp.chat.magcloud.net?"));
    }
}
