/*
 * Shows the requests to join a group as a paged list, with an empty-state box when there are none.
 * A DataPageAdapter is given the apply-list endpoint, the group id, and the GroupApplyBean and
 * JoinGroupApplyDataView classes, and it feeds listV.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupApplyBean;
import net.duohuo.magappx.chat.dataview.JoinGroupApplyDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 入群申请列表
 */
@SchemeName("groupchatapplylist")
public class JoinGroupApplysActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listV;
    @Extra
    String groupId;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_manager);
        setTitle("入群申请");
        adapter = new DataPageAdapter(getActivity(), "http://server.example/mag/easemob/ChatGroups/pageApplyJoinMember", GroupApplyBean.class, JoinGroupApplyDataView.class);
        // The group id is sent under the name id, and it is set before next() starts loading.
        adapter.param("id",groupId);
        adapter.next();
        listV.setAdapter(adapter);

        ViewStub viewStub = (ViewStub) findViewById(R.id.empty_box);
        // A ViewStub can be inflated only once, so this setup must not run a second time.
        View inflate = viewStub.inflate();

        ImageView no_data_image = (ImageView) inflate.findViewById(R.id.list_empty_image);
        TextView no_data_text = (TextView) inflate.findViewById(R.id.list_empty_text);
        no_data_image.setImageResource(R.drawable.exception_no_notification_message);
        no_data_text.setText("暂无入群申请");

        // The list shows the inflated box in place of rows when the adapter has none.
        listV.setEmptyView(inflate);
    }
}
