/*
 * Carries the same community message fields as CommunityDbBean but without DhDB annotations, so
 * those annotations map it to no table.
 */
package net.duohuo.magappx.chat.bean;

import java.text.SimpleDateFormat;
import java.util.Comparator;

public class CommunityHistoryBean implements Comparator<CommunityHistoryBean>{

    public String item_id;
    public String pic;
    public int is_pic;
    public int is_own;
    public int is_read;
    public String content;
    public long create_time;
    public String head;
    public String assistant_head;
    public int assistant_id;
    public int is_json;
    SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d H:mm:ss");

    @Override
    public int compare(CommunityHistoryBean first, CommunityHistoryBean second) {
        return (first.create_time + "").compareTo(second.create_time + "");
    }

}
