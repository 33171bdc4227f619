// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

public class RecommendCircleDataView_ViewBinding<T extends RecommendCircleDataView> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendCircleDataView_ViewBinding(T target, View source) {
    // Resolves R.id.circle_box as a LinearLayout. A missing id or another type fails binding here,
    // with 'circleBoxV' in the error.
    this.target = target;

    target.circleBoxV = Utils.findRequiredViewAsType(source, R.id.circle_box, "field 'circleBoxV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared by an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the field so the target no longer holds the old layout.
    target.circleBoxV = null;

    this.target = null;
  }
}
