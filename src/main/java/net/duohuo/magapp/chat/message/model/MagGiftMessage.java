/*
 * Gift message accessors. Each getter parses the content again and returns the value of one key:
 * giftPic, giftDes, giftId or giftName.
 */
package net.duohuo.magapp.chat.message.model;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.chat.bean.Message;

public class MagGiftMessage extends MagappMessage {
	public MagGiftMessage(Message message) {
		super(message);
	}

	public String getGiftPic(){
		return SafeJsonUtil.getString(getContent(), "giftPic");
	}

	public String getGiftDes(){
		return SafeJsonUtil.getString(getContent(), "giftDes");
	}

	public String  getGiftId(){
		return SafeJsonUtil.getString(getContent(), "giftId");
	}
	public String  getGiftName(){
		return SafeJsonUtil.getString(getContent(), "giftName");
	}
}
