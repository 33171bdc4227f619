/*
 * Binds the two views of a red-packet notice row, a TextView and a LinearLayout, onto a
 * RedPacketNoticeHolder. unbind nulls them and then drops the holder, so a second unbind throws.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MagSocketChatActivity$RedPacketNoticeHolder_ViewBinding<T extends MagSocketChatActivity.RedPacketNoticeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MagSocketChatActivity$RedPacketNoticeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id, or holding a view of another
    // class, makes the constructor throw.
    target.chatRedPacketNoticeTv = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_notice_tv, "field 'chatRedPacketNoticeTv'", TextView.class);
    target.chatRedPacket = Utils.findRequiredViewAsType(source, R.id.chat_red_packet, "field 'chatRedPacket'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatRedPacketNoticeTv = null;
    target.chatRedPacket = null;

    this.target = null;
  }
}
