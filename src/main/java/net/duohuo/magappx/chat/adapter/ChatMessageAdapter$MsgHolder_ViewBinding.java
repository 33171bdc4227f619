/*
 * Attaches the views of a text message row to a ChatMessageAdapter.MsgHolder. The constructor
 * looks up twelve views by id and assigns them to the holder; unbind later sets those twelve
 * fields back to null. The row needs text, container and avatar views for both the me and other
 * variants, plus time, state and name views.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class ChatMessageAdapter$MsgHolder_ViewBinding<T extends ChatMessageAdapter.MsgHolder> implements Unbinder {
  /**
   * Kept only between construction and unbind, so that unbind can reach the same holder it filled.
   */
  protected T target;

  /**
   * Throws IllegalStateException while the holder is being built if the row lacks any of these
   * ids, or holds a view of a different class under one of them.
   */
  @UiThread
  public ChatMessageAdapter$MsgHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatTvOther = Utils.findRequiredViewAsType(source, R.id.chat_tv_other, "field 'chatTvOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatTvMe = Utils.findRequiredViewAsType(source, R.id.chat_tv_me, "field 'chatTvMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatMsgMeLl = Utils.findRequiredViewAsType(source, R.id.chat_msg_me_ll, "field 'chatMsgMeLl'", LinearLayout.class);
    target.chatMsgOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_msg_other_ll, "field 'chatMsgOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
  }

  /**
   * Subclass overrides must call through, so every field below still gets cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: after the first call the reference is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatTvOther = null;
    target.chatLlOther = null;
    target.chatTvMe = null;
    target.chatLlMe = null;
    target.chatAvatarOther = null;
    target.chatAvatarMe = null;
    target.chatMsgMeLl = null;
    target.chatMsgOtherLl = null;
    target.chatTime = null;
    target.chatTimeTv = null;
    target.msgState = null;
    target.chatOtherName = null;

    // After this, the holder no longer points at any view of the released row.
    this.target = null;
  }
}
