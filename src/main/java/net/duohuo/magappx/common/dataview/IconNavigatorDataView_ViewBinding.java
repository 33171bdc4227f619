/*
 * Connects an IconNavigatorDataView to its layout. The constructor looks up the grid and the icon
 * box in the source view and stores them in the target's fields, and unbind clears them again.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class IconNavigatorDataView_ViewBinding<T extends IconNavigatorDataView> implements Unbinder {
  protected T target;

  @UiThread
  public IconNavigatorDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.icon_grid, "field 'gridView'", GridView.class);
    target.iconNaviBoxV = Utils.findRequiredView(source, R.id.icon_navi_box, "field 'iconNaviBoxV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.iconNaviBoxV = null;
  }
}
