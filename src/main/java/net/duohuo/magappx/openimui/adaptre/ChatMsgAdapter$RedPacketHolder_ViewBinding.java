/*
 * Connects a red-packet chat row's views to the fields of a ChatMsgAdapter.RedPacketHolder and
 * later detaches them. The constructor looks up each view by resource id inside the row's root
 * view and stores it on the holder. unbind nulls the same fields and then drops the holder
 * reference. Construction must come before unbind, and a second unbind call throws.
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

public class ChatMsgAdapter$RedPacketHolder_ViewBinding<T extends net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter.RedPacketHolder> implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind clears it to null, which unbind
   * also uses as its already-unbound marker.
   */
  protected T target;

  /**
   * The other-side and me-side views are all looked up in the same source view, so the row layout
   * must contain every id listed below.
   */
  @UiThread
  public ChatMsgAdapter$RedPacketHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The quoted field name goes into that message to point at the failing
    // binding.
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", net.duohuo.core.fresco.FrescoImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    target.chatRedPacketTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_title_other, "field 'chatRedPacketTitleOther'", TextView.class);
    target.chatRedPacketTypeOther = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_type_other, "field 'chatRedPacketTypeOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatRedPacketOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_other_ll, "field 'chatRedPacketOtherLl'", LinearLayout.class);
    target.chatRedPacketTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_title_me, "field 'chatRedPacketTitleMe'", TextView.class);
    target.chatRedPacketTypeMe = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_type_me, "field 'chatRedPacketTypeMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", net.duohuo.core.fresco.FrescoImageView.class);
    target.chatRedPacketMeLl = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_me_ll, "field 'chatRedPacketMeLl'", LinearLayout.class);
    // The message state icon has a single id with no other/me pair, unlike the red packet views
    // around it.
    target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
    target.ivChatRedOther = Utils.findRequiredViewAsType(source, R.id.iv_chat_red_other, "field 'ivChatRedOther'", ImageView.class);
    target.ivChatRedMe = Utils.findRequiredViewAsType(source, R.id.iv_chat_red_me, "field 'ivChatRedMe'", ImageView.class);
    target.tvChatRedHintMe = Utils.findRequiredViewAsType(source, R.id.tv_chat_red_hint_me, "field 'tvChatRedHintMe'", TextView.class);
    target.tvChatRedHintOther = Utils.findRequiredViewAsType(source, R.id.tv_chat_red_hint_other, "field 'tvChatRedHintOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. After the first call target is null, so a repeat call fails
    // fast instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields releases the holder's references to the row views, so any use of
    // these fields after unbind sees null.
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
    target.ivChatRedOther = null;
    target.ivChatRedMe = null;
    target.tvChatRedHintMe = null;
    target.tvChatRedHintOther = null;

    this.target = null;
  }
}
