/*
 * Stored entity that holds only a generated key and a user id.
 */
package net.duohuo.magapp.chat.database;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class SynchronousConversation {
	@Column(pk = true)
	public Long pkId;

	@Column
	public String userId;

}
