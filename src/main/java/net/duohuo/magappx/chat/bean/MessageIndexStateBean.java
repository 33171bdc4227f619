/*
 * Carries the message index state: service account states in assistantList, the last friend post
 * time, a letter flag, and the friend-apply and system-notify counts.
 */
package net.duohuo.magappx.chat.bean;

import java.util.List;

public class MessageIndexStateBean {
	private List<ServiceStateBean>  assistantList;

	private long friend_last_post_time;
	private boolean has_letter;
	private int friend_apply_count;
	private int system_notify_count;

	/**
	 * Stored in seconds and returned in milliseconds, so 1500000000 becomes 1500000000000. The
	 * setter stores its argument unscaled, so passing the getter's result back in scales the value
	 * twice.
	 */
	public long getFriend_last_post_time() {
		return friend_last_post_time*1000;
	}

	public void setFriend_last_post_time(long friend_last_post_time) {
		this.friend_last_post_time = friend_last_post_time;
	}

	public boolean isHas_letter() {
		return has_letter;
	}

	public void setHas_letter(boolean has_letter) {
		this.has_letter = has_letter;
	}

	public int getFriend_apply_count() {
		return friend_apply_count;
	}

	public void setFriend_apply_count(int friend_apply_count) {
		this.friend_apply_count = friend_apply_count;
	}

	public int getSystem_notify_count() {
		return system_notify_count;
	}

	public void setSystem_notify_count(int system_notify_count) {
		this.system_notify_count = system_notify_count;
	}

	public List<ServiceStateBean> getAssistantList() {
		return assistantList;
	}

	public void setAssistantList(List<ServiceStateBean> assistantList) {
		this.assistantList = assistantList;
	}
}
