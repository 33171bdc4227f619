/*
 * Shows one ranking of members from the style-aware list endpoint. It runs inside either a
 * MeetRankFragment parent or a MeetRankListActivity host, and that host can switch it between a
 * three-column grid and a one-column list. onActivityCreated registers the fragment as style
 * listener with whichever host it finds, turns off pull-to-refresh and builds the adapter in grid
 * style. On each successful first page it toggles the empty state, passes the server's style to a
 * host whose isFirst is set, and may turn on the activity's red dot. While resumed, it listens for
 * the meet_filter event and reloads with the current screening preferences.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.membermakefriends.MeetRankListActivity;
import net.duohuo.magappx.membermakefriends.adapter.DynamicEmptyDapter;
import net.duohuo.magappx.membermakefriends.dataview.MeetRankGrildViewHolder;
import net.duohuo.magappx.membermakefriends.dataview.MeetRankListViewHolder;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;
import net.duohuo.magappx.membermakefriends.preference.MeetInfoScreenPreference;

public class MeetRankListFragment extends TabFragment implements MeetRankFragment.OnChangStyleListener,
        MeetRankListActivity.OnChangStyleListener {

    /**
     * Public, and replaced each time initListAdapter runs; getDataPageRecycleAdapter hands the
     * current instance to the host.
     */
    public DataPageRecycleAdapter recycleAdapter;

    private DynamicEmptyDapter adapter;
    View listEmptyView;
    TextView listEmptyText;
    ImageView listEmptyImage;
    private EventBus eventBus;
    ViewGroup emptyView;
    /**
     * Sort order sent as order_type; read from the arguments, defaulting to 1. It also forms part
     * of the event-bus listener key.
     */
    private int orderType;
    @BindView(R.id.view_pargent)
    ViewGroup viewPargentV;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.list)
    MagScollerRecyclerView list;
    /**
     * Each host reference stays null unless the parent fragment or the activity has that type. The
     * filter listener and onChangStyle test these for null to decide which host to serve.
     */
    MeetRankFragment meetRankFragment;//父Fragment
    MeetRankListActivity meetRankListActivity;//父Activity


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_popularity_list, null);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        // Fetched here so onResume can register the filter listener; if it is null, onResume and
        // onPause skip the event bus entirely.
        eventBus = Ioc.get(EventBus.class);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        orderType = getArguments().getInt("orderType", 1);
        // Removes the recycler's pull-to-refresh header view, and pull refresh is turned off
        // below. Reloads therefore come from initListAdapter or the meet_filter event.
        list.removeView(list.getRefreshHeader().getHeaderView());
        if (getParentFragment() instanceof MeetRankFragment) {
            meetRankFragment = (MeetRankFragment) getParentFragment();
            // Registers with the parent fragment so its style changes reach onChangStyle.
            meetRankFragment.AddOnChangStyleListener(this);
        }
        if (getActivity() instanceof MeetRankListActivity) {
            meetRankListActivity = (MeetRankListActivity) getActivity();
            meetRankListActivity.AddOnChangStyleListener(this);
        }
        list.setPullRefreshEnabled(false);
        init();
    }


    public void init() {
        listEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_empty, null);
        // The inflated view has no parent yet, so getRootView returns the view itself and the
        // white background goes on the header. emptyView starts INVISIBLE so nothing shows before
        // the first page arrives.
        listEmptyView.getRootView().setBackgroundResource(R.color.white);
        emptyView = (ViewGroup) listEmptyView.findViewById(R.id.listview_empty);
        emptyView.setVisibility(View.INVISIBLE);
        listEmptyImage = (ImageView) listEmptyView.findViewById(R.id.list_empty_image);
        listEmptyText = (TextView) listEmptyView.findViewById(R.id.list_empty_text);
        // Starts in style 1, the grid; the host can switch it later through onChangStyle.
        initListAdapter(1);
    }

    /**
     * list
     */
    public void initListAdapter(final int style) {
        recycleAdapter = new DataPageRecycleAdapter(getActivity(), API.MemberMakeFriends.makeFriendsStyleList, MeetRankListItem.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (style == 1) {
                    return new MeetRankGrildViewHolder(MeetRankListFragment.this.getContext());
                }
                return new MeetRankListViewHolder(MeetRankListFragment.this.getContext());
            }

        };
        recycleAdapter.getLRecyclerViewAdapter().addHeaderView(listEmptyView);
        // A footer inflated from foot_empty_view is appended after the items.
        recycleAdapter.getLRecyclerViewAdapter().addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.foot_empty_view, null));
        // When a coordinate equals Double.MIN_VALUE, the string "0.0" is sent instead of the
        // number; otherwise the coordinate is boxed as a Double.
        recycleAdapter.param("longitude", IndexRunIntoSbFragment.locationBean.getLongitude() == Double.MIN_VALUE ? "0.0" : Double.valueOf(IndexRunIntoSbFragment.locationBean.getLongitude()));
        recycleAdapter.param("latitude", IndexRunIntoSbFragment.locationBean.getLatitude() == Double.MIN_VALUE ? "0.0" : Double.valueOf(IndexRunIntoSbFragment.locationBean.getLatitude()));
        MeetInfoScreenPreference preference = Ioc.get(MeetInfoScreenPreference.class);
        recycleAdapter.param("distance", preference.getDistance());
        // Match type 1 adds sex and 2 adds role_id; other values add neither.
        if (preference.getMatchType() == 1) {
            recycleAdapter.param("sex", preference.getSex());
        } else if (preference.getMatchType() == 2) {
            recycleAdapter.param("role_id", preference.getRoleId());
        }
        recycleAdapter.param("min_age", preference.getMin_age());
        recycleAdapter.param("max_age", preference.getMax_age());
        recycleAdapter.param("order_type", orderType);
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int tag) {
                if (task.getResult().success()) {
                    if (tag == 1) {//当前为第一页
                        listEmptyView.setVisibility(View.INVISIBLE);
                        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
                        // On page 1 the placeholder text is set. It is shown with the image when
                        // the result is empty (for example 0 items) and both are hidden when there
                        // are items.
                        textView.setText("暂无内容");
                        if (task.getResult().getList() == null || task.getResult().getList().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            listEmptyImage.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            listEmptyImage.setVisibility(View.GONE);
                            textView.setVisibility(View.GONE);
                        }
                        // On the first page, the result JSON's style field is read with
                        // SafeJsonUtil and passed to each host whose isFirst flag is set.
                        if (meetRankFragment != null && meetRankFragment.isFirst) {
                            meetRankFragment.onCallback(SafeJsonUtil.getInteger(task.getResult().json(), "style"));
                        }
                        if (meetRankListActivity != null && meetRankListActivity.isFirst) {
                            meetRankListActivity.onCallback(SafeJsonUtil.getInteger(task.getResult().json(), "style"));
                        }
                    }
                } else {
                    // A failed first load shows the same placeholder as an empty result.
                    if (tag == 1) {
                        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
                        textView.setText("暂无内容");
                        emptyView.setVisibility(View.VISIBLE);
                        listEmptyImage.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recycleAdapter.refresh();
        list.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        // Style 1 uses three vertical columns, and gap strategy 0 is GAP_HANDLING_NONE.
        // LinearLayoutManager.VERTICAL equals the staggered manager's VERTICAL, so the orientation
        // matches the constructor's.
        if (style == 1) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(0);
            list.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            list.setLayoutManager(layoutManager);
        }
        // A second callback on the same adapter: a successful first page whose is_have_red_dot
        // field reads as "1" turns on the red dot, and only when the activity is a
        // MeetRankListActivity.
        recycleAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int tag) {
                if (tag == 1 && task.getResult().success()
                        && "1".equals(SafeJsonUtil.getString(task.getResult().json(), "is_have_red_dot"))) {
                    if (getActivity() != null && getActivity() instanceof MeetRankListActivity) {
                        ((MeetRankListActivity) getActivity()).setRedDotView(true);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (eventBus != null) {
            eventBus.registerListener("meet_filter", getClass().getSimpleName() + orderType, new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    // Before any adapter exists, the event is passed on without reloading.
                    if (recycleAdapter == null) {
                        return super.doInUI(event);
                    }
                    // Reloads only when the parent fragment reports itself visible, or in every
                    // case when hosted by the activity, so a hidden tab keeps its old results.
                    // Only the screening parameters are re-read; location and order_type keep the
                    // values set in initListAdapter.
                    if ((meetRankFragment != null && meetRankFragment.getUserVisibleHint())
                            || meetRankListActivity != null) {
                        MeetInfoScreenPreference preference = Ioc.get(MeetInfoScreenPreference.class);
                        recycleAdapter.param("distance", preference.getDistance());
                        if (preference.getMatchType() == 1) {
                            recycleAdapter.param("sex", preference.getSex());
                        } else if (preference.getMatchType() == 2) {
                            recycleAdapter.param("role_id", preference.getRoleId());
                        }
                        recycleAdapter.param("min_age", preference.getMin_age());
                        recycleAdapter.param("max_age", preference.getMax_age());
                        recycleAdapter.refresh();
                    }
                    return super.doInUI(event);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (eventBus != null) {
            eventBus.unregisterListener("meet_filter", getClass().getSimpleName() + orderType);
        }
    }

    @Override
    public void onChangStyle(int style) {
        if (meetRankFragment != null) {
            list.layoutManagerType = null;
            initListAdapter(style);
            recycleAdapter.notifyDataSetChanged();
        }
        if (meetRankListActivity != null) {
            list.layoutManagerType = null;
            initListAdapter(style);
            recycleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public DataPageRecycleAdapter getDataPageRecycleAdapter() {
        return recycleAdapter;
    }
}
