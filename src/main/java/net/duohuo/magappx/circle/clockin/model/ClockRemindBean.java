/*
 * Stores one reminder time per circle in the local database through its @Column fields, with pkId
 * as the primary key. hour and minute hold the time, and isRemind holds 0 or 1.
 */
package net.duohuo.magappx.circle.clockin.model;

import net.duohuo.core.db.ann.Column;

public class ClockRemindBean {
    @Column(pk = true)
    public Long pkId;
    @Column
    public int hour;
    @Column
    public int minute;
    //isRemind:0表示未设置,1表示已设置
    @Column
    public int isRemind;
    @Column
    public String circleId;
    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    /**
     * Returns true only when isRemind is exactly 1; 0 and any other value count as not set.
     * setRemind stores the raw int, so it should be given 0 or 1.
     */
    public boolean  isRemind() {
        return isRemind==1;
    }

    public void setRemind(int isRemind) {
        this.isRemind = isRemind;
    }


    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

}
