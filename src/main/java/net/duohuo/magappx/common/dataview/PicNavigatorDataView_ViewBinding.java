/*
 * Looks up PicNavigatorDataView's two view fields by id in the inflated layout and assigns them.
 * unbind clears those fields and the target, so a second unbind throws IllegalStateException.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PicNavigatorDataView_ViewBinding<T extends PicNavigatorDataView> implements Unbinder {
  protected T target;

  @UiThread
  public PicNavigatorDataView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the quoted field name appears in
    // that error.
    target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_box, "field 'picBoxV'", LinearLayout.class);
    target.picNaviItemV = Utils.findRequiredView(source, R.id.pic_navi_item, "field 'picNaviItemV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picBoxV = null;
    target.picNaviItemV = null;

    this.target = null;
  }
}
