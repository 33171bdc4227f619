/*
 * Shows a single-page list of circles whose source endpoint is chosen by the type extra. onCreate
 * sets the title from the title extra and calls setDataList. setDataList builds the adapter,
 * starts the load, and hides the list's more view and its top and bottom views.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 圈子列表
 * 更多
 * 新建
 */

@SchemeName("grouplist")
public class CircleSortActivity extends MagBaseActivity{
    @BindView(R.id.listview)
    MagListView listView;
    @Extra
    String type;
    @Extra
    String title;
    @Extra
    String cateId;
    DataPageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_sort);
        setTitle(title);
        setDataList();
    }



    private void setDataList() {
        listView.setBackgroundResource(R.color.white);
        // "hot" and "new" pick fixed endpoints. Any other type, including null, uses circleList
        // filtered by group_id = cateId; the constant-first equals makes a null type safe here.
        if ("hot".equals(type)){
            adapter = new DataPageAdapter(getActivity(),"http://app.portal.example/mag/circle/v1/circle/circleHotList","circle_item");
        }else if ("new".equals(type)){
            adapter = new DataPageAdapter(getActivity(),"http://app.portal.example/mag/circle/v1/circle/circleNewList","circle_item");
        }else{
            adapter = new DataPageAdapter(getActivity(),"http://app.portal.example/mag/circle/v1/circle/circleList","circle_item");
            adapter.param("group_id",cateId);
        }
        // singlePage and cache are set before next() so the first and only fetch uses them.
        adapter.singlePage();
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
        listView.hideMoreView();
        listView.hideTopBottom();
    }


}
