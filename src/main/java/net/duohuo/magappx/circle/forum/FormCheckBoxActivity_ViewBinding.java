// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.circle.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

public class FormCheckBoxActivity_ViewBinding<T extends FormCheckBoxActivity> implements Unbinder {
  /**
   * The activity whose listView is filled; unbind sets this back to null.
   */
  protected T target;

  @UiThread
  public FormCheckBoxActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Finds R.id.listview in the source view as a ListView and stores it on the activity; a
    // missing view makes findRequiredViewAsType throw with the field name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field drops the activity's reference to the view.
    target.listView = null;

    this.target = null;
  }
}
