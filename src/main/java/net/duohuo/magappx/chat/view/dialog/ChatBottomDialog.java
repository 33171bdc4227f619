/*
 * Shows a bottom-anchored action sheet for a one-to-one chat partner. From it the user can open
 * the partner's profile, clear the local conversation, add the partner to the blacklist or report
 * them. Constructing the dialog builds the window and shows it at once, so callers do not call
 * show themselves. The profile, report and blacklist actions strip MagappChatCore.user_prefix from
 * id to get the plain user id, while clearing uses the full account to find the conversation.
 * Clearing and blacklisting first ask for confirmation through the shared IDialog.
 */
package net.duohuo.magappx.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter;

public class ChatBottomDialog extends Dialog {
    @BindView(R.id.panel_homepage)
    TextView panelHomepage;
    @BindView(R.id.panel_clearMsg)
    TextView panelClearMsg;
    @BindView(R.id.panel_addBlack)
    TextView panelAddBlack;
    @BindView(R.id.panel_cancel)
    TextView panelCancel;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.panel_removeBlack)
    TextView panelRemoveBlack;
    /**
     * Partner's prefixed chat account. It must be at least as long as the prefix, since
     * String.substring throws otherwise.
     */
    private String id;
    private Activity context;
    /**
     * List adapter refreshed after the conversation is cleared.
     */
    private ChatMsgAdapter madapter;
    public ChatBottomDialog(Activity context, String id, ChatMsgAdapter madapter) {
        super(context);
        this.context=context;
        this.id=id;
        this.madapter=madapter;
        // init runs from the constructor, so the layout and bindings exist and the dialog is on
        // screen before the constructor returns.
        init();
    }
    private void init() {
        Window window=getWindow();
        // Must precede setContentView, because Android accepts feature requests only before
        // content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chat_bottom_dialog);
        // Bound after setContentView so every BindView field resolves.
        ButterKnife.bind(this, window.getDecorView());
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params=window.getAttributes();
        params.windowAnimations = R.style.AnimBottom;
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity= Gravity.BOTTOM;
        window.setAttributes(params);
        show();
    }

    @OnClick({R.id.panel_cancel,R.id.panel_homepage,R.id.panel_removeBlack,R.id.panel_clearMsg,R.id.panel_addBlack,R.id.panel_report})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.panel_homepage:
                IUtil.touchAlpha(view);
                UrlSchemeProxy.userHome(context).userId(id.substring(MagappChatCore.user_prefix.length())).go();
                dismiss();
                break;
            case R.id.panel_cancel:
                IUtil.touchAlpha(view);
                dismiss();
                break;
            case R.id.panel_clearMsg:
                IUtil.touchAlpha(view);
                clearMsg();
                break;
            case R.id.panel_addBlack:
                IUtil.touchAlpha(view);
                addBlackList(); //添加黑名单
                break;

            case R.id.panel_report:
                IUtil.touchAlpha(view);
                // The report flow gets the plain user id, and the sheet closes right away rather
                // than waiting for the report to finish.
                report(id.substring(MagappChatCore.user_prefix.length()));
                dismiss();
                break;
            case R.id.panel_removeBlack:
                IUtil.touchAlpha(view);
                break;
        }
    }

    private void clearMsg() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "是否清空消息？", new DialogCallBack(){
            @Override
            public void onClick(int which) {
               if(which== DialogInterface.BUTTON_POSITIVE){
                   // Fetches or creates the P2P conversation for the full account and clears its
                   // messages; the adapter is then told to redraw.
                   MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(id,Conversation.P2P).clearAllMessage();
                   madapter.notifyDataSetChanged();
                   showToast("消息记录已被清空");
                   dismiss();
               }else{
                    // Any other button also closes the sheet, unlike the blacklist prompt, which
                    // leaves it open.
                    dismiss();
               }
            }
        });
    }

    private void addBlackList() {
        Ioc.get(IDialog.class).showDialog(context, "提示", "是否加入黑名单", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Net black = Net.url("https://app.chatservice.example/mag/user/v1/User/blackAdd");
                    // Sends the plain user id as black_id; e.g. with a prefix of length 3,
                    // "abc1024" sends "1024".
                    black.param("black_id", id.substring(MagappChatCore.user_prefix.length()));
                    black.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // Success shows a toast and closes the sheet; a failure shows a toast
                            // but keeps the sheet open.
                            if (result.success()) {
                                showToast("加入黑名单成功");
                                dismiss();
                            }else{
                                showToast("加入黑名单失败");
                            }
                        }
                    });
                }
            }
        });
    }

    private void report(String userId) {
        // ReportComp receives the activity and user id, and reportUser then starts the report for
        // that same id.
        ReportComp report=new ReportComp(context,userId);
        report.reportUser(userId);
    }


    private void showToast(String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
