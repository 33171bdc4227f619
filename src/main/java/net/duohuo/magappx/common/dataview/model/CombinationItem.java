package net.duohuo.magappx.common.dataview.model;

/**
 * 组合模块
 */
public class CombinationItem {
}
