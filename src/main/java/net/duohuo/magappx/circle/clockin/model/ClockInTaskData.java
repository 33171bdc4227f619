/*
 * Carries one user's clock-in task state as parsed from JSON: counts, last clock-in time, coin
 * balance, ids, status and reminder interval. Each private field is bound to its snake_case key by
 * @JSONField and has a matching getter and setter. Nothing is derived, checked or converted here,
 * so callers get the values exactly as parsed.
 */
package net.duohuo.magappx.circle.clockin.model;

import com.alibaba.fastjson.annotation.JSONField;

//打卡任务信息
public class ClockInTaskData {

	/**
	 * punch_card_num : 1 //累计打卡次数
	 * last_punch_card_time : 1534333481 //上次打卡时间
	 * gold_coins_num : 11.00  //金币数
	 * id : 10    //用户打卡任务id
	 * status : 1 //状态
	 * remind_day : 3            //提醒（天）
	 */

	//打卡次数
	@JSONField(name = "punch_card_num")
	private int punch_card_num;
	//上次打卡时间
	@JSONField(name = "last_punch_card_time")
	private int last_punch_card_time;
	//金币数
	@JSONField(name = "gold_coins_num")
	private String gold_coins_num;
	//用户打卡id
	@JSONField(name = "id")
	private int id;
	//状态
	@JSONField(name = "status")
	private int status;
	//提醒天
	@JSONField(name = "remind_day")
	private int remind_day;
	/**
	 * The four fields from here on have no entry in the sample above. Any key missing from the
	 * JSON leaves its int at Java's default of 0.
	 */
	@JSONField(name = "task_num")
	private int task_num;
	@JSONField(name = "cat_id")
	private int cat_id;
	@JSONField(name = "user_id")
	private int user_id;
	@JSONField(name = "end_user_num")
	private int end_user_num;

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public int getCat_id() {
		return cat_id;
	}

	public void setCat_id(int cat_id) {
		this.cat_id = cat_id;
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

	/**
	 * The time is held as an int. The sample 1534333481 fits, but an int field cannot hold
	 * anything above 2147483647.
	 */
	public int getLast_punch_card_time() {
		return last_punch_card_time;
	}

	public void setLast_punch_card_time(int last_punch_card_time) {
		this.last_punch_card_time = last_punch_card_time;
	}

	/**
	 * This is a String, not a number, so a value like 11.00 keeps its two decimals exactly as
	 * sent. Callers must parse it if they need a number.
	 */
	public String getGold_coins_num() {
		return gold_coins_num;
	}

	public void setGold_coins_num(String gold_coins_num) {
		this.gold_coins_num = gold_coins_num;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getRemind_day() {
		return remind_day;
	}

	public void setRemind_day(int remind_day) {
		this.remind_day = remind_day;
	}

	public int getEnd_user_num() {
		return end_user_num;
	}

	public void setEnd_user_num(int end_user_num) {
		this.end_user_num = end_user_num;
	}
}
