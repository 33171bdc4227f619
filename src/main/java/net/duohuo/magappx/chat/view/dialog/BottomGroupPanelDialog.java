/*
 * Shows a bottom-anchored action sheet for one member of a group chat. It offers the member's
 * profile, removal from the group and, for managers, muting or unmuting. The constructors store
 * the member's account, display name and group ids. onCreate lays out the window and, only when
 * isManager is set, reveals the mute row and asks the server for the group's mute list to choose
 * between mute and unmute. Each server action first asks for confirmation through the shared
 * IDialog, strips the chat-account prefix to get the plain user id, and closes the sheet after a
 * successful response.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magappx.API;
import net.duohuo.magappx.chat.adapter.ChatMessageAdapter;
import net.duohuo.magappx.chat.bean.GroupBlackBean;

import org.apache.commons.lang3.StringUtils;

public class BottomGroupPanelDialog extends Dialog {
    @BindView(R.id.panel_homepage)
    TextView panelHomepage;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.panel_cancel)
    TextView panelCancel;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    private Activity context;
    /**
     * Member's chat account including MagappChatCore.user_prefix, which every request and the
     * profile link strip off; e.g. with a prefix of length 3, "abc1024" becomes user id "1024".
     */
    private String userName;
    private String name;
    private ChatMessageAdapter adapter;
    private boolean isManager;
    /**
     * Group id sent as "groupid" to the mute-list, mute and unmute requests.
     */
    private String groupId;
    /**
     * blackId and blackName hold the last mute-list entry examined by getAllBlackLists; nothing
     * else in this class reads them.
     */
    private int blackId;
    private String blackName;
    @BindView(R.id.panel_removeBlack)
    TextView panelRemoveBlack;
    @BindView(R.id.group_add_black)
    RelativeLayout groupAddBlack;
    /**
     * Group id sent as "id" by the remove-from-group request; the first constructor sets it equal
     * to groupId, while the second takes it separately.
     */
    String group_id;

    /**
     * Constructor for the chat screen; username is the prefixed chat account and groupId feeds both
     * the mute calls and the remove-from-group call, whose prompt names the member by their contact
     * name, else by their bare id.
     */
    public BottomGroupPanelDialog(Activity context, String username, String groupId, ChatMessageAdapter adapter, boolean isManager) {
        super(context);
        this.context=context;
        this.userName=username;
        this.adapter=adapter;
        this.isManager=isManager;
        this.groupId=groupId;
        this.group_id=groupId;
        Contact contact=MagappChatCore.getInstance().getContactManager().getContact(username, Contact.CONTACT_TYPE_PERSON);
        this.name=contact==null?StringUtils.substring(username, MagappChatCore.user_prefix.length()):contact.showName;

    }
    /**
     * For callers that already know the member's user id and display name. userId is stored as
     * userName and stripped of the prefix like an account. groupId feeds the mute calls and
     * groupId1 the removal call, and no adapter is kept.
     */
    public BottomGroupPanelDialog(Activity context, String userId, String groupId, String groupId1, String user_name, boolean isManager) {
        super(context);
        this.context=context;
        this.userName=userId;
        this.name=user_name;
        this.isManager=isManager;
        this.groupId=groupId;
        this.group_id=groupId1;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window=getWindow();
        // Android accepts feature requests only before content is set, so this must precede
        // setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_panel);
        // Binding runs after setContentView so the annotated views exist in the decor view.
        ButterKnife.bind(this, window.getDecorView());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params=window.getAttributes();
        params.windowAnimations = R.style.AnimBottom;
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity= Gravity.BOTTOM;
        // Non-managers never see the mute row and no list request is made. Managers see the row at
        // once, and the list reply settles whether mute or unmute appears.
        if(isManager) {
            groupAddBlack.setVisibility(View.VISIBLE);
            getAllBlackLists();
        }else {
            groupAddBlack.setVisibility(View.GONE);
        }
        window.setAttributes(params);

    }

    @OnClick(R.id.remove_group)
    public void removeGroupClick(){
        // Only the positive button sends the request; any other button just closes the prompt and
        // leaves the sheet open.
        Ioc.get(IDialog.class).showDialog(context, "提示", "确认将用户\"" + name + "\"移出群聊么？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Net removePost = Net.url(API.Chat.removeGroupsUser);
                    removePost.param("id", group_id);
                    removePost.param("user_id", StringUtils.substring(userName, MagappChatCore.user_prefix.length()));
                    // Removal is sent as a GET, whereas the mute calls use POST; a failed result
                    // shows nothing and the sheet stays open.
                    removePost.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                showToast("移出群聊成功");
                                dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.panel_cancel,R.id.panel_homepage,R.id.panel_removeBlack,R.id.panel_addBlack})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.panel_homepage:
                IUtil.touchAlpha(view);
                // Only an account longer than the prefix leaves a non-empty user id to open;
                // otherwise the tap just closes the sheet.
                if(userName.length()> MagappChatCore.user_prefix.length()){
                    UrlSchemeProxy.userHome(context).userId(StringUtils.substring(userName, MagappChatCore.user_prefix.length())).go();
                }
                dismiss();
                break;
            case R.id.panel_cancel:
                IUtil.touchAlpha(view);
                dismiss();
                break;
            case R.id.panel_addBlack:
                IUtil.touchAlpha(view);
                addBlackList();
                break;
            case R.id.panel_removeBlack:
                IUtil.touchAlpha(view);
                removeBlack();
                break;
        }
    }

    /**
     * Mute-list lookup; unmute is shown once this member is found in the list, otherwise mute is
     * shown.
     */
    private void getAllBlackLists() {
        Net get=Net.url("https://app.chatservice.example/mag/easemob/ChatGroups/listChatGroupBlocksUserv2");
        get.param("groupid",groupId);
        get.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Parses the reply's list into GroupBlackBean entries; an empty list changes
                // neither button, so both keep the visibility set in the layout.
                List<GroupBlackBean> blackBeen = JSON.parseArray(result.getList().toString(), GroupBlackBean.class);
                if(blackBeen.size()!=0){
                    for (int i = 0; i < blackBeen.size(); i++) {
                        blackId=blackBeen.get(i).getUserId();
                        blackName=blackBeen.get(i).getName();
                        // The stripped account must parse as an integer to compare with the
                        // entry's numeric user id. A match shows unmute and stops the scan; a
                        // non-match shows mute and moves on. E.g. for member 42 and entries 7 then
                        // 42, the first shows mute and the second shows unmute.
                        if(blackId==Integer.valueOf(StringUtils.substring(userName, MagappChatCore.user_prefix.length()))){
                            panelAddBlack.setVisibility(View.GONE);
                            panelRemoveBlack.setVisibility(View.VISIBLE);
                            break;
                        }else{
                            panelRemoveBlack.setVisibility(View.GONE);
                            panelAddBlack.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

    }

    private void addBlackList() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定要禁言此用户吗？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Net getPost = Net.url("https://app.chatservice.example/mag/easemob/ChatGroups/addBlocksUser");
                    getPost.param("groupid", groupId);
                    getPost.param("user_id", StringUtils.substring(userName, MagappChatCore.user_prefix.length()));
                    // Mute is POSTed with the group id and plain user id. The buttons are not
                    // swapped, because the sheet closes on success; a failure leaves it open
                    // without a message.
                    getPost.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            if (result.success()) {
                                showToast("禁言成功");
                                dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    private void removeBlack() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "确定要取消此用户禁言吗？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Net getPost = Net.url("https://app.chatservice.example/mag/easemob/ChatGroups/deleteBlocksUser");
                    getPost.param("groupid",groupId);
                    getPost.param("user_id", StringUtils.substring(userName, MagappChatCore.user_prefix.length()));
                    getPost.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // Unlike mute, a successful unmute also swaps the buttons back to mute
                            // before closing.
                            if (result.success()) {
                                showToast("取消禁言成功");
                                panelRemoveBlack.setVisibility(View.GONE);
                                panelAddBlack.setVisibility(View.VISIBLE);
                                dismiss();
                            }
                        }
                    });
                }
            }
        });
    }


    private void showToast(String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
