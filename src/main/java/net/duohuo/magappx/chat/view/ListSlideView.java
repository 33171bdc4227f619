/*
 * A ListView with two touch gestures: a pull-down refresh header, and in right mode a leftward
 * swipe that scrolls a row's content sideways to uncover its right padding. onTouchEvent records
 * the down point. On move, touchMode picks between a vertical pull at the top (1) and a horizontal
 * row slide (2). A pull resizes the header through onUpdateTop. On release, onTopUp either starts
 * a refresh or calls onTopBack to animate the header shut. A Scroller driven by computeScroll
 * finishes row slides on the stored itemView, and isSlided makes the next press close an open row.
 */
package net.duohuo.magappx.chat.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class ListSlideView extends ListView {

	// 禁用状态和右滑状态
	public static int MODE_FORBID = 0;
	public static int MODE_RIGHT = 1;

	// 当前模式
	private int mode = MODE_FORBID;

	// 按下坐标
	private int downX;
	private int downY;

	/**
	 * Target scroll offset of an opened row; it is reset on each press in right mode, and half of
	 * it is the open threshold in scrollByDistanceX.
	 */
	private int rightLength = 0;
	// item的position
	private int slidePosition;

	// item对象
	private View itemView;

	// 是否移动
	private boolean canMove = false;

	// 是否滑动出侧滑项
	private boolean isSlided = false;


	private Scroller scroller;
	private int mTouchSlop;// 判断左右滑动的最小距离

	// 下拉刷新头部
	ViewGroup headV;
	ViewGroup topBox;

	/**
	 * Y where the current pull started; set on a press at the top, or on the first move after a
	 * pull release cleared hasdown.
	 */
	public float starty = 0;
	public boolean hasdown = false;

	// 0: 无, 1: 下拉刷新, 2: 侧滑
	private int touchMode = 0;

	public float lastupprocess = 0;
	public float lastbottomprocess = 0;

	private OnRefreshListener onRefreshListener;

	Context mContext;

	public ListSlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;


		// Mode comes from the first attribute of the SlideMode styleable and defaults to 0, the
		// forbid mode.
		mode = context.obtainStyledAttributes(attrs, R.styleable.SlideMode).getInt(0, 0);


		scroller = new Scroller(context);


		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

		// mContext must already be set, because initView inflates the header with it.
		initView();
	}

	public ListSlideView(Context context) {
		this(context, null);
	}

	public ListSlideView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		mode = context.obtainStyledAttributes(attrs, R.styleable.SlideMode).getInt(0, 0);
	}

	public void initView() {

		//刷新头部图标加入
		headV = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_refresh_head, null);
		topBox = (ViewGroup) headV.findViewById(R.id.box);
		this.addHeaderView(headV);
		// The header starts collapsed, since a progress of 0 gives it a height of 0.
		onUpdateTop(0);
	};



	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		int x = (int) ev.getX();

		switch (action) {

		case MotionEvent.ACTION_DOWN:
			hasdown = true;



			downX = (int) ev.getX();
			downY = (int) ev.getY();

			if(this.isTop()){
				starty = ev.getY();
			}


			System.out.println("touch-->down");

			if (mode == MODE_FORBID) {
				return super.onTouchEvent(ev);
			}

			slidePosition = pointToPosition(downX, downY);


			// Positions below the header count are header rows, which never slide.
			if (slidePosition < this.getHeaderViewsCount()) {
				return super.onTouchEvent(ev);
			}

			// 已经打开了item则关闭
			if (isSlided) {
				scrollBack();
				// Returning false on a down means the rest of this gesture is not delivered here,
				// so the tap only closes the open row.
				return false;
			}

			// 正在滚动时不处理
			if (!scroller.isFinished()) {
				return false;
			}

			// 无效的position, 不做任何处理
			if (slidePosition == AdapterView.INVALID_POSITION) {
				return super.onTouchEvent(ev);
			}

			// 获取我们点击的item view
			itemView = getChildAt(slidePosition - getFirstVisiblePosition());

			// 拿到右边的距离
			if (mode == MODE_RIGHT) {
				// rightLength is the right padding of the pressed row. For example, a
				// padding of 120 px gives 120.
				rightLength = itemView.getPaddingRight();
			}
			break;

		case MotionEvent.ACTION_UP:

			// Only a release that ends a pull can trigger or cancel a refresh.
			if(touchMode == 1){

				hasdown = false;

				if(this.isTop() || lastupprocess > 0){
					float distance = ev.getY() - starty ;
					lastupprocess = 0;
					onTopUp(this.moveToProcess(distance));
				}
			}
			touchMode = 0;
			System.out.println("touch-->up");

			if (canMove) {

				canMove = false;
				scrollByDistanceX();
			}

			break;

		case MotionEvent.ACTION_MOVE:
			if(!hasdown){
				starty = ev.getY();
				hasdown = true;
			}
			slidePosition = pointToPosition(downX, downY);

			//刷新动作
			if(((this.isTop()  && Math.abs(ev.getX() - downX) < mTouchSlop && Math.abs(ev.getY() - downY) > mTouchSlop && touchMode < 2 ))|| touchMode == 1 || slidePosition < this.getHeaderViewsCount()){

				float distance = ev.getY() - starty ;
				touchMode = 1;
				if(distance > 0){
					// Keeps the list pinned at its first item while the header grows.
					smoothScrollToPosition(0);
					this.onUpdateTop(this.moveToProcess(distance));
				}
				break;
			}
			System.out.println("touch-->move");


			// 判断是否开始横向侧滑
			if (!canMove && slidePosition != AdapterView.INVALID_POSITION
					&& Math.abs(ev.getX() - downX) > mTouchSlop
					&& Math.abs(ev.getY() - downY) < mTouchSlop) {
				// Only a leftward drag opens a row; for example, down at x 300 and now at 250
				// gives a positive difference of 50.
				if ((downX - x > 0) && mode == MODE_RIGHT) {
					canMove = true;
					touchMode = 2;
				} else {
					canMove = false;
				}

				// 执行cencel操作
				MotionEvent cancelEvent = MotionEvent.obtain(ev);
				cancelEvent.setAction(MotionEvent.ACTION_CANCEL
						| (ev.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
				onTouchEvent(cancelEvent);
			}

			if (canMove && itemView != null) {
				// 防止父View拦截触摸事件
				requestDisallowInterceptTouchEvent(true);

				int deltaX = downX - x;

				if (deltaX > 0 && mode == MODE_RIGHT) {
					// The row follows the finger without a cap, so it can pass rightLength until
					// release.
					itemView.scrollTo(deltaX, 0);
				} else {
					itemView.scrollTo(0, 0);
				}
				return true;
			}
			break;
		}

		return super.onTouchEvent(ev);
	}




	/**
	 * 根据手指抬起时的滑动距离滑出或滑回
	 */
	private void scrollByDistanceX() {


		//禁用模式下不处理
		if(mode == MODE_FORBID){
			return;
		}


		// 滑动到右边
		if (itemView.getScrollX() > 0 && mode == MODE_RIGHT) {
			// With rightLength 120, a release at scrollX 70 (at least 60) opens the row; at 50 it
			// springs back.
			if (itemView.getScrollX() >= (rightLength / 2)) {
				scrollLeft();


			} else {
				scrollBack();
			}
		}
		// 滑回原点
		else {
			scrollBack();
		}
	}

	/**
	 * 向左滑动
	 */
	private void scrollLeft() {
		isSlided = true;
		// Duration in ms equals the distance in pixels: from scrollX 70 the row travels 50 more
		// over 50 ms.
		int distance = rightLength - itemView.getScrollX();
		// 慢慢滑向左边
		scroller.startScroll(itemView.getScrollX(), 0, distance, 0,
				Math.abs(distance));

		postInvalidate(); // 刷新itemView
	}

	/**
	 * 滑回到原点
	 */
	private void scrollBack() {
		isSlided = false;
		// slideBack can run before any row was pressed, when itemView is still null.
		if (itemView != null) {
			// 慢慢滑回原来的位置
			scroller.startScroll(itemView.getScrollX(), 0, -itemView.getScrollX(),
					0, Math.abs(itemView.getScrollX()));
			postInvalidate(); // 刷新itemView
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// The Scroller is only ever started for itemView, so each frame moves that row and
			// requests another.
			itemView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	/**
	 * 滑回到原点
	 */
	public void slideBack() {
		scrollBack();
	}

	@SuppressLint("NewApi")
	public void init() {
		if (Build.VERSION.SDK_INT >= 9) {
			setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
	}


	public float moveToProcess(float distance){
		// Progress is the pull distance over half the width; a 180 px pull on a 720 px wide list
		// gives 0.5.
		return  distance/(this.getWidth()/2.0f);
	}

	public boolean isTop(){
		// True when the first item is visible and its top has reached the top padding.
		return this.getFirstVisiblePosition() == 0 && this.getChildAt(0) != null &&
    			this.getChildAt(0).getTop() <= this.getPaddingTop() ;
	}
	public boolean isBottom(){
		return this.getLastVisiblePosition() == this.getCount() - 1;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
			int maxOverScrollY, boolean isTouchEvent) {

		// Any nonzero vertical delta returns true without reaching the superclass, so only a zero
		// delta gets default over-scroll handling.
		if(deltaY < 0 ){
			return true;
		}
		if(deltaY > 0){
			return true;
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
				isTouchEvent);
	}

	public boolean onTopUp(float process) {
		// A refresh needs progress of at least 1/1.2, about 0.83; on a 720 px wide list that is a
		// pull of 300 px, the same point where onUpdateTop shows the release label.
		if (process * 1.2f >= 1) {
			((ImageView) topBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_refresh_loading_anim);
			((AnimationDrawable) ((ImageView) topBox.findViewById(R.id.array))
					.getDrawable()).start();

			float height = IUtil.dip2px(getContext(), 60);

			ViewGroup.LayoutParams iconLP = topBox.getLayoutParams();
			// While loading, the header is held at a fixed 60 dp.
			iconLP.height = (int) height;
			topBox.setLayoutParams(iconLP);

			((TextView) topBox.findViewById(R.id.tips)).setText("加载中...");
			if(onRefreshListener != null){
				onRefreshListener.onRefresh();
			}else{
				// With no listener set, the header closes after 1000 ms with the message "error".
				this.postDelayed(new Runnable() {

					@Override
					public void run() {
						onTopBack(true,"error" );
					}
				}, 1000);
			}
			return true;
		} else {
			onTopBack(false,"取消刷新" );
			return true;
		}
	}

	public interface OnRefreshListener{
		public void onRefresh();
	}

	public void onTopBack(boolean refreshed,String message) {

		final ViewGroup.LayoutParams iconLP = topBox.getLayoutParams();

		if(refreshed){
			ImageView array = ((ImageView) topBox.findViewById(R.id.array));
			topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
			if (array.getDrawable() instanceof AnimationDrawable) {
				((AnimationDrawable) array.getDrawable()).stop();
			}
			array.setImageResource(R.drawable.pull_down1);

		}

		((TextView) topBox.findViewById(R.id.tips)).setText(message);

		// The anonymous object exposes a height property for the animator, which shrinks the
		// header from its current height to 0 over 300 ms.
		ObjectAnimator an = ObjectAnimator.ofInt(new Object(){
			public int height;
			public void setHeight(int height) {
				ViewGroup.LayoutParams iconLP = topBox
						.getLayoutParams();
				iconLP.height = height;
				topBox.setLayoutParams(iconLP);
				this.height = height;
			}

			public int getHeight() {
				return height;
			}

		}, "height",new int[] { iconLP.height,0 }).setDuration(300);

		an.start();

	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void onUpdateTop(float process) {
		if (process > 1) {
			process = 1;
		}
		// Height is 60 dp times twice the clamped progress, so a progress of 0.5 gives 60 dp and
		// the cap is 120 dp.
		float height = IUtil.dip2px(getContext(), 60)* process * 2;

		ViewGroup.LayoutParams iconLP = topBox.getLayoutParams();
		iconLP.height = (int) height;
		topBox.setLayoutParams(iconLP);

		((ImageView) topBox.findViewById(R.id.array)).setVisibility(View.VISIBLE);

		((ImageView) topBox.findViewById(R.id.array)).setImageResource(R.drawable.pull_down1);

		// Scaling by 1.2 makes the label switch before the header reaches full height.
		process *= 1.2f;
		if (process > 1.0f) {
			process = 1.0f;
		}
		((TextView) topBox.findViewById(R.id.tips)).setText(process >= 1 ? "松开加载"
				: "下拉刷新");
	}
}
