package net.duohuo.magappx.membermakefriends.fragment;

public class IndexRunIntoSbFragment extends net.duohuo.magappx.main.indextab.TabFragment {
}
