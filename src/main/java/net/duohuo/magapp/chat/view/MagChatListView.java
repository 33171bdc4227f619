/*
 * Adds a pull-to-refresh header to a chat list. onUpdateTop and onTopUp, which override
 * ScrollListView hooks that take a pull ratio, grow the header box and rotate its arrow. Past the
 * threshold they pin the header at 60dp and fire OnLoadCallback. onLoadSuccess, or a release
 * before the threshold, animates the header back to zero height through onTopBack. Scroll
 * listeners are kept in a list that one base-class listener fans out to, and one of them pauses
 * Fresco while the list moves.
 */
package net.duohuo.magapp.chat.view;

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
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.ScrollListView;

/**
 * 顶部刷新
 *
 */
public class MagChatListView extends ScrollListView {


    ViewGroup headV;

    ViewGroup topBox;

    Context mContext;

    public MagChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        mContext = context;
        initView();
        // This is the only listener registered with the base class; it forwards each scroll event
        // to every entry in onScrollListeners, because this class's own setOnScrollListener only
        // appends to that list.
        super.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view,
                                             int scrollState) {

                for (OnScrollListener onSC : onScrollListeners) {
                    onSC.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                for (OnScrollListener onSC : onScrollListeners) {
                    onSC.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    ViewGroup condtentBox;
    ViewGroup footBox;

    /**
     * headV holds the refresh box whose height follows the pull; centV is a second header whose
     * inner box is kept in condtentBox. imageScrollNoLoad runs here, so the image-pausing listener
     * joins onScrollListeners during construction.
     */
    public void initView() {
        headV = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_refresh_head, null);
        topBox = (ViewGroup) headV.findViewById(R.id.box);
        ViewGroup centV = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.list_default_head_box, null);
        condtentBox = (ViewGroup) centV.findViewById(R.id.box);
        addHeaderView(headV);
        addHeaderView(centV);
        imageScrollNoLoad();
    }


    public void setAdapter(ListAdapter adapter) {
        // onUpdateTop(0) sets the header box to zero height, so a new adapter starts with the
        // refresh header hidden.
        super.setAdapter(adapter);
        onUpdateTop(0);

    }

    /**
     * 头部回弹
     */
    public void onTopBack(boolean loading, String tips) {
        final ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
        // Only the success path resets the arrow and hides the progress bar; after a short pull
        // onUpdateTop has already shown the arrow.
        if (loading) {
            ImageView arrayV = (ImageView) topBox.findViewById(R.id.array);
            arrayV.setVisibility(View.VISIBLE);
            topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
            arrayV.setImageResource(R.drawable.refresh_pulldown_icon);
            ViewHelper.setRotation(arrayV, 0);
        }
        ((TextView) topBox.findViewById(R.id.tips)).setText(tips);
        // ObjectAnimator animates the property named height by calling setHeight on this small
        // object, which writes each value into topBox's layout params and shrinks the box from its
        // current height to 0 over 300 ms.
        ObjectAnimator anim = ObjectAnimator.ofInt(new Object() {
            public int height;

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
                layoutParams.height = height;
                topBox.setLayoutParams(layoutParams);
                this.height = height;
            }
        }, "height", layoutParams.height, 0);
        anim.setDuration(300);
        anim.start();
    }

    @Override
    public void onUpdateTop(float ratio) {
        if (ratio > 1) {
            ratio = 1;
        }
        // The header height is 120dp scaled by the clamped ratio, so ratio 0.5 gives 60dp and
        // ratio 1 gives 120dp.
        float height = IUtil.dip2px(getContext(), 60) * ratio * 2;
        ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
        layoutParams.height = (int) height;
        topBox.setLayoutParams(layoutParams);
        ImageView arrayV = (ImageView) topBox.findViewById(R.id.array);
        arrayV.setVisibility(View.VISIBLE);
        arrayV.setImageResource(R.drawable.refresh_pulldown_icon);
        topBox.findViewById(R.id.progressBar).setVisibility(View.GONE);
        // The arrow finishes its turn at ratio 1/1.2, about 0.83. Ratio 0.5 gives 0.6, a 216°
        // rotation and the pull prompt; ratio 0.9 clamps to 1, a full 360° and the release prompt.
        float shengyu = ratio * 1.2f;
        if (shengyu > 1) {
            shengyu = 1;
        }
        ViewHelper.setRotation(arrayV, shengyu * 360);
        ((TextView) topBox.findViewById(R.id.tips)).setText(shengyu >= 1 ? "松开加载" : "下拉刷新");
    }

    @Override
    public void onUpdateBottom(float ratio) {

    }

    /**
     * 松开后 释放
     */
    @Override
    public boolean onTopUp(float ratio) {
        // Uses the same ratio × 1.2 ≥ 1 test as the arrow in onUpdateTop, so releasing after the
        // release prompt appears starts loading. The header then stays at 60dp under a progress
        // bar until onLoadSuccess.
        if (ratio * 1.2f >= 1) {
            topBox.findViewById(R.id.array).setVisibility(View.GONE);
            topBox.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
            float height = IUtil.dip2px(getContext(), 60);
            ViewGroup.LayoutParams layoutParams = topBox.getLayoutParams();
            layoutParams.height = (int) height;
            topBox.setLayoutParams(layoutParams);
            ((TextView) topBox.findViewById(R.id.tips)).setText("加载中...");
            if (onLoadCallback != null) {
                onLoadCallback.onLoadMore();
            }
            return true;
        } else {
            // A short pull animates the header closed with a cancel message; true is returned on
            // both paths.
            onTopBack(false, "取消刷新");
        }
        return true;
    }


    /**
     * 成功后回弹
     */
    public void onLoadSuccess(String tips) {
        onTopBack(true, tips);
    }

    /**
     * 列表快速滑动时，停止图片加载，提高流畅性
     */
    public void imageScrollNoLoad() {
        // Pauses Fresco's image pipeline on touch scroll or fling and resumes it when scrolling
        // stops; isPaused is checked first, so pause or resume is called only when the state
        // changes.
        this.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:  //滑动停止
                        if (Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().resume();
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                    case SCROLL_STATE_FLING:  //滚动
                        if (!Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().pause();
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }
    public interface OnLoadCallback {
        void onLoadMore();
    }

    List<OnScrollListener> onScrollListeners = new ArrayList<>();
    
    @Override
    public void setOnScrollListener(OnScrollListener onScrollListener){
        // Appends rather than replaces, so several listeners coexist and all get events through
        // the dispatcher set in the constructor.
        onScrollListeners.add(onScrollListener);
    }


    OnLoadCallback onLoadCallback;

    public void setOnLoadCallback(OnLoadCallback onLoadCallback) {
        this.onLoadCallback = onLoadCallback;
    }
}
