/*
 * Shows a category's information list as a two-column staggered grid in a pull-to-refresh
 * RecyclerView, loaded through a MagRecycleAdapter from the infoListByCatId endpoint with
 * waterfall set to 1. onActivityCreated wires the adapter, the refresh and load-more listeners,
 * and a load callback. That callback ends the refresh, marks the last page, keeps page 1's
 * totalList for later content_id filters, flips is_app_first after the first network load and sets
 * the title. With a "_page" argument, a floating ad is loaded, slid aside while the list scrolls
 * and slid back when it goes idle, with four flags keeping the animations from overlapping.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagLoadingFooter;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.common.view.refreshview.MagRefreshHeader;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value = "infoWaterfallList")
public class InforStaggeredFragment extends TabFragment {
    /**
     * Page size used to detect the last page: a load returning fewer items than this turns
     * load-more off.
     */
    private static final int REQUEST_COUNT = 10;
    MagScollerRecyclerView mRecyclerView = null;
    MagRecycleAdapter recycleAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    FrescoImageView floatAdV;
    private JSONArray totalArray;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated fresh each time; all setup happens in onActivityCreated, once
        // getView() exists.
        return inflater.inflate(R.layout.infor_with_ad_staggered, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        mRecyclerView.setRefreshHeader(new MagRefreshHeader(getActivity()));
        mRecyclerView.setLoadMoreFooter(new MagLoadingFooter(getActivity()));
        recycleAdapter = new MagRecycleAdapter(getActivity(), "http://api.example/mag/info/v3/info/infoListByCatId", "infoWaterfallList");
        if (!TextUtils.isEmpty(getArguments().getString("uniqid"))) {
            recycleAdapter.param("uniqid", getArguments().getString("uniqid"));
            recycleAdapter.param("tab", getArguments().getString("position"));
        }
        recycleAdapter.param("cat_id", getArguments().getString("cat_id"));
        recycleAdapter.param("waterfall", "1");
        // Stays 1 until the first load not served from cache switches it to -1.
        recycleAdapter.param("is_app_first", 1);
        recycleAdapter.cache();
        // Starts loading page 1; later pages come from next() when the list asks to load more.
        recycleAdapter.refresh();

        // Pull-to-refresh defaults to on when "refreshable" is absent.
        mRecyclerView.setPullRefreshEnabled(getArguments().getBoolean("refreshable", true));

        // The list gets the LRecyclerViewAdapter wrapper, not recycleAdapter itself.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(recycleAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Ends the pull-to-refresh state on every load callback, whatever the page.
                mRecyclerView.refreshComplete(REQUEST_COUNT);
                if (page == 1) {
                    totalArray = (JSONArray) task.getResult().get("totalList");
                }
                if (!task.getResult().isCache()) {
                    recycleAdapter.param("is_app_first", -1);
                }
                // Fewer than REQUEST_COUNT items marks the end. For example, 7 turns load-more
                // off, while exactly 10 leaves it on, so a final page of 10 is followed by one
                // more load that returns fewer.
                if (task.getResult().getList().size() < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    mRecyclerView.setNoMore(false);
                }
                // The title is set on every page, not only page 1; setFragmentTitle receives the
                // page number.
                setFragmentTitle(page, SafeJsonUtil.getString(task.getResult().json(), "cat_name"));
            }
        });

        // Two vertical columns. GAP_HANDLING_NONE keeps items where they were laid out instead of
        // moving them to fill column gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recycleAdapter.refresh();
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recycleAdapter.next();
            }
        });

        // Pages after 1 send content_id filtered from page 1's totalList; before page 1 succeeds,
        // totalArray is still null when passed.
        recycleAdapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                if (page > 1) {
                    recycleAdapter.param("content_id", FilterUtil.filterVideoIds(page, totalArray));
                }
            }
        });

        // floatAdV is looked up only with a "_page" argument, so loadAd and the slide animations
        // are reached only then.
        if (!TextUtils.isEmpty(getArguments().getString("_page"))) {
            floatAdV = (FrescoImageView) getView().findViewById(R.id.float_ad);
            loadAd();
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Idle slides the ad in and any other state slides it out. isScrolling is set
                    // afterwards and read only when an animation ends, so a change during an
                    // animation queues the opposite slide.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        switchIn();
                        isScrolling = false;
                    } else {
                        switchOut();
                        isScrolling = true;
                    }
                }
            });
        }
    }

    /**
     * isSwitchShow is true while the ad rests in place, the two -ing flags mark a running slide,
     * and isScrolling holds the last reported scroll state.
     */
    boolean isSwitchining = false;
    boolean isSwitchOuting = false;
    boolean isSwitchShow = true;
    boolean isScrolling = false;

    /**
     * Over 300 ms, the translation goes from three times 50 dp in pixels right of place back to 0
     * (450 px to 0 if 50 dp is 150 px). It is skipped when the ad is already shown, an animation
     * is running or the fragment is detached. On end, it slides out again if scrolling resumed.
     */
    public void switchIn() {
        if (isSwitchShow || isSwitchOuting || isSwitchining || isDetached()) {
            return;
        }
        isSwitchining = true;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(), 50), 0);
        valueAnimator.setTarget(floatAdV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                isSwitchShow = true;
                isSwitchining = false;
                if (isScrolling) {
                    switchOut();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewHelper.setTranslationX(floatAdV, -(float) valueAnimator.getAnimatedValue() * 3);
            }
        });

    }

    /**
     * Moves the shown ad from 0 to three times 50 dp in pixels to the right, and on end slides it
     * back in if the list went idle meanwhile.
     */
    public void switchOut() {
        if (!isSwitchShow || isSwitchOuting || isSwitchining || isDetached()) {
            return;
        }
        isSwitchOuting = true;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -IUtil.dip2px(getActivity(), 50));
        valueAnimator.setTarget(floatAdV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                isSwitchShow = false;
                isSwitchOuting = false;
                if (!isScrolling) {
                    switchIn();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewHelper.setTranslationX(floatAdV, -(float) valueAnimator.getAnimatedValue() * 3);
            }
        });

    }

    /**
     * Uses the first picture of the first "index_floating" ad and opens the ad's link on tap. A
     * null or empty list returns early, and any exception, such as an ad without pictures, leaves
     * floatAdV unchanged.
     */
    public void loadAd() {
        Ioc.get(ConfigService.class).loadAd("index_floating", new Task<List<PicAd>>() {
            @Override
            public void onResult(List<PicAd> picAds) {
                if (picAds == null || picAds.size() <= 0) return;
                try {
                    final PicAd ad = picAds.get(0);
                    final Pic pic = ad.getPics().get(0);
                    floatAdV.loadView(pic.getUrl(), R.color.transparent);
                    floatAdV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UrlScheme.toUrl(getActivity(), ad.getLink());
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return recycleAdapter;
    }

    /**
     * If the list is not at the top, it only scrolls back smoothly; a refresh is forced only when
     * it is already there. Before onActivityCreated the call does nothing.
     */
    @Override
    public void refresh() {
        if (mRecyclerView != null) {
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

}
