/*
 * Annotated entity storing a single message id string, keyed by pkId.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class MessageId {
    @Column(pk = true)
    public Long pkId;
    @Column
    public String msgId;
}
