/*
 * Finds the title text view and the no-mode layout inside the source view and stores them on the
 * target's fields, then clears them on unbind; the two ids come from different resource classes,
 * core and app.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class CircleTitleDataView_ViewBinding<T extends CircleTitleDataView> implements Unbinder {
  protected T target;

  @UiThread
  public CircleTitleDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.noModeLayout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.no_mode_layout, "field 'noModeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.noModeLayout = null;

    this.target = null;
  }
}
