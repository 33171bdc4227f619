/*
 * Controls drag-to-reorder for a RecyclerView backed by AllColumnAdapter, through ItemTouchHelper.
 * Dragging in any direction is allowed only while adapter.isEdit is set and the item's position
 * lies between adapter.fix and adapter.getSeparator(), inclusive. Swiping is always off. Each
 * accepted move is handed to adapter.itemMove, and a dashed gray outline is drawn inside the item
 * while it is dragged.
 */
package net.duohuo.magappx.more.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ColunmItemDragCallback extends ItemTouchHelper.Callback {

    AllColumnAdapter adapter;
    private Paint mPaint;

    public ColunmItemDragCallback(AllColumnAdapter adapter) {
        super();
        this.adapter = adapter;
        mPaint = new Paint();
        mPaint.setColor(Color.GRAY);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.STROKE);
        // The dashes are 5 px on and 5 px off, starting 5 px into the pattern, drawn as a 1 px
        // stroke outline.
        mPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 5));
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: with fix 2 and separator 7, positions 2 through 7 can be picked up in edit
        // mode, while position 1 or 8 gets flags 0, so no drag starts there.
        if(adapter.isEdit
                &&viewHolder.getLayoutPosition() >= adapter.fix//只能拖动我的订阅的牌子
                && viewHolder.getLayoutPosition() <= adapter.getSeparator() ) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            final int dragFlags = 0;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        final int fromPosition = source.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();
        // The lower bound is fix, matching pickup, so an item can be dropped onto the position fix
        // itself.
        if (toPosition < adapter.fix//只能拖动到自己的栏目里
                || toPosition > adapter.getSeparator()) {
            return false;
        }
        // Returning true tells ItemTouchHelper the move took place, so dragging continues from the
        // new position; returning false leaves the list unchanged.
        adapter.itemMove(fromPosition, toPosition);
        return true;
    }


    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Drawing is skipped when the touch is no longer active and dX or dY is zero; an active
        // drag gets the outline on every frame.
        if ((dX == 0 || dY == 0) && !isCurrentlyActive) {
            return;
        }
        // The rectangle is inset 10 px on each side, so an item spanning (0,0) to (200,100) is
        // outlined from (10,10) to (190,90).
        c.drawRect(viewHolder.itemView.getLeft() + 10,//左
                viewHolder.itemView.getTop() + 10,//上
                viewHolder.itemView.getRight() - 10,//右
                viewHolder.itemView.getBottom() - 10,//下
                mPaint);
    }

    /**
     * Left empty because getMovementFlags never enables swiping.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
