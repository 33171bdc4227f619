/*
 * Holds the reply to a clock-in request. fastjson fills the four String fields from the JSON keys
 * named in @JSONField, and plain getters and setters expose them.
 */
package net.duohuo.magappx.circle.clockin.model;

import com.alibaba.fastjson.annotation.JSONField;

//打卡返回实体类
public class ClockInBack {
	/**
	 * The accessors sit above the field they wrap. The coin count is a String, so a value such as
	 * 10 arrives as text, and a caller that needs to do arithmetic must parse it.
	 */
	public String getGold_coins_num() {
		return gold_coins_num;
	}

	public void setGold_coins_num(String gold_coins_num) {
		this.gold_coins_num = gold_coins_num;
	}

	/**
	 * gold_coins_num : 10
	 * rank_num : 1
	 * punch_card_num : 1
	 * data : 打卡成功
	 */
	//金币数量
	@JSONField(name = "gold_coins_num")
	private String gold_coins_num;
	//什么排名
	@JSONField(name = "rank_num")
	private String rank_num;
	//累计打卡次数
	@JSONField(name = "punch_card_num")
	private String punch_card_num;
	//提示信息
	@JSONField(name = "data")
	private String data;


	public String getRank_num() {
		return rank_num;
	}

	public void setRank_num(String rank_num) {
		this.rank_num = rank_num;
	}



	public String getPunch_card_num() {
		return punch_card_num;
	}

	public void setPunch_card_num(String punch_card_num) {
		this.punch_card_num = punch_card_num;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
