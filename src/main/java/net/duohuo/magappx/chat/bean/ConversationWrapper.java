/*
 * Wraps one of three row kinds for a single conversation list: a local notify conversation, a
 * service account state or a chat conversation. Each constructor stores its payload in the
 * matching field, and conversationType picks which field every method reads. Pinning writes a
 * millisecond stamp into the notify or service bean and saves it through DhDB, or hands a chat row
 * to the chat core's conversation service. compareTo sorts by that pin value and then by getTime,
 * both descending.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.bean.Conversation;

public class ConversationWrapper  implements Comparable<ConversationWrapper>{
	public static final int Notify_TYPE = 1;//本地工作通知
	public static final int Service_TYPE = 2;//服务号
	public static final int CHAT_TYPE = 0;//阿里的会话
	/**
	 * Stays -1 until a constructor sets it. With -1 or any unlisted value, each type switch falls
	 * through: getTop and getTime give 0, getName gives an empty string, and addTop and clearTop
	 * do nothing.
	 */
	private int conversationType = -1;
	/**
	 * A constructor sets only the payload that matches conversationType, and the other two stay
	 * null. Calling a setter for another kind does not change which field is read.
	 */
	private MagappChatConversation conversation;
	private ServiceStateBean stateBean;
	private NotifyConversation notifyConversation;

	public ConversationWrapper(int conversationType,
			MagappChatConversation conversation) {
		super();
		this.conversationType = conversationType;

		this.conversation = conversation;

	}

	public ConversationWrapper(int conversationType,
			NotifyConversation conversation) {
		super();
		this.conversationType = conversationType;

		this.notifyConversation = conversation;

	}

	public ConversationWrapper(int conversationType,
			ServiceStateBean conversation) {
		super();
		this.conversationType = conversationType;

		this.stateBean = conversation;

	}

	public int getConversationType() {
		return conversationType;
	}

	/**
	 * Pins the row by storing the current time in milliseconds, so a later pin gets a larger value
	 * and sorts higher; with pins at 1000 and 2000, the 2000 row comes first. Notify and service
	 * beans are saved to DhDB at once.
	 */
	public void addTop() {
		if (this.conversationType == Notify_TYPE) {
			this.notifyConversation.isTop = System.currentTimeMillis();
			Ioc.get(DhDB.class).save(this.notifyConversation);

		} else if (this.conversationType == Service_TYPE) {
			this.stateBean.isTop = System.currentTimeMillis();
			Ioc.get(DhDB.class).save(this.stateBean);

		} else if (this.conversationType == CHAT_TYPE) {
			MagappChatCore.getInstance().getConversationService()
					.addTop(conversation);

		}

	}

	/**
	 * Unpins by resetting the stored value to 0, which sorts below any positive pin stamp. Chat
	 * rows are unpinned through the conversation service.
	 */
	public void clearTop() {
		if (this.conversationType == Notify_TYPE) {
			this.notifyConversation.isTop = 0L;
			Ioc.get(DhDB.class).save(this.notifyConversation);

		} else if (this.conversationType == Service_TYPE) {
			this.stateBean.isTop = 0L;
			Ioc.get(DhDB.class).save(this.stateBean);

		} else if (this.conversationType == CHAT_TYPE) {
			MagappChatCore.getInstance().getConversationService()
					.removeTop(conversation);

		}

	}

	/**
	 * Returns the pin stamp from the field that conversationType selects. For notify and service
	 * rows, 0 means not pinned.
	 */
	public Long getTop() {
		if (this.conversationType == Notify_TYPE) {

			return this.notifyConversation.isTop;

		} else if (this.conversationType == Service_TYPE) {

			return this.stateBean.isTop;

		} else if (this.conversationType == CHAT_TYPE) {

			return this.conversation.getTop();

		}
		return 0L;

	}

	/**
	 * Notify create_time and service last_time are in seconds, so they are multiplied by 1000. For
	 * example, "1500000000" becomes 1500000000000 ms, to match the chat rows' milliseconds. A null field
	 * or unparsable text makes this return 0.
	 */
	public Long getTime() {
		try {
			if (this.conversationType == Notify_TYPE) {
				LogUtil.i("zjy",
						"notify"
								+ Long.parseLong(this.notifyConversation
										.getCreate_time()));

				return Long.parseLong(this.notifyConversation.getCreate_time()) * 1000;

			} else if (this.conversationType == Service_TYPE) {
				LogUtil.i("zjy", "servic" + this.stateBean.getLast_time());

				return this.stateBean.getLast_time() * 1000;

			} else if (this.conversationType == CHAT_TYPE) {
				LogUtil.i("zjy", "chatty"
						+ this.conversation.getConversation().time_stamp);

				// Chat time_stamp is returned without scaling, unlike the two branches above.
				return this.conversation.getConversation().time_stamp;

			}
			return 0L;
		} catch (Exception e) {
			return 0L;
		}

	}

	/**
	 * For chat rows the contact lookup uses kind 2 when the conversation type is 2 and kind 1
	 * otherwise; a missing contact gives the conversation id. Any exception gives "".
	 */
	public String getName() {
		try {
			if (this.conversationType == Notify_TYPE) {

				return this.notifyConversation.getName();

			} else if (this.conversationType == Service_TYPE) {
				return this.stateBean.getName();

			} else if (this.conversationType == CHAT_TYPE) {
				Contact contact = MagappChatCore.getInstance()
						.getContactManager()
						.getContact(
								this.conversation.getConversation().conversationId,
								this.conversation.getConversationType() == Conversation.GROUP ? Contact.CONTACT_TYPE_GROUP
										: Contact.CONTACT_TYPE_PERSON);
				if (contact != null) {
					return contact.showName;
				}
				return this.conversation.getConversation().conversationId;

			}
			return "";

		} catch (Exception e) {
			return "";

		}
	}

	public void setConversationType(int conversationType) {
		this.conversationType = conversationType;
	}

	public MagappChatConversation getMagappConversation() {
		return conversation;
	}

	public void setMagappConversation(MagappChatConversation magappConversation) {
		this.conversation = magappConversation;
	}

	public ServiceStateBean getStateBean() {
		return stateBean;
	}

	public void setStateBean(ServiceStateBean stateBean) {
		this.stateBean = stateBean;
	}

	public NotifyConversation getNotifyConversation() {
		return notifyConversation;
	}

	public void setNotifyConversation(NotifyConversation notifyConversation) {
		this.notifyConversation = notifyConversation;
	}

	@Override
	public int compareTo(ConversationWrapper conversationWrapper) {
        if (this.getTop()< conversationWrapper.getTop()){
            return 1;
        }else if (this.getTop() == conversationWrapper.getTop()){
            if (this.getTime() < conversationWrapper.getTime()) {
                return 1;
            }else if (this.getTime() > conversationWrapper.getTime()){
                return -1;
            }else{
                return 0;
            }
        }else{
            return -1;
        }

	}
}
