/*
 * Holds the current user's rank record for the medal wall: head, name, clock-in and coin counts,
 * id, rank, group icon and two picture URLs. Each field is bound to its JSON key by @JSONField and
 * exposed through a getter and setter. Unlike RankInfo and the list rows, it does not extend User,
 * so it carries only these fields.
 */
package net.duohuo.magappx.circle.clockin.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 点击查看我的勋章墙，我的排名查询
 */
public class MyRankList {
	/**
	 * "punch_card_num":"11",
	 * "gold_coins_num":"10",
	 * "id":13,
	 * "rank_num":"6"
	 * "group_ico_src": "1"                    // 用户群icon，'static/images/tou1.png'
	 * "cert_pic_url": ""                //证书图片,如果cert_pic_url不为空，则优先展示该证书，显示该字段值即可
	 * "medal_pic_url":""                //点亮的勋章图，显示该字段值即可
	 */
	@JSONField(name = "user_head")
	private String user_head;
	@JSONField(name = "user_name")
	private String user_name;
	/**
	 * The two counts are Strings, matching the quoted samples "11" and "10", and callers parse
	 * them if they need numbers.
	 */
	@JSONField(name = "punch_card_num")
	private String punch_card_num;
	@JSONField(name = "gold_coins_num")
	private String gold_coins_num;
	@JSONField(name = "id")
	private int id;
	/**
	 * rank_num is an int even though the sample sends "6" in quotes, so the quoted value is turned
	 * into a number during parsing.
	 */
	@JSONField(name = "rank_num")
	private int rank_num;
	@JSONField(name = "group_ico_src")
	private String group_ico_src;
	/**
	 * No method here chooses between the certificate and the medal picture; the caller checks
	 * certPicUrl itself.
	 */
	@JSONField(name = "cert_pic_url")
	private String certPicUrl;
	@JSONField(name = "medal_pic_url")
	private String medalPicUrl;

	public String getUser_head() {
		return user_head;
	}

	public void setUser_head(String user_head) {
		this.user_head = user_head;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getPunch_card_num() {
		return punch_card_num;
	}

	public void setPunch_card_num(String punch_card_num) {
		this.punch_card_num = punch_card_num;
	}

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

	public int getRank_num() {
		return rank_num;
	}

	public void setRank_num(int rank_num) {
		this.rank_num = rank_num;
	}

	public String getGroup_ico_src() {
		return group_ico_src;
	}

	public void setGroup_ico_src(String group_ico_src) {
		this.group_ico_src = group_ico_src;
	}

	public String getCertPicUrl() {
		return certPicUrl;
	}

	public void setCertPicUrl(String certPicUrl) {
		this.certPicUrl = certPicUrl;
	}

	public String getMedalPicUrl() {
		return medalPicUrl;
	}

	public void setMedalPicUrl(String medalPicUrl) {
		this.medalPicUrl = medalPicUrl;
	}
}
