/*
 * Profile of one user as parsed from JSON, with fastjson names mapping snake_case keys onto
 * camelCase fields, and observable through DataObservable. Most values are private and exposed
 * through getter and setter pairs, while a few are public fields read and written directly. Fields
 * without an initializer stay at Java defaults when their key is absent: null for strings and
 * lists, 0 for ints, false for booleans.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.core.dataview.DataObservable;

public class UserInfo extends DataObservable {

	/**
	 * Kept as a string, unlike the int user ids in AccountItem and LabelSearchUserItem.
	 */
	@JSONField(name = "user_id")
	private String userId;

	private String name;

	private String birth;

	private String head;

	private String sign;

	/**
	 * Held as a string, so any arithmetic needs parsing first.
	 */
	private String score;

	/**
	 * Read from JSON gold_type despite the field name.
	 */
	@JSONField(name = "gold_type")
	private String coinName;
	@JSONField(name = "medal_pic_url")
	private String medalPicUrl;

	private String headpic;

	/**
	 * List of icon strings; null rather than empty when the key is missing.
	 */
	@JSONField(name = "member_group_ico")
	private List<String> memberGroupIco;

	/**
	 * Counts are ints and read 0 when the key is absent.
	 */
	@JSONField(name = "fans_count")
	private int fansCount;

	@JSONField(name = "follow_count")
	private int followCount;

	@JSONField(name = "selected_tag_count")
	private int selectedTagCount;

	@JSONField(name = "chat_code")
    private String chatCode;

	@JSONField(name = "chat_msg")
    private String chatMsg;

	/**
	 * Has no JSONField name; its accessors are isChat and setChat.
	 */
	private boolean isChat;

	/**
	 * Public and not touched by any accessor here, so code reads and writes it directly.
	 */
	public boolean isChatAppaly;


    /**
     * These fields carry no JSONField name, so they bind to keys spelled like the field or its
     * accessor.
     */
    public String signature;
    public String calendar;
    private String sex;
    public String avatar;

	/**
	 * Public yet also wrapped by getRoleType and setRoleType; both routes reach the same value.
	 */
	@JSONField(name = "role_type")
	public int roleType;
	@JSONField(name = "role_des")
	public String roleDes;


	/**
	 * Named with underscores to match the JSON keys chat_link and merchant_card directly, without
	 * JSONField.
	 */
	public String chat_link;

	public String merchant_card;

	/**
	 * Held as a string, not a boolean, so callers compare text.
	 */
	@JSONField(name = "is_vip")
	private String isVip;

	@JSONField(name = "cert_pic_url")
	private String certPicUrl;

	private int privacy;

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

	public int getSelectedTagCount() {
		return selectedTagCount;
	}

	public void setSelectedTagCount(int selectedTagCount) {
		this.selectedTagCount = selectedTagCount;
	}

	/**
	 * Declared mid-class; still mapped from business_type like the fields above.
	 */
	@JSONField(name = "business_type")
	private String businessType;

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}



	public String getCoinName() {
		return coinName;
	}

	public void setCoinName(String coinName) {
		this.coinName = coinName;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}



	public boolean isChat() {
		return isChat;
	}

	public void setChat(boolean isChat) {
		this.isChat = isChat;
	}

	public String getChatMsg() {
		return chatMsg;
	}

	public void setChatMsg(String chatMsg) {
		this.chatMsg = chatMsg;
	}

	public String getChatCode() {
		return chatCode;
	}

	public void setChatCode(String chatCode) {
		this.chatCode = chatCode;
	}

	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		this.roleType = roleType;
	}

	public String getRoleDes() {
		return roleDes;
	}

	public void setRoleDes(String roleDes) {
		this.roleDes = roleDes;
	}

	/**
	 * Default to 1 January 1990; nothing in this class derives them from birth, so they keep these
	 * values until set directly.
	 */
	public int year = 1990;
	public int month = 1;
	public int day = 1;

    public String getBirth() {
        return birth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Topic and circle counts are held as strings as received.
     */
    private String showTopicNumber;

    private String circleNumber;

    public String getCircleNumber() {
        return circleNumber;
    }

    public void setCircleNumber(String circleNumber) {
        this.circleNumber = circleNumber;
    }

    public String getShowTopicNumber() {
        return showTopicNumber;
    }

    public void setShowTopicNumber(String showTopicNumber) {
        this.showTopicNumber = showTopicNumber;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * stars and groupName are served by getters further up; the keys group_ico_src,
     * relation_status, group_name and privacy_des are mapped here.
     */
    private String stars;
    @JSONField(name = "group_ico_src")
    private String groupIconSrc;
    @JSONField(name = "relation_status")
    private int relationStatus;
    @JSONField(name = "group_name")
    private String groupName;
    @JSONField(name = "privacy_des")
    private String privacyDes;
    /**
     * No JSONField; accessors are isSelf and setSelf, and it defaults to false.
     */
    private boolean isSelf;

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getGroupIconSrc() {
        return groupIconSrc;
    }

    public void setGroupIconSrc(String groupIconSrc) {
        this.groupIconSrc = groupIconSrc;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getPrivacyDes() {
        return privacyDes;
    }

    public void setPrivacyDes(String privacyDes) {
        this.privacyDes = privacyDes;
    }

	public String getIsVip() {
		return isVip;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}

	public List<String> getMemberGroupIco() {
		return memberGroupIco;
	}

	/**
	 * Stores the given list itself, so later changes by the caller show here.
	 */
	public void setMemberGroupIco(List<String> memberGroupIco) {
		this.memberGroupIco = memberGroupIco;
	}

}
