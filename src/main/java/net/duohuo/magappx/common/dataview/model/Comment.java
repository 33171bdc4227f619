/*
 * Models a comment with its author, an optional reply target, applause counts, pictures and nested
 * replies, mapped from JSON through fastjson JSONField names. Most of its logic builds display
 * text. getContentForListSpannable assembles name回复replyName：content, runs it through
 * TextFaceUtil.parseFaceLink, and turns the author and reply-target names into links to their user
 * homes. All three spannable getters fill and return the same contentSpannable cache. Whichever
 * runs first therefore fixes the text the others return until setContentSpannable replaces it.
 */
package net.duohuo.magappx.common.dataview.model;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class Comment {
	@JSONField(name = "id")
	private int id;

	@JSONField(name = "user_id")
	private int userId;

	private String name;

	private String content;

	@JSONField(name = "pic_count")
	private int picCount;

	@JSONField(name = "is_reply")
	private boolean isReply;

	@JSONField(name = "reply_name")
	private String replyName;

	@JSONField(name = "reply_id")
	private int replyId;

	@JSONField(name = "content_id")
	public String contentId;

	@JSONField(name = "applaud_count")
	public int applaudCount;

	@JSONField(name = "is_applaud")
	public boolean isApplaud;

	@JSONField(name = "pubdate_str")
	public String createTimeStr;

	@JSONField(name = "reply_info")
	public String replyInfo;

	@JSONField(name = "is_hot")
	public boolean hot;

	public boolean isClick; // 是否正在进行回复

	@JSONField(name = "reply_content")
	public String replyContent;

	@JSONField(name = "reply_count")
	private int replyCount;

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public boolean isClick() {
		return isClick;
	}

	public void setClick(boolean isClick) {
		this.isClick = isClick;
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

	public String getContent() {
		// A null content is replaced in the field itself with an empty string before it reaches
		// TextFaceUtil.removeALabel.
		if (content == null)
			content = "";
		return TextFaceUtil.removeALabel(content);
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

	/**
	 * Returns the same flag as isReply.
	 */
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
     * Shared cache for getContentForListSpannable, getContentSpannable and
     * getReplyContentSpannable, built on the first of those calls.
     */
    private SpannableString contentSpannable ; // 评论-内容样式

	public SpannableString getContentForListSpannable(final Context context) {
		if (contentSpannable == null) {
			// Length of the author name, which is the extent of the first link; 0 when the name is
			// empty, leaving that link zero-length.
			int end1 = TextUtils.isEmpty(getName())?0:getName().length();
			String contentHead = getName();
			// Example: name Ann, reply name Bob and content hi give Ann回复Bob：hi, and the author
			// link covers characters 0 to 3.
			if (!TextUtils.isEmpty(getReplyName())) {
				contentHead = contentHead + "回复" + getReplyName();
			}
            contentHead = contentHead + "：";
            contentHead = contentHead + getContent();

			CharSequence charSequence = TextFaceUtil.parseFaceLink(contentHead, true);
			contentSpannable = new SpannableString(charSequence);
			contentSpannable.setSpan(new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					// Both name links use this colour with no underline.
					ds.setColor(Color.parseColor("#586b94"));
					ds.setUnderlineText(false);
				}

				@Override
				public void onClick(View widget) {
					// The click handler holds the passed context for as long as the cached
					// spannable lives.
					UrlSchemeProxy.userHome(context).userId(Comment.this.userId).go();
				}
			}, 0, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			if (!TextUtils.isEmpty(getReplyName())) {
                // The reply-target link starts after the author name plus the two characters of
                // 回复; for Ann and Bob that is 5 to 8, and it opens replyId's home page.
                contentSpannable.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#586b94"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        UrlSchemeProxy.userHome(context).userId(Comment.this.replyId).go();
                    }
                }, end1 + 2, end1 + 2 + getReplyName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
		}
		return contentSpannable;
	}

	public User user;

	public SpannableString getContentSpannable() { // 回复-内容样式
		// Converts the HTML content to spans, with IconImageGet resolving images. If the list
		// version was built first, that cached version is returned instead.
		if (contentSpannable == null) {
			Spanned spannable = StrUtil.htmlToSpan(getContent(), IconImageGet.instance(), null);
			contentSpannable = new SpannableString(spannable);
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

	public void setApplaud(boolean isApplaud) {
		this.isApplaud = isApplaud;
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

	public List<Pic> pic_arr;

	public List<Pic> getPic_arr() {
		return pic_arr;
	}

	public void setPic_arr(List<Pic> pic_arr) {
		this.pic_arr = pic_arr;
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

	public SpannableString getReplyContentSpannable() {
		// Same body and same cache as getContentSpannable.
		if (contentSpannable == null) {
			Spanned spannable = StrUtil.htmlToSpan(getContent(), IconImageGet.instance(), null);
			contentSpannable = new SpannableString(spannable);
		}
		return contentSpannable;
	}

	/**
	 * Replaces the cache; null makes the next getter build it again.
	 */
	public void setContentSpannable(SpannableString contentSpannable) {
		this.contentSpannable = contentSpannable;
	}

	public String video_url;

	public String to_user_id;

	public String reply_user_name;

	private List<ReplyItem> reply_item;

	public List<ReplyItem> getReply_item() {
		return reply_item;
	}

	public void setReply_item(List<ReplyItem> reply_item) {
		this.reply_item = reply_item;
	}

	/**
	 * A nested reply entry; unlike Comment, its ids are held as Strings.
	 */
	public static class ReplyItem {
		private String id ;
		private boolean is_reply ;
		private String name ;
		private String reply_name;
		private String user_id ;
		private String reply_id;
		private String content;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public boolean isIs_reply() {
			return is_reply;
		}

		public void setIs_reply(boolean is_reply) {
			this.is_reply = is_reply;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getReply_name() {
			return reply_name;
		}

		public void setReply_name(String reply_name) {
			this.reply_name = reply_name;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getReply_id() {
			return reply_id;
		}

		public void setReply_id(String reply_id) {
			this.reply_id = reply_id;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}
}
