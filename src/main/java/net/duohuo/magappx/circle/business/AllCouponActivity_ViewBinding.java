/*
 * Binds AllCouponActivity's list view and two theme-resolved colours from a root view, and
 * releases the view reference on unbind. The constructor fills every binding up front, and unbind
 * may be called only once.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AllCouponActivity_ViewBinding<T extends AllCouponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AllCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a MagListView, so a layout change
    // surfaces at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    Context context = source.getContext();
    Resources resources = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colours are resolved against the theme of the source view's context.
    target.grey_bg = Utils.getColor(resources, theme, R.color.grey_bg);
    target.white = Utils.getColor(resources, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view is cleared; the colour ints stay on the target.
    target.listView = null;
  }
}
