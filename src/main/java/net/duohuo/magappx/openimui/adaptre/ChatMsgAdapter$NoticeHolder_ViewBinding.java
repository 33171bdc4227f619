/*
 * Connects a notice row's two views, its text and its surrounding container, to a
 * ChatMsgAdapter.NoticeHolder. Unbind nulls both fields and the holder reference, so a second
 * unbind throws.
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

public class ChatMsgAdapter$NoticeHolder_ViewBinding<T extends ChatMsgAdapter.NoticeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatMsgAdapter$NoticeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The field noticeV reads id chat_red_packet_notice_tv, and a layout without that id fails
    // here with IllegalStateException.
    target.noticeV = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_notice_tv, "field 'noticeV'", TextView.class);
    target.chatRedPacket = Utils.findRequiredViewAsType(source, R.id.chat_red_packet, "field 'chatRedPacket'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noticeV = null;
    target.chatRedPacket = null;

    this.target = null;
  }
}
