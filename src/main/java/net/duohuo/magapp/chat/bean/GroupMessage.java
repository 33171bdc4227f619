/*
 * Plain holder for a group message's sender, group, content, type, extra text and numeric message
 * id; only pkId carries a column annotation.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;

public class GroupMessage {
    @Column(pk = true)
    public Long pkId;
    public String from_user_id;
    public String group_id;
    public String content;
    public String msg_typ;
    public String extra;
    public Long msgId;
}
