/*
 * Turns raw socket text into chat updates. onMessage parses the JSON, classifies it by msg_type
 * and posts an android Message to a handler on the main looper. That handler then runs login
 * callbacks, connection listeners, contact updates and conversation changes on the main thread.
 * Content and notices are stored through the conversation manager given to the constructor, and
 * listeners held by the MagappChatCore singleton are notified. Notice types also get a receipt
 * sent back by msg_id. loginSuccess and loginError feed the same handler, so login outcomes reach
 * the callback on the main thread too.
 */
package net.duohuo.magapp.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.ReceiptMessage;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.bean.Conversation;

/**
 * 消息分发器
 */
public class MessageDispatcher {
    /************************************
     * 					消息分发模块
     *************************************/
    /**
     * 表示收到消息
     */
    public static final int MESSAGE_CONTENT = 1;
    /**
     * 表示收到回执
     */
    public static final int MESSAGE_RECEIPT = 2;

    /**
     * Values of msg.what; all six are distinct so handleMessage can branch on them. 10010 and
     * 10011 equal the server error codes checked in onMessage.
     */
    public static final int LOGIN_SUCCESS = 0;
    public static final int ACCOUNT_CONFLICT = 10011;
    public static final int USER_Error = 10010;
    public static final int CANNOT_CONNECT = -1;
    //消息分发器
    Handler handler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so every branch below runs on the main thread whatever thread
        // called onMessage.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            // Any exception in a branch is swallowed by the empty catch below, so that message is
            // dropped with no callback.
            try {
                if (msg.what == LOGIN_SUCCESS) {
                    if (MagappChatCore.getInstance().loginStateCallback != null) {
                        MagappChatCore.getInstance().loginStateCallback.onSuccess();
                   }

                } else if (msg.what == USER_Error) {
                    // Cleared after reporting so this attempt's callback hears one error; success
                    // leaves the callback in place.
                    if (MagappChatCore.getInstance().loginStateCallback != null) {
                        MagappChatCore.getInstance().loginStateCallback.onError(USER_Error, "用户名密码错误！");
                        MagappChatCore.getInstance().loginStateCallback=null;
                    }

                } else if (msg.what == CANNOT_CONNECT) {
                    if (MagappChatCore.getInstance().loginStateCallback != null) {
                        MagappChatCore.getInstance().loginStateCallback.onError(CANNOT_CONNECT, "没有网络或域名不对无法连接");
                        MagappChatCore.getInstance().loginStateCallback=null;
                    }

                } else if (msg.what == ACCOUNT_CONFLICT) {
                    // Every connection listener is told of the conflict; the login callback is
                    // left untouched.
                    for (int i = 0; i < MagappChatCore.getInstance().connectListenerList.size(); i++) {
                        MagappChatCore.getInstance().connectListenerList.get(i).onDisconnet(ACCOUNT_CONFLICT, "你的用户已在其他地方登录");
                    }

                } else if (msg.what == MESSAGE_CONTENT) {

                    // A msg_type matching none of the branches below, such as blocks, reaches
                    // addMessage with this initial value.
                    String conversationId = "";
                    JSONObject json = (JSONObject) msg.obj;

                    String msgType = SafeJsonUtil.getString(json, "msg_type");
                    // Chat messages skip addMessage: group ones go with their JSON to groupMsg,
                    // one-to-one ones trigger getP2pMsg, which takes no argument.
                    if ("msg".equals(msgType)) {
                        if (json.containsKey("ext")) {
                            // ext arrives as a JSON string and is parsed before its user_name and
                            // user_head refresh the contact keyed by from_user_id.
                            JSONObject ext = SafeJsonUtil.parseJSONObject(SafeJsonUtil.getString(json, "ext"));
                            MagappChatCore.getInstance().getContactManager().updateContact(SafeJsonUtil.getString(json, "from_user_id"), Contact.CONTACT_TYPE_PERSON, SafeJsonUtil.getString(ext, "user_name"), SafeJsonUtil.getString(ext, "user_head"));
                        }

                        if (json.containsKey("group_id")) {
                            MagappChatCore.getInstance().groupMsg(SafeJsonUtil.getString(json, "group_id"), json);
                        } else {
                            MagappChatCore.getInstance().getP2pMsg();
                        }
                        return;
                    } else if ("user_black".equals(msgType)) {
                        // Notices pick the conversation id per type: group ones use group_id, the
                        // others use to_user_id or from_user_id depending on the type.
                        conversationId = SafeJsonUtil.getString(json, "to_user_id");;

                    } else if ("group_user_black".equals(msgType) || "group_close".equals(msgType) || "tribe_notice".equals(msgType)) {
                        conversationId = SafeJsonUtil.getString(json, "group_id");

                    } else if ("group_user_remove".equals(msgType)) {
                        conversationId = SafeJsonUtil.getString(json, "group_id");

                    } else if ("user_close".equals(msgType)) {
                        // user_close covers both chat kinds; the presence of group_id decides
                        // which id is used.
                        if (json.containsKey("group_id")) {
                            conversationId = SafeJsonUtil.getString(json, "group_id");

                        } else {//单聊
                            conversationId = SafeJsonUtil.getString(json, "to_user_id");

                        }
                    } else if ("card_received".equals(msgType)) {//名片转发
                        if (json.containsKey("group_id")) {
                            conversationId = SafeJsonUtil.getString(json, "group_id");

                        } else {//单聊
                            conversationId = SafeJsonUtil.getString(json, "from_user_id");

                        }
                    } else if ("redpack_received".equals(msgType)) {//红包已被抢
                        if (json.containsKey("group_id")) {
                            conversationId = SafeJsonUtil.getString(json, "group_id");

                        } else {//单聊
                            conversationId = SafeJsonUtil.getString(json, "from_user_id");

                        }
                    } else if ("meet_tip".equals(msgType)) {//一周一遇
                        conversationId = SafeJsonUtil.getString(json, "from_user_id");;

                    }
                    // addMessage itself decides GROUP or P2P by whether group_id is present.
                    addMessage(conversationId, json);

                } else if (msg.what == MESSAGE_RECEIPT) {
                    String msgId = SafeJsonUtil.getString((JSONObject) msg.obj, "msg_id");
                    // msg_id is read as conversation id, then '#', then the rest. Example:
                    // MAGAPPGROUP42#abc gives MAGAPPGROUP42, the prefix is stripped to 42 and a
                    // group conversation is used; u7#abc gives u7 as a P2P conversation. An id
                    // without '#' makes substring throw and the catch drops it.
                    String conversationId = msgId.substring(0, msgId.indexOf("#"));
                    if (conversationId.startsWith("MAGAPPGROUP")) {
                        conversationId = conversationId.substring("MAGAPPGROUP".length(), conversationId.length());
                        // The conversation is fetched or created by the manager before
                        // updateMessageForReceipt looks up the message by its full msg_id.
                        mConversationManager.createConversatinIfNotExist(conversationId, Conversation.GROUP).updateMessageForReceipt(msgId);
                    } else {
                        mConversationManager.createConversatinIfNotExist(conversationId, Conversation.P2P).updateMessageForReceipt(msgId);
                    }
                }
            } catch (Exception e) {

            }

        }

    };



    /**
     * Store that incoming, self-sent and history messages are written into; supplied by whoever
     * builds this dispatcher.
     */
    MagappConversationManager mConversationManager;
    public MessageDispatcher(MagappConversationManager mConversationManager){
        this.mConversationManager=mConversationManager;
    }
    /**
     * 将消息加入到队列
     */
    public void addMessage(String conversationId, JSONObject json) {
        // The conversation is created first, even when the message then fails to resolve and
        // nothing else happens.
        MagappChatConversation conversation=mConversationManager.createConversatinIfNotExist(conversationId, json.containsKey("group_id")?Conversation.GROUP:Conversation.P2P);

        // A null result means MessageCreater built no message from this JSON; no listener or push
        // fires for it.
        MagappMessage message = MessageCreater.resolveMessage(json);
        if (message == null) {
            return;
        }


        conversation.addMessage(message);

        // Coming listeners fire for every stored message; pushes below fire only when isNotice()
        // is true, going to group or P2P push listeners by the presence of group_id.
        List<MagappChatAccount.MessageComingListener> messageComingListeners=MagappChatCore.getInstance().messageComingListeners;
        if(messageComingListeners!=null){
            for (int j=0;j<messageComingListeners.size();j++){
                MagappChatAccount.MessageComingListener messageComingListener=messageComingListeners.get(j);
                messageComingListener.onComing();
            }
        }
        if (conversation.isNotice()) {
            //进行推送
            if(json.containsKey("group_id")){
                List<MagappChatAccount.GroupPushListener> groupPushListeners=MagappChatCore.getInstance().groupPushListeners;
                for(int i=0;i<groupPushListeners.size();i++){
                    MagappChatAccount.GroupPushListener groupPushListener=groupPushListeners.get(i);
                    groupPushListener.onPushMessage(conversation,message);
                }
            }else{
                List<MagappChatAccount.P2PPushListener> p2PPushListeners=MagappChatCore.getInstance().p2PPushListeners;
                for(int i=0;i<p2PPushListeners.size();i++){
                    MagappChatAccount.P2PPushListener p2PPushListener=p2PPushListeners.get(i);
                    p2PPushListener.onPushMessage(conversation,message);
                }
            }
        }
    }

    /**
     * Stores a message the local user produced: same conversation and parsing steps as addMessage,
     * but no coming listener or push is triggered.
     */
    public void addSelfMessage(String conversationId, JSONObject json) {
        MagappChatConversation conversation=mConversationManager.createConversatinIfNotExist(conversationId, json.containsKey("group_id")?Conversation.GROUP:Conversation.P2P);

        MagappMessage message = MessageCreater.resolveMessage(json);
        if (message == null) {
            return;
        }
        conversation.addMessage(message);
    }

    /**
     * Same conversation and parsing steps, but hands the message to the conversation's
     * addMessage2Db instead of addMessage and notifies nobody.
     */
    public void addMessage2Db(String conversationId, JSONObject json) {

        //产生会话
        MagappChatConversation conversation=mConversationManager.createConversatinIfNotExist(conversationId, json.containsKey("group_id")?Conversation.GROUP:Conversation.P2P);
        MagappMessage message = MessageCreater.resolveMessage(json);
        if (message == null) {
            return;
        }

        conversation.addMessage2Db(message);
    }


    /**
     * Posted rather than called directly so the login callback runs on the main looper.
     */
    public void loginSuccess() {
        android.os.Message msg = new android.os.Message();
        msg.what = LOGIN_SUCCESS;
        handler.sendMessage(msg);
    }

    /**
     * Failures routed here are reported as CANNOT_CONNECT, never as a credential error.
     */
    public void loginError() {
        android.os.Message msg = new android.os.Message();
        msg.what = CANNOT_CONNECT;
        handler.sendMessage(msg);
    }

    public void onMessage(String msg) {
        JSONObject json = SafeJsonUtil.parseJSONObject(msg);
        // JSON without msg_type is ignored entirely.
        if (json.containsKey("msg_type")) {
            if ("error".equals(SafeJsonUtil.getString(json, "msg_type"))) {
                // Code 10010 clears the stored account before the handler reports USER_Error;
                // 10011 only reports the conflict.
                if (10010 == SafeJsonUtil.getInteger(json, "code")) {
                    //清空账号
                    MagappChatCore.getInstance().clearAccount();
                    android.os.Message message = new android.os.Message();
                    message.what = USER_Error;
                    handler.sendMessage(message);
                }
                if (10011 == SafeJsonUtil.getInteger(json, "code")) {
                    android.os.Message message = new android.os.Message();
                    message.what = ACCOUNT_CONFLICT;
                    handler.sendMessage(message);
                }
            }
            // Receipts and chat messages go to the handler with the parsed JSON as obj; no receipt
            // is sent back for them here.
            if ("receipt".equals(SafeJsonUtil.getString(json, "msg_type"))) {
                try {

                    android.os.Message message = new android.os.Message();
                    message.what = MESSAGE_RECEIPT;
                    message.obj = json;
                    handler.sendMessage(message);

                } catch (Exception e) {

                }
            }
            if ("msg".equals(SafeJsonUtil.getString(json, "msg_type"))) {

                android.os.Message message = new android.os.Message();
                message.what = MESSAGE_CONTENT;
                message.obj = json;
                handler.sendMessage(message);

            }
            // Notice types are both dispatched as content and acknowledged with a receipt JSON
            // whose method is receipt and whose msg_id is copied from the notice.
            if ("group_user_black".equals(SafeJsonUtil.getString(json, "msg_type"))//被拉群黑名单（群禁言）
                    || "user_close".equals(SafeJsonUtil.getString(json, "msg_type"))//被禁言 单聊或群聊
                    || "user_black".equals(SafeJsonUtil.getString(json, "msg_type"))//被加入黑名单
                    || "group_close".equals(SafeJsonUtil.getString(json, "msg_type"))//全群禁言
                    || "card_received".equals(SafeJsonUtil.getString(json, "msg_type"))//名片转发
                    || "redpack_received".equals(SafeJsonUtil.getString(json, "msg_type"))//红包已被抢
                    || "tribe_notice".equals(SafeJsonUtil.getString(json, "msg_type"))//告示栏变更
                    || "blocks".equals(SafeJsonUtil.getString(json, "msg_type"))//我拉黑的人
                    || "group_user_remove".equals(SafeJsonUtil.getString(json, "msg_type"))//被请出群聊
                    || "meet_tip".equals(SafeJsonUtil.getString(json, "msg_type"))//一周一遇
                    ) {

                android.os.Message message = new android.os.Message();
                message.what = MESSAGE_CONTENT;
                message.obj = json;
                handler.sendMessage(message);
                //还要发个回执去掉它
                JSONObject receipt = new JSONObject();
                receipt.put("method", "receipt");
                receipt.put("msg_id", SafeJsonUtil.getString(json, "msg_id"));
                //进行消息回执
                ReceiptMessage receiptMessage = new ReceiptMessage();
                receiptMessage.setSendJson(receipt);
                // The receipt goes out right after posting, without waiting for the handler to
                // store the notice.
                MagappChatCore.getInstance().sendReceipt(receiptMessage);
            }

        }
    }


}
