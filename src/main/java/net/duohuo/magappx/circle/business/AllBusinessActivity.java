/*
 * Lists the merchants of one business circle, whose id comes from the "circleId" intent extra, in
 * a paged list with auto loading turned on.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.AllMerchantBean;
import net.duohuo.magappx.circle.business.dataview.AllMerchantDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All merchants of a business circle.
 */
public class AllBusinessActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Holds the paging state of the merchant list; it is created once in onCreate.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle("全部商家");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/Business/allBusiness", AllMerchantBean.class, AllMerchantDataView.class);
        adapter.param("circle_id", getIntent().getStringExtra("circleId"));
        // Starts the first page request with the circle_id set above, so any parameter must be
        // added before this call.
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
