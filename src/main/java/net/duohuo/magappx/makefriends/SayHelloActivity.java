package net.duohuo.magappx.makefriends;

public class SayHelloActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
