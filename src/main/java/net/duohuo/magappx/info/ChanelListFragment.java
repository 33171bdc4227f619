/*
 * Shows a channel's info list with category tabs, a header of operational views, and a floating ad
 * button that slides aside while the list scrolls. onCreateView builds the view once and calls
 * init, which sets up a paged DataPageAdapter and fetches the channel config. That config fills
 * the top header, supplies the categories whose first cat_id starts the list, and can turn on the
 * floating button. Tab changes go through a Handler that sets the tab parameter and reloads. The
 * slide animations share boolean flags, so only one slide runs at a time and the latest scroll
 * state wins.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NetTabHeadView;
import net.duohuo.magappx.info.model.ChanelItem;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("channelList")
public class ChanelListFragment extends TabFragment implements NetTabHeadView.OnStringTabChangeListener{

	@BindView(R.id.listview)
	MagListView listview;
	View view;
	DataPageAdapter adapter;
	LinearLayout topLayout;
	/**
	 * Set from page 1's totalList and passed to FilterUtil.filterVideoIds to build content_id for
	 * every later page.
	 */
	private JSONArray totalArray;
	TopBlankDataView topBlankDataView;
	FrescoImageView floatAdV;
	public boolean showNavi = false;
	BeanAdapter headAdapter;
	/**
	 * Categories from info_config; more than one shows the tab header, and the first supplies the
	 * initial cat_id.
	 */
	List<ChanelItem> listItem;
	private NetTabHeadView tabs;

	/**
	 * Stays true until a config response applies the first category; a cached response sets it
	 * back to true, so that category is applied again.
	 */
	private boolean isLoadList = true;

	AppPreference appPreference;
	String channelId;
	boolean isSwitchining = false;//正在变换动画中
	boolean isSwitchOuting = false;
	/**
	 * True while the floating ad rests on screen; it starts true because the view begins
	 * untranslated.
	 */
	boolean isSwitchShow = true;
	/**
	 * Tracks whether the list is moving, so a slide that finishes can reverse toward the latest
	 * state.
	 */
	boolean isScrolling = false;
	/**
	 * Set once the index_floating ad returns at least one entry; while it is true on a _page
	 * fragment, the channel's own button is not applied.
	 */
	boolean isIndexAdShow = false;
	/**
	 * Empty until the config yields a first category; while it is empty, the adapter's refresh
	 * requests nothing.
	 */
	String catId = "";


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept in the field, so a later call reuses it without binding or
		// loading again.
		if (view == null){
			String page = getArguments().getString("_page");
			view = inflater.inflate(R.layout.info_with_ad_list,null);
			floatAdV = view.findViewById(R.id.float_ad);
			view.setBackgroundResource(R.color.white);
			ButterKnife.bind(this,view);
			ProxyTool.inject(this);
			init();
			// Only fragments given a _page argument load the index_floating ad and hook scrolling
			// here; other fragments get scroll hiding only if the channel config turns its button
			// on.
			if (!TextUtils.isEmpty(page)) {
				loadAd();
				setListviewScroll();
			}
		}
		return view;
	}

	public void setListviewScroll(){
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int i) {
				// Any non-idle state, touch scroll or fling, slides the ad out; returning to idle
				// slides it back.
				if (i == SCROLL_STATE_IDLE) {
					switchIn();
					isScrolling = false;
				}else {
					switchOut();
					isScrolling = true;
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {

			}
		});
	}

	public void switchIn() {
		// Skips when the ad is already shown, when either slide is running, or when the fragment
		// is detached.
		if (isSwitchShow||isSwitchOuting||isSwitchining||isDetached()) return;
			isSwitchining = true;
			// The value runs from minus 50dp in pixels up to 0, and the update sets translationX
			// to minus three times that value; with dip2px giving 100, the ad moves from 300px
			// right back to 0 over 300ms.
			ValueAnimator valueAnimator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(),50),0);
			valueAnimator.setTarget(floatAdV);
			valueAnimator.setDuration(300).start();
			valueAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					isSwitchShow = true;
					isSwitchining = false;
					// If scrolling resumed during the slide-in, sliding out starts at once so the
					// end state follows the scroll.
					if (isScrolling)
					switchOut();
				}
			});
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					ViewHelper.setTranslationX(floatAdV,-(Float) valueAnimator.getAnimatedValue() * 3);
				}
			});
	}

	public void switchOut() {
		// Mirrors switchIn's guard: it runs only from the shown state with no slide in progress.
		if (!isSwitchShow||isSwitchOuting||isSwitchining||isDetached()) return;
			isSwitchOuting = true;
			ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,-IUtil.dip2px(getActivity(),50));
			valueAnimator.setTarget(floatAdV);
			valueAnimator.setDuration(300).start();
			valueAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					isSwitchShow = false;
					isSwitchOuting = false;
					// If the list went idle during the slide-out, the ad comes straight back.
					if (!isScrolling)
					switchIn();
				}
			});
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					ViewHelper.setTranslationX(floatAdV,-(Float) valueAnimator.getAnimatedValue() * 3);
				}
			});
	}
	
	public void loadAd() {
		// Only the first ad and its first picture are used, and a click opens the ad's link
		// through UrlScheme.
		Ioc.get(ConfigService.class).loadAd("index_floating", new Task<List<PicAd>>() {
			@Override
			public void onResult(final List<PicAd> datas) {
				if (datas != null && datas.size() > 0) {
					isIndexAdShow = true;
					// Any exception here, such as an ad whose picture list is empty, is swallowed
					// and leaves the floating view as it was.
					try {
						final PicAd ad = datas.get(0);
						Pic pic = ad.getPics().get(0);
						if (floatAdV == null)
							return;
						floatAdV.loadView(pic.getUrl(), R.color.transparent);
						floatAdV.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								UrlScheme.toUrl(getActivity(), ad.getLink());
							}
						});
					} catch (Exception e) {
					}
				}
			}
		});
	}

	public void init() {
		channelId = getArguments().getString("channel_id");
		// This vertical container is the first list header and holds the operational views built
		// from operative_config.
		topLayout  = new LinearLayout(getActivity());
		topLayout.setOrientation(LinearLayout.VERTICAL);
		tabs  = new NetTabHeadView(getActivity());
		tabs.setOnStringTabChangeListener(this);
		listview.addHeaderView(topLayout);
		// A local wrapper view that is added as a header once the channel config arrives; inside
		// this method it shadows the view field.
		final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dataview_wrap_layout_q, null);
		adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/info/v3/info/infoListByCatId", "info_item") {
			@Override
			public void refresh() {
				// With no category known yet, the refresh ends through onTopBack instead of
				// requesting a list.
				if (TextUtils.isEmpty(catId))  {
					listview.onTopBack(true,"");
				}else {
					// cat_id is added only when absent, so a value set by updateCatId is not
					// replaced.
					if (!adapter.params.containsKey("cat_id"))
						adapter.param("cat_id", catId);
					super.refresh();
					// Each refresh also refetches the channel config without cache and rebuilds
					// only the top operational views; tabs and categories stay as they are.
					Net infoConfigNet = Net.url("http://app.example/mag/info/v1/channel/channelConfigById");
					infoConfigNet.showProgress(false);
					infoConfigNet.param("channel_id", getArguments().getString("channel_id"));
					infoConfigNet.get(new Task<Result>() {
						@Override
						public void onResult(Result result) {
							if (result.success() && result.getData() != null) {
								JSONArray operativeConfigs = result.getData().getJSONArray("operative_config");
								topLayout.removeAllViews();
								if (operativeConfigs != null && operativeConfigs.size() > 0) {
									DataViewUtil.addView(topLayout, operativeConfigs);
								}
							}
						}
					});
				}
			}
		};
		String uniqid = getArguments().getString("uniqid");
		if (!TextUtils.isEmpty(uniqid)) {
			adapter.param("uniqid", uniqid);
			adapter.param("tab", getArguments().getString("position"));
		}
		adapter.param("channel_id", channelId);
		// Sent as 1 until the first non-cached page succeeds; after that the callback below
		// switches it to -1 for all later loads.
		adapter.param("is_app_first", 1);
		adapter.cache();
		adapter.hideProgress();
		adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
			@Override
			public void onLoadSuccess(Task task, int page) {
				if (task.getResult().success()) {
					// Only the first page carries totalList; later pages keep the array from the
					// last page-1 load.
					if (page == 1) {
						totalArray = (JSONArray) task.getResult().get("totalList");
					}
					if (!task.getResult().isCache()) {
						adapter.param("is_app_first", -1);
					}
				}
			}
		});
		adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
			@Override
			public void onLoadPageListener(int page) {
				// Page 1 keeps whatever content_id is already set; later pages send ids derived
				// from totalArray and the page number.
				if (page != 1) {
					String content_ids = FilterUtil.filterVideoIds(page, totalArray);
					adapter.param("content_id", content_ids);
				}
			}
		});
		adapter.setDataBuilder(new DataPage.DataBuilder() {
			@Override
			public List buildList(Result result,int page) {
				if (result.success()) {
					JSONArray list = result.json().getJSONArray("list");
					String style = result.json().getString("style");
					if (list == null) {
						list = new JSONArray();
					}
					JSONArray newList;
					// In this style, items are paired into rows of two; each row is an object with
					// _type show_waterfally and the pair under show_item.
					if ("kapian".equals(style)) {
						newList = new JSONArray();
						if (page > 1) {
							// Fill the half-empty last waterfall row with the first item of this page
							try {
								// Runs only when the adapter's last row is a ShowItem holding a
								// single item; any exception skips the fill, and the whole page is
								// paired as usual.
								if (adapter.getValues().size() > 0 && ((TypeBean)adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem &&
										((ShowItem)((TypeBean)adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().size() == 1){
									final ShowItem.WetherFallyItem fallyItem = JSON.parseObject(list.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class);
									((ShowItem)((TypeBean)adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(fallyItem);
									list.remove(0);
								}
							}catch (Exception e){}
						}
						// Pairs by index: five items give rows [0,1], [2,3] and [4], so only the
						// final row can hold one item.
						for (int i = 0; i < list.size(); i += 2) {
							JSONObject object = new JSONObject();
							JSONArray array = new JSONArray();
							newList.add(object);
							object.put("show_item", array);
							object.put("_type", "show_waterfally");
							array.add(list.getJSONObject(i));
							if (i + 1 < list.size()) {
								array.add(list.getJSONObject(i + 1));
							}

						}
					}else {
						// The wrap layout is chosen on the first page: weibo and pintu use the
						// wrapped container, and every other style clears it.
						if (page == 1) {
							if ("weibo".equals(style) || "pintu".equals(style)) {
								adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
							}else {
								adapter.setWrapLayout(0, 0);
							}
						}
						for (int i = 0; i < list.size(); i++) {
							JSONObject listItem = list.getJSONObject(i);
							// style_type is checked before style; only items matching none of the
							// three get isReadContent, and only for network results.
							if ("pintu".equals(listItem.getString("style_type"))) {
								listItem.put("_type", "pintu");
							}else if ("normal".equals(listItem.getString("style_type"))) {
								listItem.put("_type", "show_item");
							}else if ("weibo".equals(listItem.getString("style"))) {
								listItem.put("_type", "weibo_from_circle_forum");
							}else if (!result.isCache()) {
								listItem.put("isReadContent", ReadRecordUtil.isReadRecord(listItem.getString("id"), "info_item"));
							}
						}
						newList = list;
					}
					// Both branches end as InfoItem beans typed by _type; a failed result returns
					// null.
					return TypeBean.parseList(newList.toJSONString(), InfoItem.class);
				}
				return null;
			}
		});
		listview.setAdapter(adapter);
		Net infoConfigNet = Net.url("http://app.example/mag/info/v1/channel/channelConfigById");
		infoConfigNet.showProgress(false);
		// Cached, so this callback can run first with cached data and again with the network
		// result.
		infoConfigNet.cache();
		infoConfigNet.param("channel_id", channelId);
		infoConfigNet.get(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (!result.success() || result.getData() == null) return;
				JSONArray operativeConfigs = result.getData().getJSONArray("operative_config");
				topLayout.removeAllViews();
				if (operativeConfigs != null && operativeConfigs.size() > 0) {
					DataViewUtil.addView(topLayout, operativeConfigs);
				}
				JSONArray infoConfigs = result.getData().getJSONArray("info_config");
				// A missing info_config gives an empty category list rather than null.
				listItem = JSON.parseArray((infoConfigs == null ? new JSONArray() : infoConfigs).toJSONString(), ChanelItem.class);
				// Removing before adding keeps the wrapper and tab headers from being added twice
				// when the callback runs for both cache and network.
				listview.removeHeaderView(view);
				listview.addHeaderView(view);
				listview.removeHeaderView(tabs.getRootView());
				if (listItem.size() > 1) {
					listview.addHeaderView(tabs.getRootView());
				}
				if (getActivity() instanceof MagBaseActivity) {
					((MagBaseActivity)getActivity()).setTitle(SafeJsonUtil.getString(result.getData(), "channel_name"));
				}
				// A cached response re-arms isLoadList, so the first category is applied on it;
				// the network response that follows leaves the list alone unless no category was
				// applied yet.
				if (result.isCache()) {
					isLoadList = true;
				}

				if (isLoadList && listItem.size() > 0) {
					catId = listItem.get(0).getCatId();
					updateCatId(listItem.get(0).getCatId());
					tabs.chanelSetTabs(listItem);
					isLoadList = false;
				}
				// The channel's button applies when there is no _page argument or no index ad was
				// shown, and only if is_open_button equals 1.
				if (TextUtils.isEmpty(getArguments().getString("_page")) || !isIndexAdShow) {
					final JSONObject channelConfigJo = SafeJsonUtil.getJSONObject(result.getData(), "channel_config");
					//浮窗广告按钮
					if (SafeJsonUtil.getInteger(channelConfigJo,"is_open_button") == 1){
						floatAdV.loadView(SafeJsonUtil.getString(channelConfigJo,"button_src"),R.color.transparent);
						floatAdV.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								UrlScheme.toUrl(getActivity(),SafeJsonUtil.getString(channelConfigJo,"jump_url"));
							}
						});
						setListviewScroll();
					}
				}
			}
		});
		listview.setAutoLoad();
	}


	public void updateCatId(String catId) {
		// Sets the filter and reloads through the overridden refresh, which also refetches the top
		// views.
		adapter.param("cat_id", catId);
		adapter.refresh();
	}

	@Override
	public void onTabStringChange(int tab, String ids) {
		this.channelId = ids;
		// With one category there is no tab header, so changes are ignored.
		if (listItem.size() > 1){
			handler.sendEmptyMessageAtTime(tab, 100);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending tab messages, so handleMessage cannot touch the adapter after destroy.
		handler.removeCallbacksAndMessages(null);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Tab 0 sends tab=0 and any other tab sends 2; the ids from the tab, stored in
			// channelId, then become cat_id.
			if (msg.what == 0) {
				adapter.param("tab", 0);
			}else {
				adapter.param("tab", 2);
			}
			updateCatId(channelId);
		}
	};
}
