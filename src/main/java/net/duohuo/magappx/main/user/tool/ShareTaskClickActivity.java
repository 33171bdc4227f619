/*
 * Shows a fixed, non-refreshing list of red-pack task options, one of which is preselected. The
 * options come from the list extra as JSON; when that parses to an empty array, four defaults with
 * val 0, 1, 5 and 10 are built. The preselected row comes from the position extra and is stored in
 * the static RedPackDataView.selection, which is shared across all RedPackDataView instances.
 */
package net.duohuo.magappx.main.user.tool;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.RedPackDataView;
import net.duohuo.magappx.main.user.model.RedPackItem;

public class ShareTaskClickActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listView;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_task_click);
        setTitle("设置红包任务");
        JSONArray dataArray = SafeJsonUtil.parseJSONArray(getIntent().getStringExtra("list"));
        // Only an empty array triggers the defaults; a non-empty list is used as given.
        if (dataArray.size() == 0) {
            // Index 0 is the share-only option with val 0, and indices 1 to 3 require 1, 5 or 10
            // readers, with val equal to that count.
            for (int i = 0; i < 4; i++) {
                JSONObject jsonObject = new JSONObject();
                if (i == 0) {
                    jsonObject.put("val", 0);
                    jsonObject.put("text", "分享即可领取红包");
                } else if (i == 1) {
                    jsonObject.put("val", 1);
                    jsonObject.put("text", "1人阅读");
                }else if (i == 2) {
                    jsonObject.put("val", 5);
                    jsonObject.put("text", "5人阅读");
                } else {
                    jsonObject.put("val", 10);
                    jsonObject.put("text", "10人阅读");
                }
                dataArray.add(jsonObject);
            }
        }
        listView.isRefreshAble(false);
        List<RedPackItem> list = SafeJsonUtil.parseList(dataArray, RedPackItem.class);
        // Defaults to 0, the first row, when no position extra is sent. It is set before the
        // adapter receives its rows.
        RedPackDataView.selection = getIntent().getIntExtra("position",0);
        // The URL is empty and refresh is never called, so rows come only from addAll.
        adapter = new DataPageAdapter(this, "", RedPackItem.class, RedPackDataView.class);
        adapter.addAll(list);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
