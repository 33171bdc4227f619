/*
 * Arranges child views in a grid of fixed-size cells, filled row by row from the left. Each child
 * is measured to exactly one cell. The column count is the available width divided by the cell
 * width. Rows are separated by lineheight, and columns by columnSpace, which falls back to
 * lineheight. Two indexes change the walk: blank leaves an empty cell just before that child, and
 * removed hides that child without giving it a cell. Setters for cell size and margins request a
 * new layout.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

//网格
public class FixedGridLayout extends ViewGroup {
    /**
     * When this is 0, onMeasure leaves columns and line unchanged and onLayout places nothing.
     */
    int mCellWidth;
    int mCellHeight;
    /**
     * Outer margins in pixels: mleft and mtop set where the first cell starts, and mtop and
     * mbottom are added to the measured height.
     */
    int mtop=0;
    int mright=0;
    int mbottom=0;
    int mleft=0;
    /**
     * Vertical gap between rows. If it is 0, it is set to the top padding in onMeasure or to mtop
     * in onLayout, and it becomes the column gap while columnSpace is 0.
     */
    int lineheight;
    int columnSpace;
    /**
     * The defaults -3 and -1 match no child index, so nothing is skipped until a setter changes
     * them.
     */
    int blank=-3;
    int removed=-1;

    int columns;

    public FixedGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int line;

    public FixedGridLayout(Context context) {
        super(context);
    }

    public void setColumnSpace(int columnSpace) {
        this.columnSpace = columnSpace;
    }

    public void setCellWidth(int mCellWidth) {
        this.mCellWidth = mCellWidth;
        requestLayout();
        invalidate();
    }

    public void setCellHeight(int mCellHeight) {
        this.mCellHeight = mCellHeight;
        requestLayout();
        invalidate();
    }

    public void setBlank(int top, int right, int bottom, int left) {
        this.mtop = top;
        this.mright = right;
        this.mbottom = bottom;
        this.mleft = left;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cWidthSpec = View.MeasureSpec.makeMeasureSpec(mCellWidth,
                View.MeasureSpec.EXACTLY);
        int cHeightSpec = View.MeasureSpec.makeMeasureSpec(mCellHeight,
                View.MeasureSpec.EXACTLY);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cWidthSpec, cHeightSpec);
        }
        if (lineheight == 0) {
            lineheight = getPaddingTop();
        }
        int deisiredWidth = 0;
        int desiredHeight = 0;
        // With desired width 0, resolveSize keeps the spec size only for EXACTLY; AT_MOST and
        // UNSPECIFIED give 0.
        int widthSize = resolveSize(deisiredWidth, widthMeasureSpec);

        if (mCellWidth > 0 && count > 0) {
            // Example: width 1000 and cell 300 give 3 columns; 7 children give 7/3 = 2 full rows
            // plus 1 for the remainder, so 3 lines.
            columns = widthSize / mCellWidth;
            if (columns > 0) {
                line = count / columns;
                line += count % columns == 0 ? 0 : 1;
            }
        }
        if (count == 0) {
            line = 0;
        }
        // Example: cell height 200, 3 lines, gap 10 and zero margins give 600 + 2*10 = 620.
        desiredHeight = mCellHeight * line + lineheight * (line - 1) + mtop + mbottom;
        int heightSize = resolveSize(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);
    }


    public void setLineHeight(int lineheight) {
        this.lineheight = lineheight;
    }

    /**
     * Requests a layout but not a redraw, and returns the index it was given.
     */
    public int setBlank(int index) {
        this.blank = index;
        requestLayout();
        return index;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (lineheight == 0) {
            lineheight = mtop;
        }
        int cellWidth = mCellWidth;
        int cellHeight = mCellHeight;
        if (cellWidth == 0) {
            return;
        }
        columns = (r - l) / cellWidth;
        // Clamped to 1 so a layout narrower than one cell still places one child per row.
        if (columns <= 0) {
            columns = 1;
        }

        int x = mleft; // x is padding from the left of layout
        int y = mtop;  // y is padding from the top of layout
        int column = 0;
        int count = getChildCount();
        line = count / columns;
        line += count % columns == 0 ? 0 : 1;
        for (int i = 0; i < count; i++) {
            // A removed child is hidden and takes no cell, so the children after it move back one
            // cell. If it is also the blank index, the cursor still advances, so an empty cell
            // stays in its place.
            if (removed == i) {
                if (blank == removed) {
                    if (column >= columns - 1) {
                        x = mleft;
                        y += lineheight + cellHeight;
                        column = 0;
                    } else {
                        column++;
                        if (columnSpace == 0) {
                            columnSpace = lineheight;
                        }
                        x += cellWidth + columnSpace;
                    }
                }
                final View child = getChildAt(i);
                child.setVisibility(GONE);
                continue;
            }
            // The cursor moves one cell before this child is placed, leaving an empty cell, with
            // the same wrap rule as a normal placement.
            if (blank == i) {
                if (column >= columns - 1) {
                    x = mleft;
                    y += lineheight + cellHeight;
                    column = 0;
                } else {
                    column++;
                    if (columnSpace == 0) {
                        columnSpace = lineheight;
                    }
                    x += cellWidth + columnSpace;
                }
            }
            final View child = getChildAt(i);
            child.setVisibility(VISIBLE);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childLeft = x;

            // The child gets the full cell bounds, whatever size it measured.
            child.layout(childLeft, y, childLeft + cellWidth, y + cellHeight);

            if (column >= columns - 1) {
                // Wrap to the next row
                x = mleft;
                y += lineheight + cellHeight;
                column = 0;
            } else {
                column++;
                if (columnSpace == 0) {
                    columnSpace = lineheight;
                }
                x += cellWidth + columnSpace;
            }

        }
    }

    /**
     * Does not request a layout; the new value applies on the next layout pass.
     */
    public void setRemoved(int removed) {
        this.removed = removed;
    }

    public void blankAtXy(int fx, int fy) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            v.getX();
            v.getY();
        }
    }
}
