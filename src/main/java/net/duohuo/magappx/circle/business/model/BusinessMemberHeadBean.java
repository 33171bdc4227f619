/*
 * Data holder for a member summary: an int member count, one master and a list of managers as
 * ShowMember entries, with plain getters and setters and no checks.
 */
package net.duohuo.magappx.circle.business.model;

import java.util.List;

import net.duohuo.magappx.circle.show.model.ShowMember;

public class BusinessMemberHeadBean {

    /**
     * A missing count leaves 0, and master and manager stay null.
     */
    private int members;
    private ShowMember master;
    private List<ShowMember> manager;

    public ShowMember getMaster() {
        return master;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }
    public void setMaster(ShowMember master) {
        this.master = master;
    }

    public List<ShowMember> getManager() {
        return manager;
    }

    public void setManager(List<ShowMember> manager) {
        this.manager = manager;
    }
}
