// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

public class ErrorActivity_ViewBinding<T extends ErrorActivity> implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  protected T target;

  @UiThread
  public ErrorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Looks up the tip view in source and fails if it is missing or is not a TextView.
    target.tipV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tipV = null;

    // Clearing the target is what lets unbind detect a repeat call.
    this.target = null;
  }
}
