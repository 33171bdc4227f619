/*
 * Drags a FixedGridLayout child to a new slot. A long press copies the child into a floating
 * ImageView on the window's decor view and sets isMove. Later touch events move that copy and mark
 * the slot under the finger through setBlank. On ACTION_UP the old and new indices go to
 * OnItemMovedListener, and the grid's marks are reset. moveAble gates both entry points, and
 * bindClick must run after the children exist.
 */
package net.duohuo.magappx.find.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.duohuo.magappx.common.view.FixedGridLayout;

public class DragHelp implements View.OnTouchListener,View.OnLongClickListener {
    Activity activity;

    FixedGridLayout gridView;

    ImageView moveView;

    /**
     * Target slot index. It starts at -3 and is reset to -2 after a drop; only values above -1 are
     * reported.
     */
    int blank = -3;

    OnItemMovedListener onItemMovedListener;

    public boolean moveAble = false;

    public void setMoveAble(boolean moveAble) {
        this.moveAble = moveAble;
    }

    public DragHelp(Activity activity,FixedGridLayout gridView) {
        this.activity = activity;
        this.gridView = gridView;
    }

    /**
     * Only children present now get listeners; children added later must be bound again.
     */
    public void bindClick(){
        for (int i = 0; i < gridView.getChildCount(); i++) {
            View child = gridView.getChildAt(i);
            child.setOnTouchListener(this);
            child.setOnLongClickListener(this);
        }
    }

    public void setOnItemMovedListener(OnItemMovedListener onItemMovedListener) {
        this.onItemMovedListener = onItemMovedListener;
    }

    /**
     * Created lazily with the first child's size plus 10 px, so the grid needs at least one
     * laid-out child. The decor view turns these params into FrameLayout.LayoutParams, which
     * callMoveView casts to.
     */
    public ImageView getMoveView(){
        if (moveView == null) {
            moveView = new ImageView(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(gridView.getChildAt(0).getWidth()+10,gridView.getChildAt(0).getHeight()+10);
            ViewGroup vp = (ViewGroup)(activity.getWindow().getDecorView());
            vp.addView(moveView, layoutParams);
        }
        return moveView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false keeps the touch stream flowing so the view can still detect the long
        // press.
        if(!moveAble)return false;
        moveView = getMoveView();
        if(event.getAction() == MotionEvent.ACTION_UP && isMove){
            isMove = false;
            // The dragged child's current index is reported as the old position and the marked
            // slot as the new one.
            if(onItemMovedListener!=null && blank> -1){
                onItemMovedListener.OnItemMoved(gridView.indexOfChild(v),blank);
            }
            blank = -2;
            gridView.setBlank(blank);
            gridView.setRemoved(-2);
            moveView.setVisibility(View.GONE);
            if(activity instanceof SwipeBackActivity){
                ((SwipeBackActivity) activity).setSwipeBackEnable(true);
            }

        }else{
            if(isMove){
                // While dragging, every move event follows the finger in screen coordinates.
                callMoveView(v,event.getRawX(),event.getRawY());
            }

        }

        return false;
    }



    public void callMoveView(View view,float x,float y){
        moveView = getMoveView();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) moveView.getLayoutParams();
        // Centres the copy on the finger: at raw y 500 with a 110 px tall copy, topMargin is 445.
        lp.topMargin = (int) y-moveView.getHeight()/2;
        lp.leftMargin = (int) x-moveView.getWidth()/2;
        moveView.setLayoutParams(lp);

        for (int i = 0; i < gridView.getChildCount(); i++) {
            View child = gridView.getChildAt(i);
            int[] location = new int[2];
            child.getLocationOnScreen(location);
            int cX = location[0];
            int cY = location[1];
            if(x>cX && x< cX +child.getWidth() &&y>cY && y< cY +child.getHeight()){
                // If the current mark is at or before this child it becomes i+1, otherwise i. For
                // example, a mark of 1 over child 4 gives 5, and a mark of 6 over child 4 gives 4.
                blank = blank<=i? i+1 : i ;
                gridView.setBlank(blank);

            }

        }
    }
    /**
     * Set by onLongClick and cleared on ACTION_UP; onTouch moves the copy only while it is true.
     */
    boolean isMove = false;
    @Override
    public boolean onLongClick(View v) {
        if(!moveAble)return false;
        gridView.setRemoved(gridView.indexOfChild(v));
        moveView = getMoveView();
        moveView.setVisibility(View.VISIBLE);
        v.setDrawingCacheEnabled(true);
        // The cache is copied before it is turned off, since disabling it can release the cached
        // bitmap.
        Bitmap drawingCache = v.getDrawingCache();
        Bitmap copy = Bitmap.createBitmap(drawingCache);
        v.setDrawingCacheEnabled(false);
        moveView.setImageBitmap(copy);
        isMove = true;
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int oX = location[0];
        int oY = location[1];
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) moveView.getLayoutParams();
        // The -5 offset with the 10 px larger size places the copy over the original child, with 5
        // px around each side.
        lp.topMargin = oY-5;
        lp.leftMargin = oX-5;
        moveView.setLayoutParams(lp);
        // Swipe-back is turned off during a drag so horizontal moves don't close the activity;
        // ACTION_UP turns it back on.
        if(activity instanceof SwipeBackActivity){
            ((SwipeBackActivity) activity).setSwipeBackEnable(false);
        }
        return false;
    }

    public interface OnItemMovedListener {
        void OnItemMoved(int oldPosition, int newPosition);
    }
}
