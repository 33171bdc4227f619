/*
 * Stores and loads chat data for one user and conversation through the shared DbUtil database: gap
 * ranges (EmptyMsgRange), a history of message ids (MessageId) and the message rows themselves.
 * Every method passes the suffix that DbUtil.getTableNameSuffix builds from userId and
 * conversationId, so data saved for one pair is seen only by calls made with the same pair.
 * loadMoreMessage pages backward by time_stamp and turns each row into the MagappMessage subclass
 * that matches its type. Messages are saved and deleted through getMessageBean, the bean their
 * wrapper's setters edit, so those edits are what gets stored.
 */
package net.duohuo.magapp.chat.message;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.magapp.chat.bean.EmptyMsgRange;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.bean.MessageId;
import net.duohuo.magapp.chat.database.DbUtil;
import net.duohuo.magapp.chat.message.model.MagAtMessage;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magapp.chat.message.model.MeetMessage;

/**
 * 消息管理器，暂时只实现消息存储获取的功能
 * 
 */
public class MessageManager {

	/**
	 * 保存一个空消息区域
	 * 
	 * 这里实际上是按照时间来定位消息的
	 * 
	 * 
	 * @param emptyMsgRange
	 */
	public static void saveEmptyMsgRange(String userId, String conversationId, EmptyMsgRange emptyMsgRange) {
		(DbUtil.getInstance().getDb()).save(DbUtil.getTableNameSuffix(userId, conversationId), emptyMsgRange);
	}

	/**
	 * 加载当前最先急性到的一个消息区域范围
	 * 
	 * @param endTime
	 * @return
	 */
	public static EmptyMsgRange loadFirstEmptyMsgRange(String userId, String conversationId, String endTime) {
		// With an endTime, this picks the range with the highest pkid among those whose endTime
		// column is not after the argument. A null or empty endTime drops that filter and returns
		// the newest range saved.
		if (!TextUtils.isEmpty(endTime)) {
			return (DbUtil.getInstance().getDb()).queryFrist(DbUtil.getTableNameSuffix(userId, conversationId),
					EmptyMsgRange.class, " endTime <=? order by pkid desc", endTime);
		} else {
			return (DbUtil.getInstance().getDb()).queryFrist(DbUtil.getTableNameSuffix(userId, conversationId),
					EmptyMsgRange.class, "  1=1  order by pkid desc");
		}
	}

	/**
	 * 不分场合，直接加载空消息区域
	 */
	public static List<EmptyMsgRange> loadEmptyMsgRanges(String userId, String conversationId) {
		return (DbUtil.getInstance().getDb()).queryAll(DbUtil.getTableNameSuffix(userId, conversationId),
				EmptyMsgRange.class);
	}

	/**
	 * 直接删除空消息区域
	 * 
	 * @param empty_msg
	 */
	public static void deleteEmptyMsgRange(String userId, String conversationId, EmptyMsgRange empty_msg) {
		(DbUtil.getInstance().getDb()).delete(DbUtil.getTableNameSuffix(userId, conversationId), empty_msg);
	}

	/**
	 * 删除所有空消息区域
	 */
	public static void deleteAllEmptyMsgRange(String userId, String conversationId) {
		(DbUtil.getInstance().getDb()).deleteAll(DbUtil.getTableNameSuffix(userId, conversationId),
				EmptyMsgRange.class);
	}

	/**
	 * 保存消息的ID
	 * 
	 * @param msgId
	 */
	public static void saveLastMsgId(String userId, String conversationId, String msgId) {
		// A new MessageId object is saved on each call. getLastMsgId reads back the row with the
		// highest pkid, so the id saved most recently is the one it returns.
		MessageId id = new MessageId();
		id.msgId = msgId;
		(DbUtil.getInstance().getDb()).save(DbUtil.getTableNameSuffix(userId, conversationId), id);
	}

	/**
	 * 获取最后一个消息的ID
	 * 
	 * @return
	 */
	public static String getLastMsgId(String userId, String conversationId) {
		MessageId id = (DbUtil.getInstance().getDb()).queryFrist(DbUtil.getTableNameSuffix(userId, conversationId),
				MessageId.class, " 1=1 order by pkid desc");
		// A missing row and an empty msgId both yield the empty string, so callers never receive
		// null from this method.
		if (id != null && !TextUtils.isEmpty(id.msgId)) {
			return id.msgId;
		}
		return "";
	}

	/** 保存消息. */
	public static void saveMessageToDb(String userId, String conversationId, MagappMessage magappMessage) {
		// IM消息存储
		(DbUtil.getInstance().getDb()).save(DbUtil.getTableNameSuffix(userId, conversationId),
				magappMessage.getMessageBean());
	}

