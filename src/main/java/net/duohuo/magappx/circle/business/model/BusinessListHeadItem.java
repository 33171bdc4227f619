/*
 * Plain data holder for the header of a business listing, filled by fastjson from JSON keys.
 * Annotated fields take the key named in @JSONField, and the rest take their own names. Two nested
 * holders carry the navigation-icon settings and the list of businesses. Most values are reached
 * through getter and setter pairs that do no checks or conversion.
 */
package net.duohuo.magappx.circle.business.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.dataview.model.IconNavigatorScrollItem;

public class BusinessListHeadItem {
    /**
     * Public and also wrapped by getCircleId and setCircleId. It is a String with no annotation,
     * so its JSON key is circleId.
     */
    public String circleId;
    @JSONField(name = "cover_pic")
    private String coverPic;

    /**
     * An int, so a missing key leaves 0.
     */
    @JSONField(name = "open_business_home_page")
    private int openBusinessHomePage;

    private String icon;
    private String type;
    @JSONField(name = "group_icon")
    private String groupIcon;
    private String name;
    /**
     * Stays null when the JSON has no naviicons object.
     */
    private NaviiconsBean naviicons;
    /**
     * Filled from the business_card array, so the field name and the key differ. Renaming the
     * field keeps the mapping, while changing the annotation moves it to another key.
     */
    @JSONField(name = "business_card")
    private List<CouponItem> couponItems;
    /**
     * Not annotated, so it maps from a key named shareInfo rather than a snake_case one.
     */
    private ThreadCircle.ShareInfo shareInfo;
    @JSONField(name = "card_sharedata")
    private Share cardShare;
    /**
     * simple_des and style_type arrive as plain Strings, and nothing here checks their values.
     */
    @JSONField(name = "simple_des")
    private String simpleDes;
    @JSONField(name = "style_type")
    private String styleType;
    /**
     * A missing key leaves this false, and in the same case openContentText below stays 0.
     */
    private boolean isjoined;
    private List<BusinessBean> business;

    @JSONField(name = "open_content_text")
    private int openContentText;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NaviiconsBean getNaviicons() {
        return naviicons;
    }

    public void setNaviicons(NaviiconsBean naviicons) {
        this.naviicons = naviicons;
    }

    public int getOpenBusinessHomePage() {
        return openBusinessHomePage;
    }

    public void setOpenBusinessHomePage(int openBusinessHomePage) {
        this.openBusinessHomePage = openBusinessHomePage;
    }
    public List<CouponItem> getCouponItems() {
        return couponItems;
    }

    public ThreadCircle.ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ThreadCircle.ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public Share getCardShare() {
        return cardShare;
    }

    public void setCardShare(Share cardShare) {
        this.cardShare = cardShare;
    }

    public void setCouponItems(List<CouponItem> couponItems) {
        this.couponItems = couponItems;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }
    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }
    public boolean isjoined() {
        return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
        this.isjoined = isjoined;
    }

    public List<BusinessBean> getBusiness() {
        return business;
    }

    public void setBusiness(List<BusinessBean> business) {
        this.business = business;
    }

    public int getOpenContentText() {
        return openContentText;
    }

    public void setOpenContentText(int openContentText) {
        this.openContentText = openContentText;
    }

    /**
     * Icon-navigator settings. display, lineItemCount and line are ints that read 0 when their
     * keys are missing, and items stays null without an items array.
     */
    public static class NaviiconsBean {
        private int display;
        @JSONField(name = "line_item_count")
        private int lineItemCount;
        /**
         * The annotation repeats the field name, so the key is line either way.
         */
        @JSONField(name = "line")
        private int line;
        private List<IconNavigatorScrollItem.ItemsBean> items;

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public int getLineItemCount() {
            return lineItemCount;
        }

        public void setLineItemCount(int lineItemCount) {
            this.lineItemCount = lineItemCount;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public List<IconNavigatorScrollItem.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<IconNavigatorScrollItem.ItemsBean> items) {
            this.items = items;
        }
    }

    /**
     * Only userId, head, name and openBusinessHome have accessors. des, group_icon, shop_address,
     * card_pic, phone and distance are public fields whose names equal their snake_case keys, so
     * callers read them directly.
     */
    public static class BusinessBean {
        @JSONField(name = "user_id")
        private String userId;
        private String head;
        private String name;
        /**
         * Public and also behind getOpenBusinessHome. It is a String here, unlike the int
         * openBusinessHomePage on the header.
         */
        @JSONField(name = "open_business_home")
        public String openBusinessHome;
        public String des;
        public String group_icon;
        public String shop_address;
        public String card_pic;
        public String phone;
        /**
         * distance is kept as a String, so no numeric handling of it happens here.
         */
        public String distance;

        public String getOpenBusinessHome() {
            return openBusinessHome;
        }

        public void setOpenBusinessHome(String openBusinessHome) {
            this.openBusinessHome = openBusinessHome;
        }
        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
