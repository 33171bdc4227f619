// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

/**
 * Keeps the SortDataView it filled in until unbind clears it.
 */
public class SortDataView_ViewBinding<T extends SortDataView> implements Unbinder {
  protected T target;

  @UiThread
  public SortDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the source holds no title view or it is not a TextView; the message names field
    // titleV.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;

    // Clearing target is what makes a second unbind reach the check above.
    this.target = null;
  }
}
