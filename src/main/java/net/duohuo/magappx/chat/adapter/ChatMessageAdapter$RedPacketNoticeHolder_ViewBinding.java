package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

/**
 * Looks up the notice text view and its container for a ChatMessageAdapter.RedPacketNoticeHolder
 * by id, and releases both on unbind. The lookups throw during construction if either view is
 * missing or of the wrong type. A second unbind throws because the stored reference is cleared at
 * the end of the first.
 */
public class ChatMessageAdapter$RedPacketNoticeHolder_ViewBinding<T extends ChatMessageAdapter.RedPacketNoticeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatMessageAdapter$RedPacketNoticeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatRedPacketNoticeTv = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_notice_tv, "field 'chatRedPacketNoticeTv'", TextView.class);
    target.chatRedPacket = Utils.findRequiredViewAsType(source, R.id.chat_red_packet, "field 'chatRedPacket'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatRedPacketNoticeTv = null;
    target.chatRedPacket = null;

    this.target = null;
  }
}
