/*
 * Binds TextNavigatorDataView's text box and navigator item views to its fields, using required
 * lookups that throw when either view is missing. unbind nulls both fields. A second unbind call
 * throws IllegalStateException, because target is cleared on the first call.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class TextNavigatorDataView_ViewBinding<T extends TextNavigatorDataView> implements Unbinder {
  protected T target;

  @UiThread
  public TextNavigatorDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.textBoxV = Utils.findRequiredViewAsType(source, R.id.text_box, "field 'textBoxV'", LinearLayout.class);
    target.textNaviItemV = Utils.findRequiredView(source, R.id.text_navi_item, "field 'textNaviItemV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBoxV = null;
    target.textNaviItemV = null;

    this.target = null;
  }
}
