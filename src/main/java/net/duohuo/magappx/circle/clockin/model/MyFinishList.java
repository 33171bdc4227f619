/*
 * One row of the current user's finished list. It extends User and adds clock-in count, task
 * count, last clock-in time, a login flag and a group icon path, each bound to its JSON key by
 * @JSONField.
 */
package net.duohuo.magappx.circle.clockin.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 我的已完成列表
 */
public class MyFinishList  extends User{

	/**
	 * isLogin : true
	 * punch_card_num : 1
	 * last_punch_card_time : 1542869706
	 */
	@JSONField(name = "punch_card_num")
	private int punch_card_num;
	@JSONField(name = "task_num")
	private int task_num;
	/**
	 * The time is kept as a String, as sent, so callers must parse it before comparing or
	 * formatting it.
	 */
	@JSONField(name = "last_punch_card_time")
	private String last_punch_card_time;
	/**
	 * The flag's accessors are named isLogin and setLogin, without the is prefix on the setter.
	 */
	@JSONField(name = "isLogin")
	private boolean isLogin;
	/**
	 * No method in this class reads name or head.
	 */
	@JSONField(name = "user_name")
	private String name;
	@JSONField(name = "user_head")
	private String head;
	@JSONField(name = "group_ico_src")
	private String group_ico_src;

	public String getLast_punch_card_time() {
		return last_punch_card_time;
	}

	public void setLast_punch_card_time(String last_punch_card_time) {
		this.last_punch_card_time = last_punch_card_time;
	}

	public int getTask_num() {
		return task_num;
	}

	public void setTask_num(int task_num) {
		this.task_num = task_num;
	}

	public int getPunch_card_num() {
		return punch_card_num;
	}

	public void setPunch_card_num(int punch_card_num) {
		this.punch_card_num = punch_card_num;
	}

	public boolean isLogin() {
		return isLogin;
	}

	public void setLogin(boolean login) {
		isLogin = login;
	}

	public String getGroup_ico_src() {
		return group_ico_src;
	}

	public void setGroup_ico_src(String group_ico_src) {
		this.group_ico_src = group_ico_src;
	}
}
