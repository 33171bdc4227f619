/*
 * Annotated entity holding a start and end time as strings, keyed by a primary-key pkId.
 */
package net.duohuo.magapp.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity
public class EmptyMsgRange {
    @Column(pk = true)
    public Long pkId;

    @Column
    public String startTime;

    @Column
    public String endTime;

    /**
     * Parses endTime as a long, and any failure, such as null or non-numeric text, returns 0
     * instead of throwing.
     */
    public Long getEndTime(){
        try{
            return Long.parseLong(endTime);
        }catch (Exception e){
            return 0l;
        }
    }
}
