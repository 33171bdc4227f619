package net.duohuo.magapp.chat.conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.EmptyMsgRange;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.message.MessageCreater;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.model.MagappMessage;

/**
 * Holds one conversation's in-memory message page, last message and listeners, and mirrors changes
 * to the per-user database tables.
 */
public abstract class MagappChatConversation {
    /**
     * One static Timer shared by all conversations, so send timeouts run on a single background
     * thread.
     */
    static Timer timer = new Timer();
    List<MagappMessage> messageList = new ArrayList<>();
    List<EmptyMsgRange> emptyMsgRanges;
    OnMessageListener onMessageListener;
    List<OnNewMessageListener> onNewMessageListeners = new ArrayList<>();
    Conversation mConversation;
    MessageCreater messageCreater;
    String myUserid;
    MagappMessage lastMessage;

    public MagappChatConversation(String myUserid, Conversation mConversation) {
        this.myUserid = myUserid;
        this.mConversation = mConversation;
        messageCreater = new MessageCreater(myUserid, mConversation.conversationId, mConversation.conversationType);
        // Loads only the newest stored message so the conversation list can show a preview without
        // loading the history.
        getLastMessageFromDb();
        loadEmptyMsgRanges();
    }

    /**
     * 获取自己的userID
     */
    public String getMyUserid() {
        return myUserid;
    }

    /**
     * 获取对应conversation的messageCreator
     */
    public MessageCreater getMessageCreater() {
        return messageCreater;
    }


    public void setConversation(Conversation mConversation) {
        this.mConversation = mConversation;
    }

    public Conversation getConversation() {
        return mConversation;
    }

    /**
     * 发送消息
     */
    public abstract void sendMessage(MagappMessage message, OnSendCallback onSendCallback);

    public int getConversationType() {
        return mConversation.conversationType;
    }

