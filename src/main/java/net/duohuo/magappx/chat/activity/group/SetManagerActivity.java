/*
 * Lists a group's managers page by page from the server, each drawn by GroupSetManagerDataView. An
 * add action opens AddGroupManagerActivity with the same groupId and longGroupId extras. When this
 * screen comes back into view the list is fetched again, so managers added in the meantime appear.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupMemberBean;
import net.duohuo.magappx.chat.dataview.GroupSetManagerDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The managers of a group, each removable in its row; the navigator action adds one. Extras
 * groupId and longGroupId.
 */
public class SetManagerActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listV;

    /**
     * Kept as a field so that onRestart can reload the list.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_manager);
        final String groupId = getIntent().getStringExtra("groupId");
        final String longGroupId = getIntent().getStringExtra("longGroupId");
        getNavigator().setTitle("设置管理员");
        getNavigator().setActionText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddGroupManagerActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("longGroupId", longGroupId);
                startActivity(intent);
            }
        });
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/easemob/ChatGroups/listGroupManagers", GroupMemberBean.class, GroupSetManagerDataView.class);
        // groupId goes out as the id request parameter, and set also hands it to the adapter under
        // group_id.
        adapter.param("id", groupId);
        adapter.set("group_id", groupId);
        adapter.next();
        listV.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the stopped activity comes back, for example after the add screen
        // closes, so the list is fetched again from the start.
        adapter.refresh();
    }
}
