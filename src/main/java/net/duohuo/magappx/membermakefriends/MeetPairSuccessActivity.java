/*
 * Shows the match-success screen for one user. onCreate reads the user id and picture URL from the
 * launching intent and loads the picture. The send button posts the typed text as a one-to-one
 * chat message to that user and then closes the screen. The continue button just closes it. Every
 * close goes through finish, which adds the alpha-in/zoom-out exit animation.
 */
package net.duohuo.magappx.membermakefriends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magappx.common.base.MagBaseActivity;

public class MeetPairSuccessActivity extends MagBaseActivity{
    @BindView(R.id.pair_box)
    View pairBoxV;
    @BindView(R.id.pair_edit_text)
    EditText  pairEditTextV;
    @BindView(R.id.pair_pic)
    FrescoImageView pairPicV;
    /**
     * Both start empty but are overwritten by getStringExtra, which yields null when the launcher
     * supplied no such extra.
     */
    String userId = "";
    String picurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pair_success_popwindow);
        pairBoxV.setVisibility(View.VISIBLE);
        if(getIntent()!=null){
              userId = getIntent().getStringExtra("userId");
              picurl = getIntent().getStringExtra("picUrl");
        }
        pairPicV.loadView(picurl,R.color.image_def);
    }
    @OnClick(R.id.pair_send_msg)
    public void pairSendMsgClick(){
        String sayTxt = pairEditTextV.getText().toString();
        // Empty text stops here with a toast, so a blank message is never sent.
        if(TextUtils.isEmpty(sayTxt)){
            showToast("消息不可为空");
            return;
        }
        // The conversation key is the user id prefixed with "user", so id 42 gives "user42".
        final MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService()
                .createConversatinIfNotExist("user"+userId, Conversation.P2P);

        conversation.sendMessage(conversation.getMessageCreater().createTextMessage(sayTxt),new MagappChatConversation.OnSendCallback() {
            @Override
            public void onSucess() {
                pairEditTextV.setText("");
                finish();
            }
            @Override
            public void onFail() {
                pairEditTextV.setText("");
                finish();

                showToast("消息方发送失败，请重试");
            }
        });
    }
    @OnClick(R.id.ontinue_pair)
    public void ontinuePairClick(){
       finish();
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.zoomout);
    }
}
