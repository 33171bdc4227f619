/*
 * Lists all circles in pages loaded from the circle list endpoint, each row a CircleSortItem drawn
 * by CircleSortView.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.circle.dataview.CircleSortView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * All circles.
 */
public class AllCircleActivity extends MagBaseActivity {

    /**
     * Filled by the generated AllCircleActivity_ViewBinding from R.id.listview.
     */
    @BindView(R.id.listview)
    MagListView listview;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle("全部圈子");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/circle/circleList", CircleSortItem.class, CircleSortView.class);
        // The first page request starts before the adapter is attached, and automatic loading is
        // switched on last.
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
