/*
 * Builds a pull-to-refresh, pull-to-load-more list with a search box in its header, on top of
 * ScrollListView. The overridden drag hooks (onUpdateTop, onUpdateBottom) resize and relabel a
 * header box and a footer box from a rate. The release hooks (onTopUp, onBottomUp) start refresh()
 * or next() on a DataPageAdapter. When a load completes, a callback registered in setAdapter
 * springs the header back to the search-box height and collapses the footer. Footer methods need
 * setAdapter to have run first, because the footer box is created there.
 */
package net.duohuo.magappx.common.view;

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

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class MagSearchListView extends ScrollListView{
	
	Context mContext;
	boolean cacheBack = false;
	
	public void setCacheBack(boolean cacheBack) {
		this.cacheBack = cacheBack;
	}
	
	ViewGroup headV;
	/**
	 * Inner box of the header whose layout height every drag and animation changes; headV is the
	 * outer header that extra views are added to.
	 */
	ViewGroup topBox;
	ViewGroup footBox;
	DataPageAdapter adapter;
	//底端动画是否开始
	boolean isbottomAnim=false;
	
	boolean showSearchBox = true;
	
	/**
	 * The single external listener, forwarded to only by the listener that imageScrollNoLoad
	 * installs.
	 */
	OnScrollListener onScrollListener;
	public MagSearchListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In the layout editor no views are inflated, so every field stays null there.
		if(isInEditMode()){
			return;
		}
		mContext = context;
		initView();
	}
	public void initView() {
		headV = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_refresh_head_search, null);
		topBox = (ViewGroup) headV.findViewById(R.id.box);
		
		addHeaderView(headV);
		// Installs the image-pausing scroll listener; a later autoLoad call replaces it.
		imageScrollNoLoad();
	}
	/**
	 * footBox is only assigned in setAdapter, so this must run after it.
	 */
	public void hideTopBottom() {
		topBox.setVisibility(View.INVISIBLE);
		footBox.setVisibility(INVISIBLE);
	}
	public void addHeader(View view) {
		// Index 0 puts the view above the refresh box; addHeaderFromBottom appends it below
		// instead.
		headV.addView(view, 0);
	}
	public void addHeaderFromBottom(View view) {
		headV.addView(view);
	}
	public ViewGroup getHeadView(){
	  return headV;	
	}
	@Override
	public void setAdapter(ListAdapter adapter) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.list_more_view, null);
		
		footBox= (ViewGroup) view.findViewById(R.id.box);

		addFooterView(view);
		// With rate 0 the header shrinks to just the 58dp search box and the footer to zero height
		// before any data shows.
		onUpdateTop(0);
		onUpdateBottom(0);
		super.setAdapter(adapter);
		if (adapter instanceof DataPageAdapter) {
			this.adapter = (DataPageAdapter) adapter;
			// After each load the header springs back and the footer collapses; failed or empty
			// results show their message in the header.
			this.adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
				
				@Override
				public void onLoadSuccess(Task task, int msgType) {
					boolean ok = task.getResult() != null && task.getResult().success();
					onTopBack(true, ok?"\u5237\u65b0\u5b8c\u6210":(task.getResult() != null ? task.getResult().msg() : ""));
					// The footer collapses after every load, whether the load came from the top or
					// the bottom.
					onUpdateBottom(0);
				}
			});
		}
	}
	
	public DataPageAdapter getPageAdapter(){
		return adapter;
	}
	
	/**
	 * 底端自动加载。
	 */
	public void autoLoad(){
		// This replaces the listener from imageScrollNoLoad, so Fresco pausing and forwarding to
		// onScrollListener stop after this call.
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			// Fires when the last item is visible and the count, which includes header and footer,
			// exceeds 10. For example, first 12 plus visible 8 gives 20 >= 20 of total 20, which
			// loads; a 9-item list never loads here.
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 滚动到底部
				if (firstVisibleItem + visibleItemCount >= totalItemCount
						&& totalItemCount > 10) {
					if (getPageAdapter() != null) {
						if (getPageAdapter().hasMore()){
							isbottomAnim=true;
							onBottomUp(1);
						}
					}
				}
			}
		}); 
	}
	
	/**
	 * 播放回弹动画
	 */
	public void onTopBack(boolean allWay,String s) {
		// params.height is read before the animation as its start value, so the spring starts from
		// wherever the drag left the box.
		ViewGroup.LayoutParams params = topBox.getLayoutParams();
		if(allWay){
			ImageView imageView = (ImageView) topBox.findViewById(R.id.array);
			imageView.setVisibility(View.VISIBLE);
			topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
			imageView.setImageResource(R.drawable.refresh_pulldown_icon);
			ViewHelper.setRotation(imageView, 0);
		}
		((TextView)topBox.findViewById(R.id.tips)).setText(s);
		// ObjectAnimator drives the "height" property through this object's setter by reflection;
		// each frame writes the value into topBox's layout params. The animation ends at 58dp, or
		// at 0 without the search box.
		ObjectAnimator anim =ObjectAnimator.ofInt(new Object() {
			public int height;
			public int getHeight() {
				return height;
			}
			public void setHeight(int height) {
				ViewGroup.LayoutParams params = topBox.getLayoutParams();
				params.height=height;
				topBox.setLayoutParams(params);
				this.height=height;
			}
		}, "height",new int[]{ params.height, showSearchBox ? IUtil.dip2px(getContext(), 58.0f) :0}).setDuration(300);
		anim.start();
	}
	

	//下拉更新
	@Override
	public void onUpdateTop(float rate) {
		// Clamping caps the pull area at 120dp (60dp × 1 × 2) above the search box.
		if(rate>1){
			rate=1;
		}
 		// Example: rate 0.5 gives 60dp of pull area, plus 58dp for the search box, so the box is
 		// 118dp.
 		float height = IUtil.dip2px(getContext(), 60) * rate * 2;
 		ViewGroup.LayoutParams params = topBox.getLayoutParams();
 		params.height = (int) height;
 		if(showSearchBox){
 			params.height+= IUtil.dip2px(getContext(), 58.0f);
 		}
 		topBox.setLayoutParams(params);
 		ImageView imageView = (ImageView) topBox.findViewById(R.id.array);
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageResource(R.drawable.refresh_pulldown_icon);
		topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
		// Scaling by 1.2 makes the arrow finish its turn, and the tip switch, at rate ≈0.83, the
		// same point where onTopUp starts a refresh. Rate 0.5 becomes 0.6, or 216°.
		rate*=1.2f;
		if(rate>1){
			rate=1;
		}
		float p = rate*360;
		ViewHelper.setRotation(imageView, p);
		((TextView)topBox.findViewById(R.id.tips)).setText(rate>=1?"\u677e\u5f00\u52a0\u8f7d":"\u4e0b\u62c9\u5237\u65b0");
	}

	//上拉加载
	@Override
	public void onUpdateBottom(float rate) {
		if (rate > 1) {
			rate = 1;
		}
		// At rate 0 the footer has zero height, which is how other methods hide it.
		float height = IUtil.dip2px(getContext(), 60) * rate * 2;
		ViewGroup.LayoutParams params = footBox.getLayoutParams();
		params.height = (int) height;
		footBox.setLayoutParams(params);
		footBox.findViewById(R.id.array).setVisibility(View.VISIBLE);
		footBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
		rate*=1.2f;
		if(rate>1){
			rate=1;
		}
		// The footer arrow turns at most 180°, flipping once the scaled rate reaches 1.
		float p = rate * 180;
		ViewHelper.setRotation(footBox.findViewById(R.id.array), p);
		((TextView) footBox.findViewById(R.id.tips)).setText(rate >= 1 ? "\u677e\u5f00\u52a0\u8f7d\u66f4\u591a" : "\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a");
	}
	@Override
	public boolean onTopUp(float rate) {
		ViewGroup.LayoutParams params = topBox.getLayoutParams();
		// Same 1.2 scaling as the drag, so a release at about 0.83 or more starts a refresh; the
		// header then holds at 60dp plus the search box. A list without a paging adapter has
		// nothing to refresh, so its header springs back.
		if(rate*1.2f>=1 && getPageAdapter() != null){
	 		topBox.findViewById(R.id.array).setVisibility(View.GONE);
			topBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
			params.height = IUtil.dip2px(getContext(), 60);
			if(showSearchBox){
				params.height+= IUtil.dip2px(getContext(), 58.0f);
 			}
			topBox.setLayoutParams(params);
			((TextView)topBox.findViewById(R.id.tips)).setText("\u52a0\u8f7d\u4e2d...");
			getPageAdapter().refresh();
		}else {
			onTopBack(false,"\u53d6\u6d88\u5237\u65b0");
		}
		return true;
	}

	@Override
	public boolean onBottomUp(float rate) {
		// This threshold (0.8) is slightly below the ≈0.83 at which the drag tip changes, so a
		// release between them still loads.
		if (rate >=0.8) {
			footBox.findViewById(R.id.array).setVisibility(View.GONE);
			footBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
			float height= IUtil.dip2px(getContext(), 60);
			ViewGroup.LayoutParams params = footBox.getLayoutParams();
			params.height = (int) height;
			footBox.setLayoutParams(params);
			((TextView) footBox.findViewById(R.id.tips)).setText("\u52a0\u8f7d\u66f4\u591a\u6570\u636e\u4e2d...");
			
			// getPageAdapter() is not null-checked here, so this expects a DataPageAdapter to have
			// been set. With no more pages, the footer collapses at once and nothing loads.
			if(getPageAdapter().hasMore()){
				getPageAdapter().next();
			} else {
				onUpdateBottom(0);
			}
			return true;
		} else {
			onUpdateBottom(0);
		}
		return false;
	}
	
	public void autoRefresh(){
		// Scrolls to the top so that the growing header is visible.
		setSelection(0);
		topBox.findViewById(R.id.array).setVisibility(View.GONE);
		topBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
		// Unlike onTopUp, the target height leaves out the 58dp search box.
		int height = IUtil.dip2px(getContext(), 60);
		((TextView)topBox.findViewById(R.id.tips)).setText("\u6b63\u5728\u5237\u65b0\u6570\u636e\u4e2d...");

		ObjectAnimator anim =ObjectAnimator.ofInt(new Object() {
			public int height;
			public int getHeight() {
				return height;
			}
			public void setHeight(int height) {
				ViewGroup.LayoutParams params = topBox.getLayoutParams();
				params.height=height;
				topBox.setLayoutParams(params);
				this.height=height;
			}
		}, "height",new int[]{0, height}).setDuration(300);
		anim.start();
		
		anim.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// The refresh starts only after the 300ms grow animation ends; the load callback
				// then springs the header back.
				getPageAdapter().refresh();
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
	}
	
	public void addOnScrollListener(OnScrollListener onScrollListener) {
		// Holds one listener; a second call replaces the first.
		this.onScrollListener = onScrollListener;
	}
	public void imageScrollNoLoad() {
		setOnScrollListener(new OnScrollListener() {


			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					// The Fresco image pipeline is shared by the whole app, so pausing it while
					// this list scrolls or flings stops image loads everywhere until the scroll
					// state returns to idle.
					if (Fresco.getImagePipeline ().isPaused ()) {
						Fresco.getImagePipeline().resume();//停止滑动时恢复图片的加载
					}
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				case OnScrollListener.SCROLL_STATE_FLING:
					if (!Fresco.getImagePipeline ().isPaused()) {
						Fresco.getImagePipeline().pause();//滑动暂停图片的加载
					}
					break;
				default:
					break;
				}
				if (onScrollListener != null) {
					onScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				if (onScrollListener != null) {
					onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}		
			}
		});
	}
	 
	
}
