/*
 * Connects a ChatMessageAdapter.PicHolder to the ten views of a picture message row. The
 * constructor finds each view by id and casts it, failing at once if one is absent or of another
 * class. unbind reverses this by nulling the same fields, then drops its target so that a second
 * call is rejected.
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

public class ChatMessageAdapter$PicHolder_ViewBinding<T extends ChatMessageAdapter.PicHolder> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  protected T target;

  /**
   * Must be called on the UI thread with the root of the row, so that every id below resolves
   * inside it.
   */
  @UiThread
  public ChatMessageAdapter$PicHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
    target.chatPicOther = Utils.findRequiredViewAsType(source, R.id.chat_pic_other, "field 'chatPicOther'", SimpleDraweeView.class);
    target.chatPicMe = Utils.findRequiredViewAsType(source, R.id.chat_pic_me, "field 'chatPicMe'", SimpleDraweeView.class);
    target.chatPicMeLl = Utils.findRequiredViewAsType(source, R.id.chat_pic_me_ll, "field 'chatPicMeLl'", LinearLayout.class);
    target.chatPicOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_pic_other_ll, "field 'chatPicOtherLl'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
  }

  /**
   * Overrides must call this method so the holder fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // An IllegalStateException here means unbind ran twice on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatAvatarOther = null;
    target.chatAvatarMe = null;
    target.chatPicOther = null;
    target.chatPicMe = null;
    target.chatPicMeLl = null;
    target.chatPicOtherLl = null;
    target.chatTime = null;
    target.chatTimeTv = null;
    target.msgState = null;
    target.chatOtherName = null;

    this.target = null;
  }
}
