/*
 * Shows a stack of friend-matching cards that the user likes or dislikes. onCreate requests the
 * list with the device coordinates. On success it builds the layout manager, adapter, swipe
 * callback and like/unlike handlers around one shared List. isLike flings the topmost card off
 * screen while the cards beneath move forward, then drops the last list item and refreshes the
 * adapter.
 */
package net.duohuo.magappx.makefriends;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.makefriends.LayoutManager.OverLayCardLayoutManager;
import net.duohuo.magappx.makefriends.adapter.CardAdapter;
import net.duohuo.magappx.makefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.makefriends.swipcallback.MakeFriendsSwipeCallback;

public class LoveActivity extends MagBaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerV;

    @BindView(R.id.like)
    View likeV;

    @BindView(R.id.unlike)
    View unlikeV;

    CardAdapter adapter;
    /**
     * One list instance is shared by the adapter, the swipe callback and isLike. isLike treats its
     * last element as the topmost card and removes it.
     */
    List<MakeFriendsListItem> makeFriendsListItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_activity);

        setTitle("心动交友");

        // The coordinates sent are the device's last known location, empty when none is known.
        Net request = Net.url(API.MakeFriends.makeFriendsList);
        NetParams netParams = new NetParams(this);
        request.param("userLng",netParams.getLongitude());
        request.param("userLat",netParams.getLatitude());
        request.showProgress(false);
        // Everything is set up inside this callback. Before a successful response the RecyclerView
        // has no children and the like buttons have no listeners, and a failed result leaves the
        // screen empty.
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    makeFriendsListItem = JSON.parseArray(result.getList()
                            .toString(), MakeFriendsListItem.class);
                    recyclerV.setLayoutManager(new OverLayCardLayoutManager());
                    adapter = new CardAdapter(getActivity(), makeFriendsListItem);
                    recyclerV.setAdapter(adapter);
                    // The swipe callback gets the same list the adapter holds, so swipes and
                    // button presses act on one data source.
                    MakeFriendsSwipeCallback callback = new MakeFriendsSwipeCallback(recyclerV, makeFriendsListItem);
                    ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
                    touchHelper.attachToRecyclerView(recyclerV);

                    // Adds a navigator action labelled "test" that only redraws the cards from the
                    // current list.
                    getNavigator().setActionText("test", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.notifyDataSetChanged();
                        }
                    });

                    likeV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isLike(true);
                        }
                    });

                    unlikeV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isLike(false);
                        }
                    });
                }
            }
        });


    }

    /**
     * True from the animation's start to its end; isLike ignores calls while it is set.
     */
    boolean isAnimating = false;

    public void isLike(final boolean islike) {

        // With no children there is nothing to fling. While a fling runs, further taps are dropped
        // so they cannot start a second animation that would remove another item.
        if (recyclerV.getChildCount() < 1 || isAnimating) {
            return;
        }
        // The last child is treated as the top card. getChildAt returns null for an index below
        // zero, so with fewer than four children the lower references are null, which the update
        // listener checks.
        final View topV = recyclerV.getChildAt(recyclerV.getChildCount() - 1);
        final View secondV = recyclerV.getChildAt(recyclerV.getChildCount() - 2);
        final View thirdV = recyclerV.getChildAt(recyclerV.getChildCount() - 3);
        final View forthV = recyclerV.getChildAt(recyclerV.getChildCount() - 4);


        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setTarget(recyclerV.getChildAt(recyclerV.getChildCount() - 1));
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated value goes from 0 to 1 over 300 ms. For example, on a
                // 1080-pixel-wide display the card is 540 px out at the halfway point, to the
                // right for like and to the left for unlike. Its rotation reaches 7.5 and then 15
                // degrees, or -15 for unlike.
                float translatonX = IUtil.getDisplayWidth() * (float)valueAnimator.getAnimatedValue();
                if( islike == false){
                    translatonX = -translatonX;
                }
                topV.setTranslationX(translatonX);
                if(islike) {
                    topV.setRotation((float) valueAnimator.getAnimatedValue()*15);
                }else{
                    topV.setRotation((float) valueAnimator.getAnimatedValue()*-15);
                }
                // Each lower card moves toward the slot above it. The second card's scale grows
                // from 0.96 by SCALE_GAP, its alpha goes from 0.9 to 1.0, and its Y offset goes
                // from TRANS_Y_GAP to 0. The third card goes from two gaps to one.
                if(secondV!=null){
                    secondV.setScaleX(0.96f + (float)valueAnimator.getAnimatedValue() * OverLayCardLayoutManager.SCALE_GAP);
                    secondV.setAlpha(0.9f + (float) valueAnimator.getAnimatedValue() * 0.1f);
                    secondV.setTranslationY(OverLayCardLayoutManager.TRANS_Y_GAP - (float)valueAnimator.getAnimatedValue() * OverLayCardLayoutManager.TRANS_Y_GAP);
                }
                if(thirdV!=null){
                    thirdV.setScaleX(0.92f + (float)valueAnimator.getAnimatedValue() * OverLayCardLayoutManager.SCALE_GAP);
                    thirdV.setTranslationY(OverLayCardLayoutManager.TRANS_Y_GAP * 2 - (float)valueAnimator.getAnimatedValue() * OverLayCardLayoutManager.TRANS_Y_GAP);
                    thirdV.setAlpha(0.8f + (float) valueAnimator.getAnimatedValue() * 0.1f);
                }
                if(forthV!=null){
                    forthV.setScaleX(0.88f + (float)valueAnimator.getAnimatedValue() * OverLayCardLayoutManager.SCALE_GAP);
                    // The fourth card scales and fades in, but its Y offset stays fixed at two
                    // gaps.
                    forthV.setTranslationY(OverLayCardLayoutManager.TRANS_Y_GAP * 2);
                    forthV.setAlpha(0.7f + (float) valueAnimator.getAnimatedValue() * 0.1f);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
                // Removes the list's last item, the card just flung, once the motion is over. The
                // refresh below then rebinds the remaining cards.
                makeFriendsListItem.remove(makeFriendsListItem.size() - 1);

                // The top view's rotation and X offset are reset so the view does not keep the
                // fling pose when RecyclerView reuses it for another card.
                topV.setRotation(0);
                topV.setTranslationX(0);
                adapter.notifyDataSetChanged();
            }
        });
        animator.start();
    }


}
