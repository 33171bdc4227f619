/*
 * Database row pairing a circle id (JSON key id, stored as catid) with its last_post_time; pkId is
 * the separate primary key.
 */
package net.duohuo.magappx.circle.circle.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity(table = "CircleUpdateTime")
public class CircleUpdateTime {
	@Column(pk=true)
	public Long pkId;
	@JSONField(name="id")
	@Column
	public String catid;
	@JSONField(name="last_post_time")
	@Column
	public Long lastPost;
	
}
