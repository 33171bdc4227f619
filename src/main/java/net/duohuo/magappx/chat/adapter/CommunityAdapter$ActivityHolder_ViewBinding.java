/*
 * Connects the six TextView fields of a CommunityAdapter.ActivityHolder to views inside the
 * holder's item view, and later releases them. The constructor runs once with the row's root view.
 * After that, unbind may be called once: it nulls the holder's view fields and drops the target,
 * so a second call throws.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommunityAdapter$ActivityHolder_ViewBinding<T extends CommunityAdapter.ActivityHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityAdapter$ActivityHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if source lacks the id or the view
    // found is not a TextView, so the layout must contain every id listed here.
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
    target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeating it is treated as an error rather than
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagV = null;
    target.timeV = null;
    target.titleV = null;
    target.desV = null;
    target.keyValueV = null;
    target.chatTimeV = null;

    this.target = null;
  }
}
