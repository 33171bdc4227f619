/*
 * Extends User with fields that JSONField annotations tie to the keys user_id, user_name,
 * user_head, friend_id and user_sex, plus two pin flags. The id field and its accessors override
 * User's getId and setId, so id reads and writes go to this class's own field.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.common.dataview.model.User;

public class ConcernedUsers extends User {
	@JSONField(name = "user_id")
	private int userId;

	@JSONField(name = "user_name")
	private String name;

	@JSONField(name = "user_head")
	private String head;

	@JSONField(name = "friend_id")
	private int friend_id;

	@JSONField(name = "user_sex")

	private int user_sex;

	private int id;

	/**
	 * These pin flags carry no JSONField mapping and are set through the setters below.
	 */
	private boolean isOfficialTop;
	private boolean isUserTop;

	public boolean isOfficialTop() {
		return isOfficialTop;
	}

	public void setOfficialTop(boolean isOfficialTop) {
		this.isOfficialTop = isOfficialTop;
	}

	public boolean isUserTop() {
		return isUserTop;
	}

	public void setUserTop(boolean isUserTop) {
		this.isUserTop = isUserTop;
	}

	public int getFriend_id() {
		return friend_id;
	}

	public void setFriend_id(int friend_id) {
		this.friend_id = friend_id;
	}

	public int getUser_sex() {
		return user_sex;
	}

	public void setUser_sex(int user_sex) {
		this.user_sex = user_sex;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

}