    public void clearMessage(MagappMessage message) {
        messageList.remove(message);
        // Deletes every Message row in this conversation's table, not just the given message,
        // while only that one is removed from memory.
        DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(), mConversation.conversationId), Message.class);
        if (message == lastMessage) {
            getLastMessageFromDb();
            notifyConversationManager();
        }
    }

    public void deleteMessage(MagappMessage message) {
        messageList.remove(message);
        DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(MagappChatCore.getInstance().getUserid(), mConversation.conversationId), message.getMessageBean());
        // Reference comparison: only when the removed object is the cached last message is a new
        // preview read back.
        if (message == lastMessage) {
            getLastMessageFromDb();
            notifyConversationManager();
        }
    }


    public int getUnReadNum() {
        return getConversation().unreadCount;
    }

    public void remarkAllRead() {
        getConversation().unreadCount = 0;
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myUserid), getConversation());
        notifyConversationManager();
    }


    /**
     * 消息真正发送的地方。
     */
    protected void onSend(MagappMessage message) {
        MagappChatCore.getInstance().send(message);
    }

    public boolean isTop() {
        // A top value above 100 counts as pinned.
        return getConversation().isTop > 100;
    }

    public boolean isNotice() {
        return getConversation().isNotice > 0;
    }

    public Long getTop() {
        return getConversation().isTop;
    }

    /**
     * 添加消息并保存，他人的未读消息计入未读数，通知新消息监听。
     *
     * @param message
     */
    public void addMessage(MagappMessage message) {
        messageList.add(message);
        lastMessage = message;
        // Only unread messages from other users raise the unread count.
        if (!message.isRead() && !myUserid.equals(message.getFromUserId())) {
            // The count stops at 100 and is not saved again beyond that.
            if (getConversation().unreadCount < 100) {
                getConversation().unreadCount++;
                DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myUserid), getConversation());
            }
        }
        // The conversation time is the local receive time, not the message timestamp, so order
        // follows arrival.
        mConversation.time_stamp = System.currentTimeMillis();
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(myUserid), mConversation);
        MessageManager.saveMessageToDb(myUserid, mConversation.conversationId, message);
        notifyConversationManager();
        // New-message listeners hear only incoming messages, never the user's own sends.
        if (!myUserid.equals(message.getFromUserId())) {
            for (int i = 0; i < onNewMessageListeners.size(); i++) {
                onNewMessageListeners.get(i).onComing(message);
            }
        }
        if (onMessageListener != null) {
            onMessageListener.onMessageChange();
        }
    }


    public void addMessage2Db(MagappMessage message) {
        MessageManager.saveMessageToDb(myUserid, mConversation.conversationId, message);
    }

    public void clearAllMessage() {
        MessageManager.clearAllMessage(myUserid, mConversation.conversationId);
        messageList.clear();
        if (onMessageListener != null) {
            onMessageListener.onMessageChange();
        }
        lastMessage = null;
        notifyConversationManager();
    }

    public void updateMessageForReceipt(String msgId) {
        for (int i = 0; i < messageList.size(); i++) {
            // Stops at the first match; a null msgId in the list would throw here.
            if (messageList.get(i).getMsgId().equals(msgId)) {
                messageList.get(i).setMsgState(Message.SEND_SUCCESS);
                MessageManager.saveMessageToDb(myUserid, mConversation.conversationId, messageList.get(i));
                if (onMessageListener != null) {
                    onMessageListener.onMessageChange();
                }
                return;
            }
        }
    }

    public void messageChange() {
        if (onMessageListener != null) {
            onMessageListener.onMessageChange();
        }
    }

    public List<MagappMessage> getMessageList() {
        return messageList;
    }

    public abstract void sendMedia(MagappMessage message);


    public void addMessageToTimer(final MagappMessage message) {
        // After 60000 ms (one minute) a message still in SENDING is marked failed and saved;
        // messages already resolved are left alone.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (message.getMsgState() == Message.SENDING) {
                    message.setMsgState(Message.SEND_FAIL);
                    MessageManager.saveMessageToDb(myUserid, mConversation.conversationId, message);
                    messageChange();
                }
            }
        }, 60000);
    }

    /**
     * Pages older messages in front of the list; step is the number to read from the database.
     */
    public void loadMoreMessage(final int step, final OnloadMoreMessageListener onloadMoreMessageListener) {
        //列表中第一条消息时间不晚于空缺区间的endTime时，先从网络拉取该区间，否则直接加载本地step条数据
        String timestamp = "";
        if (messageList.size() > 0) {
            timestamp = messageList.get(0).getMessageBean().time_stamp;
        }
        // The gap range is looked up fresh each call and not taken from emptyMsgRanges.
        EmptyMsgRange netRange = MessageManager.loadFirstEmptyMsgRange(myUserid, getConversation().conversationId, "");
        // When the oldest shown message lies at or before the gap's end, the gap is fetched from
        // the network first and this method runs again on success.
        if (messageList.size() > 0 && messageList.get(0) != null && netRange != null && (messageList.get(0).getMessageBean().getTimeStamp() <= netRange.getEndTime())) {
            MagappChatCore.getInstance().groupEmptyMsgRange(getConversation().conversationId, netRange, new OnLoadNetMessageListener() {
                @Override
                public void onSucess() {
                    loadMoreMessage(step, onloadMoreMessageListener);
                }
            },new MagappChatAccount.NetRetry());
            // Returns without calling the listener; it fires only from the retried call.
            return;
        } else {
            //本地消息填充
            List<MagappMessage> list = MessageManager.loadMoreMessage(myUserid, getConversation().conversationId, timestamp, step);
            if (netRange != null) {
                //填充到不晚于空缺区间endTime的消息为止
                for (int i = list.size() - 1; i >= 0; i--) {
                    messageList.add(0, list.get(i));

                    // Stops at the first message at or before the gap end, so the next page
                    // triggers the network fetch; e.g. endTime 1000 and timestamps 1300, 1100, 900
                    // keep 1300, 1100 and 900, and stop there.
                    if (list.get(i).getMessageBean().getTimeStamp() <= netRange.getEndTime()) {
                        break;
                    }
                }
            } else {
                messageList.addAll(0, list);
            }
            if (onMessageListener != null) {
                onMessageListener.onMessageChange();
            }
            if (onloadMoreMessageListener != null) {
                // Reports the number read from the database, which can exceed the number actually
                // added when the loop above stops early.
                onloadMoreMessageListener.onLoadSuccess(list.size());
            }
        }

    }

    public void loadMessage(final int step, final OnloadMoreMessageListener onloadMoreMessageListener) {
        // Discards the current page so loading restarts from the newest message, because an empty
        // list sends an empty timestamp.
        messageList.clear();
        loadMoreMessage(step, onloadMoreMessageListener);
    }

    private void getLastMessageFromDb() {
        List<MagappMessage> list = MessageManager.loadMoreMessage(myUserid, getConversation().conversationId, "", 1);
        if (list.size() > 0) {
            lastMessage = list.get(0);
        }
    }

    private void loadEmptyMsgRanges() {
        emptyMsgRanges = MessageManager.loadEmptyMsgRanges(myUserid, getConversation().conversationId);
    }

    public MagappMessage getLastMessage() {
        return lastMessage;
    }

    private void notifyConversationManager() {
        MagappChatCore.getInstance().getConversationService().conversationStateChangeNotify(this);
    }

    /**
     * **************** 监听部分 ***************
     */

    public void setOnMessageListener(OnMessageListener onMessageListener) {
        this.onMessageListener = onMessageListener;
    }

    public void addOnNewMessageListener(OnNewMessageListener listener) {
        onNewMessageListeners.add(listener);
    }

    public void removeOnNewMessageListener(OnNewMessageListener listener) {
        onNewMessageListeners.remove(listener);
    }

    public void clearOnMessageListener() {
        onMessageListener = null;
    }


    public interface OnMessageListener {
        void onMessageChange();
    }

    public interface OnNewMessageListener {
        void onComing(MagappMessage message);
    }

    public interface OnloadMoreMessageListener {
        void onLoadSuccess(int count);
    }

    public interface OnLoadNetMessageListener {
        void onSucess();
    }


    public interface OnSendCallback {
        void onSucess();

        void onFail();
    }
}
