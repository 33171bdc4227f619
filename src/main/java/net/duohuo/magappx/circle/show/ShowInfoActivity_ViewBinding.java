// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.circle.show;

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
 * Binds showTopV, the LinearLayout with id show_top, onto a ShowInfoActivity and releases it on
 * unbind.
 */
public class ShowInfoActivity_ViewBinding<T extends ShowInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming field 'showTopV' if show_top is not under source or is not a
    // LinearLayout.
    target.showTopV = Utils.findRequiredViewAsType(source, R.id.show_top, "field 'showTopV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showTopV = null;

    this.target = null;
  }
}
