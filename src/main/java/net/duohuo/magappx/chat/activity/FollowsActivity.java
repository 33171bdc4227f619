package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ConcernedUsers;
import net.duohuo.magappx.chat.dataview.ConcernedUsersDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The users a user follows, opened through the "followlist" scheme name.
 */
@SchemeName("followlist")
public class FollowsActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        getNavigator().setTitle("关注");
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/UserRelation/followList", ConcernedUsers.class, ConcernedUsersDataView.class);
        // Whose follows are listed comes from the user_id extra, passed on as it is.
        adapter.param("user_id", getIntent().getStringExtra("user_id"));
        // The rows read how many of the follows are friends; none are counted apart here.
        adapter.set("friend_count", 0);
        // The first request goes out before the list shows the adapter.
        adapter.next();
        listV.setAdapter(adapter);
    }
}
