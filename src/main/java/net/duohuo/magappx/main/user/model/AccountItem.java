/*
 * Plain holder for one account: id read from JSON user_id, name, head and two status flags.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

public class AccountItem {


    @JSONField(name = "user_id")
    public int userId;
    
    public String name;
    public String head;
    public boolean isLogin;
    public boolean isHostAccount;

}
