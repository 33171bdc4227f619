// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.magappx.chat.view.DataBdListView;

/**
 * Looks up the database-backed list view in the activity's layout and stores it in listV; unbind
 * nulls that field.
 */
public class SystemNotifyActivity_ViewBinding<T extends SystemNotifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemNotifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is absent from the layout, or when the view there is not a
    // DataBdListView.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", DataBdListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;

    this.target = null;
  }
}
