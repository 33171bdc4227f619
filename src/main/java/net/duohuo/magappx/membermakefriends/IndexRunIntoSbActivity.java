package net.duohuo.magappx.membermakefriends;

public class IndexRunIntoSbActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
