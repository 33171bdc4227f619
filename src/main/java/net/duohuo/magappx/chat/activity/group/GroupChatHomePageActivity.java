/*
 * Shows a chat room's card straight from the intent extras name, picUrl and des, then requests the
 * group's info by the id extra and keeps the returned data. Tapping join sends the id extra, the
 * name extra and three join fields read from that kept data to the join-apply screen through
 * UrlSchemeProxy. The join fields therefore reflect whatever data the request last stored.
 */
package net.duohuo.magappx.chat.activity.group;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The home card of a chat room the user has not joined, from the extras id, name, des and
 * picUrl, with a button to apply for joining, to which it passes the join limits of its group info.
 * Scheme name "groupchatindex".
 */
@SchemeName("groupchatindex")
public class GroupChatHomePageActivity extends MagBaseActivity {
    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    TextView groupNameV;
    @BindView(R.id.group_des)
    TextView groupDesV;
    /**
     * Set by the group-info response and read only when join is tapped.
     */
    JSONObject info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info_check);
        // The name extra serves both as the navigator title and as the name line of the card.
        getNavigator().setTitle(getIntent().getStringExtra("name"));
        groupHeadV.loadView(getIntent().getStringExtra("picUrl"), R.color.image_def);
        groupNameV.setText(getIntent().getStringExtra("name"));
        groupDesV.setText(getIntent().getStringExtra("des"));
        Net net = Net.url("http://app.example/mag/easemob/ChatGroups/groupInfo");
        net.param("id", getIntent().getStringExtra("id"));
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                info = result.getData();
            }
        });
    }

    @OnClick(R.id.join)
    void onJoin() {
        // The id extra is passed as both id and groupid; need_audit, user_can_join_max and
        // join_group_count go on as strings read from info.
        UrlSchemeProxy.groupAddApply(getActivity()).id(getIntent().getStringExtra("id")).groupid(getIntent().getStringExtra("id")).name(getIntent().getStringExtra("name"))
                .needAudit(SafeJsonUtil.getString(info, "need_audit")).userCanJoinMax(SafeJsonUtil.getString(info, "user_can_join_max"))
                .joinGroupCount(SafeJsonUtil.getString(info, "join_group_count")).go();
    }
}
