/*
 * Finds the listview view in the source and assigns it to the activity's listV field, requiring it
 * to be a DataBdListView. unbind clears that field and the stored target. Calling unbind a second
 * time throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.DataBdListView;

public class PushRecordActivity_ViewBinding<T extends PushRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PushRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", DataBdListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;

    this.target = null;
  }
}
