/*
 * Connects one meet-card chat row's views to a ChatMsgAdapter.MeetHolder and releases them. Only
 * the other side's avatar and name are looked up, with no me variants and no message-state view.
 * These sit alongside the card's container, picture and two text lines. Unbind nulls these eight
 * fields and clears target.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChatMsgAdapter$MeetHolder_ViewBinding<T extends ChatMsgAdapter.MeetHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatMsgAdapter$MeetHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
    target.chatOtherName = Utils.findRequiredViewAsType(source, R.id.chat_other_name, "field 'chatOtherName'", TextView.class);
    // This field is typed as ViewGroup, so any container at item_chat_meet_layout passes the type
    // check. A plain non-group View there would make Utils throw IllegalStateException.
    target.layoutV = Utils.findRequiredViewAsType(source, R.id.item_chat_meet_layout, "field 'layoutV'", ViewGroup.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameAgeV = Utils.findRequiredViewAsType(source, R.id.name_age, "field 'nameAgeV'", TextView.class);
    target.otherInfoV = Utils.findRequiredViewAsType(source, R.id.other_info, "field 'otherInfoV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This fires on any unbind after the first, because target was nulled then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatTime = null;
    target.chatTimeTv = null;
    target.chatAvatarOther = null;
    target.chatOtherName = null;
    target.layoutV = null;
    target.picV = null;
    target.nameAgeV = null;
    target.otherInfoV = null;

    this.target = null;
  }
}
