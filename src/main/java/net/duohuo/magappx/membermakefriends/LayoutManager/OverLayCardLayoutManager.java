/*
 * Lays out a RecyclerView as a pile of overlapping cards. Each layout pass detaches every attached
 * view, then places only the last two positions, or the single one when there is just one item.
 * Each card is centred horizontally at one fixed top offset, so the cards share the same
 * rectangle, and the later position is added last and drawn on top. The isFragment flag, fixed at
 * construction, picks the vertical offset: 10dp from the top, or the status bar height plus 58dp.
 */
package net.duohuo.magappx.membermakefriends.LayoutManager;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    public static final int MAX_SHOW_COUNT = 2;
    /**
     * Public tuning values for other code. TRANS_Y_GAP is converted from 5dp to pixels once, using
     * the application context, when the class loads.
     */
    public static float SCALE_GAP = 0.04f;
    public static int TRANS_Y_GAP = IUtil.dip2px(Ioc.getApplication(),5);
    private static final String TAG = "swipecard";
    boolean isFragment = false;
    boolean isPadding = false;
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public OverLayCardLayoutManager(){

    }
    public OverLayCardLayoutManager(boolean isFragment){
        this.isFragment = isFragment;
    }
    /**
     * Stores the flag and returns the value it was given. The layout pass below does not read it.
     */
    public boolean isSetPadding(boolean isPadding){
        this.isPadding = isPadding;
        return isPadding;
    }
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.e(TAG, "onLayoutChildren() called with: recycler = [" + recycler + "], state = [" + state + "]");
        //先把所有的view移除掉
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();

        // With no items the pass ends right after detaching, so the view shows nothing.
        if (itemCount < 1) {
            return;
        }

        //只布局最后两个
        int i = itemCount < 2 ? 0 : itemCount - 2;

        for (; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            // No space is reported as used, so the decorated sizes read below include item
            // decorations and margins.
            measureChildWithMargins(view, 0, 0);

            // Spare width is halved to centre the card. Example: width 1080 and card 1040 gives
            // left = 20.
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);


            // In this branch the top stays at 10dp whatever the spare height is.
            if(isFragment){
                int startheight = IUtil.dip2px(Ioc.getApplication(),95);
                int s = (heightSpace-startheight)/2;
                LogUtil.i("zmh",i+"   getWidth():="+getWidth()+"   getHeight()=" +getHeight()+ "   "+getDecoratedMeasuredWidth(view)+"   "+getDecoratedMeasuredHeight(view)+"   startheight; "+startheight);
                int left = widthSpace /2;
                int top=IUtil.dip2px(Ioc.getApplication(),10);
                int right=left + getDecoratedMeasuredWidth(view);
                int bottom = IUtil.dip2px(Ioc.getApplication(),10) + getDecoratedMeasuredHeight(view);

                layoutDecoratedWithMargins(view, left, top,right, bottom);
            }else {
                LogUtil.i("zmh",i+"   getWidth():="+getWidth()+"   getHeight()=" +getHeight()+ "   "+getDecoratedMeasuredWidth(view)+"   "+getDecoratedMeasuredHeight(view));
                int left = widthSpace /2;
                // The top sits below the status bar plus 58dp, and the bottom adds the card's
                // measured height to that same offset.
                int top=+ IUtil.getStatusHeight()+ IUtil.dip2px(Ioc.getApplication(),58);
                int right=left + getDecoratedMeasuredWidth(view);
                int bottom = IUtil.getStatusHeight() + IUtil.dip2px(Ioc.getApplication(),58) + getDecoratedMeasuredHeight(view);
                layoutDecoratedWithMargins(view, left, top,right, bottom);
            }
        }
    }
}
