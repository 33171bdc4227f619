/*
 * Card message accessors that read id, des, link, num and type_text from the content JSON, parsing
 * it again on each call.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappCardMessage extends MagappMessage {

	public MagappCardMessage(Message message) {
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
	private String link, des, id, typeText;
	private int num;

	/**
	 * Read with getInteger, unlike the other keys, which are read as strings.
	 */
	public int getNum() {
		return SafeJsonUtil.getInteger(getContent(), "num");
	}


	public String getTypeText() {
		return SafeJsonUtil.getString(getContent(), "type_text");
	}

}
