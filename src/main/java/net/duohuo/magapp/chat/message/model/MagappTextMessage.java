/*
 * Text message whose getText reads the text key of the content. The public text field is separate,
 * starts as "", and is not what getText returns.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagappTextMessage extends MagappMessage {

	public String text = "";

	public MagappTextMessage(Message message) {
		super(message);
	}

	public String getText() {
		return    SafeJsonUtil.getString(getContent(), "text");

	}
}
