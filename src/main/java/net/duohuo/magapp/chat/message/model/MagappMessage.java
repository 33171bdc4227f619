/*
 * Wraps one stored Message bean, and most getters and setters read or write its fields directly.
 * Content and extra are kept in the bean as JSON strings and are parsed on each read. sendJson and
 * the sending flag live only in the wrapper. addExtra saves the bean to the database as soon as it
 * changes.
 */
package net.duohuo.magapp.chat.message.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.message.MessageManager;

public class MagappMessage {

	/**
	 * The getters read this bean directly, so it must be non-null before any of them is called.
	 */
	Message msgBean;

	public MagappMessage(Message msgBean) {
		this.msgBean = msgBean;
	}

	public void setSendJson(JSONObject sendJson) {
		this.sendJson = sendJson;
	}

	/**
	 * MessageSender calls toJSONString on this, so it must be set before the message is queued for
	 * sending.
	 */
	JSONObject sendJson;

	public JSONObject getSendJson() {
		return sendJson;
	}

	boolean isOnSending = false;

	public boolean isOnSending() {
		return isOnSending;
	}

	public void setOnSending(boolean isOnSending) {
		this.isOnSending = isOnSending;
	}

	public int getMessageType() {
		return msgBean.msg_typ;
	}

	public void setMessageType(int msgtyp) {
		msgBean.msg_typ = msgtyp;
	}

	public JSONObject getContent() {
		// Each call parses a new object, so edits to it reach the bean only when it is passed to
		// setContent.
		return JSON.parseObject(msgBean.content);
	}

	public void setContent(JSONObject content) {
		// Serializes the whole object and replaces the previous content string.
		msgBean.content = content.toJSONString();
	}

	public String getToUserId() {
		return msgBean.to_user_id;
	}

	public void setToUserId(String to_user_id) {
		msgBean.to_user_id = to_user_id;
	}

	public String getFromUserId() {
		return msgBean.from_user_id;
	}

	public void setFromUserId(String from_user_id) {
		msgBean.from_user_id = from_user_id;
	}

	public String getTimeStamp() {
		return msgBean.time_stamp;
	}

	public void setTimeStamp(String time_stamp) {
		msgBean.time_stamp = time_stamp;
	}

	public boolean isRead() {
		return msgBean.isRead;
	}

	public void setRead(boolean isRead) {
		msgBean.isRead = isRead;
	}

	public String getMsgId() {
		return msgBean.msgId;
	}

	public void setMsgId(String msgId) {
		msgBean.msgId = msgId;
	}

	public int getMsgState() {
		return msgBean.msgState;
	}

	public void setMsgState(int msgState) {
		msgBean.msgState = msgState;
	}

	public Message getMessageBean() {
		return msgBean;
	}

	public void setMessageBean(Message msgBean) {
		this.msgBean = msgBean;
	}

	public int getBodyType() {
		return msgBean. body_type;
	}

	public void setBodyType(int body_type) {
		msgBean.body_type = body_type;
	}

	boolean isEndMessage = false;

	public String getConversationId() {
		return msgBean.conversationid;
	}

	public String getExtra() {
		return msgBean.extra;
	}

	public void addExtra(String key, String value) {
		JSONObject extraObj = SafeJsonUtil.parseJSONObject(getExtra());
		extraObj.put(key, value);
		msgBean.extra = extraObj.toJSONString();
		// Saves the bean under the current user id from MagappChatCore and this message's
		// conversation id, so every addExtra call writes to the database.
		MessageManager.saveMessageToDb(MagappChatCore.getInstance().getUserid(), getConversationId(), this);
	}

	public String getExtraValue(String key) {
		return SafeJsonUtil.getString(SafeJsonUtil.parseJSONObject(getExtra()), key);
	}
}
