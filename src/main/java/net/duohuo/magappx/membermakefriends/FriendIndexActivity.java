package net.duohuo.magappx.membermakefriends;

public class FriendIndexActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
