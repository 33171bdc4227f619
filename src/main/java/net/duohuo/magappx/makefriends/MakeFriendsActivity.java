package net.duohuo.magappx.makefriends;

public class MakeFriendsActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
