/*
 * Holder for one search hit parsed from JSON, with accessors only.
 */
package net.duohuo.magappx.chat.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user found by the people search.
 */
public class SearchPeopleData {
    /**
     * user_id is an int, so a missing key leaves it 0.
     */
    private int user_id;
    private String user_name;
    private String user_head;
    /**
     * The JSON key group_ico_src is bound to a field named level, so getLevel returns that key's
     * string.
     */
    @JSONField(name = "group_ico_src")
    private String level;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
