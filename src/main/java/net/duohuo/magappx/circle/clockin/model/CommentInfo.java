/*
 * Models one comment or reply and turns its text into display spans. fastjson fills it from the
 * keys named in @JSONField. getContentForListSpannable builds a "name回复replyName:content" line in
 * which the names can be tapped to open user home pages. getContentSpannable and
 * getReplyContentSpannable instead render content as HTML. All three getters share the single
 * contentSpannable cache, so whichever runs first decides the text that every later call returns.
 * setContentSpannable replaces that cache or clears it.
 */
package net.duohuo.magappx.circle.clockin.model;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * 评论回复信息实体类
 */
public class CommentInfo {
	/**
	 * content_id : 10
	 * applaud_count : 0
	 * id : 1
	 * isApplaud : false
	 * reply_content : 你说的是什么啊
	 * pubdate_str : 12-05 10:35
	 * is_hot : false
	 * pic_arr : []
	 */
	
	@JSONField(name = "content_id")
	public String contentId;
	@JSONField(name = "applaud_count")
	public int applaudCount;

	@JSONField(name = "isApplaud")
	public boolean isApplaud;

	@JSONField(name = "pubdate_str")
	public String createTimeStr;
	@JSONField(name = "is_hot")
	public boolean hot;//是否置顶

	@JSONField(name = "pic_arr")
	public List<Pic> pics;

	@JSONField(name = "reply_info")
	public String replyInfo;
	@JSONField(name = "reply_content")
	public String replyContent;

	public int id;
	public User user;

	/**
	 * This is the user opened when the commenter's name span is tapped.
	 */
	@JSONField(name = "user_id")
	private int userId;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@JSONField(name = "pic_count")
	private int picCount;



	private String name;
	private String content;
	@JSONField(name = "is_reply")
	private boolean isReply;
	@JSONField(name = "reply_name")
	private String replyName;
	/**
	 * This is the user opened when the reply-name span is tapped.
	 */
	@JSONField(name = "reply_id")
	private int replyId;
	/**
	 * The one cache behind every span getter; null means the next getter call builds it again.
	 */
	private SpannableString contentSpannable;
	


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		// A null content is replaced by "" and stored back, so the string building and
		// Html.fromHtml below never receive null.
		if(content == null){
			content = "";
		}
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getPicCount() {
		
		return picCount;
	}

	public void setPicCount(int picCount) {
		this.picCount = picCount;
	}

	public boolean is_reply() {
		return isReply;
	}

	public void setReply(boolean isReply) {
		this.isReply = isReply;
	}

	public String getReplyName() {
		return replyName;
	}

	public void setReplyName(String replyName) {
		this.replyName = replyName;
	}

	public int getReplyId() {
		return replyId;
	}

	public void setReplyId(int replyId) {
		this.replyId = replyId;
	}

	/**
	 * Example: name "abc", replyName "xy", content "hi" gives "abc回复xy:hi". The name span covers
	 * characters 0–3 and the reply span covers 5–7. name must be non-null, because its length sets
	 * where the spans end.
	 */
	public SpannableString getContentForListSpannable(final Context context){
		// If another getter filled the cache first, this returns that HTML text, and it has no
		// clickable names.
		if(contentSpannable == null){
			String cName = getName();
			if(!TextUtils.isEmpty(getReplyName())){
				cName += "回复" + getReplyName();
			}
			cName += ":";
			// The whole line goes through parseFaceLink before any span is added. The span offsets
			// below are counted on the raw name and reply name.
			CharSequence str = TextFaceUtil.parseFaceLink(cName + getContent(), true);
			contentSpannable= new SpannableString(
					str);
			contentSpannable .setSpan(new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setColor(Color.parseColor("#586b94"));
					// Underlining is turned off so the names appear only as coloured text.
					ds.setUnderlineText(false);
				}

				@Override
				public void onClick(View widget) {
					// userId is read when the tap happens, not when the span is built.
					UrlSchemeProxy.userHome(context).userId(userId).go();
				}
			}, 0, getName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			if(!TextUtils.isEmpty(getReplyName())){
				contentSpannable .setSpan(new ClickableSpan() {
					@Override
					public void updateDrawState(TextPaint ds) {
						ds.setColor(Color.parseColor("#586b94"));
						ds.setUnderlineText(false);
					}

					@Override
					public void onClick(View widget) {
						UrlSchemeProxy.userHome(context).userId(replyId).go();
					}
				}, getName().length() + 2, getName().length() + 2 + getReplyName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			}

		}

		return contentSpannable;
	}

	/**
	 * Renders content as HTML, with IconImageGet supplying images, and stores the result in the
	 * shared cache.
	 */
	public SpannableString getContentSpannable(){
		if(contentSpannable == null){
			Spanned html = Html.fromHtml(getContent(), IconImageGet.instance(), null);
			contentSpannable= new SpannableString(
					html);
		}
		return contentSpannable;
	}

	public boolean isReply() {
		return isReply;
	}
	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public int getApplaudCount() {
		return applaudCount;
	}

	public void setApplaudCount(int applaudCount) {
		this.applaudCount = applaudCount;
	}

	public boolean isApplaud() {
		return isApplaud;
	}

	public void setApplaud(boolean applaud) {
		isApplaud = applaud;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public boolean isHot() {
		return hot;
	}

	public void setHot(boolean hot) {
		this.hot = hot;
	}

	public List<Pic> getPics() {
		return pics;
	}

	public void setPics(List<Pic> pics) {
		this.pics = pics;
	}

	public String getReplyInfo() {
		return replyInfo;
	}

	public void setReplyInfo(String replyInfo) {
		this.replyInfo = replyInfo;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * The body is the same as getContentSpannable, and it uses the same cache.
	 */
	public SpannableString getReplyContentSpannable() {
		if(contentSpannable == null){
			Spanned html = Html.fromHtml(getContent(), IconImageGet.instance(), null);
			contentSpannable= new SpannableString(
					html);
		}
		return contentSpannable;
	}

	/**
	 * Passing null makes the next span getter build the text again.
	 */
	public void setContentSpannable(SpannableString contentSpannable) {
		this.contentSpannable = contentSpannable;
	}
}
