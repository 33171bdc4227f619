/*
 * Connects a CommunityAdapter.CouponHolder's text fields and its FrescoImageView picture to views
 * inside the holder's item view, and releases them again. The constructor looks up all seven views
 * in source when the holder is built. A single unbind call then nulls each field and drops the
 * target; any later call throws.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommunityAdapter$CouponHolder_ViewBinding<T extends CommunityAdapter.CouponHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAdapter$CouponHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
    // The pic view must be a FrescoImageView, not just any image view, or the lookup throws when
    // the holder is built.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    // The time and title ids come from net.duohuo.core.R, while the other ids use the imported app
    // R. Changing which class a line uses changes which id is searched for.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
    target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throwing here makes a double unbind visible instead of nulling the fields of a holder that
    // was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagV = null;
    target.picV = null;
    target.timeV = null;
    target.titleV = null;
    target.keyValueV = null;
    target.chatTimeV = null;
    target.desV = null;

    this.target = null;
  }
}
