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

public class TextComponentDataView_ViewBinding<T extends TextComponentDataView> implements Unbinder {
  protected T target;

  @UiThread
  public TextComponentDataView_ViewBinding(T target, View source) {
    // R.id.icon_box must be present in source and be a LinearLayout. Otherwise binding fails with
    // 'iconBoxV' in the error.
    this.target = target;

    target.iconBoxV = Utils.findRequiredViewAsType(source, R.id.icon_box, "field 'iconBoxV'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the view reference held by the target.
    target.iconBoxV = null;

    this.target = null;
  }
}
