package net.duohuo.magappx.common.pay.wxapi;

public class UserWXPayEntryActivity {
}
