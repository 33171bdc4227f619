/*
 * Builds a paged list of show tabs from the circle configuration request. onCreateView picks the
 * home nav bar or the normal one by the homePosition argument, wires the search and page-change
 * handlers, then fetches the configuration with no progress dialog. When the reply succeeds and
 * the fragment is still added, init turns the list into Tab objects, draws one text tab per entry
 * into topBoxV and feeds a state pager adapter that resolves each tab's link to a fragment.
 * selectTab keeps the tab text colours in step with the current page, and tabs and tabVs share the
 * same index order.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The shows tab of the home page: the show tabs of the show configuration, one list page each.
 */
public class ShowIndexListFragment extends TabFragment {

    MagicIndicator tabBox;
    ViewPager viewPager;
    RefreshScollStickyNavLayout stickyNavLayout;
    LinearLayout topBoxV;
    ImageView naviAction;
    ImageView shareV;
    ImageView details;
    NavibarView navibarView;
    View normalNaviV;
    View observerV;

    EventBus bus;

    /**
     * Replaced wholesale by init; the pager adapter reads this field on each call, and tabVs holds
     * the text view for tabs.get(i) at index i.
     */
    List<Tab> tabs = new ArrayList<>();
    List<TextView> tabVs = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_index_list, null);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        // getArguments() must be non-null here; a missing homePosition gives -1, which shows the
        // normal nav bar. Example: homePosition 2 passes 2 to navibarView and hides normalNaviV.
        int homePosition = getArguments().getInt("homePosition", -1);
        if (homePosition >= 0) {
            navibarView.setData(homePosition);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
        stickyNavLayout.setObserverView(observerV);
        shareV.setVisibility(View.GONE);
        details.setVisibility(View.GONE);
        naviAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlSchemeProxy.search(getActivity()).url(Ioc.get(SiteConfig.class).seekUrl).go();
            }
        });
        // Swiping and tapping a tab both end here, so the tab colours follow the visible page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        Net net = Net.url(API.Show.circleConfig);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // isAdded guards init, which needs getResources and getActivity; a reply arriving
                // after the fragment left its activity is dropped, as is any failed reply.
                if (result.success() && isAdded()) {
                    init(result);
                }
            }
        });
        return view;
    }

    void init(final Result result) {
        tabs = SafeJsonUtil.parseList(result.getList(), Tab.class);
        // A null or empty list yields one fallback tab; its is_info is unset, so the loop below
        // gives it a built-in link.
        if (tabs == null || tabs.isEmpty()) {
            tabs = new ArrayList<>();
            Tab tab = new Tab();
            tab.name = "默认";
            tabs.add(tab);
        }
        // Clearing both first keeps the topBoxV children and tabVs in step with the new tabs if
        // init runs again.
        topBoxV.removeAllViews();
        tabVs.clear();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            Tab tab = tabs.get(i);
            // Only tabs with is_info "1" keep the link from the server; the others get a built-in
            // scheme link from app_code. Example: style_type "grid" gives app_code +
            // "://showStaggeredVideoListFragment", while any other value, null included, gives
            // app_code + "://showMultiplelist".
            if (!"1".equals(tab.is_info)) {
                tab.link = getResources().getString(R.string.app_code) + ("grid".equals(tab.style_type) ? "://showStaggeredVideoListFragment" : "://showMultiplelist");
            }
            TextView tabV = new TextView(getActivity());
            tabV.setText(tab.name);
            // 12dp left and right, 10dp top and bottom.
            tabV.setPadding(IUtil.dip2px(getActivity(), 12), IUtil.dip2px(getActivity(), 10), IUtil.dip2px(getActivity(), 12), IUtil.dip2px(getActivity(), 10));
            tabV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the pager; the page-change listener then recolours the tabs.
                    viewPager.setCurrentItem(index);
                }
            });
            topBoxV.addView(tabV);
            tabVs.add(tabV);
        }
        // The tab strip is hidden when there is a single tab, such as the fallback one.
        topBoxV.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Reads the tabs field at call time; a link that resolves to no fragment yields an
                // empty Fragment, so the page count still matches tabs.size().
                Fragment fragment = UrlScheme.urlToFragment(tabs.get(position).link);
                if (fragment == null) {
                    return new Fragment();
                }
                // Keeps any arguments the resolved fragment already carries and adds to them.
                Bundle argument = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
                argument.putString("style_type", tabs.get(position).style_type);
                // Only the first page receives the two configuration JSON strings taken from the
                // captured result.
                if (position == 0) {
                    argument.putString("circle_basic_information", SafeJsonUtil.getString(result.json(), "circle_basic_information"));
                    argument.putString("circle_index_config", SafeJsonUtil.getString(result.json(), "circle_index_config"));
                }
                if (tabs.get(position).params != null) {
                    argument.putString("multiple_params", tabs.get(position).params.toJSONString());
                }
                fragment.setArguments(argument);
                return fragment;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        // Colours the first tab directly, since the pager opens on page 0.
        selectTab(0);
    }

    /**
     * Uses R.color.link for the tab at position and grey_dark for all others; a position outside
     * tabVs leaves every tab grey.
     */
    void selectTab(int position) {
        for (int i = 0; i < tabVs.size(); i++) {
            tabVs.get(i).setTextColor(getResources().getColor(i == position ? R.color.link : R.color.grey_dark));
        }
    }
}
