/*
 * Binds a video chat row's ten views to a ChatMsgAdapter.VideoHolder and releases them on unbind,
 * which can run only once per binding.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatMsgAdapter$VideoHolder_ViewBinding<T extends net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter.VideoHolder> implements Unbinder {
  /**
   * Holder set by the constructor; unbind sets it to null, which the guard there checks.
   */
  protected T target;

  @UiThread
  public ChatMsgAdapter$VideoHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", net.duohuo.core.fresco.FrescoImageView.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", net.duohuo.core.fresco.FrescoImageView.class);
    // The chatPic fields hold video views. chatPicOther and chatPicMe are bound to
    // chat_video_other and chat_video_me, and the Ll fields to chat_video_me_ll and
    // chat_video_other_ll, so the field names do not follow the ids.
    target.chatPicOther = Utils.findRequiredViewAsType(source, R.id.chat_video_other, "field 'chatPicOther'", net.duohuo.core.fresco.FrescoImageView.class);
    target.chatPicMe = Utils.findRequiredViewAsType(source, R.id.chat_video_me, "field 'chatPicMe'", net.duohuo.core.fresco.FrescoImageView.class);
    target.chatPicMeLl = Utils.findRequiredViewAsType(source, R.id.chat_video_me_ll, "field 'chatPicMeLl'", LinearLayout.class);
    target.chatPicOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_video_other_ll, "field 'chatPicOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    // The holder field is named msgState here, though its id is item_msg_state as in the red
    // packet, share and ticket bindings.
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call because target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatAvatarOther = null;
    target.chatAvatarMe = null;
    target.chatPicOther = null;
    target.chatPicMe = null;
    target.chatPicMeLl = null;
    target.chatPicOtherLl = null;
    target.chatTime = null;
    target.chatTimeTv = null;
    target.msgState = null;
    target.chatOtherName = null;

    // Set last so the guard above fails on any later call.
    this.target = null;
  }
}
