/*
 * Wraps an Activity's top navigation bar. init finds the bar's views through ButterKnife, and the
 * chainable setters then change the title, back area, action icons and action text, each returning
 * the same instance. Tapping the bar scrolls content to the top, and tapping the back area
 * finishes the Activity. Because init searches the inflated layout, it must run after
 * setContentView.
 */
package net.duohuo.magappx.common.comp.navibar;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.common.view.ScrollToTopHelper;

public class NavigatorBar implements ScrollToTopHelper{
	/**
	 * Builds the wrapper for an Activity whose content view is already set. If the layout has no
	 * R.id.navigator_bar, the bar comes back unbound and every view field stays null. setTitle and
	 * addView check for that case, while the other view methods assume binding happened.
	 */
	public static NavigatorBar init(Activity activity){
		NavigatorBar bar=new NavigatorBar();
		bar.activity=activity;
		if(activity.findViewById(R.id.navigator_bar)==null){
			return bar;
		}
		// Binding throws if a required id is absent from the layout. Optional ids are left null.
		ButterKnife.bind(bar, activity);
		if(activity.findViewById(R.id.blank_for_statue)!=null){
			bar.blankForStatueV=activity.findViewById(R.id.blank_for_statue);
		}
		IUtil.touchAlpha(bar.naviActionV);
		IUtil.touchAlpha(bar.naviBackV);
		IUtil.touchAlpha(bar.naviActionSecondV);
		IUtil.touchAlpha(bar.naviActionTextV);
		
		return bar;
	}
	
	
	@Nullable
	@BindView(R.id.navi_bar)
	RelativeLayout naviBarV;

	Activity activity;

	@BindView(R.id.navi_back_text)
	TextView naviBackTextV;
	
	@BindView(R.id.navi_back)
	LinearLayout naviBackV;

	@BindView(R.id.navi_title)
	TextView naviTitleV;
	
	@BindView(R.id.navi_action)
	ImageView naviActionV;
	
	
	@Nullable
	@BindView(R.id.navi_action_second)
	ImageView naviActionSecondV;
	
	@Nullable
	@BindView(R.id.navi_action_third)
	ImageView naviActionThirdV;
	
	@Nullable
	@BindView(R.id.navi_action_text)
	TextView naviActionTextV;
	
	@Nullable
	@BindView(R.id.navi_title_more)
	ImageView naviTitleMoreV;

	@BindView(R.id.navigator_bar)
	View navigatorBar;
	
	@BindView(R.id.icon_navi_back)
	ImageView iconNaviBackV;
	
	@BindView(R.id.navi_line)
	View lineV;

	View blankForStatueV;
	
	
	/**
	 * Bound to clicks on navi_bar. A registered callback takes priority. Otherwise the tap scrolls
	 * the Activity's ListView with id listview, and it does nothing if there is no such view.
	 */
	@OnClick(R.id.navi_bar)
	public void naviBarClick(){
		if(scollerTopCallback!=null){
			scollerTopCallback.scollToTop();
		}else{
			ListView listView=(ListView) activity.findViewById(R.id.listview);
			if(listView!=null){
				listView.smoothScrollToPosition(0);
			}
		}
	}
	
	public void show(){
		naviBarV.setVisibility(View.VISIBLE);
	}

	public void hide(){
		naviBarV.setVisibility(View.GONE);
	}
	
	public void setBackgroundColor(int color){
		navigatorBar.setBackgroundColor(color);
	}
	
	public String getTitle(){
		return naviTitleV.getText().toString();
	}
	
	
	public TextView getNaviBackTextView(){
		return naviBackTextV;
	}

	/**
	 * Unlike the other setters, this one tolerates a missing title view, so it works on an unbound
	 * bar.
	 */
	public NavigatorBar setTitle(CharSequence title){
		if(naviTitleV!=null){
			naviTitleV.setText(title);
		}
		return this;
	}
	
