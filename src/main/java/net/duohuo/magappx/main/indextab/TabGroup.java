/*
 * Builds the home screen's bottom tab bar and switches the page each tab owns inside
 * R.id.content_frame. addTab inflates a tab view, names it from the TabConfig entry at its
 * position, gives it an equal share of the bar, and wires its click to onTabClick. onTabClick
 * hides the current page and shows the chosen one, creating it on first use with "homePosition"
 * set. It then colours the chosen tab with the theme colour and the others grey, and tells the
 * optional listener. current starts null, so the first onTabClick only adds a page and hides
 * nothing.
 */
package net.duohuo.magappx.main.indextab;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The home screen's bottom bar (R.id.tab_group) and its pages (in R.id.content_frame): each tab
 * shows its page, made when first shown with the argument "homePosition"; tapping the shown tab
 * again refreshes its page.
 */
public class TabGroup {

    private final FragmentActivity activity;
    private final TabConfig tabConfig;
    private final ViewGroup barV;
    private final List<TabView> tabs = new ArrayList<TabView>();
    /**
     * The tab whose page is showing. It is compared by identity to spot a repeat tap.
     */
    private TabView current;
    private TabView msgTab;
    private TabView.OnTabClickListener onTabClickListener;

    public TabGroup(FragmentActivity activity, TabConfig tabConfig) {
        this.activity = activity;
        this.tabConfig = tabConfig;
        this.barV = (ViewGroup) activity.findViewById(R.id.tab_group);
    }

    /**
     * position must be an index within tabConfig.getTabs(). It also becomes the page's
     * "homePosition" argument and part of its fragment tag.
     */
    public TabView addTab(int position, Integer iconNormal, Integer iconFocused, Class fragmentClass) {
        View view = LayoutInflater.from(activity).inflate(R.layout.index_tab_item, barV, false);
        final TabView tabView = new TabView(view, position, iconNormal, iconFocused, fragmentClass);
        TabConfig.TabBean bean = tabConfig.getTabs().get(position);
        tabView.nameV.setText(bean.getName());
        // Each tab starts unfocused and grey until onTabClick picks one.
        tabView.setFocused(false, Color.GRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(tabView);
            }
        });
        tabs.add(tabView);
        addCustomView(view);
        return tabView;
    }

    public TabView addTabWithCount(int position, Integer iconNormal, Integer iconFocused, Class fragmentClass) {
        TabView tabView = addTab(position, iconNormal, iconFocused, fragmentClass);
        // Same as addTab, with the unread count set to 0 from the start.
        tabView.setUnReadCount(0);
        return tabView;
    }

    public void addCustomView(View view) {
        // Width 0 with weight 1 splits the bar equally among every view added, tabs and custom
        // views alike.
        barV.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public void setMsgTab(TabView msgTab) {
        this.msgTab = msgTab;
    }

    public void setOnTabClickListener(TabView.OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public List<TabView> getTabs() {
        return tabs;
    }

    public TabView getCurrent() {
        return current;
    }

    /**
     * Shows the tab's page; a tab that needs login sends a guest to the login page instead.
     */
    public void onTabClick(TabView tabView) {
        if (tabView == null) {
            return;
        }
        // The guest check runs before the repeat-tap check, so a login-only tab never becomes
        // current for a guest.
        if (tabView.needLogin && !UserApi.checkLogin()) {
            UrlSchemeProxy.login(activity).go();
            return;
        }
        // A repeat tap on the shown tab refreshes its page instead of running a transaction, and
        // the listener is not told.
        if (tabView == current) {
            if (current.fragment instanceof BaseFragment) {
                ((BaseFragment) current.fragment).refresh();
            }
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (current != null && current.fragment != null) {
            transaction.hide(current.fragment);
        }
        if (tabView.fragment == null) {
            try {
                // newInstance needs a public no-argument constructor. Any failure is rethrown, so
                // the app stops instead of leaving a tab with no page.
                tabView.fragment = (Fragment) tabView.fragmentClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("can not create " + tabView.fragmentClass, e);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("homePosition", tabView.position);
            tabView.fragment.setArguments(bundle);
            // The tag is "tab" plus the position, e.g. "tab2" for position 2.
            transaction.add(R.id.content_frame, tabView.fragment, "tab" + tabView.position);
        } else {
            transaction.show(tabView.fragment);
        }
        // commitAllowingStateLoss lets a tap that comes after state is saved still switch pages
        // rather than throw.
        transaction.commitAllowingStateLoss();
        int focused = Color.GRAY;
        try {
            // A missing or unparsable theme colour throws here and is swallowed, leaving the
            // chosen tab grey like the rest.
            focused = Color.parseColor(tabConfig.getTheme_color());
        } catch (Exception e) {
        }
        for (TabView tab : tabs) {
            tab.setFocused(tab == tabView, tab == tabView ? focused : Color.GRAY);
        }
        // current is updated only after the transaction, so the hide above acted on the previous
        // page.
        current = tabView;
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(tabView);
        }
    }
}
