/*
 * Hosts the meet tab: a MagicIndicator title bar over a ViewPager whose pages are
 * IndexRunIntoSbFragment, MeetRankFragment or both. init reads the tab's style from TabConfig
 * through the homePosition argument and picks titles and fragments in the order the style sets. It
 * then rebuilds the navigator, the pager adapter and the indicator colours. The fragments and list
 * fields are shared by init and both adapters, which read them lazily. init runs when the activity
 * is created and again on each loginSuccess or switchAccountNumber event, and onDestroy removes
 * those listeners.
 */
package net.duohuo.magappx.membermakefriends.fragment;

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

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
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

public class IndexMeetMemberFragment extends TabFragment {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.page)
    ViewPager pageView;

    @BindView(R.id.navibar)
    public NavibarView navibarView;

    /**
     * Page fragments, index-aligned with list and refilled with new instances on every init.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Page titles; their count sets the page count for both the navigator and the pager.
     */
    List<String> list = new ArrayList<>();

    /**
     * Tab style from TabConfig: 0 gives index then rank, 1 index only, 2 rank only, 3 rank then
     * index. Any other value leaves list as it was.
     */
    int style;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meet_fragment_shortvideo_tab_container, null);
        ButterKnife.bind(this, view);
        return view;
    }

    EventBus bus;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bus = Ioc.get(EventBus.class);
        init();

        // Keyed by the class's simple name, the same key onDestroy uses to unregister. A
        // successful login re-runs init to rebuild the pages.
        bus.registerListener("loginSuccess", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                init();
                return super.doInUI(event);
            }
        });

        bus.registerListener("switchAccountNumber", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                init();
                return super.doInUI(event);
            }
        });
    }

    public void init() {
        // Yields -1 when homePosition is absent; getArguments() must be non-null or this call
        // throws.
        int position = getArguments().getInt("homePosition", -1);
        if (position >= 0) {
            TabConfig tabConfig = TabConfig.getInstance();
            TabConfig.TabBean bean = tabConfig.getTabs().get(position);
            // navi_middle is cleared on the shared TabConfig bean and written back before the
            // navibar reads that tab through setData.
            bean.setNavi_middle(0);
            tabConfig.getTabs().set(position, bean);
            navibarView.setData(position);
            navibarView.setVisibility(View.VISIBLE);
            navibarView.setScollerToTopCallback(new ScollerTopCallback() {
                @Override
                public void scollToTop() {
                    refresh();
                }
            });
            style = bean.getStyle();
            if (style == 0) {
                list.clear();
                list.add(getResources().getString(R.string.meet_index_title));
                list.add(getResources().getString(R.string.meet_rank_title));
            }
            if (style == 1) {
                list.clear();
                list.add(getResources().getString(R.string.meet_index_title));
            }
            if (style == 2) {
                list.clear();
                list.add(getResources().getString(R.string.meet_rank_title));
            }

            if (style == 3) {
                list.clear();
                list.add(getResources().getString(R.string.meet_rank_title));
                list.add(getResources().getString(R.string.meet_index_title));
            }
        } else {
            // With no homePosition, style and list keep their previous values; on the first run
            // that means style 0 and no titles.
            navibarView.setVisibility(View.GONE);
        }


        fragments.clear();
        // A single page hides the indicator. If list is empty, no fragments are added and the
        // pager shows no pages.
        if (list.size() == 1) {
            if (style == 1) {
                fragments.add(new IndexRunIntoSbFragment());
            }

            if (style == 2) {
                fragments.add(new MeetRankFragment());
            }
            magicIndicator.setVisibility(View.GONE);
        }

        if (list.size() == 2) {
            if (style == 0) {
                fragments.add(new IndexRunIntoSbFragment());
                fragments.add(new MeetRankFragment());
            }
            if (style == 3) {
                fragments.add(new MeetRankFragment());
                fragments.add(new IndexRunIntoSbFragment());
            }
        }

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Pivot for scrolling the title bar when the selected title moves.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                // position is init's local value: a configured tab takes its colours from
                // TabConfig, otherwise fixed grey resources are used.
                if (position >= 0) {
                    TabConfig tabConfig = TabConfig.getInstance();
                    TabConfig.TabBean bean = tabConfig.getTabs().get(position);
                    // The normal colour is the selected colour with cc inserted after the leading
                    // #. For example, #ff5500 becomes #ccff5500, the same RGB at about 80% alpha.
                    // This expects a #RRGGBB value; an #AARRGGBB value would grow to ten digits.
                    StringBuilder sb = new StringBuilder(bean.getNavi_title_color());
                    sb.insert(1, "cc");
                    simplePagerTitleView.setNormalColor(Color.parseColor(sb.toString()));//设置正常时文本颜色
                    simplePagerTitleView.setSelectedColor(Color.parseColor(bean.getNavi_title_color()));//设置选中时文本颜色
                } else {
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_shallow));//设置正常时文本颜色
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark));//设置选中时文本颜色
                }
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to that page.
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;//颜色渐变标签（选中和未选中，两种状态下的颜色会渐变）
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below, rather than
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                if (position >= 0) {
                    TabConfig tabConfig = TabConfig.getInstance();
                    TabConfig.TabBean bean = tabConfig.getTabs().get(position);
                    indicator.setColors(Color.parseColor(bean.getNavi_title_color()));
                } else {
                    indicator.setColors(ContextCompat.getColor(getContext(), R.color.link));
                }
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so it follows page scrolls and selection.
        ViewPagerHelper.bind(magicIndicator, pageView);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each call gives the fragment a fresh argument Bundle; only
                // IndexRunIntoSbFragment receives isLoaction, copied from its own field.
                Fragment fragment = fragments.get(position);
                Bundle bundle = new Bundle();
                if (fragment instanceof IndexRunIntoSbFragment) {
                    bundle.putBoolean("isLoaction", ((IndexRunIntoSbFragment) fragment).isLoaction);
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public long getItemId(int position) {
                // Ids come from the fragment instance's hashCode, so fragments recreated by init
                // get new ids instead of matching cached ones by position.
                return fragments.get(position).hashCode();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                try {
                    super.finishUpdate(container);
                } catch (Exception e) {

                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);

            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and re-add every page when the adapter
                // changes.
                return POSITION_NONE;
            }
        };

        // All pages, at most two, are kept alive, so switching tabs does not recreate them.
        pageView.setOffscreenPageLimit(list.size());
        pageView.setAdapter(adapter);
        pageView.setCurrentItem(0);

        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same keys as the registration, so both init triggers stop once the fragment is
        // destroyed.
        bus.unregisterListener("loginSuccess", getClass().getSimpleName());
        bus.unregisterListener("switchAccountNumber", getClass().getSimpleName());
    }
}
