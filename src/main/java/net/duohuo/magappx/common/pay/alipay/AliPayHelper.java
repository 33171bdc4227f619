package net.duohuo.magappx.common.pay.alipay;

public class AliPayHelper {
}
