/*
 * Attaches the red-packet notice row's two views to a ChatMsgAdapter.RedPacketNoticeHolder; unbind
 * clears them and the holder reference.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ChatMsgAdapter$RedPacketNoticeHolder_ViewBinding<T extends net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter.RedPacketNoticeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatMsgAdapter$RedPacketNoticeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view is not a TextView.
    target.chatRedPacketNoticeTv = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_notice_tv, "field 'chatRedPacketNoticeTv'", TextView.class);
    target.chatRedPacket = Utils.findRequiredViewAsType(source, R.id.chat_red_packet, "field 'chatRedPacket'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatRedPacketNoticeTv = null;
    target.chatRedPacket = null;

    // Clearing target last makes the guard above reject later calls.
    this.target = null;
  }
}
