/*
 * Lists the past messages of a community assistant. onCreate sets up the list, opens a tapped
 * message's url through UrlScheme and loads page 1. When the adapter reaches its end it calls back
 * with the next page number, load requests that page, and setMore tells the adapter whether to ask
 * again.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.CommunityHistoryAdapter;
import net.duohuo.magappx.chat.bean.CommunityHistoryBean;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The message history of a community assistant, read from the server page by page as the list
 * reaches its end; scheme name "communityInfo" with the extra assistantId.
 */
@SchemeName("communityInfo")
public class CommunityInfoActivity extends MagBaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    CommunityHistoryAdapter adapter;
    String assistantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_info);
        // The assistant id goes with every page request as assistant_id.
        assistantId = getIntent().getStringExtra("assistantId");
        getNavigator().setTitle("历史消息");
        // Starts empty; pages are appended as they arrive.
        adapter = new CommunityHistoryAdapter(this, new ArrayList());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommunityHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ImageView moreText, View root, String url, int position, int type) {
                UrlScheme.toUrl(getActivity(), url);
            }
        });
        adapter.setOnLoadMore(new CommunityHistoryAdapter.OnLoadMore() {
            @Override
            public void onLoadMore(int page) {
                load(page);
            }
        });
        load(1);
    }

    void load(int page) {
        Net net = Net.url("http://app.example/mag/operative/v1/assistant/historyMsg");
        net.param("assistant_id", assistantId);
        // p is the page number the adapter asked for, counting from 1.
        net.param("p", page);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    // A failed page leaves the next one to be asked for.
                    adapter.setMore(true);
                    return;
                }
                List<CommunityHistoryBean> list = JSON.parseArray(result.getList().toJSONString(), CommunityHistoryBean.class);
                // An empty page ends paging and any items keep it going; e.g. page 3 with 0 items
                // sets more to false, so page 4 is never requested.
                adapter.setMore(list != null && list.size() > 0);
                adapter.addAll(list);
            }

            @Override
            public void onError() {
                // Keeps the default toast, then opens paging again.
                super.onError();
                adapter.setMore(true);
            }
        });
    }
}
