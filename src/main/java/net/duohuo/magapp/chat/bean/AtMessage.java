/*
 * Annotated entity tying a conversation id, recipient id and message id to a read flag, keyed by
 * pkId.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class AtMessage {
    @Column(pk = true)
    public Long pkId;

    @Column
    public String conversatid;

    @Column
    public String to_user_id;

    @Column
    public String msgId;

    @Column
    public boolean isRead;

}
