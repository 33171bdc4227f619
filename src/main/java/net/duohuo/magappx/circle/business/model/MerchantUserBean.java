/*
 * Data holder for one merchant's profile, filled by fastjson. Each annotated field takes the JSON
 * key in its @JSONField, so merchantHead, merchantName and merchantUserId are filled from head,
 * name and merchant_id. Every field has a plain getter and setter with no checks or conversion.
 */
package net.duohuo.magappx.circle.business.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MerchantUserBean {
    /**
     * head
     * type
     * phone
     * shop_address
     * des
     * card_pic
     * group_icon
     * type_value
     * circle_id
     * open_business_home_page
     * open_business_circle
     */

    @JSONField(name = "head")
    private String merchantHead;
    /**
     * Key name, so a payload's name value lands in merchantName.
     */
    @JSONField(name = "name")
    private String merchantName;
    /**
     * A numeric type with a separate String typeValue beside it. The two are set independently,
     * and nothing here keeps them in step.
     */
    private int type;
    private String phone;
    @JSONField(name = "shop_address")
    private String shopAddress;
    private String des;
    @JSONField(name = "card_pic")
    private String cardPic;
    @JSONField(name = "group_icon")
    private String groupIcon;
    @JSONField(name = "type_value")
    private String typeValue;
    /**
     * An int here, while BusinessListHeadItem keeps its circle id as a String. A missing key
     * leaves 0.
     */
    @JSONField(name = "circle_id")
    private int circleId;
    /**
     * openBusinessHomePage and openBusinessCircle are ints read as they are, and a missing key
     * leaves 0.
     */
    @JSONField(name = "open_business_home_page")
    private int openBusinessHomePage;
    @JSONField(name = "open_business_circle")
    private int openBusinessCircle;
    /**
     * card_jump_type is kept as raw text, and nothing here restricts its values.
     */
    @JSONField(name = "card_jump_type")
    private String cardJumpType;
    /**
     * Key merchant_id, held as a String even though circleId beside it is an int.
     */
    @JSONField(name = "merchant_id")
    private String merchantUserId;



    public String getCardJumpType() {
        return cardJumpType;
    }

    public void setCardJumpType(String cardJumpType) {
        this.cardJumpType = cardJumpType;
    }
    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getMerchantHead() {
        return merchantHead;
    }

    public void setMerchantHead(String merchantHead) {
        this.merchantHead = merchantHead;
    }

    public String getMerchantUserId() {
        return merchantUserId;
    }

    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getOpenBusinessCircle() {
        return openBusinessCircle;
    }

    public void setOpenBusinessCircle(int openBusinessCircle) {
        this.openBusinessCircle = openBusinessCircle;
    }

    public int getOpenBusinessHomePage() {
        return openBusinessHomePage;
    }

    public void setOpenBusinessHomePage(int openBusinessHomePage) {
        this.openBusinessHomePage = openBusinessHomePage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }


}
