/*
 * Hosts the three short-video tabs in a ViewPager with a MagicIndicator title strip and opens on
 * the middle tab. When the arguments carry a non-negative homePosition, the matching TabConfig
 * entry drives the navibar and the title and indicator colours; otherwise the navibar is hidden
 * and fixed resource colours are used. The title strip, the pager adapter and the fragments list
 * all assume exactly three entries, in the same order as tabs. refresh forwards to whichever child
 * page is currently shown.
 */
package net.duohuo.magappx.video.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.main.indextab.TabFragment;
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

public class ShortVideoTabFragment extends TabFragment {

    /**
     * Bound by ButterKnife in onCreateView, so these fields are null before that runs.
     */
    @BindView(R.id.navibar)
    NavibarView navibarView;

    @BindView(R.id.page)
    ViewPager pageView;

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    /**
     * Index i titles fragments.get(i); both adapters hard-code a count of 3 to match.
     */
    String tabs[] = {"关注", "推荐", "附近"};
    List<Fragment> fragments = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shortvideo_tab_container, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Defaults to -1 when the argument is absent; getArguments itself must be non-null.
        final int position = getArguments().getInt("homePosition", -1);
        if (position >= 0) {
            TabConfig.TabBean tab = TabConfig.getInstance()
                    .getTabs().get(position);
            // The shared TabConfig entry is changed in place and stored back before
            // setData(position) reads it, so other readers of that list see the cleared value too.
            tab.setNavi_middle(0);
            TabConfig.getInstance().getTabs().set(position, tab);
            navibarView.setData(position);
            navibarView.setVisibility(View.VISIBLE);
            navibarView.setScollerToTopCallback(new ScollerTopCallback() {
                @Override
                public void scollToTop() {
                    // Tapping the navibar's scroll-to-top goes through refresh below, which
                    // reaches the current child page.
                    refresh();
                }
            });
        } else {
            navibarView.setVisibility(View.GONE);
        }

        fragments.add(new FriendSmallVideoFragment());
        fragments.add(new ColumnShortVideoStaggeredFragment());
        fragments.add(new NearbyShortVideoFragment());

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // While scrolling, the selected title is kept at 65% of the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                if (position >= 0) {
                    TabConfig.TabBean tab = TabConfig.getInstance()
                            .getTabs().get(position);
                    // Expects "#RRGGBB": inserting "cc" after '#' gives "#ccRRGGBB". For example,
                    // "#ff6600" becomes "#ccff6600", the same colour at alpha 0xcc for unselected
                    // titles, while the selected title uses the full colour.
                    StringBuilder sb = new StringBuilder(tab.getNavi_title_color());
                    sb.insert(1, "cc");
                    simplePagerTitleView.setNormalColor(Color.parseColor(sb.toString()));
                    simplePagerTitleView.setSelectedColor(Color.parseColor(tab.getNavi_title_color()));
                } else {
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_shallow));
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at 20dp wide instead of matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                if (position >= 0) {
                    indicator.setColors(Color.parseColor(TabConfig.getInstance().getTabs().get(position).getNavi_title_color()));
                } else {
                    indicator.setColors(ContextCompat.getColor(getContext(), R.color.link));
                }
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Feeds the pager's scroll and selection events to the indicator, so the line and title
        // scaling follow swipes.
        ViewPagerHelper.bind(magicIndicator, pageView);
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public long getItemId(int position) {
                // Each page is identified by the hash of the instance held in fragments, which is
                // what the adapter uses to find an already-added child fragment.
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the ViewPager treat every item as changed whenever
                // notifyDataSetChanged is called.
                return POSITION_NONE;
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // Any exception thrown while the child fragment transaction is committed is caught
                // and dropped.
                try {
                    super.finishUpdate(container);
                } catch (Exception e) {
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        };

        // A limit of 3 covers every page, so no page is torn down when swiping and each keeps its
        // loaded list.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(pagerAdapter);
        // Index 1 is the middle tab, tabs[1].
        pageView.setCurrentItem(1);
    }


    @Override
    public void refresh() {
        // getItem returns the same instance from fragments that the pager shows. Any exception,
        // such as a null adapter or pager before onActivityCreated has run, is caught and ignored.
        super.refresh();
        try {
            ((BaseFragment) ((FragmentPagerAdapter) pageView.getAdapter()).getItem(pageView.getCurrentItem()))
                    .refresh();
        } catch (Exception e) {
        }
    }


}
