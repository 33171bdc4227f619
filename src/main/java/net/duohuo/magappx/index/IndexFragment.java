/*
 * Builds the home tab screen from the "index_fragment" page config. It parses the config into Tab
 * entries, then binds a MagicIndicator title strip to a ViewPager whose pages are fragments
 * resolved from each tab's link through UrlScheme. init(position) is the entry point:
 * onActivityCreated calls it with 0, and so does every "index_fragment_change" event while the
 * fragment is resumed. It rebuilds only when the sequence of tab uniqids changes; otherwise it
 * just switches to position. The tabs, fragments and tabstring fields are shared by init, the
 * pager adapter and refresh, and fragments is a lazily filled cache aligned index for index with
 * tabs.
 */
package net.duohuo.magappx.index;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.MonitorCenter;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.more.view.AllColumnPopuView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

@SuppressWarnings("deprecation")
public class IndexFragment extends TabFragment {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.page)
    ViewPager pageView;
    @BindView(R.id.navi_action)
    View naviActionV;
    @BindView(R.id.navi_title)
    View navititlepicV;
    @BindView(R.id.feature_dot)
    View dotV;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.navigator_bar)
    View normalNaviV;
    @BindView(R.id.index_tab_shadow)
    View indexTabShadowV;
    @BindView(R.id.shadow_left)
    View shadowLeftV;
    @BindView(R.id.shadow_right)
    View shadowRightV;

    private View view;

    List<Tab> tabs = new ArrayList<>();

    FragmentStatePagerAdapter adapter;

    String tabstring = "";
    ConfigService configService;
    EventBus bus;
    List<Fragment> fragments = new ArrayList<>();
    AppPreference appPreference;
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a recreated view reuses the same hierarchy and
        // the binding and service lookups run only once.
        if (view == null) {
            view = inflater.inflate(R.layout.index_fragment, null);
            configService = Ioc.get(ConfigService.class);
            ButterKnife.bind(this, view);
            bus = Ioc.get(EventBus.class);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IUtil.init(getActivity());
        appPreference = Ioc.get(AppPreference.class);
        // Resetting both lists makes the next init see an empty current uniqid string, so any
        // usable config forces a full rebuild.
        fragments = new ArrayList<>();
        tabs = new ArrayList<>();
        init(0);
        // getArguments() must be non-null here. A homePosition of 0 or more replaces the normal
        // navigator bar with a NavibarView set to that index, while the default -1 keeps the
        // normal bar.
        int homePosition = getArguments().getInt("homePosition", -1);
        if (homePosition >= 0) {
            navibarView.setData(homePosition);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        // Each edge gets a gradient that is opaque white at the outer side and transparent inward,
        // fading the titles there; init sets their visibility per page.
        ShapeUtil.shapeRectShadow(shadowLeftV, "#00FFFFFF", "#FFFFFFFF",
                GradientDrawable.Orientation.RIGHT_LEFT);
        ShapeUtil.shapeRectShadow(shadowRightV, "#00FFFFFF", "#FFFFFFFF",
                GradientDrawable.Orientation.LEFT_RIGHT);
    }

    /***
     * 加载tab
     */
    public void init(int position) {
        // Without a view, the bound fields cannot be used, so a call that arrives while no view
        // exists does nothing.
        if (getView() == null) {
            return;
        }
        String str = configService.loadPage("index_fragment");
        // An empty or literal "null" config leaves nothing to build. Instead, a snapshot of the
        // MonitorCenter flags is reported through MobclickAgent as an error, and the screen is
        // left unchanged.
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            try {
                MonitorCenter.usedConfig = "usedConfig:" + str;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("enterConfig", MonitorCenter.enterConfig);
                jsonObject.put("loadConfig", MonitorCenter.loadConfig);
                jsonObject.put("usedConfig", MonitorCenter.usedConfig);
                jsonObject.put("isFisrtToConfig", appPreference.isFisrtToConfig + "");
                jsonObject.put("isCacheCleared", MonitorCenter.isCacheCleared);
                // confirm reads the page again, so the report shows whether the config is still
                // missing at the moment of reporting.
                jsonObject.put("confirm", TextUtils.isEmpty(configService.loadPage("index_fragment"))
                        || "null".equals(configService.loadPage("index_fragment")));
                MobclickAgent.reportError(getActivity(), new Exception(jsonObject.toJSONString()));
            } catch (Exception e) {
                // If building the snapshot throws, a fixed marker error is reported instead, so
                // the failure is still recorded.
                MobclickAgent.reportError(getActivity(), new Exception("selferr"));
            }
            return;
        }
        // Marks that a usable config has been seen; the preference is committed only on the first
        // change to true.
        if (!appPreference.isFisrtToConfig) {
            appPreference.isFisrtToConfig = true;
            appPreference.commit();
        }
        // current and next are comma-joined uniqids; for example, tabs a and b give "a,b,". Only
        // the ids and their order are compared, so renaming a tab that keeps its uniqid does not
        // trigger a rebuild.
        String current = "";
        for (Tab tab : tabs) {
            current += (tab.uniqid + ",");
        }
        String next = "";
        List<Tab> list = SafeJsonUtil.parseList(str, Tab.class);
        // If the parsed list is empty, only the tab shadow is hidden and any tabs already shown
        // stay in place.
        if (list.size() == 0) {
            indexTabShadowV.setVisibility(View.GONE);
            return;
        }
        for (Tab tab : list) {
            next += (tab.uniqid + ",");
        }

        // The md5 values of the two joined strings decide between a full rebuild here and a simple
        // page switch in the else branch.
        if (tabstring == null || !StrUtil.md5(current).equals(StrUtil.md5(next))) {
            tabstring = str;
            // tabs is replaced through the field, which the navigator adapter, pager adapter,
            // click and page listeners all read at the time they run.
            tabs = JSON.parseArray(tabstring, Tab.class);
            final SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            boolean multicolumn = siteConfig.is_open_index_multi_column == 1;
            indexTabShadowV.setVisibility(View.GONE);
            // In multi-column mode, the more button opens AllColumnPopuView for the uniqid of the
            // tab currently on screen.
            if (multicolumn) {
                getView().findViewById(R.id.more).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllColumnPopuView allColumnPopuView = new AllColumnPopuView(getActivity(), tabs.get(pageView.getCurrentItem()).uniqid);
                        allColumnPopuView.show(getActivity());
                    }
                });
            }
            // The strip is hidden only when there is at most one tab and multi-column mode is off;
            // for example, one tab with multi-column on still shows it.
            magicIndicator.setVisibility(tabs.size() <= 1  && !multicolumn ? View.GONE : View.VISIBLE);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            // Adjust mode, used only when multi-column is off, spreads the titles across the fixed
            // width instead of a scrollable row.
            if (!multicolumn) {
                commonNavigator.setAdjustMode(true);
            }
            commonNavigator.setScrollPivotX(0.65f);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // getCount reads the field at call time, so it follows the tabs list that
                    // later rebuilds replace.
                    return tabs == null ? 0 : tabs.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    ScaleTransitionPagerTitleView simplePagerTitleView = null;
                    simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(tabs.get(index).name);           // 设置标题
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);    // 设置文字大小
                    simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_shallow));   // 设置普通颜色
                    simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.grey_dark)); // 设置选中颜色
                    // Tapping a title selects its page; each listener captures its own final
                    // index.
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageView.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    // MODE_EXACTLY draws a fixed 20dp by 2dp line with 1dp rounded corners under
                    // the selected title, whatever the title's width.
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(UIUtil.dip2px(context, 2));
                    indicator.setLineWidth(UIUtil.dip2px(context, 20));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(ContextCompat.getColor(getContext(), R.color.link));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // Ties the indicator's scrolling and selection to the pager's page events.
            ViewPagerHelper.bind(magicIndicator, pageView);

            // fragments is refilled with one null slot per tab, and getItem fills each slot the
            // first time that page is requested, so indices stay aligned with tabs.
            fragments.clear();
            for (int i = 0; i < tabs.size(); i++) {
                fragments.add(null);
            }

            // A non-empty index_title resource hides the title picture view; the getHost check
            // keeps getResources from being called while the fragment is detached.
            if (getHost() != null) {
                if (!TextUtils.isEmpty(getResources().getString(R.string.index_title))) {
                    navititlepicV.setVisibility(View.GONE);
                }
            }
            adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // A cached fragment is reused; otherwise one is built from the tab link and
                    // stored. A link that resolves to no fragment yields a blank Fragment that is
                    // not cached, so the next request tries the link again.
                    Fragment fragment;
                    if (fragments.get(position) != null) {
                        fragment = fragments.get(position);
                    } else {
                        fragment = UrlScheme.urlToFragment(tabs.get(position).link);
                        if (fragment == null) {
                            return new Fragment();
                        }
                        Bundle bundle = fragment.getArguments();
                        if (bundle == null) {
                            bundle = new Bundle();
                        }
                        // Only the first tab receives the index_page marker.
                        if (position == 0) {
                            bundle.putString("_page", "index_page");
                        }
                        if (!TextUtils.isEmpty(tabstring)) {
                            // uniqid is read from the raw JSON by position; it matches tabs
                            // because both come from the same tabstring. position is passed as a
                            // String.
                            bundle.putString("uniqid", JSON.parseArray(tabstring).getJSONObject(position).getString("uniqid"));
                            bundle.putString("position", String.valueOf(position));
                        }
                        fragment.setArguments(bundle);
                        fragments.set(position, fragment);
                    }
                    return fragments.get(position);
                }

                @Override
                public void finishUpdate(ViewGroup container) {
                    // Exceptions from finishing the fragment transaction are swallowed instead of
                    // being thrown to the caller.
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
                    // POSITION_NONE makes every notifyDataSetChanged discard all current pages and
                    // request them again, so a rebuild with new tabs shows no stale page.
                    return POSITION_NONE;
                }

                // The count follows fragments, which holds exactly tabs.size() slots after the
                // refill above.
                @Override
                public int getCount() {
                    return fragments.size();
                }
            };

            // The left fade is hidden on the first page and the right fade on the last. For
            // example, with three tabs, page 0 shows only the right fade and page 2 only the left.
            shadowLeftV.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            shadowRightV.setVisibility(position == tabs.size() - 1 ? View.GONE : View.VISIBLE);
            // Keeps the edge fades in step with each newly selected page.
            pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    shadowLeftV.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                    shadowRightV.setVisibility(i == tabs.size() - 1 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            pageView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Selection waits 300 ms. The first tab whose is_default is "1" wins over position;
            // for example, is_default values 0,1,1 select page 1 whatever position was. position
            // applies only when no tab is a default.
            if (tabs.size() > 0 && tabs.size() > position) {
                final int finalPosition=position;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean hasDefault = false;
                        int pos = -1;
                        for (int i = 0; i < tabs.size(); i++) {
                            if ("1".equals(tabs.get(i).is_default)) {
                                hasDefault = true;
                                pos = i;
                                pageView.setCurrentItem(pos);
                                break;
                            }
                        }
                        if (!hasDefault) {
                            pageView.setCurrentItem(finalPosition);
                        }
                    }
                },300);
            }
        } else if (tabs.size() > 0 && tabs.size() > position) {
            // Same tab set, no rebuild: this only moves to position when it is in range, and
            // is_default is not consulted.
            pageView.setCurrentItem(position);
        }

    }

    /**
     * Acts on the current page. If its list is exactly at the top, a MagListView starts its
     * automatic refresh; otherwise the list scrolls smoothly to the top and snaps there 900 ms
     * later. If no list is found, the page is cast to TabFragment and asked to refresh.
     */
    @Override
    public void refresh() {
        Fragment currentFragment = null;
        // The bounds check covers a pager index beyond the cached slots; a slot can still be null
        // if that page has never been created.
        if (fragments.size() > pageView.getCurrentItem()) {
            currentFragment = fragments.get(pageView.getCurrentItem());
        }
        boolean top = false;
        if (null != currentFragment && null != currentFragment.getView()) {
            // listV is overwritten only when the page has a view; if the page or its view is
            // missing, the list found on an earlier call is used.
            listV = (ListView) currentFragment.getView().findViewById(R.id.listview);
        }
        if (listV != null) {
            // At the top means adapter position 0 is visible and its first child's top is at
            // offset 0, so a partly scrolled first row does not count.
            if (listV.getFirstVisiblePosition() == 0) {
                View firstView = listV.getChildAt(0);
                if (firstView != null && firstView.getTop() == 0) {
                    top = true;
                }
            }
            if (top) {
                if (listV instanceof MagListView) {
                    ((MagListView) listV).autoRefresh();
                }
            } else {
                listV.smoothScrollToPosition(0);
                // The delayed setSelection puts the list at position 0 even if the smooth scroll
                // stops short.
                listV.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listV.setSelection(0);
                    }
                }, 900);
            }
        } else if (null != currentFragment) {
            ((TabFragment) currentFragment).refresh();
        }
    }


    /**
     * listV is shared between refresh and the delayed runnable, which reads the field when it
     * runs.
     */
    ListView listV;

    @Override
    public void onResume() {
        super.onResume();
        // The feature dot is only hidden here once the search update has been seen.
        if (appPreference.hasSeeSearchUpdate) {
            dotV.setVisibility(View.GONE);
        }
        /***
         * 监听改变tab事件
         */
        Ioc.get(EventBus.class).registerListener("index_fragment_change", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                // The first event parameter must be an Integer page position; init then either
                // rebuilds or switches page.
                init((Integer) event.getParams()[0]);
                return super.doInUI(event);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering under the same event name and class-name key as onResume limits tab-change
        // handling to the time between resume and stop.
        Ioc.get(EventBus.class).unregisterListener("index_fragment_change", getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment fragment = null;
        // Passes the hidden state only to the current page, and only if its fragment has been
        // created.
        if (fragments.size() > pageView.getCurrentItem()) {
            fragment = fragments.get(pageView.getCurrentItem());
        }
        if (null != fragment) {
            fragment.onHiddenChanged(hidden);
        }
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view) {
    }
}
