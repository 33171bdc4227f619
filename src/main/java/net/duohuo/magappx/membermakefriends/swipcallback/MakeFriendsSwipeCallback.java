/*
 * Drives a stack of swipeable match cards in a RecyclerView through ItemTouchHelper. While a card
 * is dragged, onChildDraw tilts the top card, grows and fades in the cards beneath, shows a like,
 * dislike or super-like badge and stores the drag direction in mDirection. onSwiped then reads
 * that field, reports the card's user id and picture URL to a SwipeActionCallback and removes the
 * card from the shared mDatas list. When the list runs out, getNetDate requests the next page
 * using the filters in MeetInfoScreenPreference and returns the reply through next(); hasNext
 * decides whether another page is requested.
 */
package net.duohuo.magappx.membermakefriends.swipcallback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.IndexRunIntoSbActivity;
import net.duohuo.magappx.membermakefriends.LayoutManager.OverLayCardLayoutManager;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.membermakefriends.preference.MeetInfoScreenPreference;

public class MakeFriendsSwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Degrees of tilt the top card reaches once its horizontal drag equals getThreshold; smaller
     * drags tilt it in proportion.
     */
    private static final int MAX_ROTATION = 15;
    private boolean isLeftSwipe;
    RecyclerView recyclerV;
    List<MakeFriendsListItem> mDatas;
    Context mContext;
    /**
     * Page number for getNetDate; starts at 1 and is incremented before each request made when the
     * cards run out.
     */
    public int p = 1;
    /**
     * Set by each successful getNetDate reply: false once a page comes back with an absent or
     * empty list, which stops onSwiped from requesting more.
     */
    boolean hasNext = true;
    /**
     * Direction from the latest onChildDraw frame (ItemTouchHelper.UP, LEFT or RIGHT, or 0 before
     * any frame); onSwiped switches on this instead of its own direction argument.
     */
    int mDirection;
    /**
     * Cleared when the cards run out and no further page exists.
     */
    List<MakeFriendsListItem> makeFriendsListItem = new ArrayList<>();
    public SwipeActionCallback swipeActionCallback;
    MeetInfoScreenPreference preference;
    /**
     * When false, a logged-in swipe only asks the listener to show its prompt through
     * isShow(true); no card is reported or removed.
     */
    boolean isInfoPerfect;
    /**
     * When true, onSwiped still reports the card but leaves it in mDatas.
     */
    boolean isRemoveItem;

    /**
     * Receives swipe outcomes: the slide methods get the swiped card's user id and picture URL,
     * and next gets a fetched page, or null when no pages remain.
     */
    public interface SwipeActionCallback {
        void slideRight(int userId, String picUrl);

        void slideLeft(int userId, String picUrl);

        void slideUp(int userId, String picUrl);

        void slideDown();

        void isListEmpty(boolean isEmpty);

        void isShow(boolean isShow);

        void next(Result r);
    }

    public MakeFriendsSwipeCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    public void setSwipeActionCall(SwipeActionCallback swipeActionCallback) {
        this.swipeActionCallback = swipeActionCallback;
    }

    /**
     * Returns the value just stored, so the call can be used inline.
     */
    public boolean setInfoPerfect(boolean isInfoPerfect) {
        return this.isInfoPerfect = isInfoPerfect;
    }
    public boolean setRemoveItem(boolean isRemoveItem) {
        return this.isRemoveItem = isRemoveItem;
    }


    /**
     * Swipe flags 15 are UP|DOWN|LEFT|RIGHT (1+2+4+8) and drag flags are 0, so cards can be swiped
     * any way but never reordered.
     */
    public MakeFriendsSwipeCallback(Context mContext, RecyclerView recyclerV, List<MakeFriendsListItem> mDatas, View line, MeetInfoScreenPreference preference) {
        this(0, 15);
        this.recyclerV = recyclerV;
        this.mDatas = mDatas;
        this.mContext = mContext;
        p = 1;
        this.preference = preference;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return super.isItemViewSwipeEnabled();
    }

    @Override
    public float getSwipeVelocityThreshold(float defaultValue) {
        return defaultValue;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // When the user is not logged in, nothing is reported or removed; the refresh below puts
        // the card back, and the user is sent to login at the end.
        if(UserApi.checkLogin()){
            if (!isInfoPerfect) {
                if (swipeActionCallback != null) {
                    swipeActionCallback.isShow(true);
                }
            } else {
                if (swipeActionCallback != null) {
                    swipeActionCallback.isListEmpty(false);
                    // There is no DOWN case because onChildDraw never stores DOWN in mDirection.
                    switch (mDirection) {
                        case ItemTouchHelper.RIGHT:
                            // The id and URL are read before the removal below, because removing
                            // shifts the next item into this position.
                            swipeActionCallback.slideRight(mDatas.get(viewHolder.getLayoutPosition()).getUserId(), mDatas.get(viewHolder.getLayoutPosition()).getPicUrl());
                            if (!isRemoveItem) {
                                mDatas.remove(viewHolder.getLayoutPosition());
                            }

                            break;
                        case ItemTouchHelper.LEFT:
                            swipeActionCallback.slideLeft(mDatas.get(viewHolder.getLayoutPosition()).getUserId(), mDatas.get(viewHolder.getLayoutPosition()).getPicUrl());
                            if (!isRemoveItem) {
                                mDatas.remove(viewHolder.getLayoutPosition());
                            }

                            break;
                        case ItemTouchHelper.UP:
                            swipeActionCallback.slideUp(mDatas.get(viewHolder.getLayoutPosition()).getUserId(), mDatas.get(viewHolder.getLayoutPosition()).getPicUrl());
                            if (!isRemoveItem) {
                                mDatas.remove(viewHolder.getLayoutPosition());
                            }

                            break;
                        default:
                            break;
                    }
                }

            }
        }

        // Clears the tilt applied in onChildDraw so the view does not keep it when it shows
        // another card.
        viewHolder.itemView.setRotation(0);
        // A full refresh rebinds every card, which restores a card that was not removed to the top
        // of the stack.
        recyclerV.getAdapter().notifyDataSetChanged();
        // An empty list means every loaded card has been swiped: either the feed ends with
        // next(null) or the next page is fetched.
        if (mDatas.size() == 0) {
            swipeActionCallback.isListEmpty(true);

            if (!hasNext) {
                makeFriendsListItem.clear();
                swipeActionCallback.next(null);
                return;
            } else {
                // Example: when the first page is used up, p goes from 1 to 2 and page 2 is
                // requested; its cards arrive later through next().
                p++;
                getNetDate(p);
            }

        }

        if( !UserApi.checkLogin()){
            UrlSchemeProxy.login((Activity)mContext).go();
        }



    }

    //请求接口并将返回值传给 接口的实现方法
    public void getNetDate(int page) {
        // The listener learns of new cards only through next(); a failed reply calls nothing and
        // leaves hasNext unchanged.
        Net net = Net.url(API.MemberMakeFriends.cardList);
        // Double.MIN_VALUE marks an unknown position, which is sent as "0.0".
        net.param("longitude", IndexRunIntoSbActivity.locationBean.getLongitude() == Double.MIN_VALUE ? "0.0" : IndexRunIntoSbActivity.locationBean.getLongitude());
        net.param("latitude", IndexRunIntoSbActivity.locationBean.getLatitude() == Double.MIN_VALUE ? "0.0" : IndexRunIntoSbActivity.locationBean.getLatitude());
        net.param("distance", preference.getDistance());
        // Match type 1 filters by sex and 2 by role id; any other value sends neither.
        if (preference.getMatchType() == 1) {
            net.param("sex", preference.getSex());
        } else if (preference.getMatchType() == 2) {
            net.param("role_id", preference.getRoleId());
        }
        net.param("min_age", preference.getMin_age());
        net.param("max_age", preference.getMax_age());
        net.param("p", page);
        net.showProgress(false);

        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // hasNext follows this page alone, so after an empty page the next swipe-out
                    // ends the feed instead of fetching again.
                    if (SafeJsonUtil.getJSONArray(result.json(), "list") == null || SafeJsonUtil.getJSONArray(result.json(), "list").size() == 0) {
                        hasNext = false;

                    } else {
                        hasNext = true;
                    }
                    swipeActionCallback.next(result);
                }
            }
        });

    }

    /**
     * True when the card's horizontal centre lies within 150 px of the screen centre and the card
     * has moved down. Example: on a 1080 px screen, a 900 px card at x 100 gives |540 - 100 - 450|
     * = 10, so any positive translationY returns true.
     */
    public boolean isTopViewCenterInHorizontal(View itemView) {
        if (Math.abs(IUtil.getDisplayWidth() / 2 - itemView.getX() - itemView.getWidth() / 2) < (150
        ) && itemView.getTranslationY() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Float.MAX_VALUE makes a centred downward pull impossible to complete, so the card springs
     * back; otherwise dragging 0.3 of the card's size is enough to swipe it.
     */
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        if (isTopViewCenterInHorizontal(viewHolder.itemView)) {
            return Float.MAX_VALUE;
        }
        return 0.3f;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // The last child is the top card of the stack; flinging it away is likewise disabled while
        // it is pulled straight down.
        if (isTopViewCenterInHorizontal(recyclerV.getChildAt(recyclerV.getChildCount() - 1))) {
            return Float.MAX_VALUE;
        }
        return super.getSwipeEscapeVelocity(defaultValue);
    }

    /**
     * Half the display width: the drag distance at which the cards below finish growing and the
     * top card reaches MAX_ROTATION.
     */
    public float getThreshold(RecyclerView.ViewHolder viewHolder) {
        return IUtil.getDisplayWidth() * 0.5f;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // fraction is the drag distance over half the screen width, capped at 1; on a 1080 px
        // screen a drag of dX 270, dY 0 gives 0.5.
        double swipValue = Math.sqrt(dX * dX + dY * dY);
        double fraction = swipValue / getThreshold(viewHolder);
        if (fraction > 1) {
            fraction = 1;
        }
        for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
            View view = recyclerView.getChildAt(i);


            // Children come in drawing order, so the last one (level 0) is the top card, and level
            // counts how far below it a card sits.
            int level = count - i - 1;
            if (level > 0) {
                // Lower cards start smaller by one SCALE_GAP and more transparent by 0.1 per
                // level, and they close one level of that gap as fraction reaches 1; a level 1
                // card at fraction 0.5 gets alpha 0.95.
                view.setScaleX((float) (1 - OverLayCardLayoutManager.SCALE_GAP * level
                        + OverLayCardLayoutManager.SCALE_GAP * fraction));
                view.setAlpha((float) (1 - 0.1 * level + 0.1 * fraction));
                if (level < 1) {
                    view.setTranslationY((float) (OverLayCardLayoutManager.TRANS_Y_GAP * level
                            - OverLayCardLayoutManager.TRANS_Y_GAP * fraction));
                } else {
                    // While the drag has any length, each lower card moves to TRANS_Y_GAP × (level
                    // - 1), so level 1 sits at 0 and level 2 at one gap; at rest every lower card
                    // is reset to 0.
                    if (fraction > 0) {
                        view.setTranslationY(OverLayCardLayoutManager.TRANS_Y_GAP * (level - 1));
                    } else {
                        view.setTranslationY(0);
                    }

                }
            } else {

                // Only horizontal drag tilts the card, clamped to ±1; a dX of 270 against a 540
                // threshold gives 0.5 × 15 = 7.5 degrees.
                float rate = (dX / getThreshold(viewHolder));

                if (rate > 1) {
                    rate = 1;
                }

                if (rate < -1) {
                    rate = -1;
                }

                // 顶部卡片随横向拖动旋转
                view.setRotation(rate * MAX_ROTATION);
            }
        }


        if (viewHolder.itemView != null) {

            final View topView = viewHolder.itemView;
            ImageView imgView1 = (ImageView) topView.findViewById(R.id.dislike);
            ImageView imgView2 = (ImageView) topView.findViewById(R.id.like);
            ImageView imgView3 = (ImageView) topView.findViewById(R.id.supper_like);
            View imgView4 = topView.findViewById(R.id.ta_supper_like);
            // The ta_supper_like view is hidden on every frame.
            imgView4.setVisibility(View.GONE);

            final float ratio = 100f;
            float swipValuex = 300f;

            // Horizontal distance is capped at 300 px, so badge size and alpha stop growing there.
            if(Math.abs(dX) > 300f )
                swipValuex =  300f ;
            else
                swipValuex =  Math.abs(dX);
            float swipValuey = Math.abs(dY);
            // The drag counts as UP only when it is mostly vertical (|dY| greater than 1.5 × |dX|)
            // and more than 200 px upward; the badge alpha reaches 1 at 400 px (400 / 100 × 0.25).
            if (Math.abs(dX) * 1.5d < swipValuey && dY < -200) {
                 imgView2.setVisibility(View.GONE);
                imgView1.setVisibility(View.GONE);
                mDirection = ItemTouchHelper.UP;
                imgView3.setVisibility(View.VISIBLE);
                float swipeValue = Math.abs(dY);
                float alphaFraction = swipeValue / ratio;
                imgView3.setAlpha(alphaFraction * 0.25f);


            } else {//向左 向右滑动
                imgView3.setVisibility(View.GONE);
                //左右
                if (dX < 0) {
                    mDirection = ItemTouchHelper.LEFT;
                    imgView1.setVisibility(View.VISIBLE);
                    imgView2.setVisibility(View.GONE);
                    // Alpha reaches about 1 at the 300 px cap (300 / 100 × 0.33 = 0.99).
                    float alphaFraction = swipValuex / ratio;
                    imgView1.setAlpha(alphaFraction * 0.33f);
                    //缩放


                    int swipepx = (int) swipValuex * 85 /300;

                    int layoutleftparam = IUtil.dip2px(mContext, swipepx);


                    ViewGroup.LayoutParams leftlp = imgView1.getLayoutParams();
                    leftlp.width = layoutleftparam;
                    leftlp.height = layoutleftparam;
                    imgView1.setLayoutParams(leftlp);

                } else {
                    mDirection = ItemTouchHelper.RIGHT;
                    imgView1.setVisibility(View.GONE);
                    imgView2.setVisibility(View.VISIBLE);
                    float alphaFraction = swipValuex / ratio;
                    imgView2.setAlpha(alphaFraction * 0.33f);
                    int swipepx = (int) swipValuex * 85 /300;
                    int layoutleftparam = IUtil.dip2px(mContext, swipepx);
                    ViewGroup.LayoutParams leftlp = imgView2.getLayoutParams();
                    leftlp.width = layoutleftparam;
                    leftlp.height = layoutleftparam;
                    imgView2.setLayoutParams(leftlp);
                }
            }

            // At rest, for example after the card springs back, all three badges are hidden.
            if (dX == 0 && dY == 0) {
                imgView1.setVisibility(View.GONE);
                imgView2.setVisibility(View.GONE);
                imgView3.setVisibility(View.GONE);
            }
        }
    }
}
