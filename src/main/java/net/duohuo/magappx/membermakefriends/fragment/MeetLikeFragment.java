/*
 * Shows one of three member-match lists, chosen by the fragment argument "lovePosition", in a
 * two-column paged grid. onActivityCreated picks the endpoint, builds a paging adapter whose rows
 * are MeetLikeViewHolder, and wires pull-to-refresh and load-more to it. It also inflates a hidden
 * empty-state view and adds a purchase header. When the first page loads, a callback switches the
 * empty view on or off and passes the parsed author data to both the header and the adapter.
 * onActivityResult marks one list entry as already reminded when the person screen returns OK.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.membermakefriends.dataview.BuyMemberDataView;
import net.duohuo.magappx.membermakefriends.model.MeetLikeItem;
import net.duohuo.magappx.membermakefriends.model.MemberAuthorItem;
import net.duohuo.magappx.membermakefriends.viewholder.MeetLikeViewHolder;

/**
 * Runs as a tab page. Its views come from the ButterKnife binding in onCreateView, and everything
 * else is set up in onActivityCreated.
 */
public class MeetLikeFragment extends TabFragment {

    @BindView(R.id.list)
    MagScollerRecyclerView listView;

    @BindView(R.id.empty_box)
    ViewStub stub;

    /**
     * Created in onActivityCreated, so it stays null before then; onActivityResult checks for that
     * null.
     */
    private DataPageRecycleAdapter adapter;
    /**
     * The inflated empty-state view. It is hidden until a first page arrives with no items.
     */
    View viewStub;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and returned, so the fragment framework attaches
        // it itself.
        View root = inflater.inflate(R.layout.fragment_love_list,null);
        // Fills listView and stub. The returned Unbinder is not kept, so unbind() is never called
        // on it here.
        ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null. A missing key reads as 0, which selects the like-me
        // list.
        int position = getArguments().getInt("lovePosition");
        // Any position other than 0 to 2 keeps this default. For example, 1 switches the request
        // to listMyLike and 7 leaves it at listLikeMe.
        String url = API.MemberMakeFriends.listLikeMe;
        switch (position){
            case 0:
                url = API.MemberMakeFriends.listLikeMe;
                break;
            case 1:
                url = API.MemberMakeFriends.listMyLike;
                break;
            case 2:
                url = API.MemberMakeFriends.listMatching;
                break;
        }
        adapter = new DataPageRecycleAdapter(getActivity(),url, MeetLikeItem.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                return new MeetLikeViewHolder(getActivity());
            }
        };
        // Pull-to-refresh reloads from the first page, and load-more asks the adapter for the next
        // page, so all paging state lives in the adapter.
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.refresh();
            }
        });

        listView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.next();
            }
        });
        // A ViewStub can be inflated only once, and doing so replaces the stub in the layout; the
        // resulting view is kept and hidden straight away.
        viewStub= stub.inflate();
        ImageView emptyImageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        TextView titleText = (TextView) viewStub.findViewById(R.id.list_empty_text);
        TextView titleText2 = (TextView) viewStub.findViewById(R.id.list_empty_text_title);
        TextView tv_operate= (TextView) viewStub.findViewById(R.id.tv_operate);
        tv_operate.setText("去邂逅");
        titleText2.setText("这里没有人");
        titleText.setText("请立即前往邂逅主页，提高你的交友匹配率");
        viewStub.setVisibility(View.GONE);
        tv_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state button leaves the list and opens the meet home screen through
                // the URL scheme proxy.
                UrlSchemeProxy.meet(getActivity()).go();
            }
        });

        // The header is added to the adapter's wrapper with null data first, so it shows right
        // away; the first page later fills it with real data.
        LRecyclerViewAdapter add = adapter.getLRecyclerViewAdapter();
        BuyMemberDataView buy = new BuyMemberDataView(getActivity());
        buy.setData(null);
        add.addHeaderView(buy.getRootView());


        // The first load starts here, before the layout manager, the adapter and the success
        // callback below are attached.
        adapter.refresh();
        listView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        listView.setAdapter(add);


        // Only page 1 is handled here: its list decides whether the empty view shows. On success,
        // the whole response JSON is parsed as a MemberAuthorItem, stored on the adapter under
        // "authorItem" and given to the header. Later pages leave both untouched.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(page==1){
                    if(task.getResult().getList().isEmpty()){
                        viewStub.setVisibility(View.VISIBLE);
                    }else{
                        viewStub.setVisibility(View.GONE);
                    }
                    if(task.getResult().success()){
                        MemberAuthorItem item = SafeJsonUtil.parseBean(task.getResult().json(), MemberAuthorItem.class);
                        adapter.set("authorItem",item);
                        buy.setData(item);
                    }

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result from the mystical-person request that carries data, and only
        // after the adapter exists.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == IntentUtils.request_code_mystical_person && adapter != null && data != null){
                String position = data.getStringExtra("itemPosition");
                // The position comes back as a string and is turned into an index into the
                // adapter's values. For example, "3" gives index 3, the fourth entry.
                int index = SafeJsonUtil.getInteger(position);
                Object object = adapter.vaules.get(index);
                // The instanceof test alone already excludes null, and any other type of entry at
                // that index is left unchanged.
                if(object != null && object instanceof MeetLikeItem){
                    MeetLikeItem item = (MeetLikeItem) object;
                    // Flags the entry as reminded with "1" and writes it back at the same index in
                    // the adapter's values.
                    item.setIsAlreadyRemind("1");
                    adapter.vaules.set(index,item);

                }
            }
        }
    }
}
