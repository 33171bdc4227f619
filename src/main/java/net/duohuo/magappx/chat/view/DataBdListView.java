/*
 * A list view that wraps a DbBeanAdapter with a pull-to-refresh header and a load-more footer,
 * resizing and relabeling each box from the pull fraction passed to its update hooks. The header
 * is built in the constructor and the footer on the first setAdapter, so the footer methods need
 * an adapter set first. Crossing a threshold on release shows a spinner and calls the adapter's
 * refresh or next. When the adapter reports success through onLoadSuccess, the header animates
 * shut and the footer collapses. A single scroll listener pauses Fresco while the list moves and
 * forwards events to a chain of added listeners.
 */
package net.duohuo.magappx.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.util.DbDataPage;
import net.duohuo.magappx.common.view.ScrollListView;

public class DataBdListView extends ScrollListView implements DbDataPage.OnLoadSuccessCallBack {

	Context mContext;
	DbBeanAdapter adapter;
	boolean cacheBack = false;

	public void setCacheBack(boolean b) {
		this.cacheBack = b;
	}

	public DataBdListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode()){
            return;
        }
		mContext = context;
		initView();
	}

	/**
	 * Skipped in edit mode, so the layout preview gets no header and no scroll listener.
	 */
	public void initView() {
		headV = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_refresh_head, null);
		topBox = (ViewGroup) headV.findViewById(R.id.box);
		addHeaderView(headV);
		imageScrollNoLoad();
	}

	ViewGroup headV;
	ViewGroup topBox;
	ViewGroup footBox;

	public void hideTopBottom() {
		topBox.setVisibility(View.INVISIBLE);
		footBox.setVisibility(View.INVISIBLE);
	}

	/**
	 * Inserts at index 0 so the given view sits above the existing header content;
	 * addHeaderFromBottom appends it below instead.
	 */
	public void addHeader(View headV) {
		this.headV.addView(headV, 0);
	}

	public void addHeaderFromBottom(View headV) {
		this.headV.addView(headV);
	}

	public ViewGroup getHeadView() {
		return headV;
	}

	public DbBeanAdapter getPageAdapter() {
		return adapter;
	}


	boolean isbottomAnim = false;
	View footV;
	// 到达底部的时候自动加载
	public void setAutoLoad() {
		// The current listener is captured before it is replaced, and the new one forwards every
		// event to it, so repeated calls build a chain instead of dropping earlier listeners.
		final AbsListView.OnScrollListener previous = onScrollListener;
		addOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (previous != null) {
					previous.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// Auto-loading starts once the last row is visible in a list of more than ten rows
				// while the adapter has more pages; onBottomUp(1) passes the 0.8 threshold, so it
				// shows the spinner and requests the next page.
				if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 10 && getPageAdapter() != null && getPageAdapter().hasMore()) {
					isbottomAnim = true;
					onBottomUp(1);
				}
				if (previous != null) {
					previous.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}

			}

		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only once, even if setAdapter is called again; both boxes are then
		// collapsed to zero height.
		if (footV == null) {
			footV = LayoutInflater.from(mContext).inflate(R.layout.list_more_view, null);
			footBox = (ViewGroup) footV.findViewById(R.id.box);
			addFooterView(footV);
			onUpdateTop(0);
			onUpdateBottom(0);
		}
		// Only a DbBeanAdapter becomes the page adapter and gets this view registered for
		// load-success callbacks; any other adapter leaves the stored page adapter as it was.
		if (adapter instanceof DbBeanAdapter) {
			this.adapter = (DbBeanAdapter) adapter;
			this.adapter.addOnLoadSuccessCallBack(this);
		}
		super.setAdapter(adapter);
	}

	public void hideMoreView() {
		footBox.setVisibility(View.INVISIBLE);
	}

	/**
	 * Animates the header box from its current height to zero over 300 ms; with anime true, the
	 * arrow replaces the spinner and is reset to no rotation.
	 */
	public void onTopBack(boolean anime, String tips) {
		final ViewGroup.LayoutParams topBoxlp = topBox.getLayoutParams();
		final int height = topBoxlp.height;
		if (anime) {
			ImageView array = (ImageView) topBox.findViewById(R.id.array);
			array.setVisibility(View.VISIBLE);
			topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
			array.setImageResource(R.drawable.refresh_pulldown_icon);
			ViewHelper.setRotation(array, 0);
		}
		TextView textView = ((TextView) topBox.findViewById(R.id.tips));
		textView.setText(tips);

		// ObjectAnimator drives the property named height through this holder's public setHeight
		// by reflection, and each step writes the new height into topBox's layout params.
		ObjectAnimator anim = ObjectAnimator.ofInt(new Object() {
			public int height;

			public int getHeight() {
				return height;
			}

			public void setHeight(int newHeight) {
				ViewGroup.LayoutParams lp = topBox.getLayoutParams();
				lp.height = newHeight;
				topBox.setLayoutParams(lp);
				height = newHeight;
			}
		}, "height", new int[]{height, 0}).setDuration(300);
		anim.start();
	}

	@Override
	public void onUpdateTop(float percent) {
		if (percent > 1) {
			percent = (float) 1;
		}
		// Height is 120dp times the clamped fraction, and the arrow turns up to a full circle. For
		// example, at density 2 and percent 0.5 the height is 120*0.5*2 = 120px and the rotation
		// is 360*0.6 = 216 degrees. The release hint appears from percent 1/1.2, about 0.83, which
		// is the same point at which onTopUp starts a refresh.
		float topHeight = IUtil.dip2px(getContext(), 60) * percent * 2;
		ViewGroup.LayoutParams lp = topBox.getLayoutParams();
		lp.height = (int) topHeight;
		topBox.setLayoutParams(lp);
		ImageView array = (ImageView) topBox.findViewById(R.id.array);
		array.setVisibility(View.VISIBLE);
		array.setImageResource(R.drawable.refresh_pulldown_icon);
		topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
		float rotFactor = percent * 1.2f;
		if (rotFactor > 1) {
			rotFactor = 1;
		}
		ViewHelper.setRotation(array, 360 * rotFactor);
        ((TextView) topBox.findViewById(R.id.tips)).setText(rotFactor >= 1 ? "松开加载" : "下拉刷新");
	}

	@Override
	public void onUpdateBottom(float percent) {
		if (percent > 1) {
			percent = (float) 1;
		}

		// Same sizing as the header, but the arrow turns only up to 180 degrees.
		float height = IUtil.dip2px(getContext(), 60) * percent * 2;
		ViewGroup.LayoutParams lp = footBox.getLayoutParams();
		lp.height = (int) height;
		footBox.setLayoutParams(lp);
		footBox.findViewById(R.id.array).setVisibility(View.VISIBLE);
		footBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
		float rotFactor = percent * 1.2f;
		if (rotFactor > 1) {
			rotFactor = 1;
		}
		ViewHelper.setRotation(footBox.findViewById(R.id.array), 180 * rotFactor);
		((TextView) footBox.findViewById(R.id.tips)).setText(rotFactor>= 1 ? "松开加载更多" : "上拉加载更多");

	}

	@Override
	public boolean onTopUp(float percent) {
		// Returns true whether or not the threshold was reached; above it, the box is held at 60dp
		// with a spinner while the adapter refreshes.
		if ((percent * 1.2f) >= 1) { // 到达，开启异步加载
			topBox.findViewById(R.id.array).setVisibility(View.GONE);
			topBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
			float height = IUtil.dip2px(getContext(), 60);
			ViewGroup.LayoutParams lp = topBox.getLayoutParams();
			lp.height = (int) height;
			topBox.setLayoutParams(lp);
			((TextView) topBox.findViewById(R.id.tips)).setText("加载中...");
			getPageAdapter().refresh();
		} else {// 未到达，开启返回收起动画
			onTopBack(false, "取消刷新");
		}
		return true;
	}

	@Override
	public boolean onBottomUp(float percent) {
		// From 0.8 up, the footer is held at 60dp with a spinner and asks for the next page if
		// there is one, otherwise it collapses and still returns true; below 0.8 the footer
		// collapses and false is returned.
		if (percent >= 0.8) { // 到达，开启异步加载
			footBox.findViewById(R.id.array).setVisibility(View.GONE);
			footBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
			float height = IUtil.dip2px(getContext(), 60);
			ViewGroup.LayoutParams lp = footBox.getLayoutParams();
			lp.height = (int) height;
			footBox.setLayoutParams(lp);
			((TextView) footBox.findViewById(R.id.tips)).setText("加载更多数据中...");
			if (getPageAdapter().hasMore()) {
				getPageAdapter().next();
			} else {
				onUpdateBottom(0);
			}
		} else {// 未到达，收起底部
			onUpdateBottom(0);
			return false;
		}

		return true;
	}

	/**
	 * Scrolls to the top, grows the header from 0 to 60dp over 300 ms with the spinner showing,
	 * and calls refresh only when the animation ends.
	 */
	public void autoRefresh() {
		setSelection(0);
		topBox.findViewById(R.id.array).setVisibility(View.GONE);
		topBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
		float height = IUtil.dip2px(getContext(), 60);
		((TextView) topBox.findViewById(R.id.tips)).setText("正在刷新数据中...");

		final ObjectAnimator anim = ObjectAnimator.ofInt(new Object() {
			public int height;

			public int getHeight() {
				return height;
			}

			public void setHeight(int newHeight) {
				ViewGroup.LayoutParams lp = topBox.getLayoutParams();
				lp.height = newHeight;
				topBox.setLayoutParams(lp);
				height = newHeight;
			}
		}, "height", new int[]{0, (int) height}).setDuration(300);
		anim.start();
		anim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				getPageAdapter().refresh();
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
	}
	AbsListView.OnScrollListener onScrollListener;
	/**
	 * Replaces rather than appends; the single stored listener receives every event forwarded by
	 * the scroll listener set in imageScrollNoLoad.
	 */
	public void addOnScrollListener(AbsListView.OnScrollListener onScrollListener){
		this.onScrollListener = onScrollListener;
	}
	public void imageScrollNoLoad() {
		setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fresco's pipeline is paused during both touch scrolling and flinging and is
				// resumed only when scrolling goes idle, so image work waits until the list stops.
				switch (scrollState) {
					case OnScrollListener.SCROLL_STATE_FLING:// 2 手指轻轻一拨滑屏，手指离屏
					case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 1 手指不离屏，用力滑动，手还没离开屏幕时
						if (!Fresco.getImagePipeline().isPaused()) {
							Fresco.getImagePipeline().pause();
						}
						break;
					case OnScrollListener.SCROLL_STATE_IDLE:// 0// 停止滑动
						if (Fresco.getImagePipeline().isPaused()) {
							Fresco.getImagePipeline().resume();
						}
						break;
				}
				if (onScrollListener!=null){
					onScrollListener.onScrollStateChanged(view,scrollState);
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {

				if (onScrollListener!=null){
					onScrollListener.onScroll(view,firstVisibleItem,visibleItemCount,totalItemCount);
				}
			}

		});
	}

	@Override
	public void onLoadSuccess() {
		onTopBack(true, "刷新完成");
		onUpdateBottom(0);
	}

}
