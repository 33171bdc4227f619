/*
 * Handles swipes on a card stack in all four directions, with dragging disabled. When the user's
 * info is marked complete, onSwiped reports the swipe direction to a SwipeActionCallback, removes
 * the card and tells the listener whether the list is now empty; otherwise it only asks for a
 * prompt. onChildDraw enlarges and lifts the cards under the top one as the drag grows, measured
 * against half the RecyclerView's width.
 */
package net.duohuo.magappx.membermakefriends.swipcallback;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;

public class RecyclerCallback extends ItemTouchHelper.SimpleCallback {

    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRv;
    private List<MakeFriendsListItem> dates;
    private SwipeActionCallback swipeActionCallback;


    public interface SwipeActionCallback {
        void slideRight();
        void slideLeft();  //不喜欢
        void slideUp();
        void slideDown();
        void isListEmpty(boolean isEmpty);
        void isShow(boolean isShow);
    }

    public RecyclerCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }


    public RecyclerCallback(RecyclerView rv, RecyclerView.Adapter adapter, List list) {
        this(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        this.mAdapter = adapter;
        this.mRv = rv;
        this.dates = list;
    }

    public void setSwipeActionCall(SwipeActionCallback swipeActionCallback){
        this.swipeActionCallback = swipeActionCallback;
    }

    boolean isInfoPerfect;

    public boolean setInfoPerfect(boolean isInfoPerfect){
        return this.isInfoPerfect = isInfoPerfect;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // With info incomplete nothing is removed, and the refresh at the end puts the card back.
        if(!isInfoPerfect){
            if(swipeActionCallback!=null){
                swipeActionCallback.isShow(true);
            }
        }else{
            if(swipeActionCallback!=null){
                // Uses the direction that ItemTouchHelper passes in, so DOWN can be reported as
                // well.
                switch (direction) {
                    case ItemTouchHelper.RIGHT:
                        swipeActionCallback.slideRight();
                        break;
                    case ItemTouchHelper.LEFT:
                        swipeActionCallback.slideLeft();
                        break;
                    case ItemTouchHelper.UP:
                        swipeActionCallback.slideUp();
                        break;
                    case ItemTouchHelper.DOWN:
                        swipeActionCallback.slideDown();
                        break;
                    default:
                        break;
                }

                // The removal and the empty check run only when a listener is set.
                dates.remove(viewHolder.getLayoutPosition());
                viewHolder.itemView.setRotation(0);
                swipeActionCallback.isListEmpty(dates.size()==0 ? true:false );
            }

        }

        mAdapter.notifyDataSetChanged();
    }



    /**
     * 5 dp in pixels, computed once per instance from the application context; the vertical step
     * between stacked cards.
     */
    int TRANS_Y_GAP = IUtil.dip2px(Ioc.getApplication(), 5);


    /**
     * Half the RecyclerView's width: the drag distance at which the cards below finish moving.
     */
    public float getThreashold() {
        return mRv.getWidth() * 0.5f;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        double swipValue = Math.sqrt(dX * dX + dY * dY);
        // Distance over the threshold, capped at 1; with a 1000 px wide list, a drag of 300 by 400
        // px gives 500 / 500 = 1.
        double fraction = swipValue / getThreashold();

        if (fraction > 1) {

            fraction = 1;
        }
        for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
            View view = recyclerView.getChildAt(i);
            // The last child is the top card (level 0) and gets only the default drawing.
            final int level = count - i - 1;
            if (level > 0) {

                // A level 1 card goes from scale 0.95 at rest to 1.0 at fraction 1, the top card's
                // size.
                view.setScaleX((float) (1 - 0.05f * level + 0.05f * fraction));
                // Only the two cards just below the top also move and shrink vertically, with
                // level 1 going from 5 dp down to 0; deeper cards change width only.
                if (level < 3) {

                    view.setTranslationY((float) (TRANS_Y_GAP * level - TRANS_Y_GAP * fraction));
                    view.setScaleY((float) (1 - 0.05f * level + 0.05f * fraction));
                }
            }
        }
    }
}
