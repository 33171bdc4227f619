/*
 * A plain bean for one user record with user_id, name, remark, user_head, group_ico_src, cert_id,
 * cert_pic_url, medal_pic_url and link. There are no JSONField annotations, so fastjson binds each
 * key through the snake_case accessor names, for example setUser_id for user_id.
 */
package net.duohuo.magappx.circle.show.model;

public class TopicUser {

    private String user_id;
    private String name;
    private String remark;
    private String user_head;
    private String group_ico_src;
    /**
     * The only int field; the others are Strings. An absent cert_id reads as 0, while absent
     * String fields stay null.
     */
    private int cert_id;
    private String cert_pic_url;
    private String medal_pic_url;
    private String link;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGroup_ico_src() {
        return group_ico_src;
    }

    public void setGroup_ico_src(String group_ico_src) {
        this.group_ico_src = group_ico_src;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public int getCert_id() {
        return cert_id;
    }

    public void setCert_id(int cert_id) {
        this.cert_id = cert_id;
    }

    public String getCert_pic_url() {
        return cert_pic_url;
    }

    public void setCert_pic_url(String cert_pic_url) {
        this.cert_pic_url = cert_pic_url;
    }

    public String getMedal_pic_url() {
        return medal_pic_url;
    }

    public void setMedal_pic_url(String medal_pic_url) {
        this.medal_pic_url = medal_pic_url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
