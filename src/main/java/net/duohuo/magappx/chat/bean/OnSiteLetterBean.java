/*
 * Maps one JSON object for a conversation entry onto fields through fastjson. Each JSONField name
 * equals its JSON key, so renaming a Java field leaves parsing intact, while changing a name
 * string breaks it. Besides the sender's uid, avatar and name, it carries the unread count, the
 * last message's content and two time values, one raw and one preformatted.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class OnSiteLetterBean {

	@JSONField(name = "uid")
	private int uid;
	@JSONField(name = "unread_msg_count")
	private int unread_msg_count;
	@JSONField(name = "head")
	private String head;
	@JSONField(name = "name")
	private String name;
	@JSONField(name = "last_msg_content")
	private String last_msg_content;
	@JSONField(name = "last_msg_time_str")
	private String last_msg_time_str;
	@JSONField(name = "last_msg_time")
	private String last_msg_time;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getUnread_msg_count() {
		return unread_msg_count;
	}

	public void setUnread_msg_count(int unread_msg_count) {
		this.unread_msg_count = unread_msg_count;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLast_msg_content() {
		return last_msg_content;
	}

	public void setLast_msg_content(String last_msg_content) {
		this.last_msg_content = last_msg_content;
	}

	public String getLast_msg_time_str() {
		return last_msg_time_str;
	}

	public void setLast_msg_time_str(String last_msg_time_str) {
		this.last_msg_time_str = last_msg_time_str;
	}

	public String getLast_msg_time() {
		return last_msg_time;
	}

	public void setLast_msg_time(String last_msg_time) {
		this.last_msg_time = last_msg_time;
	}

}
