/*
 * Connects a CommunityAdapter.PayHolder's six TextView fields, including subtitle, to views inside
 * its item view, and releases them. The constructor does all the lookups when the holder is built.
 * unbind nulls the same six fields and the target, and any call after the first throws.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommunityAdapter$PayHolder_ViewBinding<T extends CommunityAdapter.PayHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAdapter$PayHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The tag, subtitle, keyValue and chat_time_tv ids use the imported app R class, while time
    // and title are looked up through net.duohuo.core.R.
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleV'", TextView.class);
    target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
    target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this check, a second unbind would fail with a NullPointerException on target instead
    // of this explicit message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagV = null;
    target.timeV = null;
    target.titleV = null;
    target.subtitleV = null;
    target.keyValueV = null;
    target.chatTimeV = null;

    this.target = null;
  }
}
