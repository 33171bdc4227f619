package net.duohuo.magappx.membermakefriends;

public class MeetEditInfoActivity extends net.duohuo.magappx.common.base.MagBaseActivity {
}
