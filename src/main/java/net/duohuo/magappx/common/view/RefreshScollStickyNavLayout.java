/*
 * A ScrollView that holds a top area, a navigation strip and a ViewPager, and acts as
 * nested-scrolling parent for inner MagListView and MagScollerRecyclerView lists. Upward drags
 * first scroll this view until observerView's top reaches the top edge, and only then let the
 * inner list move. When this view sits at scroll 0 and the user pulls down, the pull distance
 * divided by half the width becomes a progress value that grows the refresh header through
 * onUpdateTop. On release, onTopUp either starts a refresh or collapses the header through
 * onTopBack. Both raw touch events and nested pre-scroll feed that progress, and scrollTo is gated
 * by the static intercepter flag and by systemTime.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;

public class RefreshScollStickyNavLayout extends ScrollView implements NestedScrollingParent {

    private View mNav;
    private ViewPager mViewPager;

    private OverScroller mScroller;

    private int mTouchSlop;

    private int mMaximumVelocity;
    private int mMinimumVelocity;
    /**
     * Upper bound for fling(): measured top height minus 48dp.
     */
    private int mTopViewHeight;
    private boolean mDragging;
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    private ViewGroup mTop;
    private NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    public boolean hasNavi = true;

    public boolean hasdown = false;
    public float starty = 0f;
    public float lastY = 0f;
    public float beginExpandY = 0f;//在触摸时，发生的动作是列表滑动，还是召唤刷新数据，需要记录触摸的起点位置
    ViewGroup headV;
    float totalDy = 0; //在下拉刷新的sroll事件中，总的Dy ，用于控制下拉动作的状态变化
    /**
     * True while a pull-down is being tracked; onNestedPreScroll then consumes dy without
     * scrolling this view.
     */
    boolean isDragRefreshing = false;

    public RefreshScollStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mScroller = new OverScroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMaximumVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        mMinimumVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

    }

    View observerView;//触发滚动的组件


    /**
     * showTop is true with scope = scrollY / observerView top while the top is partly visible, and
     * false with scope 1 once it is scrolled past.
     */
    public interface ScrollStatedChange {
        void onChange(boolean showTop, float scope);
    }

    ViewGroup topBox;
    RefreshListener refreshListener;


    /**
     * 下拉的进度
     */
    public void onUpdateTop(float progress) {
        if (progress > 1) {
            progress = 1;
        }

        // Height is 120dp at full progress, e.g. progress 0.5 gives 60dp. The label uses
        // progress×1.2, so it switches to the release text from about 0.834 on, e.g. 0.9 → 1.08 →
        // capped to 1.
        float tmp = IUtil.dip2px(getContext(), 60f) * progress * 2;
        ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
        layoutParams.height = (int) tmp;
        topBox.setLayoutParams(layoutParams);
        ImageView arr = (ImageView) topBox.findViewById(R.id.array);
        arr.setVisibility(VISIBLE);
        arr.setImageResource(R.drawable.pull_down1);
        topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
        progress *= 1.2f;
        if (progress > 1) {
            progress = 1;
        }
        TextView t = (TextView) topBox.findViewById(R.id.tips);
        if (progress >= 1) {
            t.setText("松开加载");
        } else {
            t.setText("下拉刷新");
        }
    }


    /**
     * 下拉松手动作，表明需要数据刷新了
     * 逻辑只做表面的动作的改变
     */
    public boolean onTopUp(float progress) {
        // Uses the same ×1.2 threshold as onUpdateTop, so the release text and an actual refresh
        // agree. With no listener set, the header always collapses instead.
        if (progress * 1.2f >= 1 && refreshListener != null) {
            ImageView arr = (ImageView) topBox.findViewById(R.id.array);
            arr.setImageResource(R.drawable.pull_refresh_loading_anim);
            ((AnimationDrawable) arr.getDrawable()).start();
            ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
            layoutParams.height = IUtil.dip2px(getContext(), 60f);
            topBox.setLayoutParams(layoutParams);
            TextView t = (TextView) topBox.findViewById(R.id.tips);
            t.setText("加载中...");
            refreshListener.onRefresh();
            // Static, so the flag is shared by every instance of this layout.
            isLoading = true;
        } else {
            onTopBack(false, "取消刷新");
            return true;
        }
        return true;
    }

    public static boolean isLoading = false;

    /**
     * 收起下拉头部并显示结果提示
     */

    public void onTopBack(boolean isBack, String result) {
        final ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
        if (isBack) {
            ImageView arr = (ImageView) topBox.findViewById(R.id.array);
            View pr = topBox.findViewById(R.id.progressBar);
            pr.setVisibility(View.GONE);
            if (arr.getDrawable() instanceof AnimationDrawable) {
                ((AnimationDrawable) arr.getDrawable()).stop();
            }
            arr.setImageResource(R.drawable.pull_down1);
        }
        TextView t = (TextView) topBox.findViewById(R.id.tips);
        t.setText(result);
        // ObjectAnimator drives the "height" property by reflection through getHeight/setHeight.
        // Each frame writes the new height into topBox's layout params, so the header shrinks from
        // its current height to 0 over 300ms.
        Object ani = new Object() {
            public int height;

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                final ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
                layoutParams.height = height;
                topBox.setLayoutParams(layoutParams);
                this.height = height;
            }
        };
        ObjectAnimator.ofInt(ani, "height", layoutParams.height, 0).setDuration(300).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(observerView!=null){
            // Touches below observerView's top (plus 40dp when the nav is visible) are never taken
            // by this view, so they reach the pager content. Example: scrollY 100, top 500, 40dp =
            // 40px, touch y 460 → 560 > 540 → not intercepted.
            if(ev.getY() + getScrollY() >  (observerView.getTop() + IUtil.dip2px(getContext(), mNav != null && mNav.getVisibility() == VISIBLE ? 40 : 0)))
                return false;
        }
        return super.onInterceptTouchEvent(ev);

    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Requires these ids in the layout, and that the view with id layout contains box;
        // onUpdateTop(0) collapses the header to height 0.
        mTop = (ViewGroup) findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        headV = (ViewGroup) findViewById(R.id.layout);
        topBox = (ViewGroup) headV.findViewById(R.id.box);
        onUpdateTop(0);//初始化时
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mTopViewHeight = mTop.getMeasuredHeight() - IUtil.dip2px(getContext(), 48);
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        // Pager plus nav fill exactly one viewport of this ScrollView, so once the top scrolls
        // away the pager occupies the visible area.
        params.height = View.MeasureSpec.getSize(heightMeasureSpec) - (hasNavi ? mNav.getMeasuredHeight() : 0);
        mViewPager.setLayoutParams(params);
        // Measures again, so the pager takes the height just set for this pass's spec rather than
        // the one left by an earlier pass (a RelativeLayout measures its children twice).
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    public void initViewPagerHeight(int minusHeight) {
        this.minusHeight = minusHeight;
    }

    /**
     * Read in onMeasure when the pager height is computed.
     */
    public void hasNavi(boolean hasNavi) {
        this.hasNavi = hasNavi;
        invalidate();
    }

    int minusHeight;

    private ScrollStatedChange mListener;

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll goes through here, including scrollBy, computeScroll and fling. The call is
        // dropped unless systemTime was set to a positive value and more than 500ms have passed
        // since it. y is then clamped to 0..observerView top; e.g. y -20 becomes 0.
        if (intercepter) return;
        // 设置时间之前以及之后的 500ms 内不滚动
        if (systemTime > 0) {
            long footTime = System.currentTimeMillis() - systemTime;
            if (footTime > 500) {
                if (y < 0) y = 0;
                if (observerView != null) {
                    if (y > observerView.getTop()) {
                        //超出范围时，就以最大距离的速率滑动到底部
                        y = observerView.getTop();
                    }
                }
                super.scrollTo(x, y);
            }
        }

    }

    /**
     * Stays 0 until setSystemTime is called, and until then scrollTo ignores every call.
     */
    private long systemTime;

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * Scroll position 0 is the condition that enables every pull-to-refresh branch.
     */
    public boolean isTop() {
        return getScrollY() == 0;
    }

    public void setObserverView(View observerView) {
        this.observerView = observerView;
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Static: when true, scrollTo does nothing for all instances.
     */
    public static boolean intercepter = false;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hasdown = true;
                starty = ev.getY();
                lastY = ev.getY();
                beginExpandY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                hasdown = false;
                if (isTop()) {
                    // Same progress formula as during the move. Example: width 1080 → divisor 540,
                    // a 450px pull → 0.833 → refresh starts. A negative or short pull collapses
                    // the header.
                    onTopUp((ev.getY() - beginExpandY) / (getWidth() / 2.0f));
                }
                isDragRefreshing = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Re-anchors when the DOWN was not seen here, e.g. when a child consumed it.
                if (!hasdown) {
                    starty = ev.getY();
                    lastY = ev.getY();
                    beginExpandY = ev.getY();
                    hasdown = true;
                }
                LogUtil.i("zjy", "istop:" + isTop());
                if (isTop() && !isDragRefreshing) {
                    // Anchors the pull at the first move where scrollY reached 0, so progress
                    // counts only the distance pulled after reaching the top.
                    beginExpandY = ev.getY();//获取下拉的起点
                    isDragRefreshing = true;
                }

                if (isTop() && (ev.getY() - beginExpandY > 0)) {
                    //滚动到顶部了，同时此时处于下拉状态，启动拉动刷新逻辑
                    onUpdateTop((ev.getY() - beginExpandY) / (getWidth() / 2.0f));
                    // Skips the ScrollView handling so the content does not move while the header
                    // is being pulled.
                    return false;
                }

                if (mListener != null) {
                    //记录是否已经滚动
                    if(getScrollY()<this.observerView.getTop()){
                        mListener.onChange(true,(float)getScrollY()/this.observerView.getTop());
                    }else {
                        mListener.onChange(false,1f);
                    }

                }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            // Goes through the gated, clamped scrollTo rather than the base implementation.
            scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public void fling(int velocityY) {
        // Replaces ScrollView's own fling with mScroller, limited to 0..mTopViewHeight.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mTopViewHeight);
        invalidate();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Only the two list types join nested scrolling. While this view is at its top, the nested
        // scroll is accepted only if the inner list is also at its top; otherwise the list scrolls
        // alone.
        if ((target instanceof MagScollerRecyclerView) || (target instanceof MagListView)) {
            if (isTop() && (target instanceof MagListView)) {
                MagListView listView = (MagListView) target;
                if (listView.isTop()) {
                    return true;
                }
            } else if (isTop() && (target instanceof MagScollerRecyclerView)) {
                MagScollerRecyclerView recyclerView = (MagScollerRecyclerView) target;
                if (recyclerView.isTop()) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
        parentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onStopNestedScroll(View child) {
        isDragRefreshing = false;
        if (isTop()) {
            // A nested drag ends like ACTION_UP, using the accumulated totalDy as the pull
            // distance.
            onTopUp(totalDy / (getWidth() / 2.0f));
        }
        totalDy = 0;
        parentHelper.onStopNestedScroll(child);

    }


    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Nothing is done, and nothing consumed, without an observerView.
        if (observerView != null) {//数组(值,值)   消费的dx dy
            int[] xy = new int[2];
            int[] xysc = new int[2];
            observerView.getLocationInWindow(xy);
            observerView.getLocationOnScreen(xysc);
            LogUtil.i("zmh2", xy[1] + "  " + xysc[1]);
            LogUtil.i("zmh", getScrollY() + "  ");


            // An upward drag scrolls this view first while its top area is not fully hidden.
            boolean hiddenTop = dy > 0 && getScrollY() < observerView.getTop();
            boolean showTop;
            //如果是RecyclerView，你就不能使用ListView的处理方式，而是询问当前recyclerView是否处于顶部，也意味着你看不到下拉刷新的提示view
            //下拉刷新的提示view作为Recyclerview对应adapter里的头部元素，只有滚动到顶部时才显示
            if ((target instanceof MagScollerRecyclerView)) {
                // For the RecyclerView, "at top" means its refresh header view is currently
                // attached to a parent.
                if (dy < 0 && getScrollY() >= 0 && (((MagScollerRecyclerView) target).getRefreshHeader().getHeaderView().getParent() != null)) {
                    showTop = true;
                } else {
                    showTop = false;
                }
            } else {
                if (dy < 0 && getScrollY() >= 0 && !ViewCompat.canScrollVertically(target, -1)) {
                    showTop = true;
                } else {
                    showTop = false;
                }
            }

            if (mListener != null) {

                //记录是否已经滚动
                if(getScrollY()<this.observerView.getTop()){
                    mListener.onChange(true,(float)getScrollY()/this.observerView.getTop());
                }else {
                    mListener.onChange(false,1f);
                }

            }
            if (hiddenTop || showTop) {
                if (!isDragRefreshing) scrollBy(0, dy);
                // 这里对父控件进行滑动
                consumed[1] = dy;
            }

            if (isTop()) {
                // Example: three moves with dy -30 → totalDy 90 → progress 90/540 ≈ 0.167 at width
                // 1080.
                totalDy += -dy;//下拉为负数,这里取反
                if (totalDy > 0) {
                    //用于更新下拉的状态
                    onUpdateTop(totalDy / (getWidth() / 2.0f));
                    isDragRefreshing = true;
                } else {
                    isDragRefreshing = false;
                }

            }
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        Log.e("onNestedFling", "called");
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX,
                                    float velocityY) {
        Log.e("onNestedPreFling", "called");
        // The parent takes the fling only while it is more than 72dp above observerView's top;
        // returning true stops the child from flinging too.
        if (getScrollY() < observerView.getTop() - IUtil.dip2px(getContext(), 72)) {
            fling((int) velocityY); // 处理该fling事件

            return true;
        }

        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    public void setScrollStatedChangeListener(ScrollStatedChange changeListener) {
        this.mListener = changeListener;
    }

    /**
     * onRefresh is called from onTopUp once the pull passes the threshold.
     */
    public interface RefreshListener {
        public void onRefresh();
    }

}
