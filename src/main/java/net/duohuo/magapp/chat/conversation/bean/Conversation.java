/*
 * Stored row for one chat conversation: id, timestamp, unread count, type (P2P or GROUP), pin flag
 * and do-not-disturb flag, which starts at 1. Group_prefix equals the prefix MessageCreater puts
 * before group message ids.
 */
package net.duohuo.magapp.chat.conversation.bean;

import net.duohuo.core.db.ann.Column;

public class Conversation {

	/** 单聊 */
	public static final int P2P = 1;
	/** 群聊 */
	public static final int GROUP = 2;

	/** 群的msgid 非群的至id */
	public static final String Group_prefix = "MAGAPPGROUP";

	/** id */
	@Column(pk = true)
	public Long pkId;

	/** 会话id */
	@Column
	public String conversationId;
	/** 时间戳 */
	@Column
	public Long time_stamp;
	/**
	 * 未读数
	 */
	@Column
	public int unreadCount;
	/**
	 * 会话类型
	 */
	@Column
	public int conversationType;
	/**
	 * 是否置顶
	 */
	@Column
	public long isTop;

	/**
	 * 是否免打扰
	 */
	@Column
	public long isNotice = 1;

}
