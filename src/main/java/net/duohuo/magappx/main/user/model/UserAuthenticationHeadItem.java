/*
 * Holds the shown certification as seven strings, from certId to medalPicUrl, with plain accessors
 * and no logic. Even certId and group_level are strings, so a caller that compares them with
 * numbers must parse them first. Every field is null until set.
 */
package net.duohuo.magappx.main.user.model;

/**
 * The current certification of the user, shown atop the certification list.
 */
public class UserAuthenticationHeadItem {
    /**
     * certId is text here, while UserAuthenticationItem keeps its id as an int, so matching the
     * two needs a conversion.
     */
    private String certId;
    private String head;
    private String name;
    private String certPicUrl;
    private String certDes;
    private String group_level;
    private String medalPicUrl;

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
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

    public String getCertPicUrl() {
        return certPicUrl;
    }

    public void setCertPicUrl(String certPicUrl) {
        this.certPicUrl = certPicUrl;
    }

    public String getCertDes() {
        return certDes;
    }

    public void setCertDes(String certDes) {
        this.certDes = certDes;
    }

    public String getGroup_level() {
        return group_level;
    }

    public void setGroup_level(String group_level) {
        this.group_level = group_level;
    }

    public String getMedalPicUrl() {
        return medalPicUrl;
    }

    public void setMedalPicUrl(String medalPicUrl) {
        this.medalPicUrl = medalPicUrl;
    }

}
