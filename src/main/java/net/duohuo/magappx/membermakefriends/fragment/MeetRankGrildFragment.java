/*
 * Shows one ranking of members as a three-column staggered grid, loaded page by page from the
 * make-friends list endpoint. onCreateView binds the views. onActivityCreated reads the order
 * type, hides the list and shows the grid. It then calls init, which builds a detached empty-state
 * view and runs initGrildAdapter. That adapter's request carries the shared location, the saved
 * screening preferences and the order type. Only the first page decides whether the empty-state
 * image shows: a failed load or an empty result shows it, and any items hide it.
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
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.membermakefriends.adapter.DynamicEmptyDapter;
import net.duohuo.magappx.membermakefriends.dataview.MeetRankGrildViewHolder;
import net.duohuo.magappx.membermakefriends.dataview.MeetRankListViewHolder;
import net.duohuo.magappx.membermakefriends.model.MeetRankListItem;
import net.duohuo.magappx.membermakefriends.preference.MeetInfoScreenPreference;

public class MeetRankGrildFragment extends TabFragment {


    /**
     * Adapter for the single-column list; within this class only initListAdapter creates it.
     */
    DataPageRecycleAdapter recycleAdapter;
    /**
     * Adapter behind the grid, created by initGrildAdapter.
     */
    DataPageRecycleAdapter recycleAdapterGrild;
    private DynamicEmptyDapter adapter;
    /**
     * Empty-state layout inflated in init and added as a header row of the adapter, so it scrolls
     * with the items; emptyView, listEmptyImage and listEmptyText are children found inside it.
     */
    View listEmptyView;
    TextView listEmptyText;
    ImageView listEmptyImage;
    private EventBus eventBus;
    ViewGroup emptyView;
    /**
     * Sort order sent as the order_type parameter; read from the fragment arguments, defaulting to
     * 1 when the key is absent.
     */
    private int orderType;
    @BindView(R.id.view_pargent)
    ViewGroup viewPargentV;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.list)
    MagScollerRecyclerView list;
    @BindView(R.id.grid)
    MagScollerRecyclerView grid;
    MeetRankFragment meetRankFragment;//父Fragment

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from container are applied; ButterKnife
        // then fills the @BindView fields, and ProxyTool.inject runs on the same instance.
        View view = inflater.inflate(R.layout.fragment_popularity_list, null);
        ButterKnife.bind(this, view);
        ProxyTool.inject(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null at this point; a missing orderType key falls back to 1.
        orderType = getArguments().getInt("orderType", 1);
        // The parent is kept only when it is a MeetRankFragment; otherwise meetRankFragment stays
        // null.
        if (getParentFragment() instanceof MeetRankFragment) {
            meetRankFragment = (MeetRankFragment) getParentFragment();
        }
        // The shared layout holds both recycler views, but this fragment fills only the grid, so
        // the list is hidden before the adapter is attached.
        list.setVisibility(View.GONE);
        grid.setVisibility(View.VISIBLE);
        init();
    }

    public void init() {
        // Inflated with no parent because it is attached later as an adapter header; it must exist
        // before initGrildAdapter, which adds it and whose load callback toggles its children.
        listEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_empty, null);
        emptyView = (ViewGroup) listEmptyView.findViewById(R.id.listview_empty);
        listEmptyImage = (ImageView) listEmptyView.findViewById(R.id.list_empty_image);
        listEmptyText = (TextView) listEmptyView.findViewById(R.id.list_empty_text);
        initGrildAdapter();

    }

    /**
     * list
     */
    public void initListAdapter() {
        recycleAdapter = new DataPageRecycleAdapter(getActivity(), API.MemberMakeFriends.makeFriendList, MeetRankListItem.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MeetRankListViewHolder(MeetRankGrildFragment.this.getContext());
            }
        };
        recycleAdapter.getLRecyclerViewAdapter().addHeaderView(listEmptyView);
        // The static locationBean of IndexRunIntoSbFragment must be non-null by now; its raw
        // coordinates are sent unchanged.
        recycleAdapter.param("longitude", IndexRunIntoSbFragment.locationBean.getLongitude());
        recycleAdapter.param("latitude", IndexRunIntoSbFragment.locationBean.getLatitude());
        MeetInfoScreenPreference preference = Ioc.get(MeetInfoScreenPreference.class);
        recycleAdapter.param("distance", preference.getDistance());
        // Match type 1 filters by sex and 2 by role; any other value sends neither, while distance
        // and the age range are sent in every case.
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
                // Only page 1 (tag 1) changes the empty state, so later pages never show or hide
                // it. The text is cleared so only the image marks an empty result: a successful
                // first page with 0 items shows it, and one with 12 items hides it.
                if (task.getResult().success()) {
                    if (tag == 1) {//当前为第一页
                        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
                        textView.setText("");
                        if (task.getResult().getList() == null || task.getResult().getList().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            listEmptyImage.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            listEmptyImage.setVisibility(View.GONE);
                            textView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A failed first load shows the empty state the same way an empty result does.
                    if (tag == 1) {
                        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
                        textView.setText("");
                        emptyView.setVisibility(View.VISIBLE);
                        listEmptyImage.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recycleAdapter.refresh();
        list.setAdapter(recycleAdapter.getLRecyclerViewAdapter());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
    }


    /**
     * Same request setup as initListAdapter, but items are drawn by MeetRankGrildViewHolder and
     * placed in the grid view instead of the list.
     */
    public void initGrildAdapter() {
        recycleAdapterGrild = new DataPageRecycleAdapter(getActivity(), API.MemberMakeFriends.makeFriendList, MeetRankListItem.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new MeetRankGrildViewHolder(MeetRankGrildFragment.this.getContext());
            }
        };
        recycleAdapterGrild.getLRecyclerViewAdapter().addHeaderView(listEmptyView);
        recycleAdapterGrild.param("longitude", IndexRunIntoSbFragment.locationBean.getLongitude());
        recycleAdapterGrild.param("latitude", IndexRunIntoSbFragment.locationBean.getLatitude());
        MeetInfoScreenPreference preference = Ioc.get(MeetInfoScreenPreference.class);
        recycleAdapterGrild.param("distance", preference.getDistance());
        if (preference.getMatchType() == 1) {
            recycleAdapterGrild.param("sex", preference.getSex());
        } else if (preference.getMatchType() == 2) {
            recycleAdapterGrild.param("role_id", preference.getRoleId());
        }
        recycleAdapterGrild.param("min_age", preference.getMin_age());
        recycleAdapterGrild.param("max_age", preference.getMax_age());
        recycleAdapterGrild.param("order_type", orderType);
        recycleAdapterGrild.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int tag) {
                if (task.getResult().success()) {
                    if (tag == 1) {//当前为第一页
                        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
                        textView.setText("");
                        if (task.getResult().getList() == null || task.getResult().getList().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            listEmptyImage.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            listEmptyImage.setVisibility(View.GONE);
                            textView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (tag == 1) {
                        TextView textView = (TextView) emptyView.findViewById(R.id.list_empty_text);
                        textView.setText("");
                        emptyView.setVisibility(View.VISIBLE);
                        listEmptyImage.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recycleAdapterGrild.refresh();
        grid.setAdapter(recycleAdapterGrild.getLRecyclerViewAdapter());
        // Three columns scrolling vertically. LinearLayoutManager.VERTICAL has the same value as
        // the staggered manager's VERTICAL, so the next line keeps the constructor's orientation.
        // Gap strategy 0 is GAP_HANDLING_NONE, so items are not moved to close gaps between uneven
        // columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(0);
        grid.setLayoutManager(layoutManager);
    }
}