	/**
	 * navi_title_more is an optional binding, but this method dereferences it without a check, so
	 * the layout must define it.
	 */
	public NavigatorBar setTitleClick(View.OnClickListener listener){
		naviTitleMoreV.setVisibility(View.GONE);
		naviTitleV.setOnClickListener(listener);
		return this;
	}

	public NavigatorBar setAction(int icon, View.OnClickListener listener){
		naviActionV.setImageResource(icon);
		naviActionV.setOnClickListener(listener);
		naviActionV.setVisibility(View.VISIBLE);
		return this;
	}
	
	public NavigatorBar setAction(View.OnClickListener listener){
		naviActionV.setOnClickListener(listener);
		naviActionV.setVisibility(View.VISIBLE);
		return this;
	}
	
	/**
	 * The second and third action views are optional bindings, so this method and setThirdAction
	 * need a layout that defines them.
	 */
	public NavigatorBar setSecondAction(int icon, View.OnClickListener listener){
		naviActionSecondV.setImageResource(icon);
		naviActionSecondV.setOnClickListener(listener);
		naviActionSecondV.setVisibility(View.VISIBLE);
		return this;
	}
	
	
	public NavigatorBar setThirdAction(int icon, View.OnClickListener listener){
		naviActionThirdV.setImageResource(icon);
		naviActionThirdV.setOnClickListener(listener);
		naviActionThirdV.setVisibility(View.VISIBLE);
		return this;
	}
	
	public NavigatorBar setActionText(String text, View.OnClickListener listener){
		naviActionTextV.setText(text);
		naviActionTextV.setOnClickListener(listener);
		naviActionTextV.setVisibility(View.VISIBLE);
		return this;
	}
	
	
	public NavigatorBar setNaviBackTitle(String title){
		naviBackTextV.setText(title);
		return this;
	}
	
	/**
	 * The layout params are cast to LinearLayout.LayoutParams, so navi_bar must sit directly in a
	 * LinearLayout or this throws ClassCastException. The height is in pixels.
	 */
	public NavigatorBar setNaviBarHeight(int height){
		LinearLayout.LayoutParams params=(LinearLayout.LayoutParams) naviBarV.getLayoutParams();
		params.height=height;
		naviBarV.setLayoutParams(params);
		return this;
	}
	

	@OnClick(R.id.navi_back)
	public void finish(){
		activity.finish();
	}

	public NavigatorBar setIconNaviBack(int icon){
		iconNaviBackV.setImageResource(icon);
		return this;
	}
	
	public NavigatorBar setIconNaviBackVisible(int visiable){
		iconNaviBackV.setVisibility(visiable);
		return this;
	}
	
	
	public void hideAction(){
		naviActionV.setVisibility(View.GONE);
	}
	
	public void showAction(){
		naviActionV.setVisibility(View.VISIBLE);
	}
	
	public void setActionText(String text){
		naviActionTextV.setText(text);
	}
	
	public void hideBack(){
		naviBackV.setVisibility(View.GONE);
	}
	
	public void hideLineV(){
		lineV.setVisibility(View.GONE);
	}

	public void setVisible(boolean visible){
		naviBarV.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public int getNavigatorVisible(){
		return naviBarV.getVisibility();
	}
	
	public void setNaviLineBackgroundColor(int color){
		lineV.setBackgroundColor(color);
	}
	
	/**
	 * Appends the view as the last child when navigator_bar is a ViewGroup. On an unbound bar the
	 * call is ignored.
	 */
	public void addView(View view){
		if(navigatorBar!=null&&navigatorBar instanceof ViewGroup){
			((ViewGroup)navigatorBar).addView(view);
		}
	}
	
	public ImageView getNaviActionV() {
		return naviActionV;
	}

	/**
	 * Set through ScrollToTopHelper. While it is null, bar taps use the ListView fallback.
	 */
	ScollerTopCallback scollerTopCallback;

	@Override
	public void setScollerToTopCallback(ScollerTopCallback scollerTopCallback) {
		this.scollerTopCallback=scollerTopCallback;
	}
}
