/*
 * Shows a merchant's photos as a paged list. The screen title and the owner's user id come from
 * the "title" and "userId" intent extras.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.GridViewPhotoItem;
import net.duohuo.magappx.circle.business.dataview.GridViewPhotoDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Photo album of a merchant.
 */
public class PhotoShopActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    /**
     * Holds the paging state of the album; it is created once in onCreate.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle(getIntent().getStringExtra("title"));
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/Business/photoAlbum", GridViewPhotoItem.class, GridViewPhotoDataView.class);
        adapter.param("user_id", getIntent().getStringExtra("userId"));
        // The user_id parameter has to be set before this first page request.
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
