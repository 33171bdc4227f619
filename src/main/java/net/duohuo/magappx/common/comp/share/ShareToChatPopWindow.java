/*
 * Confirms sending a share card to one chat conversation and, on confirmation, builds a share
 * message from the Share's fields and sends it. A toast reports the outcome, and an optional
 * SendShareCallback is told only of a success.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;

/**
 * Asks whether to send a share card to one chat conversation and, when confirmed, sends it as a
 * share message; SendShareCallback hears of a successful send.
 */
public class ShareToChatPopWindow {
    private final Context context;
    private final Share share;
    private final MagappChatConversation conversation;
    /**
     * Optional; null when never set, in which case success is only toasted.
     */
    private SendShareCallback mSendShareCallback;

    public interface SendShareCallback {
        void sendSucess();
    }

    public ShareToChatPopWindow(Context context, Share share, MagappChatConversation conversation) {
        this.context = context;
        this.share = share;
        this.conversation = conversation;
    }

    public void setmSendShareCallback(SendShareCallback mSendShareCallback) {
        this.mSendShareCallback = mSendShareCallback;
    }

    public void show(Activity activity) {
        // The share's title is the dialog's message; only the positive button goes on to send.
        Ioc.get(IDialog.class).showDialog(activity, "发送给对方", share.title, new DialogCallBack() {
            @Override
            public void onClick(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    send();
                }
            }
        });
    }

    void send() {
        // shareType is turned into a String by concatenation; the other Share fields go in as they
        // are.
        MagappShareMessage message = conversation.getMessageCreater().createShareMessage("" + share.shareType, share.title,
                share.description, share.pic, share.coverPicUrl, share.typeText, share.url);
        conversation.sendMessage(message, new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                Ioc.get(IDialog.class).showToastShort(context, "发送成功");
                if (mSendShareCallback != null) {
                    mSendShareCallback.sendSucess();
                }
            }

            @Override
            public void onFail() {
                // A failed send only shows a toast; the callback is not told.
                Ioc.get(IDialog.class).showToastShort(context, "发送失败");
            }
        });
    }
}
