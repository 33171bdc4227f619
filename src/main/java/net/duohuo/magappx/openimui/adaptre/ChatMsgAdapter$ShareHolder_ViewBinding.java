/*
 * Binds the share-message row's views to a ChatMsgAdapter.ShareHolder and releases them on unbind.
 * The constructor resolves an other-side group and a me-side group from one source view. Each
 * group has view1 to view3 containers with their text and image views, and there are also shared
 * time and state views. unbind nulls all thirty-eight fields in the order they were set and then
 * clears target, so a second unbind throws.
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

public class ChatMsgAdapter$ShareHolder_ViewBinding<T extends net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter.ShareHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChatMsgAdapter$ShareHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    // chatllOther uses findRequiredView, which returns a plain View with no type check, so the
    // field receives whatever view type the layout has at chat_ll_other.
    target.chatllOther = Utils.findRequiredView(source, R.id.chat_ll_other, "field 'chatllOther'");
    // The field named chatllOtherMe is bound to chat_ll_other_me, a LinearLayout separate from
    // chat_ll_other above.
    target.chatllOtherMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_other_me, "field 'chatllOtherMe'", LinearLayout.class);
    target.chatNameOther = Utils.findRequiredViewAsType(source, R.id.chat_name_other, "field 'chatNameOther'", TextView.class);
    // The field name and the id differ here: chatShareOther reads chat_share_other_ll, while its
    // me-side counterpart chatShareMe reads chat_share_me without the suffix. Renaming either id
    // in the layout must be matched here.
    target.chatShareOther = Utils.findRequiredViewAsType(source, R.id.chat_share_other_ll, "field 'chatShareOther'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", net.duohuo.core.fresco.FrescoImageView.class);
    target.view1Other = Utils.findRequiredViewAsType(source, R.id.view1_other, "field 'view1Other'", LinearLayout.class);
    // headOther, sexOther, iconOther and picOther are looked up as FrescoImageView, so those ids
    // must be that class in the layout or construction throws.
    target.headOther = Utils.findRequiredViewAsType(source, R.id.head_other, "field 'headOther'", net.duohuo.core.fresco.FrescoImageView.class);
    target.nameOther = Utils.findRequiredViewAsType(source, R.id.name_other, "field 'nameOther'", TextView.class);
    target.sexOther = Utils.findRequiredViewAsType(source, R.id.sex_other, "field 'sexOther'", net.duohuo.core.fresco.FrescoImageView.class);
    target.titleOther = Utils.findRequiredViewAsType(source, R.id.title_other, "field 'titleOther'", TextView.class);
    target.view2Other = Utils.findRequiredViewAsType(source, R.id.view2_other, "field 'view2Other'", LinearLayout.class);
    target.title1Other = Utils.findRequiredViewAsType(source, R.id.title1_other, "field 'title1Other'", TextView.class);
    target.des2Other = Utils.findRequiredViewAsType(source, R.id.des2_other, "field 'des2Other'", TextView.class);
    target.iconOther = Utils.findRequiredViewAsType(source, R.id.icon_other, "field 'iconOther'", net.duohuo.core.fresco.FrescoImageView.class);
    target.view3Other = Utils.findRequiredViewAsType(source, R.id.view3_other, "field 'view3Other'", LinearLayout.class);
    target.picOther = Utils.findRequiredViewAsType(source, R.id.pic_other, "field 'picOther'", net.duohuo.core.fresco.FrescoImageView.class);
    target.title2Other = Utils.findRequiredViewAsType(source, R.id.title2_other, "field 'title2Other'", TextView.class);
    // The list divider is bound as an untyped View, like chatllOther and listLineMe.
    target.listLineOther = Utils.findRequiredView(source, R.id.list_line_other, "field 'listLineOther'");
    // typetextOther uses a lowercase t while the me-side field is typeTextMe. Both names must
    // match the holder's field declarations exactly.
    target.typetextOther = Utils.findRequiredViewAsType(source, R.id.type_text_other, "field 'typetextOther'", TextView.class);
    target.chatShareMe = Utils.findRequiredViewAsType(source, R.id.chat_share_me, "field 'chatShareMe'", LinearLayout.class);
    target.view1Me = Utils.findRequiredViewAsType(source, R.id.view1_me, "field 'view1Me'", LinearLayout.class);
    target.headMe = Utils.findRequiredViewAsType(source, R.id.head_me, "field 'headMe'", net.duohuo.core.fresco.FrescoImageView.class);
    target.nameMe = Utils.findRequiredViewAsType(source, R.id.name_me, "field 'nameMe'", TextView.class);
    target.sexMe = Utils.findRequiredViewAsType(source, R.id.sex_me, "field 'sexMe'", net.duohuo.core.fresco.FrescoImageView.class);
    target.titleMe = Utils.findRequiredViewAsType(source, R.id.title_me, "field 'titleMe'", TextView.class);
    // itemMsgState sits among the me-side views but has no other-side twin.
    target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
    target.view2Me = Utils.findRequiredViewAsType(source, R.id.view2_me, "field 'view2Me'", LinearLayout.class);
    target.title1Me = Utils.findRequiredViewAsType(source, R.id.title1_me, "field 'title1Me'", TextView.class);
    target.des2Me = Utils.findRequiredViewAsType(source, R.id.des2_me, "field 'des2Me'", TextView.class);
    target.iconMe = Utils.findRequiredViewAsType(source, R.id.icon_me, "field 'iconMe'", net.duohuo.core.fresco.FrescoImageView.class);
    target.view3Me = Utils.findRequiredViewAsType(source, R.id.view3_me, "field 'view3Me'", LinearLayout.class);
    target.picMe = Utils.findRequiredViewAsType(source, R.id.pic_me, "field 'picMe'", net.duohuo.core.fresco.FrescoImageView.class);
    target.title2Me = Utils.findRequiredViewAsType(source, R.id.title2_me, "field 'title2Me'", TextView.class);
    target.listLineMe = Utils.findRequiredView(source, R.id.list_line_me, "field 'listLineMe'");
    target.typeTextMe = Utils.findRequiredViewAsType(source, R.id.type_text_me, "field 'typeTextMe'", TextView.class);
    // The me-side avatar is looked up last, after the me-side share views. Lookup order does not
    // change the result because each id is resolved on its own.
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", net.duohuo.core.fresco.FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks this binding as already unbound, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here in the same order, so adding a binding
    // above needs a matching line in this list.
    target.chatTimeTv = null;
    target.chatTime = null;
    target.chatllOther = null;
    target.chatllOtherMe = null;
    target.chatNameOther = null;
    target.chatShareOther = null;
    target.chatAvatarOther = null;
    target.view1Other = null;
    target.headOther = null;
    target.nameOther = null;
    target.sexOther = null;
    target.titleOther = null;
    target.view2Other = null;
    target.title1Other = null;
    target.des2Other = null;
    target.iconOther = null;
    target.view3Other = null;
    target.picOther = null;
    target.title2Other = null;
    target.listLineOther = null;
    target.typetextOther = null;
    target.chatShareMe = null;
    target.view1Me = null;
    target.headMe = null;
    target.nameMe = null;
    target.sexMe = null;
    target.titleMe = null;
    target.itemMsgState = null;
    target.view2Me = null;
    target.title1Me = null;
    target.des2Me = null;
    target.iconMe = null;
    target.view3Me = null;
    target.picMe = null;
    target.title2Me = null;
    target.listLineMe = null;
    target.typeTextMe = null;
    target.chatAvatarMe = null;

    // Cleared after the fields so the null check above rejects any later call.
    this.target = null;
  }
}
