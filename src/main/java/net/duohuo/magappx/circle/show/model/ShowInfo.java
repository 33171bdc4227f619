/*
 * Describes a circle as plain data: its id, name, icon, description, fan count, whether it has
 * been joined, a business flag, its groups and its share entries. Getters return stored values and
 * list references unchanged, and setters overwrite them without checks.
 */
package net.duohuo.magappx.circle.show.model;

import java.util.List;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;

public class ShowInfo {
    private String id;
    private String name;
    private String icon;
    private String des;
    private int fansCount;
    /**
     * Read with isjoined(), which keeps the field's lowercase name; false until set.
     */
    private boolean isjoined;
    private boolean business;
    private List<GroupsBean> groups;
    /**
     * Entries use the share type nested in ThreadCircle, so this model depends on that forum
     * class.
     */
    private List<ThreadCircle.ShareInfo> shareInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public boolean isjoined() {
        return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
        this.isjoined = isjoined;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public List<ThreadCircle.ShareInfo> getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(List<ThreadCircle.ShareInfo> shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * A group entry with an int id and a name, which hold 0 and null until set.
     */
    public static class GroupsBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
