/*
 * Shows a paged news list for one category, with a header view above the rows. The category id
 * comes from the catId extra and is sent as the cat_id parameter on each request.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.InfoHeadDataView;
import net.duohuo.magappx.info.model.InfoHeadItem;
import net.duohuo.magappx.info.model.InfoItem;

@SchemeName("rollingNotice")
public class RollingNoticeActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.listview)
    MagListView listview;
    InfoHeadDataView infoHeadDataView;

    DataPageAdapter adapter;

    @Extra(def = "cat_id")
    String catId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rolling_notice_activity);
        ButterKnife.bind(this);
        infoHeadDataView = new InfoHeadDataView(getActivity());
        listview.addHeaderView(infoHeadDataView.getRootView());
        init();
    }

    /**
     * The adapter is configured, told to cache and asked for its first page before it is attached
     * to the list; results then come back through onLoadSuccess.
     */
    private void init() {
        adapter = new DataPageAdapter(this, "http://app.news-site.example/mag/info/v1/info/infoListByCatId", "info_item");
        adapter.param("cat_id", catId);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.next();
        listview.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        if (task.getResult().success()) {
            String title = JSON.parseObject(task.getResult().plain(), InfoItem.class).getCatName();
            getNavigator().setTitle("" + title);
            if (page == 1) {
                final JSONObject jsonObject = task.getResult().json();
                if (jsonObject == null) {
                    return;
                }
                if (jsonObject.containsKey("toppics")) {
                    List<InfoHeadItem> headItems = JSON.parseArray(jsonObject.getString("toppics"), InfoHeadItem.class);
                    if (null != headItems && headItems.size() > 0) {
                        infoHeadDataView.setData(headItems.get(0));
                    } else {
                        infoHeadDataView.setData(null);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the header view clear its pending messages when the activity is destroyed.
        if (infoHeadDataView!=null) {
            infoHeadDataView.removeAllMsg();
        }
    }
}
