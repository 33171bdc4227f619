/*
 * A ListView with pull-to-refresh at the top and pull-up load-more at the bottom, paging through a
 * DataPageAdapter. The constructor adds two headers: the refresh header, whose inner box topBox
 * grows with the pull, and a content box for caller views. setAdapter adds a footer box on its
 * first call. The pull hooks it overrides (onUpdateTop, onTopUp, onUpdateBottom, onBottomUp)
 * resize those boxes and call refresh() or next() on the adapter; onLoadSuccess then shrinks the
 * header and collapses the footer. Below Lollipop, onTouchEvent also drives nested scrolling by
 * hand through a NestedScrollingChildHelper.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;

/**
 * 常用列表
 */
public class MagListView extends ScrollListView implements DataPage.OnLoadSuccessCallBack ,NestedScrollingChild{
	
	/**
	 * Root of the refresh header; views passed to addHeader are inserted inside it, above topBox.
	 */
	ViewGroup headV;
	
	View footV;
	
	/**
	 * Resizable box inside the footer; null until the first setAdapter call, which is why
	 * onUpdateBottom checks it.
	 */
	ViewGroup footBox;
	/**
	 * Set only when setAdapter receives a DataPageAdapter; while null, pulls show the animations
	 * but load nothing.
	 */
	DataPageAdapter adapter;
	
	/**
	 * Box inside headV whose height the pull hooks and animations change; a height of 0 hides it.
	 */
	ViewGroup topBox;
	ViewGroup condtentBox;

	NestedScrollView dd;
	
	public void setCacheBack(boolean cacheBack) {
		this.cacheBack = cacheBack;
	}

	boolean cacheBack = false;
	private boolean firstLoaded = false;

	/**
	 * Holds every listener given to setOnScrollListener; SGSOnScrollListener forwards each event
	 * to all of them, in the order they were added.
	 */
	List<OnScrollListener> onScrollListeners = new ArrayList<OnScrollListener>();

	private NestedScrollingChildHelper mScrollingChildHelper;
	
	public MagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// In the layout editor construction stops here, so the headers, helper and internal scroll
		// listener are never set up.
		if(isInEditMode()){
			return;
		}
		
		this.mContext = context;

