/*
 * Shows a paged list of coupons. The request carries the circle id and user id taken from the
 * "circleId" and "userId" intent extras.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.dataview.CouponDataView;
import net.duohuo.magappx.circle.business.model.CouponItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All coupons of a merchant circle.
 */
public class AllCouponActivity extends MagBaseActivity {

    MagListView listView;
    int grey_bg;
    int white;

    /**
     * Owns the paging state of the coupon list; it is created once in onCreate.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle("优惠券");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/Business/businessCard", CouponItem.class, CouponDataView.class);
        adapter.param("circle_id", getIntent().getStringExtra("circleId"));
        adapter.param("user_id", getIntent().getStringExtra("userId"));
        // The first page is requested only after both parameters are set, so that request already
        // carries both of them.
        adapter.next();
        listView.setAdapter(adapter);
        listView.setAutoLoad();
    }
}
