/*
 * Binds a ShareHolder's fields to the views of one shared-content chat row, and releases them in
 * unbind. Most fields come in mirrored pairs, one ending in Other and one in Me. Each side has
 * numbered view groups with titles, descriptions, an icon, a picture, a list line and a type
 * label. The constructor looks up every view in the row's root view. unbind nulls the same fields
 * and then the target, which makes any later unbind throw.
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

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MagSocketChatActivity$ShareHolder_ViewBinding<T extends MagSocketChatActivity.ShareHolder> implements Unbinder {
  /**
   * The holder being bound. It is null once unbind has run.
   */
  protected T target;

  @UiThread
  public MagSocketChatActivity$ShareHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The time views are looked up first and carry neither the Other nor the Me suffix.
    target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeTv'", TextView.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.chat_time, "field 'chatTime'", LinearLayout.class);
    // chatllOther, listLineOther and listLineMe use findRequiredView without a class, so they get
    // a plain View. Every other lookup also checks the class and throws on a mismatch.
    target.chatllOther = Utils.findRequiredView(source, R.id.chat_ll_other, "field 'chatllOther'");
    // Although it sits among the Other lookups, this reads R.id.chat_ll_other_me, a separate id
    // from the chat_ll_other used just above.
    target.chatllOtherMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_other_me, "field 'chatllOtherMe'", LinearLayout.class);
    target.chatNameOther = Utils.findRequiredViewAsType(source, R.id.chat_name_other, "field 'chatNameOther'", TextView.class);
    // The Other container comes from R.id.chat_share_other_ll, while its Me counterpart uses
    // R.id.chat_share_me without the _ll suffix. The two ids are not symmetric, so check both when
    // editing the layout.
    target.chatShareOther = Utils.findRequiredViewAsType(source, R.id.chat_share_other_ll, "field 'chatShareOther'", LinearLayout.class);
    target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
    target.view1Other = Utils.findRequiredViewAsType(source, R.id.view1_other, "field 'view1Other'", LinearLayout.class);
    target.headOther = Utils.findRequiredViewAsType(source, R.id.head_other, "field 'headOther'", SimpleDraweeView.class);
    target.nameOther = Utils.findRequiredViewAsType(source, R.id.name_other, "field 'nameOther'", TextView.class);
    target.sexOther = Utils.findRequiredViewAsType(source, R.id.sex_other, "field 'sexOther'", SimpleDraweeView.class);
    target.titleOther = Utils.findRequiredViewAsType(source, R.id.title_other, "field 'titleOther'", TextView.class);
    target.view2Other = Utils.findRequiredViewAsType(source, R.id.view2_other, "field 'view2Other'", LinearLayout.class);
    target.title1Other = Utils.findRequiredViewAsType(source, R.id.title1_other, "field 'title1Other'", TextView.class);
    target.des2Other = Utils.findRequiredViewAsType(source, R.id.des2_other, "field 'des2Other'", TextView.class);
    target.iconOther = Utils.findRequiredViewAsType(source, R.id.icon_other, "field 'iconOther'", FrescoImageView.class);
    target.view3Other = Utils.findRequiredViewAsType(source, R.id.view3_other, "field 'view3Other'", LinearLayout.class);
    target.picOther = Utils.findRequiredViewAsType(source, R.id.pic_other, "field 'picOther'", FrescoImageView.class);
    target.title2Other = Utils.findRequiredViewAsType(source, R.id.title2_other, "field 'title2Other'", TextView.class);
    target.listLineOther = Utils.findRequiredView(source, R.id.list_line_other, "field 'listLineOther'");
    // The field typetextOther differs in case from typeTextMe below. The quoted name in each
    // lookup matches its own field, so renaming either field means updating its message string
    // too.
    target.typetextOther = Utils.findRequiredViewAsType(source, R.id.type_text_other, "field 'typetextOther'", TextView.class);
    target.chatShareMe = Utils.findRequiredViewAsType(source, R.id.chat_share_me, "field 'chatShareMe'", LinearLayout.class);
    target.view1Me = Utils.findRequiredViewAsType(source, R.id.view1_me, "field 'view1Me'", LinearLayout.class);
    target.headMe = Utils.findRequiredViewAsType(source, R.id.head_me, "field 'headMe'", SimpleDraweeView.class);
    target.nameMe = Utils.findRequiredViewAsType(source, R.id.name_me, "field 'nameMe'", TextView.class);
    target.sexMe = Utils.findRequiredViewAsType(source, R.id.sex_me, "field 'sexMe'", SimpleDraweeView.class);
    target.titleMe = Utils.findRequiredViewAsType(source, R.id.title_me, "field 'titleMe'", TextView.class);
    // itemMsgState is bound once, inside the Me run of lookups, and has no Other counterpart.
    target.itemMsgState = Utils.findRequiredViewAsType(source, R.id.item_msg_state, "field 'itemMsgState'", ImageView.class);
    target.view2Me = Utils.findRequiredViewAsType(source, R.id.view2_me, "field 'view2Me'", LinearLayout.class);
    target.title1Me = Utils.findRequiredViewAsType(source, R.id.title1_me, "field 'title1Me'", TextView.class);
    target.des2Me = Utils.findRequiredViewAsType(source, R.id.des2_me, "field 'des2Me'", TextView.class);
    target.iconMe = Utils.findRequiredViewAsType(source, R.id.icon_me, "field 'iconMe'", FrescoImageView.class);
    target.view3Me = Utils.findRequiredViewAsType(source, R.id.view3_me, "field 'view3Me'", LinearLayout.class);
    target.picMe = Utils.findRequiredViewAsType(source, R.id.pic_me, "field 'picMe'", FrescoImageView.class);
    target.title2Me = Utils.findRequiredViewAsType(source, R.id.title2_me, "field 'title2Me'", TextView.class);
    target.listLineMe = Utils.findRequiredView(source, R.id.list_line_me, "field 'listLineMe'");
    target.typeTextMe = Utils.findRequiredViewAsType(source, R.id.type_text_me, "field 'typeTextMe'", TextView.class);
    // chatAvatarMe is looked up last, while chatAvatarOther comes early. Each lookup is
    // independent, so the order only decides which missing id is reported first.
    target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard catches a repeated unbind, because the previous call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These resets match the constructor's assignments one for one. A field added to the
    // constructor but not here would stay referenced after unbind.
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

    // This is cleared after the fields so the guard above rejects any further call.
    this.target = null;
  }
}
