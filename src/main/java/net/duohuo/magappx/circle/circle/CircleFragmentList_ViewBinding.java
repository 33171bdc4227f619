/*
 * Binds views from an inflated layout onto a CircleFragmentList's fields. It sends clicks on the
 * navigation action view to the fragment's onNavActionClick through a debouncing listener, and it
 * resolves the grey_bg colour from the current theme. The constructor must run on the UI thread
 * once the layout exists. unbind undoes the binding by clearing the fields and the click listener,
 * and it may be called only once.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;

public class CircleFragmentList_ViewBinding<T extends CircleFragmentList> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable action view so unbind can still detach its listener after
   * target.naviActionV has been cleared.
   */
  private View view2131494667;

  @UiThread
  public CircleFragmentList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.naviTabs = Utils.findRequiredViewAsType(source, R.id.navi_tabs, "field 'naviTabs'", LinearLayout.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    // The view is looked up as a plain View first so that one reference serves both the cast field
    // and the click listener. If the view is missing, findRequiredView throws with a message
    // naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = Utils.castView(view, R.id.navi_action, "field 'naviActionV'", ImageView.class);
    view2131494667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, R.id.navigator_bar, "field 'normalNaviV'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // The colour is read through the context's theme so a themed colour resolves correctly. unbind
    // does not clear it because it holds a value, not a view.
    target.grey_bg = Utils.getColor(res, context.getTheme(), R.color.grey_bg);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call sets this.target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviTabs = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.listView = null;
    target.tabsLayout = null;
    target.navibarView = null;
    target.normalNaviV = null;

    view2131494667.setOnClickListener(null);
    view2131494667 = null;

    this.target = null;
  }
}
