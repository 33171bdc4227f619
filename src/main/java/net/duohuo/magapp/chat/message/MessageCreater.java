/*
 * Builds chat messages in two directions: instance methods wrap outgoing content given by the
 * caller, and the static resolveMessage turns an incoming JSON packet into a typed message. Each
 * builder fills a Message record the same way: the target from the constructor, the sender usually
 * from the constructor too, the current time as a string, an id derived from target and time, and
 * the app's extra map as JSON. It then stores a JSON body with a "text" key and wraps the record
 * in the matching MagappMessage subclass. resolveMessage also writes side records through
 * AtMessageManager and MeetTipMessageManager when a message mentions the current user or carries a
 * meet body.
 */
package net.duohuo.magapp.chat.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.bean.MeetTipMessage;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.model.MagAtMessage;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagWelcomeMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magapp.chat.message.model.MeetMessage;

/**
 * One instance serves one sender/target pair; every create method reads these three fields and
 * none changes them.
 */
public class MessageCreater {

	private String fromUserId;
	/**
	 * Id of the peer user or of the group. It becomes to_user_id, and in several builders also
	 * conversationid.
	 */
	private String toUserId;
	/**
	 * Compared with Conversation.GROUP to choose the message id format; any other value gives the
	 * plain form.
	 */
	private int mConversationType;

	public MessageCreater(String fromUserId, String toUserId, int conversationType) {
		this.fromUserId = fromUserId;
		this.toUserId = toUserId;
		this.mConversationType = conversationType;
	}

	/**
	 * Outgoing plain text; the body is a JSON object with the single key text, and the message
	 * starts in SENDING state marked as read.
	 */
	public MagappTextMessage createTextMessage(String text) {

		JSONObject jsonObject = new JSONObject();

		jsonObject.put("text", text);

		Message message = new Message();

		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		// The conversation is keyed by the other party or group, the same key resolveMessage
		// derives for incoming messages from that peer.
		message.conversationid = toUserId;
		message.isRead = true;
		// Milliseconds since the epoch as a decimal string; the same string forms the tail of
		// msgId.
		message.time_stamp = "" + System.currentTimeMillis();
		// msgId is target + "#" + timestamp, with the "MAGAPPGROUP" prefix for groups. Target 42
		// at time 1000 gives "MAGAPPGROUP42#1000" in a group and "42#1000" otherwise.
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		// Outgoing builders start in SENDING, except welcome and gift, which start in
		// SEND_SUCCESS.
		message.msgState = Message.SENDING;
		// msg_typ 1 is also the value resolveMessage gives every incoming "msg" packet, unlike the
		// notice types.
		message.msg_typ = 1;

		message.body_type = Message.BODY_TYPE_TEXT;

		// The shared extra map is serialized to a string at creation time, so later changes to the
		// map do not reach this message.
		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		// 0 代表正在发送
		return new MagappTextMessage(message);
	}

	/**
	 * Mention message; is_at_all and at_members go into the body next to the text, where
	 * resolveMessage reads them on the receiving side.
	 */
	public MagAtMessage createAtMessage(String text, boolean isAtAll, List<String> atMembers) {

		JSONObject jsonObject = new JSONObject();

		jsonObject.put("text", text);
		jsonObject.put("is_at_all", isAtAll);

		// at_members is stored as a JSON string inside the body, not as a nested array: ["7","9"]
		// becomes the string value "[\"7\",\"9\"]". resolveMessage re-parses it with
		// parseJSONArray, so both sides depend on this form.
		jsonObject.put("at_members", JSON.toJSONString(atMembers));

		Message message = new Message();

		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		message.conversationid = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		message.msgState = Message.SENDING;
		message.msg_typ = 1;

		message.body_type = Message.BODY_TYPE_AT;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		// 0 代表正在发送
		return new MagAtMessage(message);
	}

