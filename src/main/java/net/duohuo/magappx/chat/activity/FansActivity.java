/*
 * Builds a paged DataPageAdapter over the fans list endpoint, each row parsed as FansData and
 * drawn by FansShowDataView, for the user_id given in the intent.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.dataview.FansShowDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The fans of a user, opened through the "fanslist" scheme name.
 */
@SchemeName("fanslist")
public class FansActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        getNavigator().setTitle("粉丝");
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/UserRelation/fansList", FansData.class, FansShowDataView.class);
        // Set before next() so that the first page request already carries the user.
        adapter.param("user_id", getIntent().getStringExtra("user_id"));
        // next() asks for the first page; the list gets the adapter right after.
        adapter.next();
        listV.setAdapter(adapter);
    }
}
