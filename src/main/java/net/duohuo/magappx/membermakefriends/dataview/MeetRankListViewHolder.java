package net.duohuo.magappx.membermakefriends.dataview;

public class MeetRankListViewHolder extends net.duohuo.magappx.DataPageRecycleAdapter.MagViewHolder<net.duohuo.magappx.membermakefriends.model.MeetRankListItem> {
}
