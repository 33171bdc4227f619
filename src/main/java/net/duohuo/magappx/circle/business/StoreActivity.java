/*
 * Shows a merchant's stores as a paged list with auto loading turned on. The request uses the user
 * id from the "userId" extra.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.StoreItem;
import net.duohuo.magappx.circle.business.dataview.StoreDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Stores of a merchant.
 */
public class StoreActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Holds the paging state of the store list; it is created once in onCreate.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle("门店");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/Business/shopAddress", StoreItem.class, StoreDataView.class);
        adapter.param("user_id", getIntent().getStringExtra("userId"));
        // The first page request goes out with the user_id set above.
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
