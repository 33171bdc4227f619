/*
 * Shows the video columns as a swipeable tab strip. The fragment either stands alone or acts as a
 * bottom tab of the home screen, chosen by its "showType" argument. The column list is fetched
 * from the network. Only then are the title indicator and a FragmentStatePagerAdapter built, and
 * each page's child fragment is created from the column's link. Child fragments are cached by
 * index in the fragments list. onHiddenChanged and refresh() forward to the current page, and both
 * only reach a child once the column list has loaded.
 */
package net.duohuo.magappx.video.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.dataview.VideoToolsDataView;
import net.duohuo.magappx.video.model.VideoTab;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@FragmentSchemeName("videoColumn")
public class VideoContainerFragment extends TabFragment {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.page)
    ViewPager pageView;
    @BindView(net.duohuo.core.R.id.top)
    LinearLayout topLinearLayout;

    /**
     * Holds one slot per column, filled in the same order as the tabs, and a null slot means that
     * page's child has not been created yet. The list stays empty until the column list arrives.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    View view;

    //** 作为首页底部 tab 显示 **//
    boolean isOnTab = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.video_container_fragment_layout, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 首页 tab 的位置，用于取导航颜色
        int finalPosition = -1;

        if (getArguments() != null) {
            String showType = getArguments().getString("showType", "");
            // The fragment runs in tab mode only when "showType" is exactly "tab". With no
            // arguments at all, it keeps the non-tab look and the home position stays -1.
            isOnTab = "tab".equals(showType);
            finalPosition = getArguments().getInt("homePosition", -1);
        }

        if (isOnTab) {
            // In tab mode, a tools bar built with null data is added to the top layout.
            VideoToolsDataView videoToolsDataView = new VideoToolsDataView(getActivity());
            videoToolsDataView.setData(null);
            topLinearLayout.addView(videoToolsDataView.getRootView());

            // The status bar spacer is shown, and setLayoutParams is called only when the status
            // bar height lies strictly between 18dp and 50dp. For example, at density 3 a 72px bar
            // is inside the range of 54px to 150px and is applied. Any exception while sizing the
            // spacer is swallowed.
            View statuVeiw = getView().findViewById(R.id.blank_for_statue);
            statuVeiw.setVisibility(View.VISIBLE);
            try {
                ViewGroup.LayoutParams layoutParams = statuVeiw.getLayoutParams();
                layoutParams.height = IUtil.getStatusHeight();
                if (layoutParams.height < IUtil.dip2px(getActivity(), 50)
                        && layoutParams.height > IUtil.dip2px(getActivity(), 18)) {
                    statuVeiw.setLayoutParams(layoutParams);
                }
            } catch (Exception ex) {

            }

            // The slide bar is looked up in the hosting activity, not in this fragment, and is
            // hidden only if the activity has one.
            View slide_bar = getActivity().findViewById(R.id.slide_bar);
            if (null != slide_bar) {
                slide_bar.setVisibility(View.GONE);
            }

            // The top bar takes the navigation color that the home tab config stores at this
            // fragment's home position.
            topLinearLayout.setBackgroundColor(Color.parseColor(TabConfig.getInstance().getTabs().get(finalPosition).getNavi_color()));
        }
        // finalPosition is assigned more than once, so the anonymous classes below need this
        // separate copy that is never changed.
        int finalPosition1 = finalPosition;
        // Everything that depends on the column list is built inside this callback, so until the
        // request returns the pager has no adapter.
        Net.url(API.Video.columnList).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The page was left before the answer came: there is no activity to build in.
                if (getActivity() == null) {
                    return;
                }
                // Each element of the result list becomes one VideoTab, and the tab count fixes
                // the number of titles, cache slots and pages.
                final List<VideoTab> tabs = JSON.parseArray(result.getList().toJSONString(), VideoTab.class);
                CommonNavigator mCommonNavigator = new CommonNavigator(getActivity());
                mCommonNavigator.setScrollPivotX(0.65f);
                mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return tabs == null ? 0 : tabs.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        SimplePagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                        scaleTransitionPagerTitleView.setText(tabs.get(index).getName());
                        // Title text is 17sp when the fragment is a home tab and 16sp otherwise.
                        scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isOnTab ? 17 : 16);
                        // When a home position is known, both title colors come from the config.
                        // Otherwise two grey color resources are used.
                        if (finalPosition1 >= 0) {
                            TabConfig.TabBean tabBean = TabConfig.getInstance().getTabs().get(finalPosition1);
                            StringBuilder stringBuilder = new StringBuilder(tabBean.getNavi_title_color());
                            // Two hex digits are inserted after the first character to make the
                            // unselected color partly transparent. For example, "#333333" becomes
                            // "#cc333333", which is the same color at alpha 204 out of 255.
                            stringBuilder.insert(1, "cc");
                            scaleTransitionPagerTitleView.setNormalColor(Color.parseColor(stringBuilder.toString()));
                            scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor(tabBean.getNavi_title_color()));
                        } else {
                            scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.grey_shallow));
                            scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                        }

                        scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // In tab mode, tapping the title of the page already shown
                                // refreshes that page. Any other tap, or any tap outside tab mode,
                                // switches to the tapped page.
                                if(pageView.getCurrentItem()==index&&isOnTab){
                                    refresh();
                                }else{
                                    pageView.setCurrentItem(index);
                                }
                            }
                        });
                        return scaleTransitionPagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        // The underline is a fixed 20dp wide, 2dp high and has 1dp rounded
                        // corners, whatever the width of the title. Its color follows the same
                        // config-or-resource choice as the titles.
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setLineHeight(UIUtil.dip2px(context, 2));
                        indicator.setLineWidth(UIUtil.dip2px(context, 20));
                        indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                        indicator.setStartInterpolator(new AccelerateInterpolator());
                        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

                        if (finalPosition1 >= 0) {
                            indicator.setColors(Color.parseColor(TabConfig.getInstance().getTabs().get(finalPosition1).getNavi_title_color()));
                        } else {
                            indicator.setColors(ContextCompat.getColor(getContext(), R.color.link));
                        }
                        return indicator;
                    }
                });
                magicIndicator.setNavigator(mCommonNavigator);
                // Binding links pager scrolling to the indicator's position.
                ViewPagerHelper.bind(magicIndicator, pageView);
                // Clearing before padding with nulls keeps exactly one slot per tab, even if this
                // callback runs again.
                fragments.clear();
                for (int i = 0; i < tabs.size(); i++) {
                    //** 占位，子 fragment 在 getItem 中按需创建 **//
                    fragments.add(null);
                }
                FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

                    @Override
                    public Fragment getItem(int position) {

                        // A cached child is handed back as is. This matters because refresh()
                        // calls getItem directly, and it must get the live page rather than a new
                        // instance.
                        if (fragments.get(position) != null) {
                            return fragments.get(position);
                        }
                        String item = tabs.get(position).getLink();
                        Fragment fragment = UrlScheme.urlToFragment(item);
                        // An unknown link gives a blank BaseFragment, and it is not cached, so
                        // onHiddenChanged skips it and refresh reaches only its empty refresh().
                        if (fragment == null) {
                            fragment = new BaseFragment();
                            return fragment;
                        }
                        Bundle arguments = fragment.getArguments();
                        // This guarantees that every cached child has a Bundle of arguments,
                        // keeping any that urlToFragment already set.
                        fragment.setArguments(arguments == null ? new Bundle() : arguments);
                        // Only real children are stored, so later calls for this position return
                        // the same instance.
                        fragments.set(position, fragment);
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return tabs.size();
                    }

                    @Override
                    public void finishUpdate(ViewGroup container) {
                        try {
                            // Any exception thrown by the base adapter while finishing an update
                            // is swallowed here.
                            super.finishUpdate(container);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        super.destroyItem(container, position, object);
                    }
                };
                pageView.setAdapter(fragmentStatePagerAdapter);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The size check skips forwarding before the column list has loaded, when the list is
        // empty and the current item is 0. The null check skips pages whose child was never
        // cached.
        if(fragments.size()>pageView.getCurrentItem()){
            Fragment  fragment=fragments.get(pageView.getCurrentItem());
            if(fragment!=null){
                fragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Before the column list loads the pager has no adapter, so only the base refresh runs.
        // After that, getItem returns the cached child of the current page, or a new instance if
        // none is cached, and its refresh() is called.
        if(pageView.getAdapter()!=null){
            ((BaseFragment)((FragmentStatePagerAdapter)pageView.getAdapter()).getItem(pageView.getCurrentItem())).refresh();
        }
    }
}
