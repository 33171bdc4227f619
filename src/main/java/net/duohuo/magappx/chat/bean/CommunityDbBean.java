/*
 * Maps one stored community message row to the DhDB table communityDbBean, keyed by the id column.
 * ConversationWrapperManager reads the newest row for an assistant_id and uses its create_time as
 * a service's last_time.
 */
package net.duohuo.magappx.chat.bean;

import java.text.SimpleDateFormat;
import java.util.Comparator;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity(table = "communityDbBean")
public class CommunityDbBean implements Comparator<CommunityDbBean>{

    @Column(pk = true)
    public Long id;
    @Column
    public String item_id;
    @Column
    public String pic;
    @Column
    public int is_pic;
    @Column
    public int is_own;
    @Column
    public int is_read;
    @Column
    public String content;
    @Column
    public long create_time;
    @Column
    public String head;
    @Column
    public String assistant_head;
    @Column
    public int assistant_id;
    @Column
    public int is_json;
    SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d H:mm:ss");

    @Override
    public int compare(CommunityDbBean first, CommunityDbBean second) {
        return (first.create_time + "").compareTo(second.create_time + "");
    }

}
