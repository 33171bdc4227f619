/*
 * Loads a group's info by the id extra and, when the request succeeds, fills the card's picture,
 * name and introduction and keeps the data. Tapping join passes the id as both id and group id,
 * together with the name and three join fields from the kept data, to the join-apply screen. The
 * join call therefore carries values only after a successful response has been stored.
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
 * The card of a group the user has not joined: head, name and introduction, with a button to
 * apply for joining. Scheme name "groupInfoCheck" with the extra id.
 */
@SchemeName("groupInfoCheck")
public class GroupInfoCheckActivity extends MagBaseActivity {
    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    TextView groupNameV;
    @BindView(R.id.group_des)
    TextView groupDesV;

    /**
     * Group id from the intent, used both for the info request and for the join call.
     */
    String id;
    /**
     * Response data of the group-info request; it stays null until a request succeeds.
     */
    JSONObject info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info_check);
        getNavigator().setTitle("群资料");
        id = getIntent().getStringExtra("id");
        Net net = Net.url("http://app.example/mag/easemob/ChatGroups/groupInfo");
        net.param("id", id);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request leaves the card blank and info unchanged.
                if (!result.success()) {
                    return;
                }
                // Stores the response in info and keeps a local alias for the three reads below.
                JSONObject data = info = result.getData();
                groupHeadV.loadView(SafeJsonUtil.getString(data, "pic_url"), R.color.image_def);
                groupNameV.setText(SafeJsonUtil.getString(data, "name"));
                groupDesV.setText(SafeJsonUtil.getString(data, "des"));
            }
        });
    }

    @OnClick(R.id.join)
    void onJoin() {
        UrlSchemeProxy.groupAddApply(getActivity()).id(id).groupid(id).name(SafeJsonUtil.getString(info, "name")).needAudit(SafeJsonUtil.getString(info, "need_audit"))
                .userCanJoinMax(SafeJsonUtil.getString(info, "user_can_join_max")).joinGroupCount(SafeJsonUtil.getString(info, "join_group_count")).go();
    }
}
