/*
 * Holds one merchant entry as plain fields with getters and setters that check nothing. The count,
 * distance and open flag are strings as delivered, not numbers. The nested Tags type, a name and a
 * color, also serves as the tag type of BusinessHomeBean.
 */
package net.duohuo.magappx.circle.business.model;

import java.util.List;

public class AllMerchantBean {
    private String userId;
    private String name;
    private String head;
    private String des;
    private String shopAddress;
    /**
     * A String, not a number; nothing here parses or validates it.
     */
    private String click;
    private String distance;
    private String openBusinessHome;
    private List<Tags> tags;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOpenBusinessHome() {
        return openBusinessHome;
    }

    public void setOpenBusinessHome(String openBusinessHome) {
        this.openBusinessHome = openBusinessHome;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    /**
     * Static, so it can be created without an AllMerchantBean. BusinessHomeDataView reads only its
     * name for each tag view it inflates.
     */
    public static class Tags {
        private String name;
        private String color;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
