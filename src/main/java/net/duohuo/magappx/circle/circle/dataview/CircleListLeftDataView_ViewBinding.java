/*
 * Looks up the left row's container, title and divider views into CircleListLeftDataView, failing
 * with the quoted field name if any id is absent; unbind clears them and throws if called twice.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CircleListLeftDataView_ViewBinding<T extends CircleListLeftDataView> implements Unbinder {
  protected T target;

  @UiThread
  public CircleListLeftDataView_ViewBinding(T target, View view) {
    this.target = target;

    target.leftItemLayoutV = Utils.findRequiredView(view, R.id.leftItem, "field 'leftItemLayoutV'");
    target.title = Utils.findRequiredViewAsType(view, net.duohuo.core.R.id.title, "field 'title'", TextView.class);
    target.listLine = Utils.findRequiredView(view, R.id.list_line, "field 'listLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // No click listeners were set here, so clearing the three fields is all unbind has to undo.
    target.leftItemLayoutV = null;
    target.title = null;
    target.listLine = null;

    this.target = null;
  }
}
