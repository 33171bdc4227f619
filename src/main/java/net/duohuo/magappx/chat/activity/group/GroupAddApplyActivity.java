/*
 * Screen where a user writes a reason and applies to join a chat group. When isPoster is true the
 * user must first share the group's QR poster: a dialog launches the share screen for a result,
 * and a RESULT_OK return with IntentUtils.code_chat_qr_share triggers applyChat. applyChat posts
 * the request; groups needing audit show a pending notice, others open the group chat and fire
 * "apply_add_group", which the listener registered in onResume handles by finishing this screen.
 */
package net.duohuo.magappx.chat.activity.group;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.openimui.chat.ChatView;

@SchemeName("groupAddApply")
public class GroupAddApplyActivity  extends MagBaseActivity {
    /**
     * This id comes from net.duohuo.core.R, while the other ids in this class use
     * net.duohuo.magapp.R.
     */
    @BindView(R.id.content)
    EditText contentV;
    @BindView(net.duohuo.magapp.R.id.tips)
    TextView tipsV;
    /**
     * All extras are strings; isPoster and needAudit become booleans only through
     * SafeJsonUtil.getBoolean.
     */
    @Extra
    String groupid,userCanJoinMax,joinGroupCount,posterPicUrl,posterIsDefault,needAudit,id,name,isPoster;
    @Inject
    EventBus bus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.group_add_apply_activity);
        setTitle("申请进群");
        // Missing extras appear as "null" in this text through string concatenation.
        tipsV.setText("您一共可以加入" + userCanJoinMax + "个群组，当前已申请加入" + joinGroupCount + "个");
    }

    @OnClick(net.duohuo.magapp.R.id.send_apply)
    public void onClick(){
        // An empty reason stops here, before any poster dialog or request.
        if(TextUtils.isEmpty(contentV.getText().toString())){
            showToast("内容不可为空！");
            return;
        }
        if(SafeJsonUtil.getBoolean(isPoster)){
            Ioc.get(IDialog.class)
                    .showDialog(getActivity(), "提示", "分享群聊名片，加入群聊", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            // Only the positive button continues; any other choice leaves the form
                            // open with no request sent.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                UrlSchemeProxy.groupShareQRcode(getActivity()) .groupid(groupid)
                                        .qrcode_url(posterPicUrl)
                                        .posterIsDefault(posterIsDefault)
                                        .fromAddApply("1")
                                        .goForResult(IntentUtils.code_chat_qr_share);
                            }
                        }
                    })
                    .show();
        }else{
            applyChat();
        }

    }

    public void applyChat(){
        Net net = Net.url(API.Chat.applyChatGroup);
        // Posts id, not groupid; groupid is used only for the chat screen and the share screen.
        net.param("id",id);
        net.param("reason",contentV.getText().toString());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    if(SafeJsonUtil.getBoolean(needAudit)){
                        // With audit required no event fires, so this screen stays open behind the
                        // notice.
                        UrlSchemeProxy.sendApply(getActivity())
                                .content("入群申请已发送")
                                .des("请耐心等待管理员审核通过")
                                .go();
                    }else {
                        Intent intent =new Intent(getActivity(), ChatView.class);
                        intent.putExtra("id",groupid);
                        intent.putExtra("group",true);
                        intent.putExtra("name",name);
                        getActivity().startActivity(intent);
                        // Fired after the chat starts; the listener registered in onResume
                        // finishes this activity.
                        Ioc.get(EventBus.class)
                                .fireEvent("apply_add_group");
                    }
                }else{
                    // On failure the server's message is shown and the form stays open.
                    showToast(result.msg());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume under the class's simple name, the same key onStop uses to
        // remove it.
        bus.registerListener("apply_add_group", getClass().getSimpleName(), new OnEventListener() {

            @Override
            public boolean doInUI(Event event) {
                finish();
                return super.doInUI(event);
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("apply_add_group", getClass().getSimpleName());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, including from the share screen, send no request.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only a successful return from the share screen sends the request.
        if (requestCode == IntentUtils.code_chat_qr_share){
            applyChat();
        }
    }
}
