/*
 * Lists the single items the user has bought, paging the pageBuyContent endpoint into
 * ColumnInfoDataView rows of a MagListView. onActivityCreated attaches the adapter and starts the
 * first load. It then inflates the empty-state stub and hands listview_empty to the list as its
 * empty view. From then on the list itself switches between its rows and the empty page.
 */
package net.duohuo.magappx.specialcolumn.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.specialcolumn.bean.ColumnInfoItem;
import net.duohuo.magappx.specialcolumn.dataview.ColumnInfoDataView;

public class BuyContentFragment extends BaseFragment {
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.listview)
    MagListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_content, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        DataPageAdapter pageAdapter = new DataPageAdapter(getActivity(), API.SpecialColumn.pageBuyContent, ColumnInfoItem.class, ColumnInfoDataView.class);
        // The pageBuyContent key is stored on the adapter before the adapter is attached and
        // before the load starts.
        pageAdapter.set("pageBuyContent","1");
        listView.setAdapter(pageAdapter);
        pageAdapter.next();

        // A ViewStub can be inflated only once; its listview_empty child becomes the list's empty
        // view below.
        final View viewS = stub.inflate(); //  对ViewStub那个布局引入
        viewS.findViewById(R.id.listview_empty).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        View emptyView = viewS.findViewById(R.id.listview_empty);
        ImageView imageView =   viewS. findViewById(R.id.list_empty_image);
        TextView textView =   viewS.   findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("暂无内容");
        // No load callback is needed here, unlike the grid of bought columns: setEmptyView makes
        // the list show this view whenever the adapter has no items.
        listView.setEmptyView(emptyView);
    }
}
