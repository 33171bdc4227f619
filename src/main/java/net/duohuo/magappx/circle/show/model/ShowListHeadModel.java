/*
 * Groups the parts of a list header parsed by fastjson: ShowRecomment items from show_recommend, a
 * ShowCircleInfo, IconName entries from topic_recommend, a fans list of User objects and a
 * has_more_topic flag. The fields are package-private with plain accessors, and each list stays
 * null when its key is missing.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.User;

public class ShowListHeadModel {
	@JSONField(name = "show_recommend")
	List<ShowRecomment> recomments;
	ShowCircleInfo circle;
	@JSONField(name = "topic_recommend")
	List<IconName> topicRecommend;
	@JSONField(name = "fans_list")
	List<User> fansList;
	@JSONField(name = "has_more_topic")
	boolean hasMoreTopic;

	public List<ShowRecomment> getRecomments() {
		return recomments;
	}

	public void setRecomments(List<ShowRecomment> recomments) {
		this.recomments = recomments;
	}

	public ShowCircleInfo getCircle() {
		return circle;
	}

	public void setCircle(ShowCircleInfo circle) {
		this.circle = circle;
	}

	public List<IconName> getTopicRecommend() {
		return topicRecommend;
	}

	public void setTopicRecommend(List<IconName> topicRecommend) {
		this.topicRecommend = topicRecommend;
	}

	public List<User> getFansList() {
		return fansList;
	}

	public void setFansList(List<User> fansList) {
		this.fansList = fansList;
	}

	public boolean isHasMoreTopic() {
		return hasMoreTopic;
	}

	public void setHasMoreTopic(boolean hasMoreTopic) {
		this.hasMoreTopic = hasMoreTopic;
	}


}
