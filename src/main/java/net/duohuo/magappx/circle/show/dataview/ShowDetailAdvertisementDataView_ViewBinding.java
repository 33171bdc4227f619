/*
 * Connects ShowDetailAdvertisementDataView's annotated fields to the views found by id in its
 * inflated layout, checking each view's type at lookup. No click handlers or color resources are
 * bound for this view. unbind therefore only nulls the six view fields and the target, and a
 * second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.SlidingConflictViewPager;

public class ShowDetailAdvertisementDataView_ViewBinding<T extends ShowDetailAdvertisementDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ShowDetailAdvertisementDataView_ViewBinding(T target, View source) {
    this.target = target;

    // page and dot1V use the app's own view classes. A layout that declares a different type under
    // these ids fails the cast check during binding.
    target.page = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'page'", SlidingConflictViewPager.class);
    target.dot1V = Utils.findRequiredViewAsType(source, R.id.dot1s, "field 'dot1V'", PageDotView.class);
    target.adsItem = Utils.findRequiredViewAsType(source, R.id.ads_item, "field 'adsItem'", LinearLayout.class);
    target.textAds = Utils.findRequiredViewAsType(source, R.id.text_ads, "field 'textAds'", TextView.class);
    target.galleryboxV = Utils.findRequiredViewAsType(source, R.id.gallerybox, "field 'galleryboxV'", ViewGroup.class);
    // The divider field is a plain View, so it is looked up without a type check.
    target.listLineV = Utils.findRequiredView(source, R.id.list_line, "field 'listLineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared before the target reference itself is dropped.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.page = null;
    target.dot1V = null;
    target.adsItem = null;
    target.textAds = null;
    target.galleryboxV = null;
    target.listLineV = null;

    this.target = null;
  }
}
