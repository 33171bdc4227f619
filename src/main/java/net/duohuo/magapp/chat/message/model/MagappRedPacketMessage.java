/*
 * Red packet message accessors that read id, des, link, key and type_text from the content JSON.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappRedPacketMessage extends MagappMessage {

	public MagappRedPacketMessage(Message message) {
		super(message);
	}

	public String getId() {
		return SafeJsonUtil.getString(getContent(), "id");
	}

	public String getDes() {
		return SafeJsonUtil.getString(getContent(), "des");
	}

	public String getLink() {
		return SafeJsonUtil.getString(getContent(), "link");
	}



	private String link, des, id, key, typeText;


	/**
	 * Returns the value of the key field of the content, parsed fresh on each call.
	 */
	public String getKey() {
		return SafeJsonUtil.getString(getContent(), "key");
	}

	public String getTypeText() {
		return SafeJsonUtil.getString(getContent(), "type_text");
	}
}
