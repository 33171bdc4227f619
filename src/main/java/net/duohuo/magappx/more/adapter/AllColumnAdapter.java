/*
 * Feeds a list of tabs to a RecyclerView grid and edits that list in place. itemMove reorders it
 * for drags, and the list passed in is the one changed. isEdit and fix decide which cells look
 * enabled and whether a tap is passed on. Cells read isEdit only when they are bound, so changing
 * it needs a rebind of all cells.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Tab;

/**
 * Grid of the home columns. The first fix columns stay in place; in edit mode the others up to
 * the separator can be dragged (ColunmItemDragCallback); out of edit mode a tap picks a column.
 */
public class AllColumnAdapter extends RecyclerView.Adapter<AllColumnAdapter.ColumnHolder> {

    public boolean isEdit = false;
    /**
     * In edit mode, cells before this position are shown disabled; with fix 1, only the first
     * column looks disabled while editing.
     */
    public int fix = 1;

    Context context;
    List<Tab> tabs;
    String current;
    OnColumnClickListener onColumnClickListener;

    public AllColumnAdapter(Context context, List<Tab> tabs, String current) {
        this.context = context;
        this.tabs = tabs;
        this.current = current;
    }

    public void setOnColumnClickListener(OnColumnClickListener onColumnClickListener) {
        this.onColumnClickListener = onColumnClickListener;
    }

    /**
     * Position of the last column that may be dragged.
     */
    public int getSeparator() {
        // Returns the last index, so every column from fix to the end counts as draggable.
        return tabs.size() - 1;
    }

    public void itemMove(int fromPosition, int toPosition) {
        // Removes and then inserts at toPosition: moving 0 to 2 in [A,B,C] gives [B,C,A].
        // notifyItemMoved animates the one cell instead of rebinding all.
        Tab tab = tabs.remove(fromPosition);
        tabs.add(toPosition, tab);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public ColumnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnHolder(LayoutInflater.from(context).inflate(R.layout.all_column_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ColumnHolder holder, int position) {
        final Tab tab = tabs.get(position);
        holder.nameV.setText(tab.name);
        // A column is marked selected only when its uniqid is non-null and equals the current one.
        holder.nameV.setSelected(tab.uniqid != null && tab.uniqid.equals(current));
        holder.nameV.setEnabled(!isEdit || position >= fix);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in edit mode do nothing, so a tap while arranging columns never switches
                // the home page.
                if (!isEdit && onColumnClickListener != null) onColumnClickListener.onColumnClick(tab);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public interface OnColumnClickListener {
        void onColumnClick(Tab tab);
    }

    static class ColumnHolder extends RecyclerView.ViewHolder {
        TextView nameV;

        ColumnHolder(View itemView) {
            super(itemView);
            nameV = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
