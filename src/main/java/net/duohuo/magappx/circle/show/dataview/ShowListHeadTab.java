/*
 * Builds a header holding two alternative tab strips in one inflated layout: a two-option near
 * strip, used by the Context-only constructor, or a strip of up to four labelled tabs, used by the
 * varargs constructor. Clicks on either strip restyle the selection and report an index to
 * OnTabChangeListener, and setTab selects a labelled tab without a click. tabsAddTo and
 * nearTabsAddTo move a strip into another container, and the reset methods put it back into
 * tabsBox. isOutParent reports whether tabsBox has moved above its parent's top edge.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.magapp.R;

public class ShowListHeadTab implements View.OnClickListener {

	@BindView(R.id.tabs)
	ViewGroup tabsLayout;
	
	@BindView(R.id.near_tabs)
	ViewGroup nearTabs;
	
	/**
	 * Reports index 0 after restyling. The near strip is styled directly here and does not touch
	 * tab or bindTab.
	 */
	@OnClick(R.id.nearby_dynamic)
	public void leftClick() {
		listLineLeft.setVisibility(View.INVISIBLE);
		listLineRight.setVisibility(View.VISIBLE);
		nearbyDynamic.setTextColor(grey);
		nearbyUser.setTextColor(grey_shallow);
		if(onTabChangeListener != null) {
			onTabChangeListener.onTabChange(0);
		}
	}
	
	@OnClick(R.id.nearby_user)
	public void rightClick() {
		listLineLeft.setVisibility(View.VISIBLE);
		listLineRight.setVisibility(View.INVISIBLE);
		nearbyDynamic.setTextColor(grey_shallow);
		nearbyUser.setTextColor(grey);
		if(onTabChangeListener != null) {
			onTabChangeListener.onTabChange(1);
		}
	}

	@BindColor(R.color.grey_dark)
	int grey;

	@BindColor(R.color.grey_shallow)
	int grey_shallow;
	
	@BindView(R.id.nearby_dynamic)
	TextView nearbyDynamic;

	@BindView(R.id.nearby_user)
	TextView nearbyUser;
	
	@BindView(R.id.list_line_left)
	View listLineLeft;
	
	@BindView(R.id.list_line_right)
	View listLineRight;

	OnTabChangeListener onTabChangeListener;
	
	
	public interface OnTabChangeListener {
		void onTabChange(int idx);
	}

	View[] filterLines;
	TextView[] filterVs;
	
	/**
	 * Index of the selected labelled tab. At -1 nothing matches, so a bindTab before any setTab or
	 * click paints every label grey_shallow. The constructor's first-slot highlight leaves this at
	 * -1.
	 */
	private int tab = -1;
	public ViewGroup  tabsBox;
	
	public ShowListHeadTab(Context context) {
		tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs, null);
		ButterKnife.bind(this, tabsBox);
		tabsLayout.setVisibility(View.GONE);
		nearTabs.setVisibility(View.VISIBLE);
	}

	/**
	 * Needs at least one label. With none, all four slots are removed and the highlight step below
	 * finds no child.
	 */
	public ShowListHeadTab(Context context, String... tabArray) {
		tabsBox = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.show_list_head_tabs, null);
		ButterKnife.bind(this, tabsBox);
		tabsLayout.setVisibility(View.VISIBLE);
		nearTabs.setVisibility(View.GONE);
		// Arrays are sized to the labels shown, at most four, and are never filled; bindTab
		// uses only their length.
		this.filterVs = new TextView[Math.min(tabArray.length, 4)];
		this.filterLines = new View[this.filterVs.length];

		int count = tabArray.length > 4 ? 4 : tabArray.length;

		// Surplus slots are removed from the front. Example: 2 labels give 4 - 2 = 2 passes; each
		// removes child 0 of the shrinking list, leaving the last two slots.
		for (int i = 0; i < (4 - count); i++) {
			ViewGroup ll = (ViewGroup) tabsLayout.getChildAt(0);
			tabsLayout.removeView(ll);
		}

		// Tags are positions 0..count-1 after the removal, so each tag equals the label's index in
		// tabArray. onClick and bindTab read these tags back.
		for(int i = 0 ; i< count; i++) {
			ViewGroup ll = (ViewGroup) tabsLayout.getChildAt(i);
			TextView tv = (TextView) ll.getChildAt(0);
			tv.setText(tabArray[i]);
			tv.setTag(i);
			tv.setOnClickListener(this);
		}

		ViewGroup ll = (ViewGroup) tabsLayout.getChildAt(0);
		TextView tv = (TextView) ll.getChildAt(0);
		View line = ll.getChildAt(1);
		tv.setTextColor(grey);
		line.setVisibility(View.VISIBLE);
	}
	
	public void setVisible(int visible) {
		tabsBox.setVisibility(visible);
	}
	
	public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
		this.onTabChangeListener = onTabChangeListener;
	}

	/**
	 * Walks filterVs.length slots, one for each label shown.
	 */
	public void bindTab() {
		for(int i = 0 ; i< this.filterVs.length; i++) {
			ViewGroup ll = (ViewGroup) tabsLayout.getChildAt(i);
			TextView tv = (TextView) ll.getChildAt(0);
			View line = ll.getChildAt(1);
			int idx =  (int) tv.getTag();
			if(tab ==idx) {
				tv.setTextColor(grey);
				line.setVisibility(View.VISIBLE);
			}else {
				tv.setTextColor(grey_shallow);
				line.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * Only works after the labelled constructor, because the other constructor leaves filterVs
	 * null. An idx that matches no tag clears every highlight.
	 */
	public void setTab(int idx) {
		tab = idx;
		bindTab();
	}

	
	@Override
	public void onClick(View v) {
		// The listener gets the tag first. tab is stored and bindTab runs whether or not a
		// listener is set.
		Integer idx = (Integer) v.getTag();
		if(onTabChangeListener!=null)
			onTabChangeListener.onTabChange(idx);
			tab = (Integer) v.getTag();
			bindTab();
	}

	public View getTabs() {
		return tabsLayout;
	}
	
	/**
	 * Adds the labelled strip as a direct child of tabsBox.
	 */
	public void resetTabs() {
		tabsAddTo(tabsBox);
	}
	
	/**
	 * Does nothing when box already holds the strip. Otherwise, if the strip has been measured,
	 * the old parent's height is pinned to the strip's height plus one so it keeps its space after
	 * the strip leaves; for example, a 96px strip leaves a 97px parent.
	 */
	public void tabsAddTo(ViewGroup box) {
		ViewGroup parent = (ViewGroup) tabsLayout.getParent();
		if(box == parent) {
			return ;
		}
		
		if(tabsLayout.getHeight() > 0) {
			ViewGroup.LayoutParams lp = parent.getLayoutParams();
			lp.height=tabsLayout.getHeight()+1;
			parent.setLayoutParams(lp);
		}
		parent.removeView(tabsLayout);
		box.addView(tabsLayout);
	}
	

	public void nearResetTabs() {
		nearTabsAddTo(tabsBox);
	}

	/**
	 * Same as tabsAddTo, except that box is emptied first, so afterwards it holds only nearTabs.
	 */
	public void nearTabsAddTo(ViewGroup box) {
		ViewGroup parent = (ViewGroup) nearTabs.getParent();
		if(box == parent) {
			return ;
		}
	
		if(nearTabs.getHeight() > 0) {
			ViewGroup.LayoutParams lp = parent.getLayoutParams();
			lp.height=nearTabs.getHeight()+1;
			parent.setLayoutParams(lp);
		}
		parent.removeView(nearTabs);
		box.removeAllViews();
		box.addView(nearTabs);
	}
	
	public boolean isOutParent() {
		return isOutParent(0);
	}

	/**
	 * True once tabsBox's bottom, in its parent's coordinates, is at most height minus one plus
	 * move. With height 200 and move 0 that means bottom <= 199, or top <= -1; with move 50 it
	 * means top <= 49. An unmeasured box returns false.
	 */
	public boolean isOutParent(int move) {
		if(tabsBox.getHeight() > 0) {
			int parentBottom = (tabsBox.getHeight() - 1) + move;
			if( getRootView().getBottom() <= parentBottom) {
				return true;
			}
		}
		return false;
	}
	
	public View getRootView() {
		return tabsBox;
	}
	
	public interface OnScreenListener{
		void onScreen();
	}
	
	OnScreenListener onScreenListener;
    
	

	@OnClick(R.id.screen)
    public void screenClick() {
        if( onScreenListener != null) {
            onScreenListener.onScreen();
        }
    }

	public void setOnScreenListener(OnScreenListener onScreenListener) {
		this.onScreenListener = onScreenListener;
	}
	
}
