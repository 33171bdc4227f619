package net.duohuo.magappx.circle.clockin.model;

import net.duohuo.magappx.common.dataview.model.User;

//用户信息实体类
public class UsersInfo extends User {
}
