/*
 * Holds the signed-in user's profile and account flags on top of the core Preference type.
 * JSONField annotations map the server's snake_case keys, such as user_id, union_token and
 * activity_role, to camel-case fields when parsed with fastjson, while unannotated fields match by
 * their own names. Fields left out of the JSON keep their defaults: groupLevel is "-1",
 * allowPostVideo is true, msgInfor is "", and the listed boolean flags are false. Most fields are
 * public and also have getters and setters, so both paths reach the same value.
 */
package net.duohuo.magappx.main.login.model;

import android.annotation.SuppressLint;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.util.Preference;

/**
 * Silences Android lint's check that a Parcelable class declares a CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class UserPreference extends Preference{

	@JSONField(name = "user_id")
	public int userId;

	public String name;

	public String head;

	/**
	 * Typed Object, so whatever JSON value arrives is kept without conversion and readers must
	 * check its type.
	 */
	public Object sex;

	public String token;

	public int unionid;
	
	@JSONField(name = "union_token")
	public String unionToken;
	
	/**
	 * Stays "-1" until group_level is supplied.
	 */
	@JSONField(name = "group_level")
	public String groupLevel = "-1";
	
	@JSONField(name = "group_name")
	public String groupName;
	
	@JSONField(name = "magim_chat_token")
	public String chatToken;
	
	public boolean isChat;
	
	/**
	 * Has two setters, one taking boolean and one taking Boolean; passing null to the Boolean one
	 * throws NullPointerException on unboxing.
	 */
	@JSONField(name = "has_phone")
	public boolean hasPhone= false;  //手机号绑定的标志

	public String phone;

	public boolean isShowDes = false;//个人信息是否显示标签转换选项

	public String pswd; //用户登录密码

	public boolean hasBindQQ = false; //qq绑定标识

	public String qqname; //绑定qq的昵称

	public int privacy;//保密
	
	@JSONField(name = "is_merchant")
	public boolean isMerchant;
	
	/**
	 * The server key activity_role fills this field, exposed through getRole and setRole.
	 */
	@JSONField(name = "activity_role")
	public int role;

	public boolean isSelf = false;

	public boolean hasBindWX = false; //是否绑定微信

	public boolean hasShowGuide = false; //是否是第一次进入发布弹出气泡流程

	@JSONField(name = "is_manage")
	public boolean isManage = false; //是否群组管理员

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	/**
	 * Private unlike the rest, so it is reached only through the accessors below; it defaults to
	 * true, so a missing key leaves video posting allowed.
	 */
	@JSONField(name = "allow_post_video")
	private boolean allowPostVideo = true; //是否能发视频

	public boolean isAllowPostVideo() {
		return allowPostVideo;
	}

	public void setAllowPostVideo(boolean allowPostVideo) {
		this.allowPostVideo = allowPostVideo;
	}

	public String msgInfor = ""; //显示信息

	public String wxname; //微信名字

	/**
	 * Returns the primitive flag boxed, never null.
	 */
	public Boolean getHasPhone() { return hasPhone;
	}

	public void setHasPhone(Boolean hasPhone) { this.hasPhone = hasPhone;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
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

	public Object getSex() {
		return sex;
	}

	public void setSex(Object sex) {
		this.sex = sex;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	public int getUnionid() {
		return unionid;
	}

	public void setUnionid(int unionid) {
		this.unionid = unionid;
	}
	
	public String getUnionToken() {
		return unionToken;
	}

	public void setUnionToken(String unionToken) {
		this.unionToken = unionToken;
	}
	

	public Object getGroupLevel() {
		return groupLevel;
	}
	
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setChatToken(String chatToken) {
		this.chatToken = chatToken;
	}
	
	public void setGroupLevel(String groupLevel) {
		this.groupLevel = groupLevel;
	}
	public boolean isHasPhone() {
		return hasPhone;
	}

	public void setHasPhone(boolean hasPhone) {
		this.hasPhone = hasPhone;
	}
	
	public String getChatToken(){
		return chatToken;
	}

	public boolean isChat() {
		return isChat;
	}

	public void setChat(boolean isChat) {
		this.isChat = isChat;
	}

	public String getPhone() { return phone; }

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getPrivacy() {
		return privacy;
	}

	public void setPrivacy(int privacy) {
		this.privacy = privacy;
	}
	
}
