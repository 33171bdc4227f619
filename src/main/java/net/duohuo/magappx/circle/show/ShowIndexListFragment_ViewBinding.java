/*
 * Finds ten views of ShowIndexListFragment's layout by id, assigns them to its fields, and sets
 * the same fields back to null on unbind. Each lookup uses findRequiredViewAsType or
 * findRequiredView, so a missing id or wrong class fails during binding instead of leaving a null
 * field. The constructor runs on the UI thread with the inflated view as source. unbind may run
 * only once: it nulls target, and a repeated call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShowIndexListFragment_ViewBinding<T extends ShowIndexListFragment> implements
    Unbinder {
  protected T target;

  @UiThread
  public ShowIndexListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabBox = Utils
        .findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabBox'", MagicIndicator.class);
    target.viewPager = Utils
        .findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.stickyNavLayout = Utils
        .findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.topBoxV = Utils
        .findRequiredViewAsType(source, R.id.topbox, "field 'topBoxV'", LinearLayout.class);
    target.naviAction = Utils
        .findRequiredViewAsType(source, R.id.navi_action, "field 'naviAction'", ImageView.class);
    // Field names do not follow the ids: shareV is bound to the second navi action slot and
    // details to the third.
    target.shareV = Utils
        .findRequiredViewAsType(source, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    target.details = Utils
        .findRequiredViewAsType(source, R.id.navi_action_third, "field 'details'", ImageView.class);
    target.navibarView = Utils
        .findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    // normalNaviV and observerV are bound as plain View with no class check, unlike the typed
    // lookups above.
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
    target.observerV = Utils.findRequiredView(source, R.id.observer, "field 'observerV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBox = null;
    target.viewPager = null;
    target.stickyNavLayout = null;
    target.topBoxV = null;
    target.naviAction = null;
    target.shareV = null;
    target.details = null;
    target.navibarView = null;
    target.normalNaviV = null;
    target.observerV = null;
  }
}
