/*
 * Lists the circle categories in pages loaded from the category endpoint, each row a
 * CircleClassifyItem drawn by CircleClassifyView.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.circle.model.CircleClassifyItem;
import net.duohuo.magappx.circle.circle.dataview.CircleClassifyView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The circle categories.
 */
public class ClassifyAdditionActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle("圈子分类");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/circle/circleCate", CircleClassifyItem.class, CircleClassifyView.class);
        // The first page is requested before the adapter is attached, and automatic loading is
        // turned on last.
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
