/*
 * Pager adapter over a caller-supplied list of fragments. getItem and getCount read that list
 * directly, so the list must not change without notifying the adapter. finishUpdate catches
 * NullPointerException from the superclass and continues. getPageTitle returns an empty string for
 * every position.
 */
package net.duohuo.magappx.main.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class UserFragmentAdapter extends FragmentStatePagerAdapter {

	/**
	 * The empty initial list is replaced by the constructor argument; the adapter keeps the
	 * caller's list reference.
	 */
	List<Fragment> fragmentList = new ArrayList<Fragment>();
	private List<String> mTitles;

	public UserFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
		super(fm);
		this.fragmentList = fragmentList;
	}

	public UserFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitle) {
		super(fm);
		this.fragmentList = fragmentList;
		this.mTitles = mTitle;
	}

	@Override
	public Fragment getItem(int position) {
		return fragmentList.get(position);
	}

	@Override
	public int getCount() {
		return fragmentList.size();
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		try{
			super.finishUpdate(container);
		}catch(NullPointerException e){

		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "";
	}

}
