/*
 * Binds the views of one red-packet chat row to the fields of a RedPacketHolder, and releases them
 * in unbind. The constructor looks up every view in the row's root view and stores it in the
 * holder. unbind nulls the same fields and then the target, so a second unbind fails. The row
 * carries two parallel groups of fields, one suffixed Other and one suffixed Me, plus unsuffixed
 * time views and a single itemMsgState.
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

public class MagSocketChatActivity$RedPacketHolder_ViewBinding<T extends MagSocketChatActivity.RedPacketHolder> implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public MagSocketChatActivity$RedPacketHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup must succeed. ButterKnife's findRequiredViewAsType throws
    // IllegalStateException, naming the quoted field, when the id is missing from source or the
    // view has the wrong class. So the row layout must contain all fourteen ids with these types.
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.chatRedPacketTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_title_other, "field 'chatRedPacketTitleOther'", TextView.class);
    target.chatRedPacketTypeOther = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_type_other, "field 'chatRedPacketTypeOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatRedPacketOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_other_ll, "field 'chatRedPacketOtherLl'", LinearLayout.class);
    target.chatRedPacketTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_title_me, "field 'chatRedPacketTitleMe'", TextView.class);
    target.chatRedPacketTypeMe = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_type_me, "field 'chatRedPacketTypeMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatRedPacketMeLl = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_me_ll, "field 'chatRedPacketMeLl'", LinearLayout.class);
    // itemMsgState is bound once, after the Me group, and has no Other counterpart.
    target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard catches a second call, and it relies on this.target being set to null at the end
    // of the previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These resets mirror the constructor's assignments one for one. A field added to one side
    // must be added to the other, or unbind leaves that view referenced from the holder.
    target.chatTimeTv = null;
    target.chatTime = null;
    target.chatAvatarOther = null;
    target.chatOtherName = null;
    target.chatRedPacketTitleOther = null;
    target.chatRedPacketTypeOther = null;
    target.chatLlOther = null;
    target.chatRedPacketOtherLl = null;
    target.chatRedPacketTitleMe = null;
    target.chatRedPacketTypeMe = null;
    target.chatLlMe = null;
    target.chatAvatarMe = null;
    target.chatRedPacketMeLl = null;
    target.itemMsgState = null;

    // This is cleared last, after the field resets, so the guard above trips on any later call.
    this.target = null;
  }
}
