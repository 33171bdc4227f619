/*
 * A wrapper built with no bean, so only fields held by the wrapper are usable.
 */
package net.duohuo.magapp.chat.message.model;

public class ReceiptMessage extends MagappMessage {

	public ReceiptMessage() {
		super(null);
	}
}
