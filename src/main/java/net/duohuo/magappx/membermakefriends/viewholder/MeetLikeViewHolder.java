package net.duohuo.magappx.membermakefriends.viewholder;

public class MeetLikeViewHolder extends net.duohuo.magappx.DataPageRecycleAdapter.MagViewHolder<net.duohuo.magappx.membermakefriends.model.MeetLikeItem> {
}
