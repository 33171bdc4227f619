/*
 * Binds the two fields of a ChatMessageAdapter.TickNoticeHolder and clears them on unbind. Its
 * text and container views are looked up under the chat_red_packet_notice_tv and chat_red_packet
 * ids, the same ids the red-packet notice binding reads. So the row inflated for this holder must
 * carry those ids.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatMessageAdapter$TickNoticeHolder_ViewBinding<T extends ChatMessageAdapter.TickNoticeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatMessageAdapter$TickNoticeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatTicketNoticeTv = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_notice_tv, "field 'chatTicketNoticeTv'", TextView.class);
    target.chatTicket = Utils.findRequiredViewAsType(source, R.id.chat_red_packet, "field 'chatTicket'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatTicketNoticeTv = null;
    target.chatTicket = null;

    this.target = null;
  }
}
