package net.duohuo.magappx.chat.dataview;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * Binds one chat message row; the layout holds both an incoming and an outgoing bubble, and
 * exactly one is shown per message.
 */
public class LetterChatDataView extends DataView<LetterChatBean> {

    @BindView(R.id.chat_avatar_other)
    SimpleDraweeView chatAvatarOther;
    @BindView(R.id.chat_tv_other)
    TextView chatTvOther;
    @BindView(R.id.chat_ll_other)
    LinearLayout chatLlOther;
    @BindView(R.id.mail_other_ll)
    LinearLayout mailOtherLl;
    @BindView(R.id.chat_tv_me)
    TextView chatTvMe;
    @BindView(R.id.chat_ll_me)
    LinearLayout chatLlMe;
    @BindView(R.id.chat_avatar_me)
    SimpleDraweeView chatAvatarMe;
    @BindView(R.id.mail_me_ll)
    LinearLayout mailMeLl;

    public LetterChatDataView(Context context) {
        super(context);
        // Inflated with a null parent, so layout params from the XML root are not applied by this
        // call.
        View view = LayoutInflater.from(context).inflate(R.layout.dataview_mail_chat, null);
        setView(view);
    }

    @Override
    public void bindView(final LetterChatBean chatBean) {

        // Listeners are reset on every bind so a recycled row opens the profile of the message it
        // currently shows.
        chatAvatarOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlSchemeProxy.userHome(context).userId(chatBean.getUid()).go();
            }
        });

        chatAvatarMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Own bubble opens the logged-in user's home, read at click time rather than from
                // the message.
                UrlSchemeProxy.userHome(context).userId(Ioc.get(UserPreference.class).getUserId()).go();
            }
        });
        // isOwn 0 means the message came from the other party; any other value renders it as the
        // user's own.
        if(chatBean.getIsOwn() == 0) {
            mailMeLl.setVisibility(View.GONE);
            mailOtherLl.setVisibility(View.VISIBLE);
            chatAvatarOther.setImageURI(chatBean.getHead());
            chatTvOther.setMovementMethod(LinkMovementMethod.getInstance());
            // The callback fires once face images finish loading; clearing the cached span forces
            // a rebuild that includes them. Passing null avoids another reload cycle.
            chatTvOther.setText(chatBean.getMsgSpannable(new IconImageGet.OnFaceDownloaded() {
                @Override
                public void onFaceDownloaded() {
                    chatBean.clearMsgSpan();
                    chatTvOther.setText(chatBean.getMsgSpannable(null));
                }
            }));
        }else {
            mailMeLl.setVisibility(View.VISIBLE);
            mailOtherLl.setVisibility(View.GONE);
            chatTvMe.setText(chatBean.getMsgSpannable(new IconImageGet.OnFaceDownloaded() {
                @Override
                public void onFaceDownloaded() {
                    chatBean.clearMsgSpan();
                    chatTvMe.setText(chatBean.getMsgSpannable(null));
                }
            }));
            // LinkMovementMethod makes link spans in the message tappable; without it they render
            // but ignore clicks.
            chatTvMe.setMovementMethod(LinkMovementMethod.getInstance());
            chatAvatarMe.setImageURI(chatBean.getHead());
        }
    }
}
