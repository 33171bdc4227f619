/*
 * Holds a user summary with id, name, head image, cert picture, a short info text, a list of
 * NewsContentPics, a group icon source and a joined flag. Only certPicUrl is bound with
 * @JSONField; the other fields keep their underscore names.
 */
package net.duohuo.magappx.circle.show.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ShowCircleFriendInfo {
    @JSONField(name = "cert_pic_url")
    private String certPicUrl;//v认证图片
    private String user_id;
    private String user_name;
    private String user_head;
    /**
     * May be null when the JSON omits the key; the getter returns this same list object, so a
     * caller that modifies it changes this instance too.
     */
    private List<NewsContentPics> new_content_pics;
    private String group_ico_src;
    /**
     * Read through isjoined() and written through setIsjoined; false unless set.
     */
    private boolean isjoined;
    private String info;//好友简介

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<NewsContentPics> getNew_content_pics() {
        return new_content_pics;
    }

    public void setNew_content_pics(List<NewsContentPics> new_content_pics) {
        this.new_content_pics = new_content_pics;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public boolean isjoined() {
        return isjoined;
    }

    public void setIsjoined(boolean isjoined) {
        this.isjoined = isjoined;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
