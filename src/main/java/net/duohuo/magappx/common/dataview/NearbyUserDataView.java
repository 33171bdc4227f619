/*
 * Shows users near the device in a horizontal list, framed by a top blank, a title row and a
 * bottom blank. The constructor inflates the layout and wires the three sub-views. It starts a
 * location client only when isRequest() returns false. The first fix with usable coordinates is
 * stored in locationBean. That fix triggers refreshLocation() and stops the client.
 * refreshLocation() shows a "no users nearby" hint on an empty result. Otherwise it fills or
 * refreshes the list, and tapping an item opens that user's home page. bindView only configures
 * the blank and title sub-views from module data and never touches the user list.
 */
package net.duohuo.magappx.common.dataview;

import android.Manifest;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.dataview.model.BaseModuleItem;
import net.duohuo.magappx.common.dataview.model.NearByUserItem;
import net.duohuo.magappx.common.dataview.model.TitleMoreItem;
import net.duohuo.magappx.common.recyclerbase.MultiItemTypeAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerCommonAdapter;
import net.duohuo.magappx.common.recyclerbase.RecyclerViewHolder;

public class NearbyUserDataView extends DataView<BaseModuleItem> {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.location_hint_box)
    LinearLayout locationHintBoxV;
    @BindView(R.id.location_icon)
    ImageView locationIconV;
    @BindView(R.id.location_text)
    TextView locationTextV;
    @BindColor(R.color.text_link)
    int textLink;
    /**
     * Helper data views, each bound to its own sub-view of the root layout in the constructor.
     */
    private TopBlankDataView topBlankDataView;
    private TitleMoreDataView titleMoreDataView;
    private BottomBlankDataView bottomBlankDataView;
    /**
     * Created on the first non-empty result and reused afterwards, so later results only swap its
     * data.
     */
    private RecyclerCommonAdapter recyclerCommonAdapter;
    private int radius;
    private int width;
    /**
     * Coordinates sent by refreshLocation(); the location listener fills them before it calls
     * refreshLocation(), and until then they hold whatever a new LocationBean holds.
     */
    private LocationBean locationBean = new LocationBean();

    public NearbyUserDataView(Context context) {
        super(context);
        // Inflated without a parent and handed to setView; the sub-views below are looked up in
        // this same root.
        View rootView = LayoutInflater.from(context).inflate(R.layout.location_recyclerview, null);
        setView(rootView);
        topBlankDataView = new TopBlankDataView(context, rootView.findViewById(R.id.top_blank));
        titleMoreDataView = new TitleMoreDataView(context, rootView.findViewById(R.id.title_more_box));
        bottomBlankDataView = new BottomBlankDataView(context, rootView.findViewById(R.id.bottom_blank));

        radius = IUtil.dip2px(context, 5);
        width = IUtil.dip2px(context, 140);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal orientation makes the user cards scroll sideways within one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview.setLayoutManager(manager);
        // Assigns the field declared further down; location is started only when the permission
        // check returns false.
        request = isRequest();
        if (!request) {
            initLocation();
        }


    }

    /**
     * Both location permissions are passed together to the checker in isRequest().
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void bindView(BaseModuleItem data) {

        topBlankDataView.setData(data.getTop_blank());
        // The bottom blank is given "2" only when an adapter is attached and it reports a wrap
        // layout id of 0; otherwise it is left as it was.
        if (this.getAdapter() != null && this.getAdapter().getWrapLayoutId() == 0) {
            bottomBlankDataView.setData("2");
        }
        // The last argument is passed as false for every module shown here.
        titleMoreDataView.setData(new TitleMoreItem(data.getTitle(), data.getMore_link(), data.isMore_show(), data.isTitle_show(), false));
    }

    private boolean request;

    /**
     * Reports whether either location permission in PERMISSIONS is still missing.
     */
    public boolean isRequest() {
        // A new checker is created on each call, so the result reflects the permissions at that
        // moment.
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(context);// 权限检测器;

        return mPermissionsChecker.judgePermissions(PERMISSIONS[0], PERMISSIONS[1]);
    }


    public void refreshLocation() {

        // A GET with the current longitude and latitude and no progress dialog; the result arrives
        // in onResult below.
        Net net = Net.url("http://app.host.example/mag/user/v1/UserNotify/userNearbyList");
        net.showProgress(false);
        net.param("lng", locationBean.getLongitude());
        net.param("lat", locationBean.getLatitude());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {

                // An empty list replaces the user list with the hint box; getList() is read
                // without a null check, so the result must carry a list.
                if (result.getList().isEmpty()) {
                    locationIconV.setImageResource(R.drawable.exception_no_user);
                    locationTextV.setText("定位的附近没有用户哦！");
                    locationHintBoxV.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                } else {
                    locationHintBoxV.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    // The raw list is serialized back to JSON and parsed into typed items, which
                    // both the adapter and the click listener use.
                    List<NearByUserItem> items = SafeJsonUtil.parseList(result.getList().toJSONString(), NearByUserItem.class);
                    if (recyclerCommonAdapter == null) {
                        recyclerCommonAdapter = new RecyclerCommonAdapter<NearByUserItem>(context, R.layout.item_nearby_user, items) {
                            @Override
                            protected void convert(RecyclerViewHolder holder, NearByUserItem item, int position) {
                                holder.setText(R.id.username, item.getName());
                                holder.loadView(R.id.head, item.getHead(), R.drawable.default_avatar, true);
                                // The certification badge is shown only when the item has a badge
                                // image URL; otherwise the recycled view is hidden again.
                                if (TextUtils.isEmpty(item.getCert_pic_url())) {
                                    holder.getView(R.id.head_tag).setVisibility(View.GONE);
                                } else {
                                    holder.getView(R.id.head_tag).setVisibility(View.VISIBLE);
                                    holder.loadView(R.id.head_tag, item.getCert_pic_url(), R.color.image_def);
                                }
                            }
                        };
                        mRecyclerview.setAdapter(recyclerCommonAdapter);
                    } else {
                        // Later results replace the adapter's data and redraw the whole list.
                        recyclerCommonAdapter.setmDatas(items);
                        recyclerCommonAdapter.notifyDataSetChanged();
                    }
                    // The listener is set again on each result so that it captures the newest
                    // items list; the clicked position indexes into that list.
                    recyclerCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            UrlSchemeProxy.userHome(context)
                                    .userId(items.get(position).getUser_id())
                                    .go();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning false leaves long clicks unconsumed.
                            return false;
                        }
                    });
                }
            }
        });
    }

    private LocationClient mLocationClient;

    /**
     * Requests satellite positioning and coordinates in the bd09ll system; fixes are delivered to
     * the listener below.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(context);
        //声明LocationClient类实例并配置定位参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 获取卫星定位
        option.setCoorType("bd09ll");  // 百度坐标系
        mLocationClient.setLocOption(option);
        //注册监听函数

        mLocationClient.registerLocationListener(new BDLocationListener() {

            @Override
            public void onReceiveLocation(final BDLocation location) {
                // A null fix is ignored and the client keeps running to deliver another.
                if (location == null)
                    return;
                // A fix without valid coordinates is ignored; otherwise both coordinates are copied.
                if (location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                    return;

                }
                // Coordinates are stored before the request is sent, because refreshLocation()
                // reads them from locationBean.
                locationBean.setLatitude(location.getLatitude());
                locationBean.setLongitude(location.getLongitude());
                refreshLocation();
                // Stopping after the first usable fix keeps later fixes from sending the request
                // again.
                mLocationClient.stop();
            }

        });

        // start() begins delivering fixes to the registered listener asynchronously; the
        // constructor does not wait for them.
        mLocationClient.start();
    }
}
