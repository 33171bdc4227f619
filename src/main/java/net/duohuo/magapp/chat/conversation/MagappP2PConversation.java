/*
 * sendMessage marks a message as sending and adds it to the conversation. When the chat core has
 * no login, the message fails at once. Otherwise image, audio and video messages without a remote
 * path are passed with this conversation to UploadHelper, and all others go straight to sendMedia.
 * sendMedia builds the send JSON, stores the message and passes it to addMessageToTimer and
 * onSend, which are members of MagappChatConversation. targetKey lets a subclass name the receiver
 * field differently.
 */
package net.duohuo.magapp.chat.conversation;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.upload.UploadHelper;

/**
 * One-to-one conversation: a message is stored, its media uploaded first when it has any, and
 * then sent to the user the conversation is named after.
 */
public class MagappP2PConversation extends MagappChatConversation {

    public MagappP2PConversation(String myUserid, Conversation mConversation) {
        super(myUserid, mConversation);
    }

    /** The key of the send JSON that names the receiver. */
    protected String targetKey() {
        // The key that carries the conversation id as the receiver.
        return "to_user_id";
    }

    @Override
    public void sendMessage(MagappMessage message, OnSendCallback onSendCallback) {
        // The state is set before addMessage, so the added message already shows as sending.
        message.setMsgState(Message.SENDING);
        addMessage(message);
        if (!MagappChatCore.getInstance().hasLogin()) {
            message.setMsgState(Message.SEND_FAIL);
            // The failed message is still written to the database, with its fail state.
            MessageManager.saveMessageToDb(myUserid, mConversation.conversationId, message);
            messageChange();
            if (onSendCallback != null) {
                onSendCallback.onFail();
            }
            return;
        }
        // A remote path that is already set means no upload is needed, and the message goes
        // straight to sendMedia.
        if (message instanceof MagImageMessage && TextUtils.isEmpty(((MagImageMessage) message).getRemotePicPath())) {
            UploadHelper.UploadImage(this, (MagImageMessage) message);
        } else if (message instanceof MagAudioMessage && TextUtils.isEmpty(((MagAudioMessage) message).getRemoteAudioPath())) {
            UploadHelper.UploadAudio(this, (MagAudioMessage) message);
        } else if (message instanceof MagVideoMessage && TextUtils.isEmpty(((MagVideoMessage) message).getRemoteVideoPath())) {
            UploadHelper.UploadVideo(this, (MagVideoMessage) message);
        } else {
            sendMedia(message);
        }
        // onSucess fires once the message has been handed to an upload or to sendMedia, not when
        // the server confirms it.
        if (onSendCallback != null) {
            onSendCallback.onSucess();
        }
    }

    /** Builds the JSON the server takes and hands the message to the socket account. */
    @Override
    public void sendMedia(MagappMessage message) {
        JSONObject sendJson = new JSONObject();
        sendJson.put("msg_id", message.getMsgId());
        sendJson.put("from_user_id", myUserid);
        // The conversation id goes under the receiver key, which is "to_user_id" here and whatever
        // a subclass returns from targetKey.
        sendJson.put(targetKey(), mConversation.conversationId);
        sendJson.put("body_type", message.getBodyType());
        sendJson.put("content", message.getContent());
        // extra is stored as text and parsed back into an object here. Text that does not parse
        // gives null.
        sendJson.put("extra", SafeJsonUtil.parseJSONObject(message.getExtra()));
        message.setSendJson(sendJson);
        // The message is saved after the send JSON is attached and before it goes to the timer and
        // onSend.
        MessageManager.saveMessageToDb(myUserid, mConversation.conversationId, message);
        addMessageToTimer(message);
        onSend(message);
    }
}
