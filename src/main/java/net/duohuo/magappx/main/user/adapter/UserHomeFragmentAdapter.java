package net.duohuo.magappx.main.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments that stay alive while the pager lives.
 */
public class UserHomeFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList;

    /**
     * The list is kept by reference, not copied. After changing it, call notifyDataSetChanged
     * before the pager reads it again.
     */
    public UserHomeFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions 0 to getCount() - 1.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
