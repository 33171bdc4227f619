package net.duohuo.magappx.common.net;

public class NetParams {
}
