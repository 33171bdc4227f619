/*
 * Persists one system reminder in the systemRemind table and sorts reminder lists newest first by
 * comparing their time strings in reverse; a null time throws.
 */
package net.duohuo.magappx.chat.bean;

import java.util.Comparator;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity(table="systemRemind")
public class SystemRemindDbBean implements Comparator<SystemRemindDbBean>{

	@Column(pk=true)
	public Long id;
	@Column(name="content")
	public String content;
	@Column(name="link")
	public String link;
	@Column(name="time")
	public String time;
	@Column(name="isRead")
	public int isRead;
	
	public SystemRemindDbBean() {
		
	}
	@Override
	public int compare(SystemRemindDbBean obj1, SystemRemindDbBean obj2) {
		return obj2.time.compareTo(obj1.time);//按照时间降序排序
	}
}
