/*
 * Connects IndexFragment's annotated fields to views in the inflated layout. The constructor looks
 * up each required view by id, casting where a concrete type is declared, and resolves grey_bg
 * against the context theme. It also attaches a debounced click listener on navi_action that calls
 * onNavActionClick. unbind nulls every view field and detaches that listener; a second call finds
 * target cleared and throws IllegalStateException.
 */
package net.duohuo.magappx.index;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed in the constructor.
   */
  private View naviActionClickView;

  @UiThread
  public IndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups fail, naming the quoted field, when the id is absent from the
    // layout, and the AsType variants also fail when the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = view;
    naviActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNavActionClick(clicked);
      }
    });
    target.navititlepicV = Utils.findRequiredView(source, R.id.navi_title, "field 'navititlepicV'");
    target.dotV = Utils.findRequiredView(source, R.id.feature_dot, "field 'dotV'");
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");
    target.indexTabShadowV = Utils.findRequiredView(source, R.id.index_tab_shadow, "field 'indexTabShadowV'");
    target.shadowLeftV = Utils.findRequiredView(source, R.id.shadow_left, "field 'shadowLeftV'");
    target.shadowRightV = Utils.findRequiredView(source, R.id.shadow_right, "field 'shadowRightV'");
    Context context = source.getContext();
    // grey_bg is a resolved color int, so unbind leaves it as it is.
    target.grey_bg = Utils.getColor(context.getResources(), context.getTheme(), R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.pageView = null;
    target.naviActionV = null;
    target.navititlepicV = null;
    target.dotV = null;
    target.navibarView = null;
    target.normalNaviV = null;
    target.indexTabShadowV = null;
    target.shadowLeftV = null;
    target.shadowRightV = null;

    naviActionClickView.setOnClickListener(null);
    naviActionClickView = null;

    this.target = null;
  }
}
