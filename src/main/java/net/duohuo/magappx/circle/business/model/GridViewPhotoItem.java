/*
 * Holds one album photo: its picture URL and a description. It is Serializable, so it can pass
 * through Java serialization, and the merchant page loads picUrl into its photo strip.
 */
package net.duohuo.magappx.circle.business.model;

public class GridViewPhotoItem implements java.io.Serializable {
    private String picUrl;
    private String des;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
