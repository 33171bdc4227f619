/*
 * Wraps the system notice rows that loadMoreMessage builds for its listed msg_typ values, and
 * reads the notice from the text key.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagSystemMessage extends MagappMessage {

	public MagSystemMessage(Message message) {
		super(message);
	}
	public String   getText(){
		return SafeJsonUtil.getString(getContent(), "text");
	}
}
