/*
 * Shows one circle's page as a set of swipeable tabs. onCreate settles circleId, starts a loading
 * animation and requests the circle config; on success, init reads the circle info and tab list
 * and builds a pager whose fragments are created on demand and cached in a list that runs parallel
 * to tabs. Fields filled by init (circleJson, circleTitle, isJoin) are read later by the click
 * handlers for follow, share, new post and scroll-to-top. Handlers that run before the config
 * arrives see those fields still unset, and shareClick then only shows a wait message.
 */
package net.duohuo.magappx.circle.show;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowCircleInfo;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.main.login.UserApi;

@SchemeName("showList")
public class ShowListActivity extends MagBaseActivity {

	@BindView(R.id.navi_action)
	ImageView naviAction;
	/**
	 * Follow button; its icon depends on both isJoin and isWhite.
	 */
	@BindView(R.id.navi_action_second)
	ImageView joinV;//关注
	/**
	 * Taken from the circle info's "name" in init and passed to the posting screens; it starts
	 * empty so a post can begin before the config loads.
	 */
	String circleTitle="";
	@BindView(R.id.navi_action_third)
	ImageView shareV;
	@Inject
	EventBus bus;
	/**
	 * Follow state, read from "isjoined" in init and flipped after each follow or unfollow
	 * request.
	 */
	private boolean isJoin;

