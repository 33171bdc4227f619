/*
 * Pairs a chat conversation or a service account state with an isService flag, so that a list row
 * gives one millisecond time from whichever source it holds.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.magapp.chat.conversation.MagappChatConversation;

public class AliConversationListBean {
	private MagappChatConversation conversation;
	private ServiceStateBean stateBean;

	private boolean isService;

	/**
	 * With isService set, last_time is read as seconds and scaled, so 1500000000 gives
	 * 1500000000000. Otherwise the chat's time_stamp is returned as is, or 0 when it is null.
	 */
	public long getTime() {
		if (isService()) {
			return this.stateBean.getLast_time() * 1000L;
		}
		if (conversation.getConversation().time_stamp != null) {

			return conversation.getConversation().time_stamp;
		}
		return 0;

	}

	public ServiceStateBean getStateBean() {
		return stateBean;
	}

	public void setStateBean(ServiceStateBean stateBean) {
		this.stateBean = stateBean;
	}

	public MagappChatConversation getConversation() {
		return conversation;
	}

	public void setConversation(MagappChatConversation conversation) {
		this.conversation = conversation;
	}

	public boolean isService() {
		return isService;
	}

	public void setService(boolean isService) {
		this.isService = isService;
	}

}
