package net.duohuo.magapp.chat.database;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;

/**
 * Gives the chat store its database and the table-name suffixes that keep each user's
 * conversations and each conversation's messages in tables of their own.
 */
public class DbUtil {

    private static DbUtil instance;

    /**
     * Created lazily; synchronized so all threads share one instance.
     */
    public static synchronized DbUtil getInstance() {
        if (instance == null) {
            instance = new DbUtil();
        }
        return instance;
    }

    public DhDB getDb() {
        // Looked up on each call, not cached.
        return Ioc.get(DhDB.class);
    }

    /** Suffix of the tables holding one user's conversations. */
    public static String getTableNameSuffix(String userId) {
        return "_" + safe(userId);
    }

    /** Suffix of the tables holding the messages of one conversation of one user. */
    public static String getTableNameSuffix(String userId, String conversationId) {
        return "_" + safe(userId) + "_" + safe(conversationId);
    }

    private static String safe(String id) {
        // Every non-word character becomes "_" and a null id becomes "null". For example, user
        // "12" with conversation "g-7" gives "_12_g_7".
        return String.valueOf(id).replaceAll("\\W", "_");
    }
}