	@BindView(R.id.tabs)
	SecTabView tabsBox;
	@BindView(R.id.page)
	ViewPager viewPager;
	/**
	 * tabs and fragments are parallel lists: fragments[i] caches the page for tabs[i] and stays
	 * null until the adapter first builds it, so both lists must keep the same length.
	 */
	private List<Tab> tabs=new ArrayList<Tab>();
	private List<Fragment> fragments=new ArrayList<Fragment>();
	/**
	 * Filled from the launching intent by ShowListActivity$$Proxy.inject; it may be empty, in
	 * which case onCreate supplies a value.
	 */
	@Extra
	String circleId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.include_show_multiple_activity);

		// If no id came with the intent, the "circle_id" from the site config's tabcontent is
		// used, and if that is also missing, the fixed "tab_circle_id" value is used, so circleId
		// is non-empty from here on.
		if(TextUtils.isEmpty(circleId))
		{
			SiteConfig siteConfig = Ioc.get(SiteConfig.class);
			if(siteConfig.tabcontent != null)
			{
				circleId = siteConfig.tabcontent.getString("circle_id");
			}
			if(TextUtils.isEmpty(circleId))
				circleId = "tab_circle_id";

		}
		shareV.setVisibility(TextUtils.isEmpty(circleId)?View.GONE:View.VISIBLE);
		// A navigator background of "FFFFFF" selects the plain icon set; any other value selects
		// the _white drawables, here and for the follow icon.
		isWhite = "FFFFFF".equals(getResources().getString(R.string.navigator_bg));
		shareV.setImageResource(isWhite?R.drawable.navi_icon_more:R.drawable.navi_icon_more_white);

		// The forground animation is the loading indicator, which is why the request below turns
		// its own progress display off.
		AnimationDrawable animationDrawable=(AnimationDrawable) ((ImageView)findViewById(R.id.forground)).getDrawable();
		animationDrawable.start();

		Net net = Net.url(API.Show.circleConfig);
		net.param("circle_id",circleId);
		net.showProgress(false);
		net.get(new Task<Result>() {
			@Override
			public void onResult(
					Result result) {

				// The animation is stopped and hidden whatever the result; on failure init is not
				// called, so the page keeps no tabs and no adapter.
				ImageView forground =(ImageView)findViewById(R.id.forground);
				((AnimationDrawable)forground.getDrawable()).stop();
				forground.setVisibility(View.GONE);
				if(result.success()){
					init(result);
				}
			}

		});
		getNavigator().setAction(R.drawable.navi_icon_search, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens search with the site's seekUrl and passes circleId along.
				UrlSchemeProxy.search(getActivity()).url(Ioc.get(SiteConfig.class).seekUrl).circleId(circleId).go();
			}
		});

	}



	/**
	 * The "circle_basic_information" object from the last config result; it stays null until init
	 * runs or if the response lacks it.
	 */
	JSONObject circleJson;

	/**
	 * Rebuilds the tabs and the pager from a config result; clearing both lists first means a
	 * repeated call starts from empty lists.
	 */
	public void init(Result result){
		fragments.clear();
		tabs.clear();
		circleJson = SafeJsonUtil.getJSONObject(result.json(),"circle_basic_information");
		// If the circle info is missing, the title, isJoin and the follow icon keep their earlier
		// values.
		if(circleJson != null){
			circleTitle = SafeJsonUtil.getString(circleJson,"name");
			isJoin = SafeJsonUtil.getBoolean(circleJson,"isjoined");
			setTitle(circleTitle);
			if(isWhite){
				joinV.setImageResource(isJoin?R.drawable.navi_attention_u:R.drawable.navi_attention_n);
			}else{
				joinV.setImageResource(isJoin?R.drawable.navi_attention_white_u:R.drawable.navi_attention_white_n);
			}
		}
		tabs = SafeJsonUtil.parseList(result.getList(), Tab.class);
		// A missing or empty tab list becomes a single tab named "默认", so the pager always has at
		// least one page.
		if(tabs==null||tabs.isEmpty()) {
			if(tabs==null) tabs = new ArrayList<Tab>();
			Tab tab = new Tab();
			tab.name="默认";
			tabs.add(tab);
		}
		for (int i = 0; i < tabs.size(); i++) {
			Tab tab = tabs.get(i);
			// Only tabs whose is_info is "1" keep the link they came with. For example, a tab with
			// is_info null and style_type "grid" gets link
			// "<app_code>://showStaggeredVideoListFragment", and any other style gets
			// "<app_code>://showMultiplelist".
			if(!"1".equals(tab.is_info)){
				if("grid".equals(tab.style_type)){
					tab.link = getResources().getString(R.string.app_code)+"://showStaggeredVideoListFragment";
				}else{
					tab.link = getResources().getString(R.string.app_code)+"://showMultiplelist";
				}

			}
			tabs.set(i,tab);
			// Adds one null slot per tab, which keeps fragments index-aligned with tabs for
			// getItem.
			fragments.add(null);
		}
		// The tab strip is hidden when there is only one tab, for example the single default tab.
		tabsBox.setVisibility(tabs.size()>1?View.VISIBLE:View.GONE);
		tabsBox.addTabs(tabs);
		tabsBox.bindPage(viewPager);

		FragmentStatePagerAdapter fragmentAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager())
		{
			// always recreate pages when the data set changes
			@Override
			public int getItemPosition(Object object) {
				return POSITION_NONE;
			}

			@Override
			public Fragment getItem(int position)
			{
				// Returns the cached page if there is one; otherwise it builds a page from the
				// tab's link.
				if(fragments.get(position) != null)
					return fragments.get(position);
				Fragment fragment = UrlScheme.urlToFragment(tabs.get(position).link);
				// If the link resolves to no fragment, a blank Fragment is returned and not
				// cached, so the next call tries the link again.
				if(fragment == null)
					return new Fragment();

				// Arguments already set by urlToFragment are kept, and the extra values below are
				// added to them.
				Bundle argument = fragment.getArguments();
				if(argument == null)
					argument = new Bundle();

				argument.putString("style_type",tabs.get(position).style_type);
				// Only the first page receives the raw sections of the config response, as JSON
				// strings; result here is the response that init was called with.
				if(position == 0){
					argument.putString("circle_basic_information",SafeJsonUtil.getString(result.json(),"circle_basic_information"));
					argument.putString("circle_active_list",SafeJsonUtil.getString(result.json(),"circle_active_list"));
					argument.putString("circle_top_forum",SafeJsonUtil.getString(result.json(),"circle_top_forum"));
					argument.putString("circle_index_assembly",SafeJsonUtil.getString(result.json(),"circle_index_assembly"));
					argument.putString("circle_index_config",SafeJsonUtil.getString(result.json(),"circle_index_config"));
				}
				// The tab's params object is passed on as a JSON string under "multiple_params".
				if(tabs.get(position).params!=null)
				{
					String params = tabs.get(position).params.toJSONString();
					argument.putString("multiple_params",params);
				}
				argument.putString("circle_id", circleId);
				fragment.setArguments(argument);
				fragments.set(position,fragment);
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return tabs.size();
			}
			@Override
			public void finishUpdate(ViewGroup container) {
				// Any NullPointerException thrown by the base finishUpdate is caught and dropped
				// here instead of propagating.
				try {
					super.finishUpdate(container);
				}catch (NullPointerException e){
				}
			}
		};
		viewPager.setAdapter(fragmentAdapter);
		viewPager.setCurrentItem(0);

	}

	@OnClick(R.id.navi_action_second)
	public void joinClick(){
		// The callback runs only once the user is logged in.
		UserApi.afterLogin(this, new UserApi.LoginCallBack() {
			@Override
			public void onLogin() {
				// The current isJoin value decides the request: it calls the cancel endpoint when
				// already following and the attention endpoint otherwise.
				Net net =  Net.url(isJoin?"http://app.example/mag/circle/v1/show/circleCancleAttention":"http://app.example/mag/circle/v1/show/circleAttention");
				net.param("circle_id",circleId);
				net.showProgress(false);
				net.post(new Task<Result>() {
					@Override
					public void onResult(
							Result result) {
						// Flips the local state and redraws the icon using the same isWhite rule
						// as init.
						isJoin = !isJoin;
						if(isWhite){
							joinV.setImageResource(isJoin?R.drawable.navi_attention_u:R.drawable.navi_attention_n);
						}else{
							joinV.setImageResource(isJoin?R.drawable.navi_attention_white_u:R.drawable.navi_attention_white_n);
						}
					}
				});
			}
		});
	}


	private boolean isWhite;
	@OnClick(R.id.navi_action_third)
	public void shareClick() {
		// Share data is parsed from the circle info's "shareInfo" string; if nothing parses, for
		// example before the config loads, the user only sees a wait message.
		ShowCircleInfo.ShareData shareData = SafeJsonUtil.parseBean(
				SafeJsonUtil.getString(circleJson,"shareInfo"),
				ShowCircleInfo.ShareData.class);
		if (shareData==null) {
			showToast("数据加载中，请稍后再试...");
			return;
		}

		Share share=new Share();
		share.platforms = "ALL";
		share.pic=shareData.getSharePic();
		share.title=shareData.getTitle();
		share.description=shareData.getDes();
		share.url=shareData.getShareUrl();

		// Both the chat-card link and the original link point back to this screen. For example,
		// circleId "12" gives "<appcode>://showList?circleId=12".
		share.shareType = share.shareChatCard;
		share.typeText = share.circle;
		share.toChatUrl = UrlScheme.appcode+"://showList?circleId="+circleId;

		share.originalUrl = UrlScheme.appcode+"://showList?circleId="+circleId;

		SharePopWindow shareWindow=new SharePopWindow(getActivity());
		shareWindow.setShare(share);
		shareWindow.setTopicStyle();
		shareWindow.showWordOfCommand();
		shareWindow.setCallBack(new SharePopWindow.CallBack() {
			@Override
			public void onRefresh() {

			}

			@Override
			public void onReport() {

			}

			@Override
			public void onShareSuccess(String platform) {

			}

			// Builds the share card from the circle info's "card_sharedata", using empty strings
			// for a missing cover or description; if nothing parses, no card is shown.
			@Override
			public void onCard() {

				Share share = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(circleJson,"card_sharedata"), Share.class);

				if(share==null) return;

				if(share.coverPicUrl==null) share.coverPicUrl = "";
				if(share.description==null) share.description = "";
				UrlSchemeProxy.shareCard(getActivity()).linkUrl(share.url).topicHeadBgUrl(share.coverPicUrl)
						.topicHeadUrl(share.pic).topicTitle(share.title).des(share.description).go();
			}
		});

		shareWindow.show(getActivity());

	}

	@OnClick(R.id.floatButton)
	public void floatButtonClick() {
		// A logged-out user is sent to login and no posting choices are shown.
		if(!UserApi.checkLogin())
		{
			UrlSchemeProxy.login(getActivity()).go();
			return;
		}

		// circleTitle is passed to every posting screen below, so null is turned into an empty
		// string.
		if(circleTitle == null) circleTitle = "";
		// 选择照相、相册
		ActionSheet actionSheet = new ActionSheet(getActivity());
		View views = LayoutInflater.from(getActivity()).inflate(
				R.layout.action_sheet_item_select_pic, null);
		// The camera item shows the advanced shooting text only when global_is_open_senior_shoot
		// is "1" and TabConfig reports qiniu video; otherwise it shows the plain label with no
		// description.
		if("1".equals(Ioc.get(SiteConfig.class).global_is_open_senior_shoot)&&TabConfig.getInstance().isQiniu_video()){
			((TextView)views.findViewById(R.id.name)).setText(R.string.post_shooting_advanced);
			((TextView)views.findViewById(R.id.des)).setText(R.string.post_shooting_advanced_des);
		}else {
			((TextView)views.findViewById(R.id.name)).setText(R.string.post_shooting);
			((TextView)views.findViewById(R.id.des)).setVisibility(View.GONE);
		}
		View viewAlume = LayoutInflater.from(getActivity()).inflate(
				R.layout.action_sheet_item_select_pic, null);
		((TextView)viewAlume.findViewById(R.id.name)).setText(R.string.post_album);
		((TextView)viewAlume.findViewById(R.id.des)).setVisibility(View.GONE);
		View viewText = LayoutInflater.from(getActivity()).inflate(
				R.layout.action_sheet_item_select_pic, null);
		((TextView)viewText.findViewById(R.id.name)).setText(R.string.post_text);
		((TextView)viewText.findViewById(R.id.des)).setText(R.string.post_text_des);

		View viewArticle = LayoutInflater.from(getActivity()).inflate(
				R.layout.action_sheet_item_select_pic, null);
		((TextView)viewArticle.findViewById(R.id.name)).setText(R.string.post_article);
		((TextView)viewArticle.findViewById(R.id.des)).setText(R.string.post_article_des);

		// Each item carries a tag from "0" to "3" and uses the ActionSheet as its click listener;
		// onAction below handles keys 0 to 3 in the same order.
		views.setOnClickListener(actionSheet);
		views.setTag("0");
		viewAlume.setTag("1");
		viewText.setTag("2");
		viewArticle.setTag("3");
		viewAlume.setOnClickListener(actionSheet);

		actionSheet.addItemView(views);
		actionSheet.addItemView(viewAlume);
		actionSheet.addItemView(viewText);
		viewText.setOnClickListener(actionSheet);

		// The long-article choice is added only when the circle info's open_content_text equals 1.
		if(SafeJsonUtil.getInteger(circleJson,"open_content_text")==1){
			actionSheet.addItemView(viewArticle);
			viewArticle.setOnClickListener(actionSheet);
		}


		actionSheet.show(getActivity());
		actionSheet
				.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
					@Override
					public void onAction(Integer key) {
						// Keys 0 to 2 open the post screen for a result (4099 for a camera video,
						// 4102 for a gallery pick or a text post); key 3 opens the long-content
						// editor without waiting for a result.
						switch (key) {
							case 0:
								UrlSchemeProxy.showPost(getActivity()).addVideoFromCamera(true).circle_id(circleId).circleTitle(circleTitle).goForResult(4099);
								break;
							case 1:
								UrlSchemeProxy.showPost(getActivity()).addPicFromPick(true).circle_id(circleId).circleTitle(circleTitle).goForResult(4102);
								break;
							case 2:
								UrlSchemeProxy.showPost(getActivity()).circle_id(circleId).circleTitle(circleTitle).goForResult(4102);
								break;
							case 3:
								UrlSchemeProxy.longcontentPost(getActivity()).circleId(circleId).title(circleTitle).go();
								break;
							default:
								break;
						}

					}
				});

	}
	@OnClick(R.id.navi_bar)
	public void naviBarClick() {
		// The bounds check covers the case before init has filled fragments, and a page not yet
		// built is still null.
		Fragment currentFragment = fragments.size() > viewPager.getCurrentItem()?fragments.get(viewPager.getCurrentItem()):null;
		ListView listView = null;
		// The page's view exists only while the fragment is attached; the cast expects
		// R.id.listview to be a ListView.
		if(currentFragment != null && currentFragment.getView() != null)
			listView = (ListView) currentFragment.getView().findViewById(R.id.listview);

		if (listView != null)
			listView.smoothScrollToPosition(0);
	}




}
