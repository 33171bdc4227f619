/*
 * Configures ItemTouchHelper for drag-only reordering. Swiping and long-press drags are off, so a
 * drag starts only when other code asks ItemTouchHelper for one. Grid layouts may move in four
 * directions and others only vertically. Each move step goes to the adapter if it implements
 * OnItemMoveListener. View holders that implement OnDragVHListener are told when a drag begins and
 * ends.
 */
package net.duohuo.magappx.find.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With this off, a drag happens only through an explicit startDrag call.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grids can reorder sideways too, while a list moves only up and down.
        if(layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager){
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }else{
            dragFlags =ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Items of different view types never swap.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter must update its own data here. true is returned even when it does not
        // implement OnItemMoveListener.
        if( recyclerView.getAdapter() instanceof  OnItemMoveListener){
            ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //not implemented
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state counts as selection; a drag is the only one possible here.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                ((OnDragVHListener)viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the dragged item is released, so a holder can undo what onItemSelected
        // changed.
        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener)viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
