package net.duohuo.magappx.circle.clockin.model;

//接力任务信息实体类
public class ArticleInfo {
}
