/*
 * Shows a dating rank screen behind a login check: logged-out users are sent to login and the
 * screen closes, otherwise onCreate sets the match-center and filter actions and starts the
 * location flow. getPermission either requests location permission, whose answer comes back in
 * onRequestPermissionsResult, or calls initLocation directly. The first usable fix is written into
 * locationBean and triggers initData, which builds the online-users header, the three tabs and
 * their pager. The settings shortcut returns through onActivityResult and re-runs getPermission.
 * The style toggle keeps style at 1 or 2 and pushes it to the OnChangStyleListener list, indexed
 * by fragment position.
 */
package net.duohuo.magappx.membermakefriends;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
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
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.dataview.RecentOnlineUserDataView;
import net.duohuo.magappx.membermakefriends.fragment.IndexRunIntoSbFragment;
import net.duohuo.magappx.membermakefriends.fragment.MeetRankListFragment;
import net.duohuo.magappx.membermakefriends.model.MeetUserItem;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 约会
 */
@SchemeName("meetRank")
public class MeetRankListActivity extends MagBaseActivity {

    @BindView(R.id.id_stickynavlayout_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager pageView;
    @BindView(R.id.sticky)
    RefreshScollStickyNavLayout stickyNavLayout;
    @BindView(R.id.visit_box)
    View visitBoxV;
    @BindView(R.id.layout)
    View layoutV;
    @BindView(R.id.topbox)
    LinearLayout topBoxV;
    @BindView(R.id.icon_view)
    ImageView iconViewV;
    @BindView(net.duohuo.core.R.id.text)
    TextView textView;

    /**
     * Filled by initData with one MeetRankListFragment per tab; the pager adapter and the style
     * toggle both index into it by position.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles (popularity, newcomers, nearby); each title's index plus one becomes that page's
     * orderType.
     */
    String[] tabs = new String[]{ "人气", "新人", "附近"};
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Request code matched in onRequestPermissionsResult; any other code is handled there like a
     * denial.
     */
    private final int PERMISSION_REQUEST_CODE = 1;
    public LocationClient mLocationClient;
    final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Refers to the same object as IndexRunIntoSbFragment.locationBean at construction, so
     * coordinates written here are also seen through that static field.
     */
    public LocationBean locationBean = IndexRunIntoSbFragment.locationBean;
    /**
     * Layout style pushed to the pages: 1 goes with the grid label and icon, 2 with the big-image
     * ones.
     */
    public int style = 1;
    public boolean isFirst =true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_rank_list);
        setTitle(getResources().getString(R.string.meet_index_title));
        visitBoxV.setVisibility(View.GONE);
        // Without a login the screen only opens the login page and closes; the return keeps the
        // rest of setup from running on a finishing activity.
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(this).go();
            finish();
            return;
        }
        getNavigator().setAction(R.drawable.meet_navi_btn_matchcenter_n, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the match center clears the red-dot icon that setRedDotView(true) shows.
                setRedDotView(false);
                UrlSchemeProxy.meetLike(getActivity()).go();
            }
        });
        getNavigator().setSecondAction(R.drawable.meet_navi_btn_filter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScreenActivity.class);
                startActivity(intent);
            }
        });
        //初始化定位
        getPermission();
    }
    private void getPermission(){
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getActivity());
        // A true result leads to a runtime request for both location permissions, answered in
        // onRequestPermissionsResult; otherwise locating starts at once.
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS,PERMISSION_REQUEST_CODE);
        }else{
            initLocation();
        }
    }
    public void initLocation(){
        visitBoxV.setVisibility(View.GONE);
        layoutV.setVisibility(View.VISIBLE);
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Coordinates come in Baidu's bd09ll latitude/longitude form, and that form is what goes
        // to the server and the pages.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Null fixes are ignored, so the client keeps running until a real one arrives.
                if (null == location) {
                    return;
                }

                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());

                // initData reads locationBean, so the coordinates must be stored first; the client
                // is stopped once that first usable fix has been used.
                initData();
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // The client exists only if initLocation ran, so a denied or unchecked permission leaves
        // it null.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Locating starts only when the code matches and no result is PERMISSION_DENIED. An empty
        // grant array counts as granted, because the loop then finds nothing to reject. Otherwise
        // the prompt box with the settings button replaces the main layout.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            initLocation();
        } else {
            visitBoxV.setVisibility(View.VISIBLE);
            layoutV.setVisibility(View.GONE);
        }
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void initData() {
        // Header listing recently online users; it is added to topBoxV on each initData call and
        // filled when the request below succeeds.
        final RecentOnlineUserDataView onlineUserDataView = new RecentOnlineUserDataView(getActivity(), true);
        topBoxV.addView(onlineUserDataView.getRootView());

        // Recently online users are requested around the current fix; a failed result leaves the
        // header empty.
        Net netRequest = Net.url(API.MemberMakeFriends.latelyOnline);
        netRequest.param("longitude", locationBean.getLongitude());
        netRequest.param("latitude", locationBean.getLatitude());
        netRequest.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    if (onlineUserDataView != null) {
                        onlineUserDataView.setData(SafeJsonUtil.parseList(result.getList(), MeetUserItem.class));
                    }
                }
            }
        });
        stickyNavLayout.setObserverView(findViewById(R.id.observer));
        stickyNavLayout.setOnRefreshListener(new RefreshScollStickyNavLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    if (pagerAdapter != null) {
                        // Only the visible page is refreshed, and calling getItem also re-sets
                        // that page's arguments from the current location.
                        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(pageView.getCurrentItem());
                        DataPageRecycleAdapter adapter = fragment.getDataPageRecycleAdapter();
                        if (adapter != null) {
                            adapter.setTempOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                                @Override
                                public void onLoadSuccess(Task task, int count) {
                                    // The pull-down header is closed only when the callback
                                    // reports count 1, showing either "refresh complete" or the
                                    // server's message.
                                    if (count == 1) {
                                        stickyNavLayout.onTopBack(true, task.getResult().success() ? "刷新完成" : task.getResult().msg());
                                    }
                                }
                            });
                            adapter.refresh();
                        }
                    }
                } catch (Exception e) {
                    stickyNavLayout.onTopBack(true, "刷新失败");
                }
            }
        });
        stickyNavLayout.setScrollStatedChangeListener(new RefreshScollStickyNavLayout.ScrollStatedChange() {
            @Override
            public void onChange(boolean scroll, float percent) {
                // The header fades as the sticky layout scrolls: percent 0 keeps it opaque, 0.25
                // gives alpha 0.75 and 1 hides it.
                onlineUserDataView.getRootView().setAlpha(1 - percent);
            }
        });
        fragments.add(new MeetRankListFragment());
        fragments.add(new MeetRankListFragment());
        fragments.add(new MeetRankListFragment());

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager; ViewPagerHelper.bind below keeps the
                        // indicator in step when the user swipes instead.
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
                return indicator;
            }

            @Override
            public int getCount() {
                // Fixed at 3 to match tabs and the three fragments added above; the lookup
                // tabs[index] relies on that.
                return 3;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pageView);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putDouble("longitude", locationBean.getLongitude());
                bundle.putDouble("latitude", locationBean.getLatitude());
                bundle.putBoolean("refreshable",false);
                bundle.putInt("orderType",position+1);
                fragments.get(position).setArguments(bundle);
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                return fragments.get(position).hashCode();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // Exceptions raised while the pending fragment transaction is committed are
                // swallowed so the pager keeps going.
                try {
                    super.finishUpdate(container);
                } catch (Exception e) {
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager treat every page as changed whenever the adapter
                // is notified, so pages are rebuilt.
                return POSITION_NONE;
            }
        };
        // With three pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not destroy them.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(pagerAdapter);
        pageView.setCurrentItem(0);

        stickyNavLayout.setSystemTime(System.currentTimeMillis());
    }
    @OnClick(R.id.visit)
    public void visitClick(){
        // Opens the system details page for this app, where location permission can be granted by
        // hand; request code 10 ties the return to onActivityResult.
        Intent localIntent = new Intent();
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(localIntent, 10);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, a "loaction" event is fired on the shared EventBus and the
        // permission check runs again, which may now reach initLocation.
        if(requestCode == 10){
            EventBus eventBuss = Ioc.get(EventBus.class);
            eventBuss.fireEvent("loaction");
            getPermission();
        }
    }

    public void setRedDotView(boolean show){
        // true shows the _f icon on the match-center action, and false restores the _n icon.
        getNavigator().getNaviActionV().setImageResource(show? R.drawable.meet_navi_btn_matchcenter_f:R.drawable.meet_navi_btn_matchcenter_n);
    }

    public void onCallback(int info) {
        // Starts from grid; a non-1 value is then reached by the toggle below.
        this.style = 1;
        // Label and icon are set from info first; for info 2 they show the big-image pair, which
        // the toggle then sets again for style 2 while also clearing isFirst.
        iconViewV.setImageResource(info==1? R.drawable.navigation_arrangement_palace:R.drawable.navigation_arrangement_big);
        textView.setText(info==1? "宫格":"大图");
        if(info!=1){
            onChangeStyleClick();
        }
    }
    @OnClick(R.id.change_style)
    public void onChangeStyleClick(){
        if(onChangStyleListener!=null){
            isFirst = false;
            // Flips between the two styles: 1 becomes 2, and any other value becomes 1.
            style = style ==1?2:1;
            iconViewV.setImageResource(style==1? R.drawable.navigation_arrangement_palace:R.drawable.navigation_arrangement_big);
            textView.setText(style==1? "宫格":"大图");
            // Both branches call the listener at position i, so each listener from 0 up to the
            // fragment count minus one receives the new style. The list therefore needs at least
            // as many entries as there are fragments.
            for (int i = 0; i < fragments.size(); i++) {
                if(i == pageView.getCurrentItem()){
                    onChangStyleListener.get(pageView.getCurrentItem()).onChangStyle(style);
                }else{
                    onChangStyleListener.get(i).onChangStyle(style);
                }
            }
        }
    }
    public List<OnChangStyleListener> onChangStyleListener = new ArrayList<>();
    public void AddOnChangStyleListener(OnChangStyleListener onTempOnLoadSuccessCallBack) {
        // Duplicates, as judged by equals, are skipped, so a page that registers twice is notified
        // once.
        if (!onChangStyleListener.contains(onTempOnLoadSuccessCallBack)) {
            onChangStyleListener.add(onTempOnLoadSuccessCallBack);
        }
    }
    public interface OnChangStyleListener {
        public void onChangStyle(int info);
    }
}
