/*
 * Annotated chat message entity with ids for the row, conversation and message, sender and
 * recipient, content, extra text, read and sent flags, and integer type, body type and send state,
 * plus a string timestamp. Integer constants give body types (1 to 12, 30 and 404), send states
 * (0, 1, -1) and negative codes from -1 to -9 for account, group and notice conditions. USER_CLOSE
 * has the same value, -1, as SEND_FAIL. getTimeStamp turns the stored timestamp string into a
 * number.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class Message {
	/**
	 * 文本
	 */
	public final static int BODY_TYPE_TEXT = 1;

	/**
	 * @类型
	 */
	public final static int BODY_TYPE_AT = 2;

	/**
	 * 图片
	 */
	public final static int BODY_TYPE_IMG = 3;

	/**
	 * 地理位置
	 */
	public final static int BODY_TYPE_LOCATION = 4;

    /**
     * 语音
     */
    public final static int BODY_TYPE_VOICE = 5;

	/**
	 * 视频
	 */
	public final static int BODY_TYPE_VIDEO = 6;

	/**
	 * 红包
	 */
	public final static int BODY_TYPE_RED_PACKET = 7;

	/**
	 * 名片
	 */
	public final static int BODY_TYPE_CARD = 8;

	/**
	 * 分享链接
	 */
	public final static int BODY_TYPE_SHARE = 9;

	/**
	 * 系统消息
	 */
	public final static int BODY_TYPE_SYSTEM = 10;

	/**
	 * 礼物
	 */
	public final static int BODY_TYPE_GIFT = 11;

	/**
	 * 问一问
	 */
	public final static int BODY_TYPE_MEET = 12;
	/**
	 * 欢迎语
	 */
	public final static int BOSY_TYPE_WELCOME = 30;

	/**
	 * 无法使用，引导更新弹窗
	 * */
	public final static int BODY_TYPE_UNSUPPORT = 404;

	/**
	 * 正在发送的状态标志
	 * */
	public final static int SENDING = 0;

	/**
	 * 已经成功发出消息的状态标志
	 */
	public final static int SEND_SUCCESS = 1;

	/**
	 * 发送失败的状态标志
	 */
	public final static int SEND_FAIL = -1;


	/**
	 * 登陆用户被封状态标志
	 */
	public final static int USER_CLOSE = -1;

	/**
	 *已被列入黑名单
	 */
	public final static int USER_BLACK = -2;

	/**
	 * 用户已从本贴中，被列入黑名单
	 */
	public final static int GROUP_USER_BLACK = -3;

	/**
	 *圈子已关闭
	 */
	public final static int GROUP_CLOSE = -4;

	/**
	 * 抢到红包
	 */
	public final static int REDPACK_RECEIVED = -5;

	/**
	 * 名片已收到
	 */
	public final static int CARD_RECEIVED = -6;


    /**
     * 圈子中通知（圈子名字，圈子封面被改变）
     */
    public final static int TRIBE_NOTICE = -7;

	/**
	 * 被群主踢出圈子
	 */
	public final static int GROUP_USER_Remove = -8;

	/**
	 * 会话首次来消息,提示性文字
	 */
	public final static int MEET_TIP = -9;

	/**
	 * Primary-key column; all other fields are plain columns filled in by callers.
	 */
	@Column(pk = true)
	public Long pkId;

	@Column
	public String conversationid;
	/**
	 * msg唯一ID
	 */
	@Column
	public String msgId;

	/**
	 * 消息类型
	 */
	@Column
	public int msg_typ;

	/**
	 * 时间戳
	 */
	@Column
	public String time_stamp;

	/**
	 * 消息来自人
	 */
	@Column
	public String from_user_id;

	/**
	 * 消息发给
	 */
	@Column
	public String to_user_id;

	/**
	 * 消息内容
	 */
	@Column
	public String content;

	/**
	 * 消息已读标识
	 */
	@Column
	public boolean isRead;

	/**
	 * 该消息是否已经发送到服务器
	 */
	@Column
	public boolean hasSend;

	@Column
	public int body_type;
	/**
	 * 消息状态 -1:发送失败 1:成功 0:正在发送
	 * 
	 * */
	@Column
	public int msgState;

	@Column
	public String extra;


	/**
	 * Returns time_stamp as a long, and if it is null or not numeric it falls back to
	 * System.currentTimeMillis(), so the result is never null. For example, "1700000000000" yields
	 * that number, while "abc" yields the time of the call and so differs on every call.
	 * EmptyMsgRange.getEndTime falls back to 0 instead.
	 */
	public Long getTimeStamp() {
		try {
			return Long.parseLong(time_stamp);
		} catch (Exception e) {
			return System.currentTimeMillis();
		}
	}
}
