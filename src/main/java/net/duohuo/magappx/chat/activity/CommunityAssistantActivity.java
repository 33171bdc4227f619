/*
 * Loads one assistant's stored messages from DhDB, oldest first, into a CommunityAdapter on a
 * vertical RecyclerView and scrolls to the last one. Each loaded message still unread is saved
 * back as read as the screen opens. Tapping a message passes its url to UrlScheme, and the menu
 * extra, a JSON array, fills the CustomMenuView or hides it when empty.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.CommunityAdapter;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.view.CustomMenuView;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The messages of one community assistant as stored locally, with the assistant's menu below;
 * scheme name "assistant" with the extras id, name, type and menu. Opening marks them read.
 */
@SchemeName("assistant")
public class CommunityAssistantActivity extends MagBaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.custom_menu)
    CustomMenuView customMenuView;

    CommunityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_assistant);
        String id = getIntent().getStringExtra("id");
        getNavigator().setTitle(getIntent().getStringExtra("name"));
        DhDB db = Ioc.get(DhDB.class);
        // Ordered by create_time ascending, so the newest message is last and the scroll below
        // brings it into view.
        List<CommunityDbBean> list = db.queryList(CommunityDbBean.class, "assistant_id = ? order by create_time asc", id);
        adapter = new CommunityAdapter(this, new ArrayList());
        adapter.addAll(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // With no stored messages there is nothing to scroll to or mark read.
        if (list != null && list.size() > 0) {
            recyclerView.scrollToPosition(list.size() - 1);
            for (CommunityDbBean bean : list) {
                if (bean.is_read == 0) {
                    bean.is_read = 1;
                    db.save(bean);
                }
            }
        }
        adapter.setOnItemClickListener(new CommunityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ImageView moreText, View root, String url, int position, int type) {
                UrlScheme.toUrl(getActivity(), url);
            }
        });
        JSONArray menu = SafeJsonUtil.parseJSONArray(getIntent().getStringExtra("menu"));
        // The extra is tested for emptiness first, so the size test is reached only when a menu
        // string was given.
        if (TextUtils.isEmpty(getIntent().getStringExtra("menu")) || menu.size() == 0) {
            customMenuView.setVisibility(View.GONE);
        } else {
            customMenuView.setData(menu);
        }
    }
}
