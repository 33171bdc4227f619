/*
 * Drives ItemTouchHelper for the card stack, with left and right swipes as the only gestures.
 * onSwiped removes the card's entry from the list passed in and refreshes the adapter. onChildDraw
 * turns the horizontal drag into a tilt of up to 15 degrees either way, and the tilt is put back
 * to 0 after a swipe and in clearView. Because the list is changed in place, the adapter must read
 * that same list for the removal to show.
 */
package net.duohuo.magappx.makefriends.swipcallback;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

import net.duohuo.magappx.makefriends.model.MakeFriendsListItem;

/**
 * Swiping the top card of the make-friends stack away, left or right, drops it from the list; the
 * card tilts as it is dragged.
 */
public class MakeFriendsSwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final RecyclerView recyclerView;
    private final List<MakeFriendsListItem> items;

    public MakeFriendsSwipeCallback(RecyclerView recyclerView, List<MakeFriendsListItem> items) {
        // Drag flags of 0 turn dragging off, and the swipe flags allow both horizontal directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.recyclerView = recyclerView;
        this.items = items;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returns false, so no card is ever moved to a new position.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getLayoutPosition can return -1 when the holder is no longer laid out, and the bounds
        // check skips that case.
        int position = viewHolder.getLayoutPosition();
        if (position >= 0 && position < items.size()) {
            items.remove(position);
        }
        // The rotation is reset before the refresh so that the view, if reused for another card,
        // does not start tilted.
        viewHolder.itemView.setRotation(0);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Half the recycler width maps to a full tilt. On a 1000 px width, dX 250 gives 0.5 and
        // 7.5 degrees, while dX -800 gives -1.6, which is clamped to -1 for -15 degrees.
        float fraction = Math.max(-1, Math.min(1, dX / (recyclerView.getWidth() * 0.5f)));
        viewHolder.itemView.setRotation(fraction * 15);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Clears the tilt when a drag ends without a swipe, so the card lands upright.
        viewHolder.itemView.setRotation(0);
    }
}
