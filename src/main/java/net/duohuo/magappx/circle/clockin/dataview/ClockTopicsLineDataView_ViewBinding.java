// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.circle.clockin.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

public class ClockTopicsLineDataView_ViewBinding<T extends ClockTopicsLineDataView> implements Unbinder {
  /**
   * The object whose field this binding fills; it becomes null after unbind.
   */
  protected T target;

  @UiThread
  public ClockTopicsLineDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Looks up tv_clockin_panel in source and casts it to TextView; findRequiredViewAsType throws
    // if the view is absent, naming the field in its message.
    target.tvClockinPanel = Utils.findRequiredViewAsType(source, R.id.tv_clockin_panel, "field 'tvClockinPanel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClockinPanel = null;

    this.target = null;
  }
}
