/*
 * Lets the user pick a location and hands it back to the caller through setResult. After location
 * permission is granted, init picks a source. With a Google key and mapMakers set to 1, it takes
 * one Baidu location fix and fills a Google nearby-search adapter, whose rows buildList parses.
 * Otherwise it takes a fix, reverse-geocodes it and fills a Baidu adapter with the POI list. The
 * latest fix is kept in mylocation and read by the click handlers from setListener, which finish
 * with type 0 (no position) or type 1 with address, lat and lng. The map toggle stores mapMakers
 * in AppPreference and reruns init.
 */
package net.duohuo.magappx.circle.show;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.circle.show.dataview.ShowPositionDataView;
import net.duohuo.magappx.circle.show.dataview.ShowSelectDataView;
import net.duohuo.magappx.circle.show.model.GooglePositionItem;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.view.MagListView;

public class ShowPositionActivity extends MagBaseActivity implements DataPage.DataBuilder {

	/**
	 * Request code checked in onRequestPermissionsResult; a result under any other code is handled
	 * like a denial and shows the settings dialog.
	 */
	private static final int PERMISSION_REQUEST_CODE = 1;

	@BindView(R.id.listview)
	MagListView listV;
	View searchBoxV;
	/**
	 * Rows of the last successful Google response; buildList returns this same list again when a
	 * later request or parse fails, so it is replaced but never cleared.
	 */
	List<GooglePositionItem> googlePositionItems;
	View hiddenV;
	TextView cityV;
	View cityLineV;
	/**
	 * Latest fix from either location listener; null until the first callback, and until then taps
	 * on the city row and search box do nothing.
	 */
	BDLocation mylocation = null;
	private LocationClient mLocationClient;

	/**
	 * Created for each Baidu-mode fix in initInLandLocation and released in onDestroy.
	 */
	private GeoCoder mSearch;
	private String default_use_baidu;
	private String googleMapKey;
	/**
	 * True when the googleMapKey resource is non-empty; it gates Google mode and the map toggle,
	 * and is passed to PositionUtil on every coordinate conversion.
	 */
	private boolean hasGoogleMapKey = false;
	private AppPreference appPreference;

	private View switchMapBoxV;
	private TextView switchMapV;

