/*
 * Holds one certification as an int id, three strings, an int status and a link string, with plain
 * accessors and no checks.
 */
package net.duohuo.magappx.main.user.model;

/**
 * One certification the user may apply for or holds; certStatus -1 none, 0 pending, 1 passed, 2 refused, 3 expired.
 */
public class UserAuthenticationItem {
    /**
     * id is an int and reads 0 when never set.
     */
    private int id;
    private String name;
    private String certPicUrl;
    private String certDes;
    /**
     * An unset certStatus reads 0, which the class comment's scheme calls pending, so a missing
     * status and a pending one look the same here.
     */
    private int certStatus;
    private String link;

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

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
