package net.duohuo.magappx.common.dataview.adapter;

import android.support.v4.view.PagerAdapter;

public class ViewPagerAdapter extends PagerAdapter {
}
