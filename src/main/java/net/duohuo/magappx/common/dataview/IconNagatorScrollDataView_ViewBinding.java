/*
 * Connects the four view fields of IconNagatorScrollDataView to views under a source view by id.
 * Each lookup is required and fails with the quoted field name if the id is missing, and unbind
 * sets the fields back to null.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class IconNagatorScrollDataView_ViewBinding<T extends IconNagatorScrollDataView> implements Unbinder {
  protected T target;

  @UiThread
  public IconNagatorScrollDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.iconBoxV = Utils.findRequiredView(source, R.id.icon_box, "field 'iconBoxV'");
    target.iconScrollItemV = Utils.findRequiredView(source, R.id.icon_scroll_item, "field 'iconScrollItemV'");
    target.dotView = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dotView'", PageDotView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPager = null;
    target.iconBoxV = null;
    target.iconScrollItemV = null;
    target.dotView = null;

    // Dropping the target reference marks these bindings as cleared.
    this.target = null;
  }
}