	/**
	 * Location message; the body carries the coordinates, place name and address.
	 */
	public MagappLocationMessage createLocationMessage(double mLatitude, double mLongitude, String mLocationName, String mDetailAddress) {
		JSONObject jsonObject = new JSONObject();

		jsonObject.put("latitude", mLatitude);
		jsonObject.put("longitude", mLongitude);
		jsonObject.put("location_name", mLocationName);
		jsonObject.put("detail_address", mDetailAddress);
		// Every non-text builder puts a fixed summary in text, so the body always has that key
		// even for media and card types.
		jsonObject.put("text", "发送了一个定位");

		Message message = new Message();

		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		message.conversationid = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		message.msgState = Message.SENDING;
		message.msg_typ = 1;

		message.body_type = Message.BODY_TYPE_LOCATION;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		// 0 代表正在发送
		return new MagappLocationMessage(message);
	}

	/**
	 * Card message; two parameters land under other key names: couponState becomes num and
	 * timeSpan becomes type_text.
	 */
	public MagappCardMessage createCardMessage(String id, String des, String link, int couponState, String timeSpan) {
		JSONObject jsonObject = new JSONObject();

		jsonObject.put("id", id);
		jsonObject.put("des", des);
		jsonObject.put("link", link);
		jsonObject.put("num", couponState);
		jsonObject.put("type_text", timeSpan);

		jsonObject.put("text", "发送了一张卡券");

		Message message = new Message();

		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		message.conversationid = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		message.msgState = Message.SENDING;
		message.msg_typ = 1;

		message.body_type = Message.BODY_TYPE_CARD;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		// 0 代表正在发送
		return new MagappCardMessage(message);
	}

	/**
	 * Red packet message; id, des, link, key and type_text are stored as given, plus a fixed
	 * summary text.
	 */
	public MagappRedPacketMessage createRedPacketMessage(String id, String des, String link, String key, String type_text) {
		JSONObject jsonObject = new JSONObject();

		jsonObject.put("id", id);
		jsonObject.put("des", des);
		jsonObject.put("link", link);
		jsonObject.put("key", key);
		jsonObject.put("type_text", type_text);

		jsonObject.put("text", "发送了一个红包");

		Message message = new Message();

		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		message.conversationid = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		message.msgState = Message.SENDING;
		message.msg_typ = 1;

		message.body_type = Message.BODY_TYPE_RED_PACKET;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		// 0 代表正在发送
		return new MagappRedPacketMessage(message);
	}

