/*
 * Holds one notification-conversation row: stored columns for id, code, count, content, create
 * time and a pin flag, plus a display time string. The code string drives both getIcon and
 * getName, so a row's icon and label come from the same five-way mapping. Any other code, null
 * included, falls back to the default avatar and an empty name.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.NoColumn;
import net.duohuo.magapp.R;

public class NotifyConversation {
	@Column(pk = true)
	public Long id;
	@Column(name = "create_time")
	public String create_time;
	/**
	 * Marked NoColumn, so this value lives in memory only and is never read from or written to the
	 * table.
	 */
	@NoColumn
	public String create_time_str;
	@Column(name = "code")
	public String code;
	@Column
	public int count;
	@Column(name = "content")
	public String content;

	/**
	 * Stored as a long and starts at 0 until set.
	 */
	@Column(name = "isTop")
	public long isTop=0;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getCreate_time_str() {
		return create_time_str;
	}

	public void setCreate_time_str(String create_time_str) {
		this.create_time_str = create_time_str;
	}

	/**
	 * Each test is written as literal.equals(code), so a null code reaches the default avatar
	 * instead of throwing.
	 */
	public int getIcon() {
		if ("at".equals(code)) {
			return R.drawable.message_icon_at;
		} else if ("focus".equals(code)) {
			return R.drawable.message_icon_follow;
		} else if ("applaud".equals(code)) {
			return R.drawable.message_icon_fab;
		} else if ("comment".equals(code)) {
			return R.drawable.message_icon_comment;
		} else if ("chat".equals(code)) {
			return R.drawable.message_icon_hi;
		}
		return R.drawable.default_avatar;
	}

	public String getName() {
		if ("at".equals(code)) {
			return "@我的";
		} else if ("focus".equals(code)) {
			return "关注";
		} else if ("applaud".equals(code)) {
			return "点赞";
		} else if ("comment".equals(code)) {
			return "评论";
		} else if ("chat".equals(code)) {
			return "聊天申请";
		}
		return "";
	}
}
