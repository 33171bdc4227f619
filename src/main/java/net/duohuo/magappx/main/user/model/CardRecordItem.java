/*
 * Plain holder for one card record parsed from JSON: business name and icon, card name, type, link
 * and picture URL.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CardRecordItem {


    @JSONField(name = "business_name")
    public String businessName;
    @JSONField(name = "business_icon_url")
    public String businessIconUrl;
    public String name;
    public String type;
    public String link;

    @JSONField(name = "card_pic_url")
    public String cardPicUrl;
}