		// The helper must exist before setNestedScrollingEnabled runs, because that method
		// forwards to it.
		mScrollingChildHelper = new NestedScrollingChildHelper(this);
		setNestedScrollingEnabled(true);
		initView();
		// Calls super directly because this class's setOnScrollListener only adds to the list;
		// this internal listener is the one the ListView itself calls.
		super.setOnScrollListener(new SGSOnScrollListener());
	}
	
	public void initView(){
		//添加头部
		headV = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_refresh_head, null);
		topBox= (ViewGroup) headV.findViewById(R.id.box);
		this.addHeaderView(headV);
		
		ViewGroup header = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_default_head_box, null);

		condtentBox = (ViewGroup) header.findViewById(R.id.box);
		this.addHeaderView(header);
		imageScrollNoLoad();
	}

	public void imageScrollNoLoad() {
	}

	/**
	 * True from a down, or a first move with no down seen, until up or cancel in the pre-Lollipop
	 * touch path.
	 */
	boolean hasDown=false;
	Context mContext;

	boolean canRefresh = true;
	public void isRefreshAble(boolean canRefresh){
		// Passing false removes the refresh header; passing true later sets the flag but does not
		// add headV back.
		if(!canRefresh){
			removeHeaderView(headV);
		}
		this.canRefresh = canRefresh;
	}

	
	/**
	 * Requires setAdapter to have run, since footBox is null before then.
	 */
	public void hideTopBottom(){
		topBox.setVisibility(View.INVISIBLE);
		footBox.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 增加头部的head
	 */
	public void addHeader(View view){
		headV.addView(view, 0);
	}
	
	public void addHeaderFromBottom(View view){
		condtentBox.addView(view);
	}
	
	/**
	 * Returns the content header box, not headV.
	 */
	public ViewGroup getHeadView(){
		return condtentBox;
	}

	
	public DataPageAdapter getPageAdapter(){
		return adapter;
	}
	
	/**
	 * Registers a listener that loads the next page once the end of the list is visible, there are
	 * more than 10 items and the adapter reports more. isbottomAnim stops repeat triggers until
	 * onLoadSuccess clears it, and each call adds one more listener.
	 */
	public void setAutoLoad(){
		setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// For example, first 15, visible 6 and total 21 give 15 + 6 >= 21, so the end is
				// reached.
				if(firstVisibleItem+visibleItemCount>=totalItemCount){
					if(totalItemCount>10&&getPageAdapter()!=null&&getPageAdapter().hasMore()){
						if(!isbottomAnim){
							onBottomUp(1f);
						}
						isbottomAnim = true;
					}
				}
				
			}
		});
	}
	
	/**
	 * 添加滚动监听器
	 * @param l
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		onScrollListeners.add(l);
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is inflated and added only on the first call; onUpdateTop(0) and
		// onUpdateBottom(0) then set both boxes to zero height.
		if(footV == null){
			footV = LayoutInflater.from(mContext).inflate(R.layout.list_more_view, null);
			footBox = (ViewGroup) footV.findViewById(R.id.box);
			this.addFooterView(footV);
			onUpdateTop(0);
			onUpdateBottom(0);
		}
		if(adapter instanceof DataPageAdapter){
			this.adapter = (DataPageAdapter) adapter;
			// Registers this view with the adapter, so onLoadSuccess runs when the adapter reports
			// a loaded page.
			this.adapter.addOnLoadSuccessCallBack(this);
		}
		super.setAdapter(adapter);
	}
	
	
	public void hideMoreView(){
		footBox.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 下拉效果
	 * @param isreflush
	 * @param tip
	 */
	public void onTopBack(boolean isreflush,final String tip){
		// The animation starts from the box's current height, so a header held at 60dp by onTopUp
		// shrinks from there to 0 over 300 ms.
		ViewGroup.LayoutParams lp = topBox.getLayoutParams();
		// Only after a finished load: stop the loading frames and put back the static arrow.
		if(isreflush){
			ImageView array = (ImageView) topBox.findViewById(R.id.array);
			topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
			if(array.getDrawable() instanceof AnimationDrawable){
				((AnimationDrawable)array.getDrawable()).stop();
			}
			array.setImageResource(R.drawable.pull_down1);
		}
		((TextView)topBox.findViewById(R.id.tips)).setText(tip);
		// The animator writes the public setHeight of this anonymous object, which it finds by the
		// property name "height"; each step copies the value into topBox's layout params.
		ObjectAnimator backAnim = ObjectAnimator.ofInt(new Object(){
			public int height;

			public int getHeight() {
				return height;
			}

			public void setHeight(int height) {
				ViewGroup.LayoutParams lp = topBox.getLayoutParams();
				lp.height=height;
				topBox.setLayoutParams(lp);
				this.height = height;
			}

		}, "height", lp.height,0).setDuration(300);
		backAnim.start();
	}

	@Override
	public void onUpdateTop(float dis) {
		// Does nothing after isRefreshAble(false).
		if (!canRefresh) {
			return;
		}
		if (dis > 1) {
			dis = 1;
		}
		// dis is clamped to 1, so the box grows to at most twice dip2px(60); for example, dis 0.5
		// gives dip2px(60).
		float progress = dis * IUtil.dip2px(getContext(), 60f) * 2;
		ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
		layoutParams.height = (int) progress;
		topBox.setLayoutParams(layoutParams);
		ImageView imageView = (ImageView)topBox.findViewById(R.id.array);
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageResource(R.drawable.pull_down1);
		// The label switches at 1/1.2 of the pull: dis 0.8 gives 0.96 and keeps "下拉刷新", while dis
		// 0.85 gives 1.02 and shows "松开加载".
		dis = dis * 1.2f;
		if (dis > 1) {
			dis = 1;
		}
		String tips = "下拉刷新";
		if (dis >= 1) {
			tips = "松开加载";
		}
		((TextView)topBox.findViewById(R.id.tips)).setText(tips);
	}

	@Override
	public void onUpdateBottom(float dis) {
		if (dis > 1) {
			dis = 1;
		}
		float progress = dis * IUtil.dip2px(getContext(), 60f) * 2;
		if (footBox != null) {
			ViewGroup.LayoutParams layoutParams = footBox.getLayoutParams();
			TextView tip = (TextView)footBox.findViewById(R.id.tips);
			tip.setVisibility(View.VISIBLE);
			// A footer already at the full height of twice dip2px(60) keeps that size; only the
			// no-more text may change.
			if(layoutParams.height == IUtil.dip2px(getContext(), 60f)*2){
				// 已经上拉到相应位置 不做改变
				if(getPageAdapter() != null && !getPageAdapter().hasMore()){
					tip.setText(R.string.list_no_more);
					footBox.findViewById(R.id.array).setVisibility(View.GONE);
				}
				return;
			}
			layoutParams.height = (int) progress;
			footBox.setLayoutParams(layoutParams);
			footBox.findViewById(R.id.array).setVisibility(View.VISIBLE);
			((ImageView) footBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_down1);
			// When no more pages exist, the arrow is hidden and list_no_more is shown at any pull
			// distance.
			if (getPageAdapter() != null && !getPageAdapter().hasMore()) {
				tip.setText(R.string.list_no_more);
				footBox.findViewById(R.id.array).setVisibility(View.GONE);
			} else {
				tip.setText(dis >= 1 ? "松开加载更多" : "上拉加载更多");
				tip.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public boolean onTopUp(float dis) {
		// Uses the same 1.2 factor as onUpdateTop, so a release starts a refresh exactly when the
		// label reads "松开加载".
		dis = dis * 1.2f;
		// A list without a paging adapter has nothing to refresh, so its header springs back.
		if (dis >= 1 && getPageAdapter() != null){
			((ImageView)topBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
			((AnimationDrawable)((ImageView)topBox.findViewById(R.id.array)).getDrawable()).start();
			// While the refresh runs, the header is held at dip2px(60), half the full pull height;
			// onLoadSuccess later animates it to 0.
			float progress = IUtil.dip2px(getContext(), 60f);
			ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
			layoutParams.height = (int) progress;
			topBox.setLayoutParams(layoutParams);
			((TextView)topBox.findViewById(R.id.tips)).setText("加载中...");
			
			getPageAdapter().refresh();
			return true;
		}else
			onTopBack(false,"取消刷新");
		// Both branches return true.
		return true;
	}
	

	/**
	 * 执行上拉效果
	 */
	@Override
	public boolean onBottomUp(float dis) {
		// A release past 0.8 of the pull starts loading; setAutoLoad passes 1f to reach this
		// branch without a gesture.
		if (dis >= 0.8) {
			// Returns true even when the footer has not been created yet, though nothing loads in
			// that case.
			if(footBox!=null){
				((ImageView)footBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
				((AnimationDrawable)((ImageView)footBox.findViewById(R.id.array)).getDrawable()).start();
				float progress = IUtil.dip2px(getContext(), 60f);
				ViewGroup.LayoutParams layoutParams = footBox.getLayoutParams();
				layoutParams.height = (int) progress;
				footBox.setLayoutParams(layoutParams);
				((TextView) footBox.findViewById(R.id.tips)).setVisibility(View.GONE);
				// Calls next() only when more pages exist; otherwise the footer collapses again.
				if (getPageAdapter() != null && getPageAdapter().hasMore()) {
					getPageAdapter().next();
				}else{
					onUpdateBottom(0f);
				}
			}
			return true;
		} else {
			onUpdateBottom(0f);
			return false;
		}
	}

	/**
	 * Scrolls to the top, shows the loading frames and grows the header from 0 to dip2px(60) over
	 * 300 ms. refresh() runs only once that animation ends, and only when there is a
	 * DataPageAdapter.
	 */
	public void autoRefresh(){
		this.setSelection(0);
		topBox.findViewById(R.id.array).setVisibility(View.VISIBLE);
		topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
		((ImageView)topBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
		((AnimationDrawable)((ImageView)topBox.findViewById(R.id.array)).getDrawable()).start();
		final int h = IUtil.dip2px(getContext(), 60);
		((TextView)topBox.findViewById(R.id.tips)).setText("正在刷新数据中...");
		ObjectAnimator backAnim = ObjectAnimator.ofInt(new Object() {

			public int height;

			public int getHeight() {
				return height;
			}

			public void setHeight(int height) {
				ViewGroup.LayoutParams lp = topBox.getLayoutParams();
				lp.height = height;
				topBox.setLayoutParams(lp);
				this.height = height;
			}

		}, "height", 0, h).setDuration(300);
		backAnim.start();
		backAnim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (getPageAdapter() != null) {
					getPageAdapter().refresh();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}

	/**
	 * 代替onScrollListener
	 */
	class SGSOnScrollListener implements OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			for (OnScrollListener l : onScrollListeners) {
				l.onScrollStateChanged(view, scrollState);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			for (OnScrollListener l : onScrollListeners) {
				l.onScroll(view, firstVisibleItem, visibleItemCount,
						totalItemCount);
			}
		}

	}

	/**
	 * Set while a load started by setAutoLoad is pending; onLoadSuccess clears it.
	 */
	boolean isbottomAnim = false;
	
	/**
	 * 加载成功返回回调
	 */
	@Override
	public void onLoadSuccess(Task params, int action) {
		// Cleared before the null check, so auto loading can trigger again even when a task
		// returns no result.
		isbottomAnim = false;
		// With no result, the header and footer keep their current state.
		if(params.getResult() ==null){
			return ;
		}
		// A success shows "刷新完成"; a failure shows the result's own message while the header
		// shrinks.
		onTopBack(true,params.getResult().success()?"刷新完成":params.getResult().msg());
		onUpdateBottom(0f);
	}

	private int mLastMotionY;
	/**
	 * Reused buffers that dispatchNestedPreScroll fills with the consumed distance and window
	 * offset.
	 */
	private final int[] mScrollOffset = new int[2];
	private final int[] mScrollConsumed = new int[2];
	private int mNestedYOffset = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int v = Build.VERSION.SDK_INT;
		// 5.0以上不需要处理
		if(v >= Build.VERSION_CODES.LOLLIPOP){
			return super.onTouchEvent(event);
		}
		MotionEvent trackedEvent = MotionEvent.obtain(event);
		final int action = MotionEventCompat.getActionMasked(event);

		if (action == MotionEvent.ACTION_DOWN) {
			mNestedYOffset = 0;
		}

		trackedEvent.offsetLocation(0, mNestedYOffset);

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				LogUtil.i("zmh", "down");
				mNestedYOffset = 0;
				hasDown = true;
				mLastMotionY = (int)event.getY();
				startNestedScroll(View.SCROLL_AXIS_VERTICAL);


				break;

			case MotionEvent.ACTION_MOVE:
				// A move with no recorded down starts the gesture here and is consumed, so the
				// first delta comes from the next move.
				if(!hasDown){
					hasDown = true;
					mLastMotionY = (int)event.getY();;
					startNestedScroll(View.SCROLL_AXIS_VERTICAL);
					mNestedYOffset = 0;
					return true;
				}
				final int y = (int)event.getY();;
				// Positive when the finger moves up: a previous y of 500 and a current y of 470
				// give deltaY 30.
				int deltaY = mLastMotionY - y;
				mLastMotionY = y;
				LogUtil.i("zmh", "deltaY：  " +deltaY);

				// When the parent consumes the pre-scroll the event is swallowed, so the list does
				// not scroll too. mLastMotionY is updated on each move, so deltaY is measured from the
				// previous event.
				if (ViewCompat.dispatchNestedPreScroll(this, 0, deltaY, mScrollConsumed,
						mScrollOffset)) {
					LogUtil.i("xzt", "disssss");
					return true;
				}
				LogUtil.i("xzt", "disssss");
				break;

			case MotionEvent.ACTION_UP:
			// Up and cancel both end the gesture, so the next down or move starts a new nested
			// scroll.
			case MotionEvent.ACTION_CANCEL:
				hasDown = false;
				stopNestedScroll();
				break;

		}
		return super.onTouchEvent(event);
	}

	/**
	 * This method and the NestedScrollingChild methods after it delegate to mScrollingChildHelper.
	 */
	@Override
	public void setNestedScrollingEnabled(boolean enabled) {
		mScrollingChildHelper.setNestedScrollingEnabled(enabled);
	}

	@Override
	public boolean isNestedScrollingEnabled() {
		return mScrollingChildHelper.isNestedScrollingEnabled();
	}

	@Override
	public boolean startNestedScroll(int axes) {
		return mScrollingChildHelper.startNestedScroll(axes);
	}

	@Override
	public void stopNestedScroll() {
		mScrollingChildHelper.stopNestedScroll();
	}

	@Override
	public boolean hasNestedScrollingParent() {
		return mScrollingChildHelper.hasNestedScrollingParent();
	}

	@Override
	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
		return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
	}

	@Override
	public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
		return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
	}

	@Override
	public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
		return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
	}

	@Override
	public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
		return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
}
