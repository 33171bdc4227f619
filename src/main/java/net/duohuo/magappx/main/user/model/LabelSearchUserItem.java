/*
 * A User result from a label search, adding a fan flag, description and cert id read from JSON.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

import net.duohuo.magappx.common.dataview.model.User;

public class LabelSearchUserItem extends User {

    @JSONField(name = "is_fans")
    private int isFans;
    /**
     * Keeps its own id from JSON user_id; the getId and setId overrides below use this field, so
     * callers get this value rather than whatever User stores.
     */
    @JSONField(name = "user_id")
    public int id;
    private String des;
    @JSONField(name = "cert_id")
    private String certId;

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }
}
