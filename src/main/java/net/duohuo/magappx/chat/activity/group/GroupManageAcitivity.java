/*
 * Group management menu. It opens the group edit screen, opens SetManagerActivity with both group
 * ids, and switches whether joining the group needs approval. The toggle starts checked only when
 * need_audit is exactly "1", and each click posts its new state to the server.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class GroupManageAcitivity extends MagBaseActivity {

    @Extra
    String groupId;
    @Extra
    String longGroupId;
    @Extra
    String need_audit;
    @BindView(R.id.apply_toggle)
    ToggleButton applyToggleV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_manage);
        setTitle("群管理");
        applyToggleV.setChecked("1".equals(need_audit));

    }
    @OnClick(R.id.update)
    public void updateGroupInforClick(View view){
        // Opens GroupInforUpdateActivity through its groupchatedit scheme, passing groupId as its
        // id.
        UrlSchemeProxy.groupchatedit(getActivity()).id(groupId).go();
    }
    @OnClick(R.id.manage)
    public void setManagerClick(View view){
        Intent intent = new Intent(getActivity(),SetManagerActivity.class);
        intent.putExtra("groupId",groupId);
        intent.putExtra("longGroupId",longGroupId);
        startActivity(intent);
    }

    @OnClick(R.id.apply_toggle)
    public void applyToggleClick(View view){
        Net request = Net.url("http://app.demo-host.example/mag/easemob/ChatGroups/updateGroupsAuditStatus");
        request.param("id",groupId);
        // The toggle has already flipped when the click listener runs, so this is the new state:
        // checked sends 1 and unchecked sends -1.
        request.param("status",applyToggleV.isChecked()?1:-1);
        request.showProgress(true);
        // The result is not examined, so the toggle keeps showing the new state whatever the
        // server answers.
        request.post(new Task<Result>(){
            @Override
            public void onResult(Result result) {
            }
        });
    }

}