	/**
	 * Turns one incoming JSON packet into a typed message, or null. msg_type picks the branch:
	 * nine notice types become a MagSystemMessage, "msg" becomes a subclass chosen by body_type,
	 * and anything else returns null. Unlike the builders it is static, writes to the database and
	 * reads the current user id from MagappChatCore.
	 */
	public static MagappMessage resolveMessage(JSONObject msgObject) {

		MagappMessage msg = null;
		String msgType = SafeJsonUtil.getString(msgObject, "msg_type");

		if ("user_close".equals(msgType) || "user_black".equals(msgType) || "group_user_black".equals(msgType) || "group_close".equals(msgType)
				|| "tribe_notice".equals(msgType) || "card_received".equals(msgType) || "redpack_received".equals(msgType)
				|| "group_user_remove".equals(msgType) || "meet_tip".equals(msgType)) {
			// Notice messages set no sender, target or conversationid here; only type, state, id,
			// time and text are filled.
			Message message = new Message();
			message.isRead = false;
			// This value is replaced a few lines below by the time derived from msg_id, so the
			// packet's own time_stamp field has no lasting effect.
			message.time_stamp = SafeJsonUtil.getString(msgObject, "time_stamp");
			message.msgState = Message.SEND_SUCCESS;
			// The chain covers the same nine strings as the outer test, so msg_typ is always
			// assigned in this branch.
			if ("user_close".equals(msgType)) {
				message.msg_typ = Message.USER_CLOSE;
			} else if ("user_black".equals(msgType)) {
				message.msg_typ = Message.USER_BLACK;
			} else if ("group_user_black".equals(msgType)) {
				message.msg_typ = Message.GROUP_USER_BLACK;
			} else if ("group_close".equals(msgType)) {
				message.msg_typ = Message.GROUP_CLOSE;
			} else if ("redpack_received".equals(msgType)) {
				message.msg_typ = Message.REDPACK_RECEIVED;
			} else if ("card_received".equals(msgType)) {
				message.msg_typ = Message.CARD_RECEIVED;
			} else if ("tribe_notice".equals(msgType)) {
				message.msg_typ = Message.TRIBE_NOTICE;
			} else if ("group_user_remove".equals(msgType)) {
				message.msg_typ = Message.GROUP_USER_Remove;
			} else if ("meet_tip".equals(msgType)) {
				message.msg_typ = Message.MEET_TIP;
			}
			message.msgId = SafeJsonUtil.getString(msgObject, "msg_id");
			message.time_stamp = MagappChatAccount.getTimestemp(SafeJsonUtil.getString(msgObject, "msg_id"));

			JSONObject content = new JSONObject();
			// Text comes from "msg" whenever that key exists, even with an empty value, and from
			// "content" otherwise.
			if (msgObject.containsKey("msg")) {
				content.put("text", SafeJsonUtil.getString(msgObject, "msg"));
			} else {
				content.put("text", SafeJsonUtil.getString(msgObject, "content"));
			}

			// Only received red packet, received card and meet tip notices copy link into the
			// body; the other notices have no link key.
			if ("redpack_received".equals(msgType) || "card_received".equals(msgType)|| "meet_tip".equals(msgType)) {
				content.put("link", SafeJsonUtil.getString(msgObject, "link"));
			}

			message.content = content.toJSONString();
			msg = new MagSystemMessage(message);
			return msg;
		} else if ("msg".equals(msgType)) {
			// body_type selects the subclass below. A value with no case leaves msg null, so the
			// method returns null even though the record was built.
			int body_type = SafeJsonUtil.getInteger(msgObject, "body_type");
			Message message = new Message();
			message.from_user_id = SafeJsonUtil.getString(msgObject, "from_user_id");
			// A group_id key marks a group message, and both target and conversation become the
			// group id. Otherwise the conversation is keyed by the sender: a message from user 7
			// to user 9 lands in conversation 7, the same key a builder uses when 9 writes to 7.
			if (msgObject.containsKey("group_id")) {
				message.to_user_id = SafeJsonUtil.getString(msgObject, "group_id");
				message.conversationid = message.to_user_id;
			} else {
				message.to_user_id = SafeJsonUtil.getString(msgObject, "to_user_id");
				message.conversationid = message.from_user_id;
			}
			message.isRead = false;
			// The incoming time is derived from msg_id rather than read from a packet field.
			message.time_stamp = MagappChatAccount.getTimestemp(SafeJsonUtil.getString(msgObject, "msg_id"));
			message.msgId = SafeJsonUtil.getString(msgObject, "msg_id");
			message.msgState = Message.SEND_SUCCESS;

			message.msg_typ = 1;
			message.extra = SafeJsonUtil.getJSONObject(msgObject, "extra").toJSONString();

			message.content = SafeJsonUtil.getJSONObject(msgObject, "content").toJSONString();

			switch (body_type) {
			case Message.BODY_TYPE_TEXT:
				message.body_type = Message.BODY_TYPE_TEXT;
				msg = new MagappTextMessage(message);
				break;
			// Mention case: after wrapping, the code checks whether the current user is addressed
			// and, if so, saves an unread AtMessage row.
			case Message.BODY_TYPE_AT:
				message.body_type = Message.BODY_TYPE_AT;
				msg = new MagAtMessage(message);

				JSONObject content = JSON.parseObject(message.content);
				boolean isAtAll = SafeJsonUtil.getBoolean(content, "is_at_all");
				boolean isAtMe = false;
				if (!isAtAll) {
					// at_members arrives as a string holding an array, the form createAtMessage
					// writes, and entries are read by index as strings. With ["7","9"] and current
					// user 9, the loop stops at i=1 with isAtMe true.
					JSONArray jsonArray = SafeJsonUtil.parseJSONArray(SafeJsonUtil.getString(content, "at_members"));
					for (int i = 0; i < jsonArray.size(); i++) {
						String userid = SafeJsonUtil.getString(jsonArray, "" + i);
						if (MagappChatCore.getInstance().getUserid().equals(userid)) {
							isAtMe = true;
							break;
						}
					}
				} else {
					isAtMe = true;
				}
				if (isAtMe) {
					AtMessage atMessage = new AtMessage();//保存艾特消息
					// The row uses to_user_id, which is the group id when group_id was present,
					// and is saved unread for the current user. quaryAtMessage finds it by that
					// pair.
					atMessage.conversatid = message.to_user_id;
					atMessage.isRead = false;
					atMessage.msgId = message.msgId;
					atMessage.to_user_id = MagappChatCore.getInstance().getUserid();
					AtMessageManager.addMessage(atMessage);
				}

				break;
			case Message.BODY_TYPE_IMG:
				message.body_type = Message.BODY_TYPE_IMG;
				msg = new MagImageMessage(message);
				break;
			case Message.BODY_TYPE_LOCATION:
				message.body_type = Message.BODY_TYPE_LOCATION;
				msg = new MagappLocationMessage(message);
				break;
			case Message.BODY_TYPE_VOICE:
				message.body_type = Message.BODY_TYPE_VOICE;
				msg = new MagAudioMessage(message);
				break;
			case Message.BODY_TYPE_VIDEO:
				message.body_type = Message.BODY_TYPE_VIDEO;
				msg = new MagVideoMessage(message);
				break;
			case Message.BODY_TYPE_RED_PACKET:
				message.body_type = Message.BODY_TYPE_RED_PACKET;
				msg = new MagappRedPacketMessage(message);
				break;
			case Message.BODY_TYPE_CARD:
				message.body_type = Message.BODY_TYPE_CARD;
				msg = new MagappCardMessage(message);
				break;
			case Message.BODY_TYPE_SHARE:
				message.body_type = Message.BODY_TYPE_SHARE;
				msg = new MagappShareMessage(message);
				break;
			case Message.BODY_TYPE_GIFT:
				message.body_type = Message.BODY_TYPE_GIFT;
				msg = new MagGiftMessage(message);
				break;
			// Meet case: every incoming meet body also saves an unread MeetTipMessage for the
			// current user under this conversation, with no addressee check.
			case Message.BODY_TYPE_MEET:
				message.body_type = Message.BODY_TYPE_MEET;
				msg = new MeetMessage(message);
				MeetTipMessage meetTipMessage = new MeetTipMessage();//保存约需协议中的模拟消息
				meetTipMessage.conversatid = message.conversationid;
				meetTipMessage.isRead = false;
				meetTipMessage.msgId = message.msgId;
				meetTipMessage.to_user_id = MagappChatCore.getInstance().getUserid();

				MeetTipMessageManager.addMessage(meetTipMessage);
				break;
			// Unknown body types fall through with msg still null.
			default:
				break;
			}
			return msg;
		}

		// Reached for any msg_type that is neither in the notice list nor "msg".
		return null;
	}

