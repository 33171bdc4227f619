/*
 * Binds the views of one ticket chat row to a TicketHolder's fields, and releases them in unbind.
 * The row has a group of fields suffixed Other and a group suffixed Me, with title, type,
 * container and avatar views in each, plus time views and a single itemMsgState. The constructor
 * looks up every view in the row's root view. unbind nulls each field and then the target, so
 * calling it twice throws.
 */
package net.duohuo.magappx.chat.activity;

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

public class MagSocketChatActivity$TicketHolder_ViewBinding<T extends MagSocketChatActivity.TicketHolder> implements Unbinder {
  /**
   * The holder being bound, set to null by unbind.
   */
  protected T target;

  @UiThread
  public MagSocketChatActivity$TicketHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id or a view of another class throws
    // IllegalStateException naming the quoted field, so the ticket layout must define all fourteen
    // ids.
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.chatTicketTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_ticket_title_other, "field 'chatTicketTitleOther'", TextView.class);
    target.chatTicketTypeOther = Utils.findRequiredViewAsType(source, R.id.chat_ticket_type_other, "field 'chatTicketTypeOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatTicketOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_ticket_other_ll, "field 'chatTicketOtherLl'", LinearLayout.class);
    // Here itemMsgState sits between the Other and Me lookups, while the red-packet binding looks
    // it up last. Its position has no effect on the result.
    target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
    target.chatTicketTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_ticket_title_me, "field 'chatTicketTitleMe'", TextView.class);
    target.chatTicketTypeMe = Utils.findRequiredViewAsType(source, R.id.chat_ticket_type_me, "field 'chatTicketTypeMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatTicketMeLl = Utils.findRequiredViewAsType(source, R.id.chat_ticket_me_ll, "field 'chatTicketMeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is reset here. Keep the two lists in step when
    // adding a view.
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

    // This is cleared last so later calls hit the guard.
    this.target = null;
  }
}
