/*
 * Connects a ChatMessageAdapter.TicketHolder to fourteen views of its row by resource id, and
 * nulls them again on unbind. The layout must hold, for both the me and other sides, a title, a
 * type, a container and an avatar view, plus shared time, name and state views. Any missing or
 * mistyped view makes construction throw IllegalStateException.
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

public class ChatMessageAdapter$TicketHolder_ViewBinding<T extends ChatMessageAdapter.TicketHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, which the unbind check relies on.
   */
  protected T target;

  /**
   * Call on the UI thread, passing the row root, so that the ids below are found within that row.
   */
  @UiThread
  public ChatMessageAdapter$TicketHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.chatTicketTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_ticket_title_other, "field 'chatTicketTitleOther'", TextView.class);
    target.chatTicketTypeOther = Utils.findRequiredViewAsType(source, R.id.chat_ticket_type_other, "field 'chatTicketTypeOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatTicketOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_ticket_other_ll, "field 'chatTicketOtherLl'", LinearLayout.class);
    // The state icon is stored in itemMsgState here, matching the red-packet holder rather than
    // the text and picture holders.
    target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
    target.chatTicketTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_ticket_title_me, "field 'chatTicketTitleMe'", TextView.class);
    target.chatTicketTypeMe = Utils.findRequiredViewAsType(source, R.id.chat_ticket_type_me, "field 'chatTicketTypeMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatTicketMeLl = Utils.findRequiredViewAsType(source, R.id.chat_ticket_me_ll, "field 'chatTicketMeLl'", LinearLayout.class);
  }

  /**
   * Overrides must invoke this so the holder drops all fourteen view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, since the first one already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatTimeTv = null;
    target.chatTime = null;
    target.chatAvatarOther = null;
    target.chatOtherName = null;
    target.chatTicketTitleOther = null;
    target.chatTicketTypeOther = null;
    target.chatLlOther = null;
    target.chatTicketOtherLl = null;
    target.itemMsgState = null;
    target.chatTicketTitleMe = null;
    target.chatTicketTypeMe = null;
    target.chatLlMe = null;
    target.chatAvatarMe = null;
    target.chatTicketMeLl = null;

    this.target = null;
  }
}
