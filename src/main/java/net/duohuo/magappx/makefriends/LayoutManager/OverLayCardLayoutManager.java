/*
 * Lays out a stack of cards for a RecyclerView: only the last MAX_SHOW_COUNT adapter positions are
 * placed, all at the same horizontally centred spot 70dp below the top, with the last position
 * drawn on top. Each layout pass first sends every attached view to the scrap, then re-adds the
 * chosen positions in order. It then sets each view's alpha, scaleX and translationY from its
 * depth below the top card, so lower cards look narrower, fainter and shifted down.
 */
package net.duohuo.magappx.makefriends.LayoutManager;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Tag for the per-pass log line in onLayoutChildren.
     */
    private static final String TAG = "swipecard";
    //最大显示卡片个数
    public static final int MAX_SHOW_COUNT = 4;
    //缩小值
    public static float SCALE_GAP = 0.04f;
    //偏移值
    public static int TRANS_Y_GAP = IUtil.dip2px(Ioc.getApplication(),5);

    /**
     * Children get wrap-content in both directions, so their size comes from their own layout when
     * measureChildWithMargins runs.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    boolean isPadding;

    /**
     * Stores the flag and hands back the same value it was given.
     */
    public boolean isSetPadding(boolean isPadding){
        this.isPadding=isPadding;
        return isPadding;
    }

    /**
     * Runs on every layout pass, so it rebuilds the whole stack from scratch each time.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.e(TAG, "onLayoutChildren() called with: recycler = [" + recycler + "], state = [" + state + "]");
        //先把所有的view移除
        detachAndScrapAttachedViews(recycler);
        //只布局最后 MAX_SHOW_COUNT 个子view
        int itemCount = getItemCount();
        //没有数据时不布局
        if (itemCount<1){
            return;
        }
        // With 10 items this gives 6, so positions 6 to 9 are laid out; with 3 items it gives 0
        // and all three are shown.
        int firstPosition = itemCount<MAX_SHOW_COUNT? 0:itemCount-MAX_SHOW_COUNT;
        //最后一个view显示在最上层，所以从前往后依次添加到布局中
        for (int i = firstPosition; i < itemCount; i++) {
            //从缓存中获取一个view
            View view = recycler.getViewForPosition(i);
            //将view添加到recyclerview中
            addView(view);
            //测量子view，考虑decorations和margins
            measureChildWithMargins(view, 0, 0);
             /**STEP1 先把view水平居中摆放，大小为measure的大小,px*/
            //计算布局信息
            //得到view的宽度
            int width = getDecoratedMeasuredWidth(view);
            // This is the left edge that centres the card: a 1080px-wide parent and a 900px card
            // give 90.
            int childWidth=(getWidth() - width) / 2;
             int height = getHeight() - getDecoratedMeasuredHeight(view);
            // The top edge is a fixed 70dp for every card, so stacked cards overlap exactly before
            // the translation below is applied.
            int top = IUtil.dip2px(Ioc.getApplication(),70);
            LogUtil.i("zmh",i+"   getWidth():="+getWidth()+"   getHeight()="+getHeight()+"   "+getDecoratedMeasuredWidth(view)+"   "+getDecoratedMeasuredHeight(view));
            //layout到指定区域
             layoutDecoratedWithMargins(view,childWidth,
                    top, childWidth + getDecoratedMeasuredWidth(view),
                    top + getDecoratedMeasuredHeight(view));

            //STEP2 显示效果的设置
            //将底下的view按越下面的view越缩小的规则进行缩小
            int level = itemCount-i-1;
            // Level 0 is the top card. Its alpha, scale and translation are reset to the defaults,
            // so a recycled view does not keep the transform it had at a deeper level.
            if (level > 0){
                //修改他们的scaleX、TransY、Alpha值
                view.setAlpha(1-0.2f*level);
                //底下的2张卡片逐级缩小并下移
                if (level<3){
                    // For levels 1 and 2 the alpha set just above is replaced by the value set
                    // here. Level 1 ends at scale 0.96, shift 5dp, alpha 0.9; level 2 ends at
                    // 0.92, 10dp, 0.8.
                    view.setScaleX(1-SCALE_GAP*level);
                    //每个view向下平移一点点
                    view.setTranslationY(TRANS_Y_GAP*level);
                    view.setAlpha(1-0.1f*level);
                }else {
                    //底下剩下的卡片不平移，缩放和透明度与上一张相同
                    view.setTranslationY(0);
                    // With at most four cards the only level here is 3. Its alpha of 0.4 from
                    // above becomes 0.8, and its scale becomes 0.92 with no shift, matching level
                    // 2 except for the offset.
                    view.setAlpha(1-0.1f*(level-1));
                    view.setScaleX(1-SCALE_GAP*(level-1));
                }
            } else {
                view.setAlpha(1f);
                view.setScaleX(1f);
                view.setTranslationY(0);
            }
        }
    }
}
