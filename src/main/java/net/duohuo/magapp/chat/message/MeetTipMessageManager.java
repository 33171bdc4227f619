/*
 * Static helpers over the shared DbUtil database for MeetTipMessage rows, which resolveMessage
 * saves for each incoming meet message.
 */
package net.duohuo.magapp.chat.message;

import java.util.List;

import net.duohuo.magapp.chat.bean.MeetTipMessage;
import net.duohuo.magapp.chat.database.DbUtil;

public class MeetTipMessageManager {

	public static void addMessage(MeetTipMessage meetTipMessage) {
		DbUtil.getInstance().getDb().save(meetTipMessage);
	}

	public static void deleteMessage(MeetTipMessage meetTipMessage) {
		DbUtil.getInstance().getDb().delete(meetTipMessage);
	}

	/**
	 * Returns only rows still unread (isRead=0) for this recipient and conversation.
	 */
	public static List<MeetTipMessage> quaryMeetTipMessage(String toUserid, String conversationId) {
		List<MeetTipMessage> messages = DbUtil.getInstance().getDb().queryList(MeetTipMessage.class, "to_user_id = ? and conversatid =? and isRead=?", toUserid, conversationId,0);
		return messages;
	}

	/**
	 * The bulk delete matches the same three conditions as the query, so rows already marked read
	 * are kept.
	 */
	public static void deleteAllMeetTipMessage(String toUserid, String conversationId) {
		DbUtil.getInstance().getDb().delete(MeetTipMessage.class, "to_user_id = ? and conversatid =? and isRead=?", toUserid, conversationId,0);
	}
}
