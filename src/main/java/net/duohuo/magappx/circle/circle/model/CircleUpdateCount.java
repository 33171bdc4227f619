/*
 * Database row pairing a circle id (JSON key id, stored as catid) with its update_count; pkId is
 * the separate primary key.
 */
package net.duohuo.magappx.circle.circle.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity(table = "CircleUpdateCount")
public class CircleUpdateCount {
	@Column(pk=true)
	public Long pkId;
	@JSONField(name="id")
	@Column
	public String catid;
	@JSONField(name="update_count")
	@Column
	public Long count;
	
}
