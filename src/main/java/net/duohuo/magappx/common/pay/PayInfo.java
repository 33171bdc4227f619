package net.duohuo.magappx.common.pay;

public class PayInfo {
}
