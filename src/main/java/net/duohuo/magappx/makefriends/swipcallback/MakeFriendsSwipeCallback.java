package net.duohuo.magappx.makefriends.swipcallback;

public class MakeFriendsSwipeCallback extends android.support.v7.widget.helper.ItemTouchHelper.SimpleCallback {
}
