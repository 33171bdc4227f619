/*
 * Connects one gift chat row's views to a ChatMsgAdapter.GiftHolder and releases them again. The
 * constructor looks up fifteen views by id under the row's root, covering both the me and the
 * other gift blocks, so the layout must contain both. Unbind nulls the same fields and then the
 * stored holder, after which another unbind throws.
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

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ChatMsgAdapter$GiftHolder_ViewBinding<T extends ChatMsgAdapter.GiftHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatMsgAdapter$GiftHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatMsgOtherLl = Utils.findRequiredViewAsType(source, R.id.chat_msg_other_ll, "field 'chatMsgOtherLl'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", FrescoImageView.class);
    // From here on, field names and ids differ: giftOtherDesV reads gift_other_des and
    // giftOtherTipV reads gift_other_tips. Renaming a field therefore does not change which view
    // it gets, only the name quoted in the error message.
    target.giftOtherDesV = Utils.findRequiredViewAsType(source, R.id.gift_other_des, "field 'giftOtherDesV'", TextView.class);
    target.giftOtherTipV = Utils.findRequiredViewAsType(source, R.id.gift_other_tips, "field 'giftOtherTipV'", TextView.class);
    target.gitOhterPicV = Utils.findRequiredViewAsType(source, R.id.git_other_pic, "field 'gitOhterPicV'", FrescoImageView.class);
    // giftOtherV and giftMeV use the untyped lookup, so whatever view carries gift_other or
    // gift_me is accepted without a type check.
    target.giftOtherV = Utils.findRequiredView(source, R.id.gift_other, "field 'giftOtherV'");
    target.chatMsgMeLl = Utils.findRequiredViewAsType(source, R.id.chat_msg_me_ll, "field 'chatMsgMeLl'", LinearLayout.class);
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", FrescoImageView.class);
    target.gitMePicV = Utils.findRequiredViewAsType(source, R.id.git_me_pic, "field 'gitMePicV'", FrescoImageView.class);
    target.giftMeDesV = Utils.findRequiredViewAsType(source, R.id.gift_me_des, "field 'giftMeDesV'", TextView.class);
    target.giftMeTipV = Utils.findRequiredViewAsType(source, R.id.gift_me_tips, "field 'giftMeTipV'", TextView.class);
    target.giftMeV = Utils.findRequiredView(source, R.id.gift_me, "field 'giftMeV'");
    // The id here is item_msg_state, which the other chat holders in this package also bind, so
    // each of their layouts defines it.
    target.msgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'msgState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This is reached on any call after the first, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chatTime = null;
    target.chatTimeTv = null;
    target.chatMsgOtherLl = null;
    target.chatAvatarOther = null;
    target.giftOtherDesV = null;
    target.giftOtherTipV = null;
    target.gitOhterPicV = null;
    target.giftOtherV = null;
    target.chatMsgMeLl = null;
    target.chatAvatarMe = null;
    target.gitMePicV = null;
    target.giftMeDesV = null;
    target.giftMeTipV = null;
    target.giftMeV = null;
    target.msgState = null;

    this.target = null;
  }
}
