/*
 * Holder for one joined-group row parsed from JSON, with accessors only.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A group in the list of groups the user joined.
 */
public class GroupListBean {
    private String id;
    /**
     * group_id and group_name bind to camel-case fields by annotation, apart from the separate id
     * field.
     */
    @JSONField(name = "group_id")
    private String groupId;
    @JSONField(name = "group_name")
    private String groupName;
    /**
     * pic_tburl keeps its JSON spelling, so no annotation is needed and the accessors are
     * getPic_tburl and setPic_tburl.
     */
    private String pic_tburl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPic_tburl() {
        return pic_tburl;
    }

    public void setPic_tburl(String pic_tburl) {
        this.pic_tburl = pic_tburl;
    }
}
