/*
 * One row of a finished-task list. It extends User and adds task count, clock-in count, coins,
 * last clock-in time, id and user fields, each bound to its JSON key by @JSONField.
 */
package net.duohuo.magappx.circle.clockin.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.common.dataview.model.User;

/**
 * 已完成列表
 */
public class Finishlits extends User {

	/**
	 * punch_card_num : 17 //打卡次数
	 * gold_coins_num : 10
	 * id : 6
	 * last_punch_card_time : 1542348792            //最后打卡时间
	 */
	@JSONField(name = "task_num")
	private int task_num;
	@JSONField(name = "punch_card_num")
	private int punch_card_num;
	@JSONField(name = "gold_coins_num")
	private String gold_coins_num;
	/**
	 * The last clock-in time is a String here, while ClockInTaskData stores the same key as an
	 * int.
	 */
	@JSONField(name = "last_punch_card_time")
	private String last_punch_card_time;
	private int id;
	/**
	 * No method in this class reads name or head.
	 */
	@JSONField(name = "user_name")
	private String name;
	@JSONField(name = "user_head")
	private String head;
	@JSONField(name = "user_id")
	private int userId;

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

	public String getGold_coins_num() {
		return gold_coins_num;
	}

	public void setGold_coins_num(String gold_coins_num) {
		this.gold_coins_num = gold_coins_num;
	}

	public String getLast_punch_card_time() {
		return last_punch_card_time;
	}

	public void setLast_punch_card_time(String last_punch_card_time) {
		this.last_punch_card_time = last_punch_card_time;
	}

	/**
	 * These overrides read and write this class's own private id, so a caller that holds the
	 * object as a User also gets this value.
	 */
	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
