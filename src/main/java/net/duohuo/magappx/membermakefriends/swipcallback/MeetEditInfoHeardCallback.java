/*
 * Lets the user reorder pictures in an edit grid by dragging, using ItemTouchHelper with drag
 * allowed in all four directions and no swiping. getMovementFlags decides which cells may be
 * dragged, records the start position and saves the visibility of four overlay views. onChildDraw
 * hides those overlays while the cell moves and restores the saved states when it is at rest.
 * onMove passes accepted moves to the adapter's itemMove, and clearView refreshes the adapter once
 * if the cell ended up somewhere else.
 */
package net.duohuo.magappx.membermakefriends.swipcallback;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.adapter.MeetEditInfoHeardAdapter;
import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;

public class MeetEditInfoHeardCallback extends ItemTouchHelper.Callback {

    MeetEditInfoHeardAdapter adapter;
    /**
     * Items are read by position to check each cell's picture URL and loading state.
     */
    List<MeetEditInfoHeardItem> list;

    public MeetEditInfoHeardCallback(MeetEditInfoHeardAdapter adapter , List<MeetEditInfoHeardItem> list) {
        this.adapter = adapter;
        this.list = list;
    }
    /**
     * View visibility values captured in getMovementFlags and restored by onChildDraw when the
     * cell is at rest.
     */
    int editState ;
    int editCover ;
    int cancle ;
    int editPicAdd;
    /**
     * Start position of the current drag; onMove's local variables of the same name shadow it, so
     * this field keeps the start position while the cell moves.
     */
    int fromPosition ;
    int toPosition;


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A cell can be dragged only in edit mode and only between adapter.fix and getSeparator(),
        // both inclusive; with fix 1 and separator 5, positions 1 to 5 qualify.
        if (adapter.isEdit && viewHolder.getLayoutPosition()>=adapter.fix && viewHolder.getLayoutPosition()<=adapter.getSeparator() ) {
            // A cell with no picture URL, or one that is still loading, cannot be picked up.
            if (TextUtils.isEmpty(list.get(viewHolder.getAdapterPosition()).getPicUrl() ) ||  list.get(viewHolder.getLayoutPosition()).isLoadding()) {
                return 0;
            }
            final View itemView = viewHolder.itemView;
            View editpicstate = itemView.findViewById(R.id.edit_pic_state);
            View editpiccover = itemView.findViewById(R.id.edit_pic_cover);
            View cancle = itemView.findViewById(R.id.cancle);
            View add = itemView.findViewById(R.id.edit_pic_add);
             // These are saved before onChildDraw hides the views, so the restore gets their real
             // states and not GONE.
             editState = editpicstate.getVisibility() ;
             editCover = editpiccover.getVisibility() ;
             this.cancle = cancle.getVisibility() ;
             editPicAdd= add.getVisibility() ;
            fromPosition = viewHolder.getAdapterPosition();
            LogUtil.i("xsx", "getMovementFlags: " + viewHolder.getAdapterPosition());
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        int fromPosition = srcViewHolder.getAdapterPosition();
        int toPosition = targetViewHolder.getAdapterPosition();

        // Refuses to move into an empty or loading cell or out of an empty one; returning false
        // leaves both cells in place.
        if (TextUtils.isEmpty(list.get(toPosition).getPicUrl() ) ||TextUtils.isEmpty(list.get(fromPosition).getPicUrl() )|| list.get(toPosition).isLoadding()) {
            return false;

        }else{
            adapter.itemMove(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Example: a drag from 2 to 4 redraws the whole grid, while a drop back at 2 skips the
        // refresh.
        toPosition = viewHolder.getAdapterPosition();
        if (fromPosition != toPosition) {
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        final View itemView = viewHolder.itemView;
        View editpicstate = itemView.findViewById(R.id.edit_pic_state);
        View editpiccover = itemView.findViewById(R.id.edit_pic_cover);
        View cancle = itemView.findViewById(R.id.cancle);
        View add = itemView.findViewById(R.id.edit_pic_add);
        // dX and dY both 0 means the cell is at rest, as when it settles after the drop.
        if (dX == 0 && dY == 0) {
            editpicstate.setVisibility(editState);
            editpiccover.setVisibility(editCover);
            cancle.setVisibility(this.cancle);
            add.setVisibility(editPicAdd);
        } else {
            editpicstate.setVisibility(View.GONE);
            editpiccover.setVisibility(View.GONE);
            cancle.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
        }
    }
}
