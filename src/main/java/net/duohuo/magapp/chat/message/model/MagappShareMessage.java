/*
 * Share message accessors that read type, title, des, pic_url, tag_url, type_text and link from
 * the content JSON each time they are called.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappShareMessage extends MagappMessage {

	public MagappShareMessage(Message message) {
		super(message);
	}

	public String getType() {
		return SafeJsonUtil.getString(getContent(), "type");
	}

	public String getTitle() {
		return SafeJsonUtil.getString(getContent(), "title");
	}

	public String getDes() {
		return SafeJsonUtil.getString(getContent(), "des");
	}


	/**
	 * Returns the pic_url key of the content.
	 */
	public String getPic_url() {
		return SafeJsonUtil.getString(getContent(), "pic_url");
	}


	public String getTag_url() {
		return SafeJsonUtil.getString(getContent(), "tag_url");
	}

	public String getType_text() {
		return SafeJsonUtil.getString(getContent(), "type_text");
	}

	public String getLink() {
		return SafeJsonUtil.getString(getContent(), "link");
	}

	public String type, link, des, pic_url, title, tag_url, type_text;
}
