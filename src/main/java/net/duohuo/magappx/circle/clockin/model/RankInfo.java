/*
 * One row of a rank list. It extends User and adds clock-in count, coins, a certificate URL and
 * the ranking, all read from JSON keys. isShowbg and position have no @JSONField key. The
 * overridden id and certificate accessors use this class's own fields.
 */
package net.duohuo.magappx.circle.clockin.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.common.dataview.model.User;

//排行信息实体类
public class RankInfo extends User {
	@JSONField(name = "punch_card_num")
	private int punch_card_num;
	@JSONField(name = "gold_coins_num")
	private String gold_coins_num;
	@JSONField(name = "cert_pic_url")
	private String certPicUrl;

	/**
	 * These overrides return and set this class's certPicUrl, so a caller holding the object as a
	 * User gets the value parsed from cert_pic_url.
	 */
	@Override
	public String getCertPicUrl() {
		return certPicUrl;
	}

	@Override
	public void setCertPicUrl(String certPicUrl) {
		this.certPicUrl = certPicUrl;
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

	/**
	 * ranking comes from the JSON, while position is a separate field with no key.
	 */
	@JSONField(name = "ranking")
	private int ranking;
	public int getRanking() {
		return ranking;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	private boolean isShowbg;
	private int position ;
	/**
	 * No method in this class reads name or head.
	 */
	@JSONField(name = "user_name")
	private String name;
	@JSONField(name = "user_head")
	private String head;
	private int id;
	@JSONField(name = "user_id")
	private int userId;

	public boolean isShowbg() {
		return isShowbg;
	}

	public void setShowbg(boolean showbg) {
		isShowbg = showbg;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * These overrides read and write this class's own private id.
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
