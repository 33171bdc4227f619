/*
 * A message whose accessor reads the text key of its content, the same way the system message
 * does.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagWelcomeMessage extends MagappMessage {
	public MagWelcomeMessage(Message message) {
		super(message);
	}

	public String getText(){
		return SafeJsonUtil.getString(getContent(), "text");
	}
}
