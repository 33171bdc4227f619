package net.duohuo.magappx.circle.clockin.model;

//接力任务列表
public class ClockTopicsModel {
}
