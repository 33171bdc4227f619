/*
 * Binds a ChatMessageAdapter.LocationHolder to the views of one inflated row and later releases
 * them. The constructor finds sixteen views under source by resource id, casts each one and stores
 * it in a holder field. unbind clears those same sixteen fields and then its own reference. The
 * row layout must contain every one of these ids, including the paired me/other map, address,
 * title, avatar and container views.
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

public class ChatMessageAdapter$LocationHolder_ViewBinding<T extends ChatMessageAdapter.LocationHolder> implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind runs, and null
   * afterwards.
   */
  protected T target;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of another class
   * makes ButterKnife throw IllegalStateException, with the quoted field name in the message. So
   * dropping or retyping one of these views in the layout fails here, when the holder is built.
   */
  @UiThread
  public ChatMessageAdapter$LocationHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatMapOther = Utils.findRequiredViewAsType(source, R.id.chat_map_other, "field 'chatMapOther'", SimpleDraweeView.class);
    target.chatMapLocationOther = Utils.findRequiredViewAsType(source, R.id.chat_map_location_other, "field 'chatMapLocationOther'", TextView.class);
    target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatMapMe = Utils.findRequiredViewAsType(source, R.id.chat_map_me, "field 'chatMapMe'", SimpleDraweeView.class);
    target.chatMapLocationMe = Utils.findRequiredViewAsType(source, R.id.chat_map_location_me, "field 'chatMapLocationMe'", TextView.class);
    target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
    target.chatLocationMeLl = Utils.findRequiredViewAsType(source, R.id.chat_location_me_ll, "field 'chatLocationMeLl'", LinearLayout.class);
    target.chatLocationOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_location_other_ll, "field 'chatLocationOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatMapTitleMe = Utils.findRequiredViewAsType(source, R.id.chat_map_location_title_me, "field 'chatMapTitleMe'", TextView.class);
    target.chatMapTitleOther = Utils.findRequiredViewAsType(source, R.id.chat_map_location_title_other, "field 'chatMapTitleOther'", TextView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
  }

  /**
   * Overrides must call this, or the holder keeps its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the reference already cleared and fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatMapOther = null;
    target.chatMapLocationOther = null;
    target.chatLlOther = null;
    target.chatAvatarMe = null;
    target.chatAvatarOther = null;
    target.chatMapMe = null;
    target.chatMapLocationMe = null;
    target.chatLlMe = null;
    target.chatLocationMeLl = null;
    target.chatLocationOtherLl = null;
    target.chatTime = null;
    target.chatTimeTv = null;
    target.msgState = null;
    target.chatMapTitleMe = null;
    target.chatMapTitleOther = null;
    target.chatOtherName = null;

    // Clearing this last is what the null check above detects on a later call.
    this.target = null;
  }
}
