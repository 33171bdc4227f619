/*
 * Centered pairing popup that pops its box in by scaling and fading, loads a picture, and lets the
 * user send a text message to the paired user or close the popup. Sending creates a P2P
 * conversation keyed by "user" plus toChatId if one does not exist yet. The popup closes once the
 * send succeeds or fails. dismiss animates the box out over 500 ms and only then calls
 * PopupWindow.dismiss through superDismiss.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.bean.Conversation;

public class MeetMatchingPopwindow extends PopupWindow {
    Context mContext;
    @BindView(R.id.pair_pic)
    FrescoImageView pairPicV;

    @BindView(R.id.pair_box)
    View pairBoxV;

    @BindView(R.id.pair_edit_text)
    EditText pairEditTextV;

    private MeetMatchingPopupClickListener listener;
    /**
     * Peer id used when sending. pairView replaces it.
     */
    String toChatId = "";
    public MeetMatchingPopwindow(Context context,String toChatId,String picUrl) {
        super(LayoutInflater.from(context).inflate(R.layout.pair_success_popwindow, null),
                IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.mContext = context;

        setFocusable(true);
        // A ColorDrawable with color 0 is a transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        pairBoxV.setVisibility(View.VISIBLE);

        pairView(toChatId, picUrl);
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Can be called again to point the popup at another peer. Each call replays the alpha and
     * scale animation from 0 to 1 over 500 ms, with all three animators running together.
     */
    public void pairView(String s ,String picUrl){
        this.toChatId = s;
        ObjectAnimator a1=ObjectAnimator.ofFloat(pairBoxV, "alpha", 0,1);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(pairBoxV, "scaleY", 0, 1);
        ObjectAnimator a3 = ObjectAnimator.ofFloat(pairBoxV, "scaleX", 0, 1);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(a1).with(a3).with(a2);
        animSet.setDuration(500);
        animSet.start();
        pairPicV.loadView(picUrl, R.color.image_def);
    }
    @Override
    public void dismiss() {
        ObjectAnimator a1=ObjectAnimator.ofFloat(pairBoxV, "alpha",1,0);
        ObjectAnimator a2 = ObjectAnimator.ofFloat(pairBoxV, "scaleY", 1, 0);
        ObjectAnimator a3 = ObjectAnimator.ofFloat(pairBoxV, "scaleX", 1, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(a1).with(a3).with(a2);
        animSet.setDuration(500);
        animSet.start();
        // The real dismissal waits for the 500 ms shrink-and-fade to end.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                superDismiss();
            }
        });
    }

    /**
     * Lets the anonymous listener reach PopupWindow.dismiss without running the animation again.
     * Calling it directly closes the popup with no animation.
     */
    public void superDismiss(){
        super.dismiss();
    }

    @OnClick(R.id.pair_send_msg)
    public void pairSendMsgClick() {

        String msg = pairEditTextV.getText().toString();
        // Empty text shows a toast and sends nothing.
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, "消息不可为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The peer id gets a "user" prefix. For example, toChatId "42" becomes "user42", and the
        // default empty toChatId gives just "user".
        MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist("user"+toChatId, Conversation.P2P);
        // Both callbacks dismiss, so the popup closes whatever the result. No message is shown on
        // failure.
        conversation.sendMessage(conversation.getMessageCreater().createTextMessage(msg), new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                dismiss();
            }

            @Override
            public void onFail() {
                dismiss();
            }
        });

    }

    /**
     * Only closes the popup with its shrink animation.
     */
    @OnClick(R.id.ontinue_pair)
    public void ontinuePairClick() {
        dismiss();
    }

    public void setListener(MeetMatchingPopupClickListener listener){
        this.listener = listener;
    }


    public interface MeetMatchingPopupClickListener{
        void onMatchingListener(boolean flag);
    }
}
