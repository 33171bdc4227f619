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

public class PicNavigatorScrollDataView_ViewBinding<T extends PicNavigatorScrollDataView> implements Unbinder {
  protected T target;

  @UiThread
  public PicNavigatorScrollDataView_ViewBinding(T target, View source) {
    this.target = target;

    // pic_box must be a LinearLayout. A missing view or another type fails during binding, naming
    // the field in the error.
    target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'picBoxV'", LinearLayout.class);
    // pic_scroll_item is fetched as a plain View with no cast, so any view type passes and only
    // its absence fails.
    target.picScrollItemV = Utils.findRequiredView(source, R.id.pic_scroll_item, "field 'picScrollItemV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picBoxV = null;
    // Both fields are cleared so neither view stays reachable through the target.
    target.picScrollItemV = null;

    this.target = null;
  }
}