	/**
	 * Share message; seven caller strings go into the body, with picurl and tagUrl renamed to
	 * pic_url and tag_url.
	 */
	public MagappShareMessage createShareMessage(String type, String title, String des, String picurl, String tagUrl, String type_text,
			String link) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("type", type);
		jsonObject.put("title", title);
		jsonObject.put("des", des);
		jsonObject.put("pic_url", picurl);
		jsonObject.put("tag_url", tagUrl);
		jsonObject.put("type_text", type_text);
		jsonObject.put("link", link);

		jsonObject.put("text", "发送了一个分享");

		Message message = new Message();

		// The share, video, image, audio, system, welcome and gift builders do not assign
		// conversationid; the text, mention, location, card and red packet builders set it to the
		// target.
		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		message.msgState = Message.SENDING;
		message.msg_typ = 1;

		message.body_type = Message.BODY_TYPE_SHARE;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		// 0 代表正在发送
		return new MagappShareMessage(message);
	}

	/**
	 * Video message; the body records the absolute local paths of the video and picture files,
	 * plus duration, size and dimensions as passed.
	 */
	public MagVideoMessage createVideoMessage(File videoFile, File video_picFile, int duration, int videSize, int width, int height) {

		JSONObject jsonObject = new JSONObject();

		// getAbsolutePath is called on both File arguments, so a null one throws before any
		// message is built.
		jsonObject.put("localVideoPath", videoFile.getAbsolutePath());
		jsonObject.put("localPicPath", video_picFile.getAbsolutePath());
		jsonObject.put("duration", duration);
		jsonObject.put("videSize", videSize);
		jsonObject.put("width", width);
		jsonObject.put("height", height);

		jsonObject.put("text", "发送了一段视频");

		Message message = new Message();

		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		message.msgState = Message.SENDING;
		message.msg_typ = 1;

		message.body_type = Message.BODY_TYPE_VIDEO;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		// 0 代表正在发送
		return new MagVideoMessage(message);

	}

	/**
	 * Image message; stores the absolute local path and the caller's width and height.
	 */
	public MagImageMessage createImageMessage(File imageFile, int width, int height) {

		JSONObject jsonObject = new JSONObject();

		jsonObject.put("localPicPath", imageFile.getAbsolutePath());
		jsonObject.put("width", width);
		jsonObject.put("height", height);

		jsonObject.put("text", "发送了一张图片");

		Message message = new Message();

		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		message.msgState = Message.SENDING;
		message.msg_typ = 1;

		message.body_type = Message.BODY_TYPE_IMG;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		// 0 代表正在发送
		return new MagImageMessage(message);

	}

	/**
	 * Audio message; stores the absolute local path and the duration as passed.
	 */
	public MagAudioMessage createAudioMessage(File audioFile, int duration) {
		JSONObject jsonObject = new JSONObject();

		jsonObject.put("localAudioPath", audioFile.getAbsolutePath());
		jsonObject.put("duration", duration);

		jsonObject.put("text", "发送了一段语音");

		Message message = new Message();

		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		message.msgState = Message.SENDING;
		message.msg_typ = 1;

		message.body_type = Message.BODY_TYPE_VOICE;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		// 0 代表正在发送
		return new MagAudioMessage(message);
	}

	/**
	 * Local notice carrying only text. It uses the TRIBE_NOTICE type that resolveMessage gives
	 * incoming tribe_notice packets, so both become a MagSystemMessage with that msg_typ.
	 */
	public MagSystemMessage createSystmeMessage(String s) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("text", s);
		Message message = new Message();

		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		message.msgState = Message.SENDING;

		message.msg_typ = Message.TRIBE_NOTICE;

		message.body_type = -100;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		return new MagSystemMessage(message);
	}

	/**
	 * Welcome message attributed to the given userid rather than the constructor's sender; the
	 * body also keeps userid, name and faceUrl.
	 */
	public MagWelcomeMessage createWelcomeMessage(String content, String userid, String name, String faceUrl) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("text", content);
		jsonObject.put("userid", userid);
		jsonObject.put("name", name);
		jsonObject.put("faceUrl", faceUrl);
		Message message = new Message();

		message.from_user_id = userid;
		message.to_user_id = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		// Created already in SEND_SUCCESS, unlike the SENDING state of most builders.
		message.msgState = Message.SEND_SUCCESS;

		message.msg_typ = 1;

		message.body_type = Message.BOSY_TYPE_WELCOME;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		return new MagWelcomeMessage(message);
	}

	/**
	 * Gift message; the parameters arrive as name, path, id, info and are stored as giftName,
	 * giftPic, giftId and giftDes.
	 */
	public MagGiftMessage createGiftMessage(String name, String path, String id, String info) {
		JSONObject jsonObject = new JSONObject();

		jsonObject.put("giftPic", path);
		jsonObject.put("giftDes", info);
		jsonObject.put("giftId", id);
		jsonObject.put("giftName", name);

		jsonObject.put("text", "发送了一个礼物");

		Message message = new Message();

		message.from_user_id = fromUserId;
		message.to_user_id = toUserId;
		message.isRead = true;
		message.time_stamp = "" + System.currentTimeMillis();
		if (mConversationType == Conversation.GROUP) {
			message.msgId = "MAGAPPGROUP" + toUserId + "#" + message.time_stamp;
		} else {
			message.msgId = toUserId + "#" + message.time_stamp;
		}
		// Also created in SEND_SUCCESS rather than SENDING.
		message.msgState = Message.SEND_SUCCESS;

		message.msg_typ = 1;

		message.body_type = Message.BODY_TYPE_GIFT;

		message.extra = JSON.toJSONString(MagappChatCore.getInstance().getExtraMap());

		message.content = jsonObject.toJSONString();

		return new MagGiftMessage(message);

	}
}