	/**
	 * 加载更多的数据
	 * 
	 * @param count
	 * @param timestamp
	 * @return
	 */
	public static List<MagappMessage> loadMoreMessage(String userId, String conversationId, String timestamp,
			int count) {
		// With a timestamp, this selects up to count rows strictly older than it, newest first.
		// For example, timestamp "500" with count 20 returns at most 20 rows whose time_stamp is
		// below "500", and a row equal to "500" is left out. Without a timestamp, it takes the
		// latest count rows.
		List<Message> messages = null;
		if (!TextUtils.isEmpty(timestamp)) {
			messages = (DbUtil.getInstance().getDb()).queryList(DbUtil.getTableNameSuffix(userId, conversationId),
					Message.class, " time_stamp<? order by time_stamp desc limit ?", timestamp, count);
			// Reversing the newest-first page gives oldest-first order, so the last element is the
			// newest message of the page.
			Collections.reverse(messages);
		} else {
			messages = (DbUtil.getInstance().getDb()).queryList(DbUtil.getTableNameSuffix(userId, conversationId),
					Message.class, " 1=1 order by time_stamp desc limit ?", count);
			Collections.reverse(messages);
		}
		List<MagappMessage> magmessages = new ArrayList<>();
		// Rows whose type matches neither branch below are skipped, so the result can hold fewer
		// than count messages, or none.
		for (int i = 0; i < messages.size(); i++) {
			MagappMessage magappMessage = null;
			Message message = messages.get(i);
			// 1 为普通聊天消息，按消息体类型构造
			if (message.msg_typ == 1) {
				// Each body type maps to one wrapper class, and MagAtMessage reads its text as a
				// text message does. An unknown body type leaves magappMessage null, so the row is
				// dropped at the null check.
				switch (message.body_type) {
				case Message.BODY_TYPE_TEXT:
					magappMessage = new MagappTextMessage(message);
					break;
				case Message.BODY_TYPE_IMG:
					magappMessage = new MagImageMessage(message);
					break;
				case Message.BODY_TYPE_VOICE:
					magappMessage = new MagAudioMessage(message);
					break;
				case Message.BODY_TYPE_RED_PACKET:
					magappMessage = new MagappRedPacketMessage(message);
					break;
				case Message.BODY_TYPE_GIFT:
					magappMessage = new MagGiftMessage(message);
					break;
				case Message.BODY_TYPE_CARD:
					magappMessage = new MagappCardMessage(message);
					break;
				case Message.BODY_TYPE_VIDEO:
					magappMessage = new MagVideoMessage(message);
					break;
				case Message.BODY_TYPE_SHARE:
					magappMessage = new MagappShareMessage(message);
					break;
				case Message.BODY_TYPE_LOCATION:
					magappMessage = new MagappLocationMessage(message);
					break;
				case Message.BODY_TYPE_AT:
					magappMessage = new MagAtMessage(message);
					break;
				case Message.BODY_TYPE_MEET:
					magappMessage = new MeetMessage(message);
					break;
				default:
					break;

				}
				if (magappMessage != null) {
					magmessages.add(magappMessage);
				}
			} else if (message.msg_typ == Message.USER_CLOSE || message.msg_typ == Message.USER_BLACK
					|| message.msg_typ == Message.GROUP_USER_BLACK || message.msg_typ == Message.GROUP_CLOSE
					|| message.msg_typ == Message.TRIBE_NOTICE
					|| message.msg_typ == Message.CARD_RECEIVED
					|| message.msg_typ == Message.REDPACK_RECEIVED
					|| message.msg_typ == Message.MEET_TIP) {
				// 负数类型为系统消息
				MagSystemMessage systemMessage = new MagSystemMessage(message);
				// Every system type listed shares this one wrapper, which reads only the text key
				// of the content.
				magmessages.add(systemMessage);
			}
		}
		return magmessages;
	}

	/**
	 * Deletes only Message rows. The gap ranges and saved message ids for the pair stay until
	 * their own delete methods run.
	 */
	public static void clearAllMessage(String userId, String conversationId) {
		(DbUtil.getInstance().getDb()).deleteAll(DbUtil.getTableNameSuffix(userId, conversationId), Message.class);
	}

	/**
	 * Passes the wrapped bean, just as saveMessageToDb does when it stores it.
	 */
	public static void clearMessage(String userId, String conversationId, MagappMessage magappMessage) {
		(DbUtil.getInstance().getDb()).delete(DbUtil.getTableNameSuffix(userId, conversationId),
				magappMessage.getMessageBean());
	}

}
