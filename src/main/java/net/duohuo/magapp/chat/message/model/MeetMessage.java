/*
 * Meet message accessors that read the picture url, title, des and link from the content JSON.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MeetMessage extends MagappMessage {

	public MeetMessage(Message message) {
		super(message);
	}

	public String getPicUrl() {
		return SafeJsonUtil.getString(getContent(), "pic_url");
	}

	public String getTitle() {
		return SafeJsonUtil.getString(getContent(), "title");
	}

	public String getDes() {
		return SafeJsonUtil.getString(getContent(), "des");
	}

	public String getLink() {
		return SafeJsonUtil.getString(getContent(), "link");
	}

	/**
	 * Returns true on every call, without looking at any message.
	 */
	public static boolean hasMeetMsg() {
		return true;
	}
}
