/*
 * Shows a paged list of the followed users, drawn from followList, with each row parsed as
 * AtFansData and rendered by AtFansShowDataView.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.AtFansShowDataView;
import net.duohuo.magappx.common.dataview.model.AtFansData;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Picks a user to @: lists the users one follows; a tapped row returns "atName" and "atUerId".
 */
public class AtFansActivity extends MagBaseActivity {
    public static final String followList = "http://app.example/mag/user/v1/UserRelation/followList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_at_fans);
        setTitle("选择提醒的人");
        MagListView listView = (MagListView) findViewById(R.id.listview);
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), followList, AtFansData.class, AtFansShowDataView.class);
        // Starts loading the first page before the list is attached to the adapter.
        adapter.next();
        listView.setAdapter(adapter);
    }
}
