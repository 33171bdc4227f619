package net.duohuo.magappx.membermakefriends.fragment;

public class MeetRankFragment extends net.duohuo.magappx.main.indextab.TabFragment {
}
