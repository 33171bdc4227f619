package net.duohuo.magappx.common.helper;

public class ShareHelper {
}
