/*
 * Binds DraftBoxActivity's list view and grey background colour when it is constructed with the
 * activity and its root view. unbind clears the view reference again.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.DataBdListView;

public class DraftBoxActivity_ViewBinding<T extends DraftBoxActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DraftBoxActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the listview id and casts the result to DataBdListView,
    // naming the field in its error if the id or type does not match.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", DataBdListView.class);
    Context context = source.getContext();
    target.grey_bg = Utils.getColor(context.getResources(), context.getTheme(), R.color.grey_bg);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Only the first call to unbind succeeds. It nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;

    this.target = null;
  }
}
