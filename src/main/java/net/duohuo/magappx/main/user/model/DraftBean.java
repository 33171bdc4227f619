/*
 * Holds one saved draft as database columns keyed by pkId, with userid, timestamp, fid, title,
 * draft, forumType and circleId.
 */
package net.duohuo.magappx.main.user.model;

import net.duohuo.core.db.ann.Column;


public class DraftBean {

	@Column(pk = true)
	public Long pkId;

	@Column
	public String userid;

	@Column
	public long timestamp;

	@Column
	public String fid;

	@Column
	public String title;

	@Column
	public String draft;

	@Column
	public int forumType;

	@Column
	public String circleId;




}
