/*
 * Lists the fans of a business circle, identified by the "circle_id" and "fid" extras, under a
 * header view. The header is filled from the same paged request: a load-success callback parses
 * the page-one response into BusinessMemberHeadBean. The header and the first page of fans
 * therefore come from one response.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.circle.business.dataview.BusinessMemberDataView;
import net.duohuo.magappx.circle.business.dataview.BusinessMemberHeadDataView;
import net.duohuo.magappx.circle.business.model.BusinessMemberHeadBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Fans of a business circle, under a head of its master, managers and member count.
 */
public class BusinessMemberActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setTitle("成员");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/Business/businessFans", ShowMember.class, BusinessMemberDataView.class);
        adapter.param("circle_id", getIntent().getStringExtra("circle_id"));
        adapter.param("fid", getIntent().getStringExtra("fid"));
        final BusinessMemberHeadDataView headDataView = new BusinessMemberHeadDataView(this);
        listview.addHeaderView(headDataView.getRootView());
        // Registered before next(), so the callback already receives the first page load.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Later pages and failed responses leave the header unchanged.
                if (page == 1 && task.getResult().success()) {
                    // Serialises the response's JSON to a string and parses it into the header
                    // bean.
                    headDataView.setData(JSON.parseObject(task.getResult().json().toJSONString(), BusinessMemberHeadBean.class));
                }
            }
        });
        adapter.next();
        listview.setAdapter(adapter);
        listview.setAutoLoad();
    }
}
