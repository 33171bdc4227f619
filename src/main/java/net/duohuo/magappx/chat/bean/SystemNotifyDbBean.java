/*
 * Persists one system notification as a row of the systemNotify2 table, with id as primary key. It
 * also acts as its own comparator, sorting lists of these rows newest first.
 */
package net.duohuo.magappx.chat.bean;

import java.util.Comparator;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity(table="systemNotify2")
public class SystemNotifyDbBean implements Comparator<SystemNotifyDbBean>{
	@Column(pk = true)
	public Long id;
	@Column(name="userId")
	public int userId;
	@Column(name="title")
	public String title;
	@Column(name="from_num_str")
	public String from_num_str;
	@Column(name="code")
	public String code;
	@Column(name="head")
	public String head;
	@Column(name="time")
	public String time;
	@Column(name="pic")
	public String pic;
	@Column(name="link")
	public String link;
	@Column(name="isRead")
	public int isRead;
	@Column(name="content")
	public String content;
	@Column(name="video_url")
	public int video_url;
	@Column(name="type")
	public String type;
	@Column(name="notifyId")
	public long notifyId;
	@Column(name = "create_time")
	public long create_time;
	
	public SystemNotifyDbBean() {
	}
	/**
	 * Compares time strings lexicographically with obj2 first, giving descending order. A null
	 * time throws NullPointerException, and "5" sorts before "10" here, so values must share a
	 * fixed-width format to sort correctly.
	 */
	@Override
	public int compare(SystemNotifyDbBean obj1, SystemNotifyDbBean obj2) {
		return obj2.time.compareTo(obj1.time);//按照时间降序排序
	}
}
