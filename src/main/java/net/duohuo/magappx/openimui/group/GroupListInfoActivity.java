/*
 * Shows the groups the user joined in a paged list with GroupListMemberDataView rows. The first
 * page loads from the group list endpoint at creation. When the shareInfo extra is present, it is
 * parsed from JSON into a Share and stored on the adapter under the same key before loading. After
 * each successful page load, the toast view shows only when the adapter holds no rows.
 */
package net.duohuo.magappx.openimui.group;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.GroupListBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.openimui.group.dataview.GroupListMemberDataView;

/**
 * The groups the user joined, to pick one to send the share of the "shareInfo" extra (a Share
 * as JSON) into; the toast text shows when there is no group.
 */
public class GroupListInfoActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView groupMemberLv;
    @BindView(R.id.toast)
    TextView toast;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list_info);
        getNavigator().setTitle("选择群聊");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/easemob/ChatGroups/listJoinedChatGroupsv2", GroupListBean.class, GroupListMemberDataView.class);
        String shareInfo = getIntent().getStringExtra("shareInfo");
        // Without the extra nothing is stored, so the list opens with no share attached.
        if (shareInfo != null) {
            adapter.set("shareInfo", JSON.parseObject(shareInfo, Share.class));
        }
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Example: a first page with no groups gives a count of 0 and shows the toast; any
                // later page with rows hides it again.
                toast.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // The callback is added before next starts the first load, so that load's result also sets
        // the toast.
        adapter.next();
        groupMemberLv.setAdapter(adapter);
    }
}
