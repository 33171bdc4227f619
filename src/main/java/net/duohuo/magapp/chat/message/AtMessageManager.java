/*
 * Static helpers over the shared DbUtil database that save, delete and look up AtMessage rows,
 * which mark messages that mention the current user.
 */
package net.duohuo.magapp.chat.message;

import java.util.List;

import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.database.DbUtil;

public class AtMessageManager {

	public static void addMessage(AtMessage meetTipMessage) {
		DbUtil.getInstance().getDb().save(meetTipMessage);
	}

	public static void deleteMessage(AtMessage atMessage) {
		DbUtil.getInstance().getDb().delete(atMessage);
	}

	/**
	 * Returns only unread rows (isRead=0) for this recipient in this conversation.
	 */
	public static List<AtMessage> quaryAtMessage(String toUserid, String conversationId) {
		List<AtMessage> messages = DbUtil.getInstance().getDb().queryList(AtMessage.class, "to_user_id = ? and conversatid =? and isRead=?", toUserid, conversationId,0);
		return messages;
	}
}
