/*
 * Serves a fixed list of prebuilt views as ViewPager pages. It adds a view to the container when
 * its page is created and removes it when the page is destroyed.
 */
package net.duohuo.magappx.common.dataview.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over a fixed list of ready-made views.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // Reads the list on every call, so if the caller changes it, notifyDataSetChanged() is
        // needed.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view that already has a parent makes addView throw.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is detached but stays in the list, so the same instance is reused when the page
        // comes back.
        container.removeView((View) object);
    }
}
