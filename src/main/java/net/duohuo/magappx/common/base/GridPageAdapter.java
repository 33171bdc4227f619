package net.duohuo.magappx.common.base;

public class GridPageAdapter {
}
