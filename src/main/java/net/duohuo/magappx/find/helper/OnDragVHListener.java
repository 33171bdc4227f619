/*
 * Lets a view holder react when ItemDragHelperCallback starts and ends dragging it.
 */
package net.duohuo.magappx.find.helper;

public interface OnDragVHListener {
    void onItemSelected();
    void onItemFinish();
}