	/*
	 * 权限
	 */
	static final String[] PERMISSIONS = new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION, };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		setTitle("选择地理位置");
		listV.setBackgroundResource(R.color.grey_bg);
		// 2代表使用百度地图,1代表使用谷歌地图
		default_use_baidu = getResources().getString(R.string.default_use_baidu);
		googleMapKey = getResources().getString(R.string.googleMapKey);
		hasGoogleMapKey = !TextUtils.isEmpty(googleMapKey);

		appPreference = Ioc.get(AppPreference.class);
		
		View head = LayoutInflater.from(this).inflate(R.layout.show_post_head, null);
		cityV = (TextView) head.findViewById(R.id.city);
		cityLineV = head.findViewById(R.id.cityline);
		hiddenV = head.findViewById(R.id.hidden);
		searchBoxV = head.findViewById(R.id.search_box);
		// 美化
		ShapeUtil.shapeRect(searchBoxV, IUtil.dip2px(getActivity(), 5), ContextCompat.getColor(getActivity(), R.color.grey_bg));
		listV.addHeaderView(head);

		switchMapBoxV = head.findViewById(R.id.switch_map_box);
		switchMapV = (TextView) head.findViewById(R.id.switch_map);
		// mapMakers 0 means no choice is stored yet. Example: default_use_baidu "1" stores 2
		// (Baidu), any other value stores 1 (Google). Without a key nothing is stored and init
		// falls into Baidu mode.
		if (appPreference.mapMakers == 0 && hasGoogleMapKey) {
			// 第一次，默认一种展示
			if ("1".equals(default_use_baidu)) {
				appPreference.mapMakers = 2;
			} else {
				appPreference.mapMakers = 1;
			}
			switchMapBoxV.setVisibility(View.VISIBLE);
			appPreference.commit();
		}
		//动态获取权限
		getPermission();
	}

	/**
	 * 定位后加载谷歌附近地点
	 */
	private void initLocation(final DataPageAdapter googleAdapter) {
		// 定位初始化
		mLocationClient = new LocationClient(this);

		// 定位初始化
		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型

		mLocationClient.setLocOption(option);
		// Handles one fix: it records it in mylocation, loads the single Google page for it, then
		// stops the client.
		mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {

				if (location == null)
					return;
				mylocation = location;
				// 返回经纬度为无效状态
				if (location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
					showToast("位置获取失败，请重试");
				}
				// Builds the location parameter as "lat,lng", e.g. latitude 31.2 and longitude
				// 121.4 give "31.2,121.4".
				String params = location.getLatitude() + "," + location.getLongitude();
				googleAdapter.param("location", params);
				googleAdapter.next();
				mLocationClient.stop();
			}
		});

		mLocationClient.start();

	}

	/**
	 * Called on every init, so the handlers set here replace those of the previous mode and act on
	 * the newly created adapter.
	 */
	private void setListener(final DataPageAdapter adapter) {
		cityLineV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mylocation != null) {
					Intent intent = new Intent();
					intent.putExtra("type", 1);
					intent.putExtra("address", mylocation.getCity());
					// The bd09ll fix is converted by PositionUtil before it goes back as lat and
					// lng; the same conversion is used for list rows.
					GpsItem retGps = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, mylocation.getLatitude(), mylocation.getLongitude());
					intent.putExtra("lat", retGps.getWgLat());
					intent.putExtra("lng", retGps.getWgLon());
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

		// Type 0 carries no address or coordinates.
		hiddenV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.putExtra("type", 0);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// ListView positions include the header, so subtracting getHeaderViewsCount gives
				// the adapter index; a tap on the single header gives 0 - 1 = -1 and returns
				// early.
				if (position - listV.getHeaderViewsCount() < 0) {
					return;
				}
				Object item = adapter.getTItem(position - listV.getHeaderViewsCount());
				Intent intent = new Intent();
				intent.putExtra("type", 1);
				// Baidu mode yields PoiInfo rows and Google mode GooglePositionItem rows. Google
				// rows return their name with lat and lng taken from mylocation, and leave both
				// out if there is no fix yet.
				if (item instanceof PoiInfo) {

					PoiInfo info = (PoiInfo) item;
					intent.putExtra("address", info.name);
					GpsItem retGps = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, info.location.latitude, info.location.longitude);
					intent.putExtra("lat", retGps.getWgLat());
					intent.putExtra("lng", retGps.getWgLon());
				} else if (item instanceof GooglePositionItem) {
					
					GooglePositionItem info=(GooglePositionItem) item;
					intent.putExtra("address", info.getName());
					if(mylocation != null){
						GpsItem retGps = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, mylocation.getLatitude(), mylocation.getLongitude());
						intent.putExtra("lat", retGps.getWgLat());
						intent.putExtra("lng", retGps.getWgLon());
					}

				}

				setResult(RESULT_OK, intent);
				finish();
			}
		});

		searchBoxV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The search screen's result comes back through onActivityResult and is passed
				// straight to this activity's caller.
				if (mylocation != null) {
					Intent intent = new Intent(getActivity(), SearchPositionActivity.class);
					intent.putExtra("position_city", mylocation.getCity());
					intent.putExtra("latitude", mylocation.getLatitude());
					intent.putExtra("longitude", mylocation.getLongitude());
					startActivityForResult(intent, IntentUtils.code_search_position);
				}

			}
		});

		// The toggle appears only when a key exists. Its label shows the Baidu map name while
		// mapMakers is 1 (Google) and the Google name while it is 2.
		if (hasGoogleMapKey) {
			switchMapBoxV.setVisibility(View.VISIBLE);
			switchMapV.setText(getString(appPreference.mapMakers == 1 ? R.string.baidu_map_name : R.string.google_map_name));
			switchMapBoxV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (OnClickUtil.isFastDoubleClick()) {
						return;
					}
					// Flips between 1 and 2 and commits before init, because init reads mapMakers
					// to choose the mode.
					appPreference.mapMakers = appPreference.mapMakers == 1 ? 2 : 1;
					switchMapV.setText(getString(appPreference.mapMakers == 1 ? R.string.baidu_map_name : R.string.google_map_name));
					appPreference.commit();
					// init() creates a new LocationClient and registers listeners again. The
					// earlier client is stopped first.
					if (mLocationClient != null) {
						mLocationClient.stop();
					}
					init();

				}
			});
		}

	}

	@Override
	protected void onDestroy() {

		// mSearch is still null in Google mode and before the first Baidu fix.
		if (mSearch != null) {
			mSearch.destroy();
		}
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
		super.onDestroy();
	}
	
	
	private void getPermission() {
		PermissionsChecker mChecker = new PermissionsChecker(this);
		//缺少权限时，申请权限
		if (mChecker.judgePermissions(PERMISSIONS)) {
			ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
		} else {
			// Permissions are already held, so loading starts now; otherwise init runs from
			// onRequestPermissionsResult.
			init();
		}
	}
	

	public void init() {
		if (hasGoogleMapKey && appPreference.mapMakers == 1) {// 谷歌
			cityLineV.setVisibility(View.GONE);
			final DataPageAdapter googleAdapter = new DataPageAdapter(this,
					"https://maps.googleapis.com/maps/api/place/nearbysearch/json", GooglePositionItem.class,
					ShowPositionDataView.class);
			// Places nearby search reads radius in meters, so results lie within 5 km of the fix.
			googleAdapter.param("radius", 5000);
			googleAdapter.param("key", googleMapKey);

			// One request only; its JSON is turned into rows by buildList through setDataBuilder.
			googleAdapter.singlePage();
			googleAdapter.setDataBuilder(this);

			initLocation(googleAdapter);
			setListener(googleAdapter);
			listV.setAdapter(googleAdapter);

		} else { // 百度
			// Empty URL, with refresh and next overridden so this adapter never fetches. Its rows
			// come only from the reverse-geocode callback, and refresh only calls listV.onTopBack.
			final DataPageAdapter baiduAdapter = new DataPageAdapter(this, "", "show_select_position") {

				@Override
				public void refresh() {
					listV.onTopBack(true, "");
				}

				@Override
				public void next() {

				}
			};
			baiduAdapter.setDataView("show_select_position", ShowSelectDataView.class);
			baiduAdapter.singlePage();

			initInLandLocation(baiduAdapter);

			setListener(baiduAdapter);
			listV.setAdapter(baiduAdapter);
		}

		listV.hideMoreView();
	}

	private void initInLandLocation(final DataPageAdapter baiduAdapter) {
		// 定位初始化
		mLocationClient = new LocationClient(getActivity());
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedLocationPoiList(true);

		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// A 3000 ms scan interval is set, but the listener stops the client on its first fix, so
		// only one fix is used.
		option.setScanSpan(3000);
		option.setIsNeedAddress(true);
		option.setIsNeedLocationDescribe(true);
		mLocationClient.setLocOption(option);

		mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {

				if (location == null)
					return;
				mylocation = location;
				
				
				mLocationClient.stop();
				if (!TextUtils.isEmpty(location.getCity())) {
					cityLineV.setVisibility(View.VISIBLE);
					cityV.setText(location.getCity());
				} else {
					cityLineV.setVisibility(View.GONE);
				}

				
				LatLng ptCenter = new LatLng(location.getLatitude(), location.getLongitude());
				
				// Geo搜索
				mSearch = GeoCoder.newInstance();
				mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
					public void onGetGeoCodeResult(GeoCodeResult result) {
					}

					public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
						if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
							if (result.error == SearchResult.ERRORNO.NO_ERROR && baiduAdapter != null) {
								baiduAdapter.hideProgress();
								// Clearing before addAll replaces the rows instead of adding to
								// them.
								baiduAdapter.clear();
								baiduAdapter.addAll(result.getPoiList());
							}
						}
					}
				});
				mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
			}
		});
		mLocationClient.start();

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
			init();
		} else {
			// Every dialog button ends the activity; the positive one first opens this package's
			// app details settings page, and a failed start is only printed.
			IDialog dialog = Ioc.get(IDialog.class);
			Context app = Ioc.getApplicationContext();
            String appName = app.getString(com.umeng.R.string.app_name);
			dialog.showDialog(getActivity(), "权限申请", "在设置-应用-" + appName + "-权限中开启地理位置权限,以正常使用定位功能", new DialogCallBack() {
				
				@Override
				public void onClick(int which) {
					if (which == DialogInterface.BUTTON_POSITIVE) {
						Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						localIntent.setData(Uri.fromParts("package", getPackageName(), null));
						try {
							startActivity(localIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
					
					finish();
				}
			});
		}
	}

	/**
	 * 含有全部的权限
	 * @param grantResults
	 * @return
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		// Any single denial makes the result false; an empty grantResults array returns true.
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public List buildList(Result result, int type) {

		// Reads the "results" array of the Google response into GooglePositionItem rows; a parse
		// exception is swallowed and the earlier list, or a new empty one, is returned.
		if (result.success()) {
			try {
				googlePositionItems = JSON.parseArray(result.json().getString("results"), GooglePositionItem.class);
			} catch (Exception e) {

			}

		}

		if (googlePositionItems == null) {
			googlePositionItems = new ArrayList<GooglePositionItem>();
		}

		return googlePositionItems;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}

		// Only the search screen's result is forwarded; any other request code, or a result other
		// than RESULT_OK, leaves this screen open.
		if (requestCode == IntentUtils.code_search_position) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

}
