// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

/**
 * Keeps the ThreadMemberTopDataView it filled in until unbind clears it.
 */
public class ThreadMemberTopDataView_ViewBinding<T extends ThreadMemberTopDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ThreadMemberTopDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the source holds no tops view or it is not a LinearLayout; the message names field
    // topsV.
    target.topsV = Utils.findRequiredViewAsType(source, R.id.tops, "field 'topsV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topsV = null;

    // Clearing target is what makes a second unbind reach the check above.
    this.target = null;
  }
}
