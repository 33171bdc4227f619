/*
 * Connects a service chat row to its holder: twelve views, most of them in mirrored pairs for the
 * other side and for "me". Each side has an avatar, a text bubble, a bubble layout, a mail layout
 * and a picture. A chat time text and its surrounding layout complete the set. The constructor
 * finds all of them by id in the row view. unbind clears the same twelve fields and then the
 * target, so it must follow the constructor and run at most once.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommunityHistoryAdapter$ServiceChatHolder_ViewBinding<T extends CommunityHistoryAdapter.ServiceChatHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CommunityHistoryAdapter$ServiceChatHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The avatars are looked up as SimpleDraweeView, while the chat pictures below are
        // FrescoImageView. If a layout places a different class under one of these ids, the lookup
        // fails for that field.
        target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
        target.chatTvOther = Utils.findRequiredViewAsType(source, R.id.chat_tv_other, "field 'chatTvOther'", TextView.class);
        target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
        target.mailOtherLl = Utils.findRequiredViewAsType(source, R.id.mail_other_ll, "field 'mailOtherLl'", LinearLayout.class);
        target.chatTvMe = Utils.findRequiredViewAsType(source, R.id.chat_tv_me, "field 'chatTvMe'", TextView.class);
        target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
        target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
        target.mailMeLl = Utils.findRequiredViewAsType(source, R.id.mail_me_ll, "field 'mailMeLl'", LinearLayout.class);
        target.chatPicOtherV = Utils.findRequiredViewAsType(source, R.id.chat_pic_other, "field 'chatPicOtherV'", FrescoImageView.class);
        target.chatPicMeV = Utils.findRequiredViewAsType(source, R.id.chat_pic_me, "field 'chatPicMeV'", FrescoImageView.class);
        // chatTimeV is the TextView under chat_time_tv, and chatTimeLayoutV is the LinearLayout
        // under chat_time. The ids differ and must not be swapped.
        target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
        target.chatTimeLayoutV = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTimeLayoutV'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guard makes a repeated unbind fail instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.chatAvatarOther = null;
        target.chatTvOther = null;
        target.chatLlOther = null;
        target.mailOtherLl = null;
        target.chatTvMe = null;
        target.chatLlMe = null;
        target.chatAvatarMe = null;
        target.mailMeLl = null;
        target.chatPicOtherV = null;
        target.chatPicMeV = null;
        target.chatTimeV = null;
        target.chatTimeLayoutV = null;

        // Clearing the target last means the guard above catches any later call.
        this.target = null;
    }
}
