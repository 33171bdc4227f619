/*
 * Shows nearby short videos in a two-column staggered grid, based on the device's current
 * position. Once the activity is created, the views are looked up and a permission check runs.
 * Both the permission-result path and the direct path lead to initLocation, which shows a loading
 * dialog and starts a Baidu location client. The first non-null fix stores latitude and longitude
 * in locationBean and calls init, which builds a paging adapter with those coordinates as request
 * parameters and attaches it to the list. The adapter's load callback closes the dialog, and the
 * size of the first page decides whether the empty-state header is shown.
 */
package net.duohuo.magappx.video.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.MagRecycleAdapter;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.CustomerDialog;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.viewholder.ShortVideoViewHolder;

public class NearbyShortVideoFragment extends TabFragment {

    /**
     * emptyView, listEmptyImage and listEmptyText all sit inside listEmptyView, which init adds as
     * a list header, so the empty message appears inside the list area rather than replacing it.
     */
    ViewGroup emptyView;
    ImageView listEmptyImage;
    TextView listEmptyText;
    /**
     * Stays null until onActivityCreated runs; refresh checks for that.
     */
    MagScollerRecyclerView mRecyclerView = null;
    private LocationClient mLocationClient;
    View listEmptyView;

    private CustomerDialog mDialog;

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Fine and coarse location are requested together in one call from getPermission.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mag_test_fragment, null);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView returned the inflated layout.
        mRecyclerView = (MagScollerRecyclerView) getView().findViewById(R.id.list);
        listEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_empty, null);
        emptyView = (ViewGroup) listEmptyView.findViewById(R.id.listview_empty);
        listEmptyImage = (ImageView) listEmptyView.findViewById(R.id.list_empty_image);
        listEmptyText = (TextView) listEmptyView.findViewById(R.id.list_empty_text);
        // Created before getPermission, so initLocation can show it on whichever path reaches it.
        mDialog = new CustomerDialog(getActivity(), "加载中...");
        getPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (hasAllPermissionsGranted(grantResults)) {
            initLocation();
        } else {
            initLocation();
        }
    }

    /**
     * Returns false at the first denied entry; an empty array returns true.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void getPermission() {
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(getActivity());
        // When the checker returns true, the system prompt is shown and location waits for
        // onRequestPermissionsResult; otherwise location starts right away.
        if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
            requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            initLocation();
        }
    }

    private void initLocation() {
        // Stays visible until the first load reports back through the callback registered in init.
        mDialog.show();
        mLocationClient = new LocationClient(getContext());
        option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for Baidu's coordinate system as latitude and longitude, which are the
        // values later sent as lat and lng.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        BDLocationListener myListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix returns before stop is called, so the client keeps running and a
                // later callback can still deliver coordinates.
                if (location == null) {
                    return;
                }
                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());
                // init runs before stop, so the list is built from the fix just stored.
                init();
                mLocationClient.stop();
            }
        };

        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    LocationClientOption option;

    private LocationBean locationBean = new LocationBean();

    public void init() {

        DataPageRecycleAdapter adapter = new DataPageRecycleAdapter(getActivity(),
                net.duohuo.magappx.API.Video.nearbySmallVideoList) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShortVideoViewHolder(NearbyShortVideoFragment.this.getActivity());
            }
        };
        // The empty message lives in a header, so it shows above any items inside the recycler
        // rather than as a separate view.
        adapter.getLRecyclerViewAdapter().addHeaderView(listEmptyView);
        // A coordinate equal to Double.MIN_VALUE is sent as an empty string instead of the number
        // 4.9E-324; the same rule applies to lat below.
        adapter.param("lng", locationBean.getLongitude() == Double.MIN_VALUE ? "" : locationBean.getLongitude());
        adapter.param("lat", locationBean.getLatitude() == Double.MIN_VALUE ? "" : locationBean.getLatitude());
        adapter.refresh();
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 decides the empty state, and later pages just append. The dialog is
                // dismissed after every reported load, whether or not the result succeeded.
                if (task.getResult().success()) {
                    if (page == 1) {
                        if (task.getResult().getList().size() > 0) {
                            hideListEmptyView();
                        } else {
                            setListEmptyView("暂无更多附近动态");
                        }
                    }
                }
                mDialog.dismiss();
            }
        });
        mRecyclerView.setAdapter(adapter.getLRecyclerViewAdapter());
        // Two vertical columns; GAP_HANDLING_NONE keeps the manager from moving items between
        // spans to close gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

    }

    @Override
    public void refresh() {
        if (mRecyclerView != null) {
            if (mRecyclerView.isOnTop()) {
                mRecyclerView.forceToRefresh();
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Always uses the same drawable with the caller's text; the only caller is the
     * empty-first-page case in init.
     */
    private void setListEmptyView(String txt) {
        emptyView.setVisibility(View.VISIBLE);
        listEmptyImage.setVisibility(View.VISIBLE);
        listEmptyText.setVisibility(View.VISIBLE);
        listEmptyImage.setImageResource(R.drawable.exception_no_user);
        listEmptyText.setText(txt);
    }

    private void hideListEmptyView() {
        emptyView.setVisibility(View.GONE);
        listEmptyImage.setVisibility(View.GONE);
        listEmptyText.setVisibility(View.GONE);
    }

    @Override
    public MagRecycleAdapter getRecycleAdapter() {
        return null;
    }
}
