/*
 * Lists the columns the user has bought in a three-column grid, paging results from the
 * pageBuyColumn endpoint into AlbumViewHolder cells. onCreateView binds the views.
 * onActivityCreated then inflates the empty-state stub and sets up the grid and the adapter. It
 * starts the first load with next() and registers a load callback. That callback shows the empty
 * page when the first page comes back with no items.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.dataview.AlbumViewHolder;

public class BuyColumnFragment extends BaseFragment {
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.recyclerview)
    MagScollerRecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so its root's layout attributes are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_buy_column, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A ViewStub can be inflated only once; the view it returns is the one later shown or
        // hidden.
        final View viewS = stub.inflate(); //  对ViewStub那个布局引入
        viewS.findViewById(R.id.listview_empty).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));

        ImageView imageView =    viewS.findViewById(R.id.list_empty_image);
        TextView textView =      viewS.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("暂无内容");
        // The empty page stays hidden until the first page shows whether any data exists, so it
        // does not flash during loading.
        viewS.setVisibility(View.GONE);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity( ), 3 );
       mLayoutManager. setOrientation(GridLayoutManager.VERTICAL );
        recyclerView.setLayoutManager( mLayoutManager ) ;
        // Every view type gets an AlbumViewHolder; viewType is ignored.
        DataPageRecycleAdapter pageAdapter = new DataPageRecycleAdapter(getActivity(), API.SpecialColumn.pageBuyColumn, ColumnInfoItem.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AlbumViewHolder(BuyColumnFragment.this.getActivity());
            }
        };
        // The RecyclerView gets the adapter's wrapped LRecyclerView adapter, not pageAdapter
        // itself.
        recyclerView.setAdapter(pageAdapter.getLRecyclerViewAdapter());
        pageAdapter.next();
        pageAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task r, int page) {
                // Only page 1 decides emptiness: a first page with 0 items shows the empty view,
                // and a later page with 0 items leaves it as it is.
                if (page == 1) {
                    if (r.getResult().getList().size()==0){
                        viewS.setVisibility(View.VISIBLE);//没有数据显示空页面
                    }else {
                        viewS.setVisibility(View.GONE);
                    }
                }

            }
        });
    }
}
