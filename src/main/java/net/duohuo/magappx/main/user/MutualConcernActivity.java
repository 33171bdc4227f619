package net.duohuo.magappx.main.user;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.MutualConcernDataView;

/**
 * The users the signed-in user and who follow each other; tapping one sends them the share of
 * the "shareInfo" extra in a private chat (MutualConcernDataView).
 */
public class MutualConcernActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_information_activity);
        setTitle("选择好友");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(this, "http://app.example/mag/user/v1/UserRelation/mutualConcernList", ConcernedUsers.class, MutualConcernDataView.class);
        // The shareInfo extra is parsed into a Share and handed through the adapter to every row.
        adapter.set("shareInfo", JSON.parseObject(getIntent().getStringExtra("shareInfo"), Share.class));
        listView.setAdapter(adapter);
        // Loads the first page of the mutual-follow list.
        adapter.next();
    }
}
