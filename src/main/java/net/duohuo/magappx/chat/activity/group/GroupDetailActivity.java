/*
 * Shows a chat group's details from the server and routes taps to the member, announcement, QR
 * code and admin screens. The group id comes from the group_id extra, or from id when that is
 * empty. loadInfo fills the views and the fields that the tap handlers later pass on. Those fields
 * are set only when the request succeeds, so a tap before then sends null, zero or false. Clearing
 * messages and quitting both wait for the dialog's positive button. Quitting removes the local
 * conversation only after the server accepts the quit.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Details of a joined group: head, name, introduction and member count, leading to the members,
 * the announcement and the QR code, and for its owner or a manager to the group's admin; the local
 * messages can be cleared and the group left.
 * Scheme name "groupDetail" with the extra group_id.
 */
@SchemeName("groupDetail")
public class GroupDetailActivity extends MagBaseActivity {
    @BindView(R.id.group_head)
    FrescoImageView groupHeadV;
    @BindView(R.id.group_name)
    TextView groupNameV;
    @BindView(R.id.group_des)
    TextView groupDesV;

    /**
     * The short group id used for every request, for the scheme links and as the local
     * conversation id.
     */
    String groupId;
    String qrcodeUrl;
    /**
     * The server's groupid field, passed only to the admin screen; it stays null until loadInfo
     * succeeds.
     */
    String longGroupId;
    /**
     * The server's need_audit value, passed to the admin screen as a string without parsing.
     */
    String needAudit;
    int memberCount;
    boolean isMaster;
    boolean isManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        getNavigator().setTitle("群详情");
        groupId = getIntent().getStringExtra("group_id");
        if (TextUtils.isEmpty(groupId)) {
            groupId = getIntent().getStringExtra("id");
        }
        // The listener reads the fields when tapped, not when set, so the admin screen gets
        // whatever the latest loadInfo stored.
        findViewById(R.id.manage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupManageAcitivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("longGroupId", longGroupId);
                intent.putExtra("need_audit", needAudit);
                startActivity(intent);
            }
        });
        loadInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloading on return shows changes made in the screens this one opens, such as a new name
        // or member count.
        loadInfo();
    }

    void loadInfo() {
        Net net = Net.url("http://app.example/mag/easemob/ChatGroups/groupInfo");
        net.param("id", groupId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the views keep their previous content and the fields keep their old
                // values.
                if (!result.success()) {
                    return;
                }
                JSONObject data = result.getData();
                groupHeadV.loadView(SafeJsonUtil.getString(data, "pic_url"), R.color.image_def);
                groupNameV.setText(SafeJsonUtil.getString(data, "name"));
                groupDesV.setText(SafeJsonUtil.getString(data, "des"));
                qrcodeUrl = SafeJsonUtil.getString(data, "qrcode_url");
                memberCount = SafeJsonUtil.getInteger(data, "members_number");
                isMaster = SafeJsonUtil.getBoolean(data, "is_master");
                isManager = SafeJsonUtil.getBoolean(data, "is_manager");
                longGroupId = SafeJsonUtil.getString(data, "groupid");
                needAudit = SafeJsonUtil.getString(data, "need_audit");
                // The admin entry is shown only to the owner or a manager; it is hidden again if a
                // later load reports neither role.
                findViewById(R.id.manage).setVisibility(isMaster || isManager ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.members)
    void onMembers() {
        Intent intent = new Intent(getActivity(), GroupMemberActivity.class);
        // The member screen takes a numeric id: a group id "123" is passed as 123L, and an id with
        // other characters as -1.
        intent.putExtra("groupId", TextUtils.isDigitsOnly(groupId) ? Long.parseLong(groupId) : -1L);
        intent.putExtra("count", memberCount);
        intent.putExtra("is_master", isMaster);
        intent.putExtra("isManager", isManager);
        startActivity(intent);
    }

    @OnClick(R.id.announcement)
    void onAnnouncement() {
        UrlSchemeProxy.groupAnnouncement(getActivity()).group_id(groupId).go();
    }

    @OnClick(R.id.qrcode)
    void onQrcode() {
        UrlSchemeProxy.groupQRcode(getActivity()).groupid(groupId).qrcode_url(qrcodeUrl).go();
    }

    @OnClick(R.id.clear)
    void onClear() {
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定清空聊天记录？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Fetching with create-if-absent gives the clear a conversation object even
                    // when this group was never opened in chat.
                    MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(groupId, Conversation.GROUP).clearAllMessage();
                }
            }
        });
    }

    @OnClick(R.id.quit)
    void onQuit() {
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定退出该群？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Any button other than the positive one, such as cancel, leaves the group
                // untouched.
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return;
                }
                Net net = Net.url("http://app.example/mag/easemob/ChatGroups/quitGroup");
                net.param("id", groupId);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Only a successful quit deletes the local conversation and closes the
                        // screen; on failure the screen stays open and nothing local changes.
                        if (result.success()) {
                            MagappChatCore.getInstance().getConversationService().deleteConversation(
                                    MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(groupId, Conversation.GROUP));
                            finish();
                        }
                    }
                });
            }
        });
    }
}
