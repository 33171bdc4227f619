/*
 * Binds the icon box, pager and dot indicator of GridIconDataView by id when constructed, and
 * fails on any missing or wrongly typed view. unbind clears those three fields and throws if it is
 * called a second time.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class GridIconDataView_ViewBinding<T extends GridIconDataView> implements Unbinder {
  protected T target;

  @UiThread
  public GridIconDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.iconBoxV = Utils.findRequiredView(source, R.id.icon_box, "field 'iconBoxV'");
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.dotView = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dotView'", PageDotView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconBoxV = null;
    target.mPager = null;
    target.dotView = null;

    this.target = null;
  }
}
