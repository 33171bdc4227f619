/*
 * An @-mention message that reads its text exactly as a plain text message does.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.magapp.chat.bean.Message;

public class MagAtMessage extends MagappTextMessage {

	public MagAtMessage(Message message) {
		super(message);
	}

}
