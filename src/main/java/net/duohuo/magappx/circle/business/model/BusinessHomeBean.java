/*
 * Carries everything the merchant home page shows, as plain fields with getters and setters.
 * BusinessHomeDataView reads it in bindView and its click handlers. The only field written back
 * after loading is relationStatus, which the follow request sets. Each list field may be null and
 * is checked for null before use there.
 */
package net.duohuo.magappx.circle.business.model;

import java.util.List;

public class BusinessHomeBean {
    /**
     * Used as the suffix of the like key and as the user id for the follow request and for the
     * store, circle and photo pages.
     */
    private String merchantId;
    /**
     * Passed to the all-coupon page by YouhuiClick.
     */
    private String circleId;
    private String fid;
    private String title;
    private String des;
    private String coverPic;
    private String coverPicLink;
    private String groupIcon;
    /**
     * The like count as a String. The page adds 1 to its parsed value when liked and treats an
     * unparseable value as 0.
     */
    private String click;
    private String phone;
    /**
     * HTML that the page renders in its web view.
     */
    private String content;
    /**
     * -1 means not followed. After a successful follow the page sets 0, and after an unfollow it
     * sets -1 again.
     */
    private int relationStatus;
    /**
     * 0 hides the shop circle entry, and any other value shows it.
     */
    private int businessCircleNumber;
    /**
     * Exactly 1 hides the store count text.
     */
    private int shopAddressCount;
    /**
     * Must be non-zero, with businessCards non-null, for the coupon section to show.
     */
    private int businessCardCount;
    /**
     * Only the first store's title and place description are shown.
     */
    private List<StoreItem> shopAddresses;
    private List<GridViewPhotoItem> photoAlba;
    private List<AllMerchantBean.Tags> tags;
    private List<BusinessCardsBean> businessCards;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public String getCoverPicLink() {
        return coverPicLink;
    }

    public void setCoverPicLink(String coverPicLink) {
        this.coverPicLink = coverPicLink;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public int getBusinessCircleNumber() {
        return businessCircleNumber;
    }

    public void setBusinessCircleNumber(int businessCircleNumber) {
        this.businessCircleNumber = businessCircleNumber;
    }

    public int getShopAddressCount() {
        return shopAddressCount;
    }

    public void setShopAddressCount(int shopAddressCount) {
        this.shopAddressCount = shopAddressCount;
    }

    public int getBusinessCardCount() {
        return businessCardCount;
    }

    public void setBusinessCardCount(int businessCardCount) {
        this.businessCardCount = businessCardCount;
    }

    public List<StoreItem> getShopAddresses() {
        return shopAddresses;
    }

    public void setShopAddresses(List<StoreItem> shopAddresses) {
        this.shopAddresses = shopAddresses;
    }

    public List<GridViewPhotoItem> getPhotoAlba() {
        return photoAlba;
    }

    public void setPhotoAlba(List<GridViewPhotoItem> photoAlba) {
        this.photoAlba = photoAlba;
    }

    public List<AllMerchantBean.Tags> getTags() {
        return tags;
    }

    public void setTags(List<AllMerchantBean.Tags> tags) {
        this.tags = tags;
    }

    public List<BusinessCardsBean> getBusinessCards() {
        return businessCards;
    }

    public void setBusinessCards(List<BusinessCardsBean> businessCards) {
        this.businessCards = businessCards;
    }

    /**
     * One coupon card: a tap opens its link, and number is shown as the remaining count.
     */
    public static class BusinessCardsBean {
        private String name;
        private String des;
        private String link;
        private String businessIcon;
        private int number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getBusinessIcon() {
            return businessIcon;
        }

        public void setBusinessIcon(String businessIcon) {
            this.businessIcon = businessIcon;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
