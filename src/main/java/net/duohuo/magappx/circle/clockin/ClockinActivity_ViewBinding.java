/*
 * Binds a ClockinActivity's fields to views found in a source view and wires four clickable views
 * to the activity's handlers, following ButterKnife's Unbinder contract. The constructor must run
 * first, on the UI thread. unbind then clears the same fields and detaches the same listeners, and
 * it may run only once. The four view fields keep the clicked views, so unbind can still reach
 * their listeners after the target's fields are nulled.
 */
package net.duohuo.magappx.circle.clockin;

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

public class ClockinActivity_ViewBinding<T extends ClockinActivity> implements Unbinder {
  /**
   * Held until unbind; setting it back to null marks the binding as cleared, so a second unbind
   * throws.
   */
  protected T target;

  /**
   * This and the next three fields keep each clickable view so unbind can remove its listener. The
   * target's own fields are nulled first, and the fourth view has no target field at all.
   */
  private View view2131231957;

  private View view2131231960;

  private View view2131231955;

  private View view2131231965;

  @UiThread
  public ClockinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another class. The
    // quoted text only names the field in that error.
    target.clockListview = Utils.findRequiredViewAsType(source, R.id.clock_listview, "field 'clockListview'", MagListView.class);
    target.naviLine = Utils.findRequiredView(source, R.id.navi_line, "field 'naviLine'");
    target.naviBackText = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'naviBackText'", TextView.class);
    target.navigatorBar = Utils.findRequiredViewAsType(source, R.id.navigator_bar, "field 'navigatorBar'", LinearLayout.class);
    target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    // One lookup serves both the shareV field and the click handler; castView then checks the type
    // for the field.
    view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.navi_action_second, "field 'shareV'", ImageView.class);
    view2131231957 = view;
    // The debouncing listener drops clicks that arrive before the main thread has finished with
    // the previous one, so a fast double tap calls shareClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'details' and method 'detail'");
    target.details = Utils.castView(view, R.id.navi_action_third, "field 'details'", ImageView.class);
    view2131231960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'search' and method 'onNavActionClick'");
    target.search = Utils.castView(view, R.id.navi_action, "field 'search'", ImageView.class);
    view2131231955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three handlers, onNavActionClick receives the clicked view.
        target.onNavActionClick(p0);
      }
    });
    // navi_bar is bound only for its click; no target field holds it, so unbind clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    view2131231965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the last step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clockListview = null;
    target.naviLine = null;
    target.naviBackText = null;
    target.navigatorBar = null;
    target.iconNaviBack = null;
    target.tabsLayout = null;
    target.shareV = null;
    target.details = null;
    target.search = null;

    // Listeners are detached because each anonymous listener holds the activity through target.
    view2131231957.setOnClickListener(null);
    view2131231957 = null;
    view2131231960.setOnClickListener(null);
    view2131231960 = null;
    view2131231955.setOnClickListener(null);
    view2131231955 = null;
    view2131231965.setOnClickListener(null);
    view2131231965 = null;

    this.target = null;
  }
}
