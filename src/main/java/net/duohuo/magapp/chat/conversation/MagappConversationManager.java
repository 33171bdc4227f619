/*
 * Keeps the logged-in user's conversations in one in-memory list that mirrors the rows of a
 * per-user table in DbUtil's database, and tells registered callbacks about each change. setAccout
 * must run before the other calls, because every database call uses the table suffix built from
 * userId. Each change updates the list and the table, then fires the matching notify method.
 * Adding a conversation or changing its state re-sorts the list first, so callbacks already see
 * the new order. getConversationList hands out the live list, so holders of it see every later
 * change.
 */
package net.duohuo.magapp.chat.conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.message.MessageManager;

/**
 * The conversation store of the logged-in chat user: the conversations are rows of the
 * Conversation table suffixed by the user id, kept in memory with pinned ones first and then the
 * most recent.
 */
public class MagappConversationManager implements IMagappConversationService {

    public String userId;
    List<MagappChatConversation> conversationList = new ArrayList<>();
    List<ConversationChangeCallback> callbacks = new ArrayList<>();

    /** Loads the stored conversations of this user. */
    public void setAccout(String userId) {
        // The same user again is a no-op that keeps the list as is. A null userId skips the check
        // and still clears and reloads.
        if (userId != null && userId.equals(this.userId)) {
            return;
        }
        this.userId = userId;
        conversationList.clear();
        // The table name carries a suffix made from the user id, which keeps each account's
        // conversations in their own table.
        List<Conversation> rows = DbUtil.getInstance().getDb().queryAll(DbUtil.getTableNameSuffix(userId), Conversation.class);
        if (rows != null) {
            for (Conversation row : rows) {
                // Each row becomes a group or one-to-one object through newConversation.
                conversationList.add(newConversation(row));
            }
        }
        sort();
    }

    public void clearAccount() {
        // Registered callbacks are kept across account changes.
        userId = null;
        conversationList.clear();
    }

    public void addConversationChangeCallback(ConversationChangeCallback callback) {
        // Duplicates are ignored. Callbacks are notified in the order they were added.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeConversationChangeCallback(ConversationChangeCallback callback) {
        callbacks.remove(callback);
    }

    private MagappChatConversation newConversation(Conversation row) {
        // Only GROUP rows become group conversations. Every other type becomes one-to-one.
        if (row.conversationType == Conversation.GROUP) {
            return new MagappGroupConversation(userId, row);
        }
        return new MagappP2PConversation(userId, row);
    }

    private void sort() {
        Collections.sort(conversationList, new Comparator<MagappChatConversation>() {
            @Override
            public int compare(MagappChatConversation a, MagappChatConversation b) {
                // isTop holds the time of pinning in milliseconds (see addTop), or 0 when not
                // pinned. Larger values sort first, so pins at 2000 and 1000 plus an unpinned row
                // order as 2000, 1000, 0.
                long topA = a.getConversation().isTop, topB = b.getConversation().isTop;
                if (topA != topB) {
                    return topA > topB ? -1 : 1;
                }
                // A missing time stamp counts as 0, which puts that conversation last within its
                // pinned or unpinned group.
                long timeA = a.getConversation().time_stamp == null ? 0 : a.getConversation().time_stamp;
                long timeB = b.getConversation().time_stamp == null ? 0 : b.getConversation().time_stamp;
                return timeA == timeB ? 0 : (timeA > timeB ? -1 : 1);
            }
        });
    }

    @Override
    public void addConversationNotify(MagappChatConversation magappChatConversation) {
        sort();
        // The index loop rereads the size on each pass, so a callback that registers another
        // during notification does not throw ConcurrentModificationException.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).addConversation(magappChatConversation);
        }
    }

    @Override
    public void deleteConversationNotify(MagappChatConversation magappChatConversation) {
        // Deletes do not re-sort, because removing items leaves the rest in order.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).deleteConversation(magappChatConversation);
        }
    }

    @Override
    public void deleteConversationListNotify(List<MagappChatConversation> list) {
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).deleteConversationList(list);
        }
    }

    @Override
    public void conversationStateChangeNotify(MagappChatConversation magappChatConversation) {
        sort();
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.get(i).conversationStateChange(magappChatConversation);
        }
    }

    @Override
    public List<MagappChatConversation> getConversationList() {
        // This is the live list itself, so callers see later sorts and removals in it.
        return conversationList;
    }

    @Override
    public void deleteConversationAndKeepMsg(MagappChatConversation conversation) {
        conversationList.remove(conversation);
        DbUtil.getInstance().getDb().delete(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
        deleteConversationNotify(conversation);
    }

    @Override
    public void deleteConversation(MagappChatConversation conversation) {
        // The messages go first. The conversation is then removed through the path that keeps
        // messages, so both deletes share one notification.
        MessageManager.clearAllMessage(userId, conversation.getConversation().conversationId);
        deleteConversationAndKeepMsg(conversation);
    }

    @Override
    public void deleteAllConversation() {
        for (MagappChatConversation conversation : conversationList) {
            MessageManager.clearAllMessage(userId, conversation.getConversation().conversationId);
        }
        deleteAllConversationAndKeepMsg();
    }

    @Override
    public void deleteAllConversationAndKeepMsg() {
        // The copy is taken before the clear so callbacks still receive the conversations that
        // were removed.
        List<MagappChatConversation> removed = new ArrayList<>(conversationList);
        conversationList.clear();
        DbUtil.getInstance().getDb().deleteAll(DbUtil.getTableNameSuffix(userId), Conversation.class);
        deleteConversationListNotify(removed);
    }

    @Override
    public void addTop(MagappChatConversation conversation) {
        // The current time both pins the conversation and makes it the first among pinned ones.
        conversation.getConversation().isTop = System.currentTimeMillis();
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
        conversationStateChangeNotify(conversation);
    }

    @Override
    public void removeTop(MagappChatConversation conversation) {
        // 0 unpins it, and it then sorts among the unpinned by time stamp.
        conversation.getConversation().isTop = 0;
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), conversation.getConversation());
        conversationStateChangeNotify(conversation);
    }

    @Override
    public int getAllUnreadCount() {
        int count = 0;
        for (MagappChatConversation conversation : conversationList) {
            // The sum of each conversation's unread count across the whole list.
            count += conversation.getUnReadNum();
        }
        return count;
    }

    @Override
    public MagappChatConversation createConversatinIfNotExist(String conversationId, int conversationType) {
        for (MagappChatConversation conversation : conversationList) {
            // A linear search by conversationId. A conversation that already exists is returned
            // without changing its time stamp or position.
            if (conversation.getConversation().conversationId.equals(conversationId)) {
                return conversation;
            }
        }
        Conversation row = new Conversation();
        row.conversationId = conversationId;
        row.conversationType = conversationType;
        // Stamped with now, so after the sort in addConversationNotify it leads the unpinned
        // conversations.
        row.time_stamp = System.currentTimeMillis();
        DbUtil.getInstance().getDb().save(DbUtil.getTableNameSuffix(userId), row);
        MagappChatConversation conversation = newConversation(row);
        conversationList.add(conversation);
        addConversationNotify(conversation);
        return conversation;
    }

    /**
     * Each method runs after the list and table have changed. deleteConversationList receives a
     * copy of the removed items.
     */
    public interface ConversationChangeCallback {
        void addConversation(MagappChatConversation magappChatConversation);

        void deleteConversation(MagappChatConversation magappChatConversation);

        void deleteConversationList(List<MagappChatConversation> magappChatConversationList);

        void conversationStateChange(MagappChatConversation magappChatConversation);
    }
}
