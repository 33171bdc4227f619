/*
 * Connects a CommunityAdapter.SinglePicBigHolder's title, picture, key-value text, chat time label
 * and time text to views inside its item view, and releases them. The constructor does every
 * lookup when the holder is created. unbind then nulls these five fields and the target, and any
 * repeated call throws.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CommunityAdapter$SinglePicBigHolder_ViewBinding<T extends CommunityAdapter.SinglePicBigHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAdapter$SinglePicBigHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    // The pic, keyValue and chat_time_tv ids come from net.duohuo.magapp.R, while title and time
    // use the imported core R class.
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    target.keyValueV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.keyValue, "field 'keyValueV'", TextView.class);
    target.chatTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks this binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.picV = null;
    target.keyValueV = null;
    target.chatTimeV = null;
    target.timeV = null;

    this.target = null;
  }
}
