/*
 * Connects a CommunityAdapter.ServiceChatHolder's twelve views to its chat row. There are two
 * parallel sets for the other party and for the user: an avatar, a text bubble, a bubble layout, a
 * mail layout and a picture each. A shared time label and its container complete the set. The
 * constructor finds them all in source when the holder is built. unbind nulls the same twelve
 * fields and the target once, and throws on any later call.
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

public class CommunityAdapter$ServiceChatHolder_ViewBinding<T extends CommunityAdapter.ServiceChatHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAdapter$ServiceChatHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The avatars must be Fresco SimpleDraweeView instances, while the chat pictures below are
    // FrescoImageView. A layout that swaps these types fails at this lookup.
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
    // chat_time_tv is the label inside the chat_time container bound next. The holder keeps both
    // so it can reach the text and the layout separately.
    target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    target.chatTimeLayoutV = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTimeLayoutV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The twelve fields cleared below match the twelve assigned in the constructor. A field added
    // there needs a matching line here, or it keeps its view after unbind.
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

    this.target = null;
  }
}
