/*
 * Holds one circle as parsed from JSON, plus display flags that the client sets. Fastjson maps the
 * annotated fields from keys such as icon_url, icon_tburl, simple_des, new_content and
 * update_count, and the other fields follow its default naming. The two text getters, getSimpledes
 * and NewContent.getTitle, return their text after TextFaceUtil.removeALabel instead of raw. All
 * the other accessors read or write their field unchanged.
 */
package net.duohuo.magappx.circle.circle.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.common.util.TextFaceUtil;

public class CircleItem{
	
	public int id;
	public String link;
	public String name;
	public String info;
	@JSONField(name="icon_url")
	public String icon;
	@JSONField(name="isjoined")
	public boolean joined;
	/**
	 * These flags keep the defaults shown here unless something sets them.
	 */
	public boolean newDot = false;
	/**
	 * Kept apart from totalcount, the field that is read from update_count. Nothing here links the
	 * two values.
	 */
	public long updateCount;
	public int lastPostTime;
	@JSONField(name="icon_tburl")
	public String iconSmall;
	@JSONField(name="simple_des")
	public String simpledes;
	public String des;
	@JSONField(name="new_content")
	public List<NewContent> list;
	public boolean showJoin = true;

	public boolean bottomLine = true;

	@JSONField(name="hasNewMsg")
	public boolean hasNewMsg = false;
	@JSONField(name="update_count")
	public long totalcount;
    public boolean isCircleIndex = false;
	public long getUpdateCount() {
		return updateCount;
	}


	public void setUpdateCount(long updateCount) {
		this.updateCount = updateCount;
	}

	public long getTotalcount() {
		return totalcount;
	}

	public void setTotalcount(long totalcount) {
		this.totalcount = totalcount;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public List<NewContent> getList() {
		return list;
	}

	public void setList(List<NewContent> list) {
		this.list = list;
	}

	/**
	 * Only this getter filters the text; reading the public simpledes field directly gives the
	 * unfiltered value.
	 */
	public String getSimpledes() {
		return TextFaceUtil.removeALabel(simpledes);
	}

	public void setSimpledes(String simpledes) {
		this.simpledes = simpledes;
	}

	public boolean isHasNewMsg() {
		return hasNewMsg;
	}

	public void setHasNewMsg(boolean hasNewMsg) {
		this.hasNewMsg = hasNewMsg;
	}

	public boolean isBottomLine() {
		return bottomLine;
	}

	public void setBottomLine(boolean bottomLine) {
		this.bottomLine = bottomLine;
	}

	public boolean isShowJoin() {
		return showJoin;
	}

	public void setShowJoin(boolean showJoin) {
		this.showJoin = showJoin;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}


	public int getLastPostTime() {
		return lastPostTime;
	}

	public void setLastPostTime(int lastPostTime) {
		this.lastPostTime = lastPostTime;
	}

	/**
	 * Reads joined, which the isjoined key fills.
	 */
	public boolean isjoined() {
		return joined;
	}

	public void setJoined(boolean joined) {
		this.joined = joined;
	}

	public boolean isNewDot() {
		return newDot;
	}

	public void setNewDot(boolean newDot) {
		this.newDot = newDot;
	}

	public String getIconSmall() {
		return iconSmall;
	}

	public void setIconSmall(String iconSmall) {
		this.iconSmall = iconSmall;
	}
	/**
	 * Non-static inner class, so each instance holds a reference to an enclosing CircleItem. Its
	 * getter filters the title the same way getSimpledes does.
	 */
	public class NewContent{
		public String title;

		public String getTitle() {
			return TextFaceUtil.removeALabel(title);
		}

		public void setTitle(String title) {
			this.title = title;
		}



	}

	public boolean isCircleIndex() {
		return isCircleIndex;
	}

	public void setCircleIndex(boolean circleIndex) {
		isCircleIndex = circleIndex;
	}
}
