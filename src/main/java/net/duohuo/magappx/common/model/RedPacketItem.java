package net.duohuo.magappx.common.model;

public class RedPacketItem {
}
