/*
 * Adapter hook given the source and target adapter positions of each drag step.
 */
package net.duohuo.magappx.find.helper;

public interface OnItemMoveListener {
    void onItemMove(int starPos, int endPos);
}
