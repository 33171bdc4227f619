package net.duohuo.magapp.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.bean.EmptyMsgRange;
import net.duohuo.magapp.chat.callback.LoginStateCallback;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.conversation.IMagappConversationService;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.MessageSender;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.util.DelayPullMsgManager;
import net.duohuo.magapp.chat.util.MsgLog;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magappx.API;

import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class MagappChatAccount implements IMagappChatLoginService {

    static Handler handler = new Handler(Looper.getMainLooper());

    private String appkey =  "magapp";

    private String userId;
    private String token;


    public static String user_prefix = "user";

    MagWebSocketClient webSocketClient;
    MagappConversationManager conversationManager = new MagappConversationManager();
    LoginStateCallback loginStateCallback;
    MessageSender messageSender = new MessageSender();

    /**
     * 连接状态监听
     */

    List<ConnectListener> connectListenerList = new ArrayList<>();

    /**
     * 消息接收监听
     */
    List<MessageComingListener> messageComingListeners = new ArrayList<>();

    List<P2PPushListener> p2PPushListeners = new ArrayList<>();

    List<GroupPushListener> groupPushListeners = new ArrayList<>();

    public MessageDispatcher dispatcher = new MessageDispatcher(conversationManager);
    ContactManager contactManager = new ContactManager();

    DelayPullMsgManager delayPullMsgManager = new DelayPullMsgManager();

    @Override
    public void login(final String userId, final String token, LoginStateCallback loginStateCallback) {
        if (isConnected()) {
            return;
        }
        this.loginStateCallback = loginStateCallback;
        this.userId = userId;
        this.token = token;

        StringBuilder builder = new StringBuilder();

        builder.append("wss://").append(Ioc.getApplicationContext().getString(R.string.app_code))
                .append(".chat.magcloud.net?")
                .append("app_key=").append(Ioc.getApplicationContext().getString(R.string.app_code))
                .append("&user_id=").append(userId)
                .append("&token=").append(token)
                .append("&no_push=1");

        try {
            conversationManager.setAccout(userId);
            webSocketClient = new MagWebSocketClient(new URI(builder.toString()), new Draft_6455()) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    messageSender.sendMessage(webSocketClient);
                    dispatcher.loginSuccess();
                    ReconnectManager.reconnectCount = 0;

                    MagappChatApi.setForegroundAndBackgroundChangeListener(new MagappChatApi.ForegroundAndBackgroundChangeListener() {
                        @Override
                        public void changeToForground() {
                            if (!MagappChatAccount.this.isConnected()) {
                                MagappChatAccount.this.reconnect(null);
                            }
                        }

                        @Override
                        public void changeToBackground() {

                        }
                    });
                }

                @Override
                public void onMessage(String message) {
                    dispatcher.onMessage(message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    if (MagappChatAccount.this.loginStateCallback != null) {
                        dispatcher.loginError();
                    } else {
                        if (hasLogin()) {
                            ReconnectManager.reconnectPeriod();
                        }
                    }
                }

                @Override
                public void onError(Exception ex) {
                }
            };
            webSocketClient.connect();
            getP2pMsg();
            getGroupMsgCount(new NetRetry());
        } catch (Exception e) {
        }
    }


    @Override
    public void logout() {
        clearAccount();
        conversationManager.clearAccount();
        if (webSocketClient != null) {
            webSocketClient.stopConnectionLostTimer();
            webSocketClient.close();
        }
    }

    public void clearAccount() {
        MsgLog.getAllStackTraces();
        this.userId = "";
        this.token = "";
    }

    public boolean hasLogin() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);

    }

    public void sendPing() {
        webSocketClient.sendPing();
    }

    public void sendReceipt(MagappMessage message) {
        if (TextUtils.isEmpty(message.getSendJson().toJSONString())) {
            return;
        }
        messageSender.add(message);

        if (!isConnected()) {
            reconnect(new LoginStateCallback() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } else if (webSocketClient != null && webSocketClient.isOpen()) {
            messageSender.sendMessage(webSocketClient);
        }
    }


    public void send(final MagappMessage message) {
        if (TextUtils.isEmpty(message.getSendJson().toJSONString())) {
            return;
        }
        sendMessage(message, new NetRetry());
    }

    public boolean isConnected() {
        return webSocketClient != null && !webSocketClient.isClosed();
    }

    public ContactManager getContactManager() {
        return contactManager;
    }

    public void reconnect(LoginStateCallback callback) {
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            login(userId, token, callback);
        }
    }

    public IMagappConversationService getConversationService() {
        return conversationManager;
    }

    public String getUserid() {
        return userId;
    }

    private HashMap<String, String> extraMap = new HashMap<String, String>();

    public void addExtra(HashMap<String, String> map) {
        this.extraMap.putAll(map);
    }

    public HashMap<String, String> getExtraMap() {
        return extraMap;
    }

    public void addConnectListener(ConnectListener connectListener) {
        if (connectListener != null) {
            connectListenerList.add(connectListener);
        }
    }

    public void removeConnectListener(ConnectListener connectListener) {
        if (connectListener != null) {
            connectListenerList.remove(connectListener);
        }
    }

    public void addMessageComingListener(MessageComingListener messageComingListener) {
        if (messageComingListeners != null) {
            messageComingListeners.add(messageComingListener);
        }
    }

    public void removeMessageComingListener(MessageComingListener messageComingListener) {
        if (messageComingListeners != null) {
            messageComingListeners.remove(messageComingListener);
        }
    }


    public void addP2PPushListener(P2PPushListener listener) {
        p2PPushListeners.clear();
        p2PPushListeners.add(listener);
    }

    public void addGroupPushListener(GroupPushListener groupPushListener) {
        groupPushListeners.clear();
        groupPushListeners.add(groupPushListener);
    }


    public String getToken() {
        return token;
    }

    public void sendMessage(final MagappMessage message, final NetRetry netRetry) {
        Net n = Net.url(API.Chat.sendMsg);
        if (netRetry.time == 0) {
            JSONObject sendJson = message.getSendJson();
            sendJson.put("msg_type", "msg");
            n.param("user_id", userId);
            n.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            n.param("token", token);
            n.param("sign", SafeJsonUtil.getString(sendJson, "sign"));
            n.param("data", sendJson);
            n.param("type", sendJson.containsKey("group_id") ? "group" : "user");
            netRetry.setParams(n.getParams());
        } else {
            n.setParams(netRetry.getParams());
        }

        n.showToast(false);
        n.showProgress(false);

        n.postJSON(new Task<Result>() {

            @Override
            public void onError() {
                super.onError();
                netRetry.add();
                if (netRetry.stillTry()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage(message, netRetry);
                        }
                    }, netRetry.time * 5 * 1000);
                }
            }

            @Override
            public void onResult(Result result) {

                if (result.success()) {
                    String msg_id = SafeJsonUtil.getString(message.getSendJson(), "msg_id");
                    String targetId = msg_id.substring(0, msg_id.indexOf("#"));




                    if (targetId.startsWith("MAGAPPGROUP")) {
                        targetId = targetId.substring("MAGAPPGROUP".length(), targetId.length());

                        MagappChatConversation conversation = conversationManager.createConversatinIfNotExist(targetId, Conversation.GROUP);
                        conversation.updateMessageForReceipt(msg_id);

                        //check 缺失的消息
                        EmptyMsgRange range = new EmptyMsgRange();
                        String lastMsgId = MessageManager.getLastMsgId(userId, targetId);
                        if (!TextUtils.isEmpty(lastMsgId)) {
                            range.startTime = getTimestemp(lastMsgId);
                            range.endTime = getTimestemp(SafeJsonUtil.getString(result.getData(), "msg_id"));
                            checkGroupMsgAfterSend(targetId, range);
                        }

                        MessageManager.saveLastMsgId(userId, targetId, SafeJsonUtil.getString(result.getData(), "msg_id"));
                    } else {
                        MagappChatConversation conversation = conversationManager.createConversatinIfNotExist(targetId, Conversation.P2P);
                        conversation.updateMessageForReceipt(msg_id);
                    }

                    message.getMessageBean().msgId = SafeJsonUtil.getString(result.getData(), "msg_id");
                    message.getMessageBean().time_stamp = getTimestemp(SafeJsonUtil.getString(result.getData(), "msg_id"));

                    MessageManager.saveMessageToDb(userId, targetId, message);

                }
            }
        });
    }

    public void getP2pMsg() {
        delayPullMsgManager.add("p2p");
    }

    public void getP2pMsgTrue(final NetRetry netRetry) {


        if (TextUtils.isEmpty(userId)) {
            return;
        }


        Net n = Net.url(API.Chat.unReadMsg);
        if (netRetry.time == 0) {
            n.param("user_id", userId);
            n.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            n.param("token", token);
            n.param("step", 50);
            netRetry.setParams(n.getParams());
        } else {
            n.setParams(netRetry.getParams());
        }
        n.showToast(false);
        n.showProgress(false);
        n.get(new Task<Result>() {


            @Override
            public void onError() {
                super.onError();
                MsgLog.log("p2p-->getMsg  erro " + paramsForLog(netRetry));
                netRetry.add();
                if (netRetry.stillTry()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getP2pMsgTrue(netRetry);
                        }
                    }, netRetry.time * 5 * 1000);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            delayPullMsgManager.pulled("p2p");
                        }
                    }, 1000);
                }
            }

            @Override
            public void onResult(Result result) {


                JSONArray msgs = SafeJsonUtil.getJSONArray(result.jo, "msgs");
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    JSONObject msg = SafeJsonUtil.getJSONObjectFromArray(msgs, i);
                    dispatcher.addMessage(SafeJsonUtil.getString(msg, "from_user_id"), msg);
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        delayPullMsgManager.pulled("p2p");
                    }
                }, 1000);
            }
        });
    }


    public void getGroupMsgCount(final NetRetry netRetry) {


        if (TextUtils.isEmpty(userId)) {
            return;
        }


        Net n = Net.url(API.Chat.groupMsgCount);
        if (netRetry.time == 0) {
            n.param("user_id", userId);
            n.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            n.param("token", token);
            netRetry.setParams(n.getParams());
        } else {
            n.setParams(netRetry.getParams());
        }
        n.showToast(false);
        n.showProgress(false);
        n.get(new Task<Result>() {

            @Override
            public void onError() {
                super.onError();

                netRetry.add();
                if (netRetry.stillTry()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getGroupMsgCount(netRetry);
                        }
                    }, netRetry.time * 5 * 1000);
                }
            }

            @Override
            public void onResult(Result result) {


                JSONArray jsonArray = SafeJsonUtil.parseJSONArray(result.plain());


                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jo = SafeJsonUtil.getJSONObjectFromArray(jsonArray, i);
                    int count = SafeJsonUtil.getInteger(jo, "count");
                    if (count > 0) {
                        groupMsg(SafeJsonUtil.getString(jo, "group_id"), SafeJsonUtil.parseJSONObject(SafeJsonUtil.getString(jo, "msg")));
                    }
                }
            }
        });
    }


    /**
     * 群聊消息
     */
    public void groupMsg(final String groupid, final JSONObject path) {
        delayPullMsgManager.add(groupid);
    }

    public void groupMsgTrue(final String groupid, final NetRetry netRetry) {

        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Net n = Net.url(API.Chat.groupMsg);
        if (netRetry.time == 0) {
            n.param("user_id", userId);
            n.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            n.param("token", token);
            n.param("step", 100);
            try {
                String lastMsgId = MessageManager.getLastMsgId(userId, groupid);
                if (!TextUtils.isEmpty(lastMsgId)) {
                    n.param("start", getTimestemp(lastMsgId));
                }

            } catch (Exception e) {

            }
            n.param("group_id", groupid);
            netRetry.setParams(n.getParams());
        } else {
            n.setParams(netRetry.getParams());
        }

        n.showToast(false);
        n.showProgress(false);
        n.get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();


                MsgLog.log("group-->getMsg  erro " + paramsForLog(netRetry));
                netRetry.add();
                if (netRetry.stillTry()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            groupMsgTrue(groupid, netRetry);
                        }
                    }, netRetry.time * 5 * 1000);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            delayPullMsgManager.pulled(groupid);
                        }
                    }, 1000);
                }
            }


            @Override
            public void onResult(Result result) {

                JSONArray msgs = SafeJsonUtil.getJSONArray(result.jo, "msgs");

                if (msgs.size() == 0) {
                    MsgLog.log("group-->getMsg  success  but size =0" + paramsForLog(netRetry));
                }

                for (int i = msgs.size() - 1; i >= 0; i--) {
                    JSONObject msg = SafeJsonUtil.getJSONObjectFromArray(msgs, i);
                    if (!SafeJsonUtil.getString(msg, "from_user_id").equals(userId)) {
                        dispatcher.addMessage(SafeJsonUtil.getString(msg, "group_id"), msg);
                    }

                    if (i == msgs.size() - 1 && SafeJsonUtil.getBoolean(result.jo, "more")) {
                        EmptyMsgRange range = new EmptyMsgRange();
                        range.startTime = getTimestemp(MessageManager.getLastMsgId(userId, groupid));
                        range.endTime = getTimestemp(SafeJsonUtil.getString(msg, "msg_id"));
                        MessageManager.saveEmptyMsgRange(userId, SafeJsonUtil.getString(msg, "group_id"), range);
                    }

                    if (i == 0) {
                        MessageManager.saveLastMsgId(userId, SafeJsonUtil.getString(msg, "group_id"), SafeJsonUtil.getString(msg, "msg_id"));
                    }

                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        delayPullMsgManager.pulled(groupid);
                    }
                }, 1000);
            }
        });
    }


    public void groupEmptyMsgRange(final String groupid, final EmptyMsgRange emptyMsgRange, final MagappChatConversation.OnLoadNetMessageListener onLoadNetMessageListener, final NetRetry netRetry) {

        if (TextUtils.isEmpty(userId)) {
            return;
        }


        Net n = Net.url(API.Chat.groupMsg);
        if (netRetry.time == 0) {
            n.param("user_id", userId);
            n.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
            n.param("token", token);
            n.param("step", 50);
            n.param("start", emptyMsgRange.startTime);
            n.param("end", emptyMsgRange.endTime);
            n.param("group_id", groupid);
            netRetry.setParams(n.getParams());
        } else {
            n.setParams(netRetry.getParams());
        }

        n.showToast(false);
        n.showProgress(false);
        n.get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
                netRetry.add();
                if (netRetry.stillTry()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            groupEmptyMsgRange(groupid, emptyMsgRange, onLoadNetMessageListener, netRetry);
                        }
                    }, 5 * 1000);
                } else {
                    if (onLoadNetMessageListener != null) {
                        onLoadNetMessageListener.onSucess();
                    }
                }
            }


            @Override
            public void onResult(Result result) {


                JSONArray msgs = SafeJsonUtil.getJSONArray(result.jo, "msgs");

                for (int i = msgs.size() - 1; i >= 0; i--) {
                    JSONObject msg = SafeJsonUtil.getJSONObjectFromArray(msgs, i);
                    dispatcher.addMessage2Db(SafeJsonUtil.getString(msg, "group_id"), msg);
                }

                if (SafeJsonUtil.getBoolean(result.jo, "more")) {
                    if (msgs.size() > 0) {
                        JSONObject msg = SafeJsonUtil.getJSONObjectFromArray(msgs, msgs.size() - 1);
                        emptyMsgRange.endTime = getTimestemp(SafeJsonUtil.getString(msg, "msg_id"));
                        MessageManager.saveEmptyMsgRange(userId, SafeJsonUtil.getString(msg, "group_id"), emptyMsgRange);
                    }
                } else {
                    MessageManager.deleteEmptyMsgRange(userId, groupid, emptyMsgRange);
                }

                if (onLoadNetMessageListener != null) {
                    onLoadNetMessageListener.onSucess();
                }
            }
        });
    }

    /**
     * 检测发送时缺失的群消息
     */
    public void checkGroupMsgAfterSend(final String groupid, final EmptyMsgRange emptyMsgRange) {
        Net n = Net.url(API.Chat.groupMsg);
        n.param("user_id", userId);
        n.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
        n.param("token", token);
        n.param("step", 50);
        n.param("start", emptyMsgRange.startTime);
        n.param("end", emptyMsgRange.endTime);
        n.param("group_id", groupid);
        n.showProgress(false);
        n.showToast(false);

        n.get(new Task<Result>() {
            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onResult(Result result) {

                JSONArray msgs = SafeJsonUtil.getJSONArray(result.jo, "msgs");

                for (int i = msgs.size() - 1; i >= 0; i--) {
                    JSONObject msg = SafeJsonUtil.getJSONObjectFromArray(msgs, i);
                    if (!SafeJsonUtil.getString(msg, "from_user_id").equals(userId)) {
                        dispatcher.addMessage(SafeJsonUtil.getString(msg, "group_id"), msg);
                    }

                }
            }
        });
    }


    public static String getTimestemp(String msgId) {
        try {
            return msgId.substring(msgId.length() - 13, msgId.length());
        } catch (Exception e) {
            return System.currentTimeMillis() + "";
        }

    }

    // request params for logging, without the token
    private static String paramsForLog(NetRetry netRetry) {
        Map<String, Object> params = new HashMap<String, Object>(netRetry.params);
        params.remove("token");
        return params.toString();
    }


    public void msgHistory() {

        if (TextUtils.isEmpty(userId)) {
            return;
        }


        Net n = Net.url(API.Chat.msgHistory);
        n.param("user_id", userId);
        n.param("app_key", Ioc.getApplicationContext().getString(R.string.app_code));
        n.param("token", token);

        n.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {

            }
        });

    }

    public boolean isEmptyConversationUserId() {
        return TextUtils.isEmpty(conversationManager.userId);
    }

    public interface ConnectListener {

        void onDisconnet(int code, String reason);

    }

    public interface MessageComingListener {

        void onComing();

    }

    public interface P2PPushListener {
        void onPushMessage(MagappChatConversation conversation, MagappMessage message);
    }

    public interface GroupPushListener {
        void onPushMessage(MagappChatConversation conversation, MagappMessage message);
    }


    public static class NetRetry {
        int time;
        Map<String, Object> params;

        public boolean stillTry() {
            return time < 4;
        }

        public void add() {
            time = time + 1;
        }

        public Map<String, Object> getParams() {
            return params;
        }

        public void setParams(Map<String, Object> params) {
            this.params = params;
        }
    }
}
