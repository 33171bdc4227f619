/*
 * Binds a navigation bar's views from an inflated layout into the target's fields and wires the
 * search view's click to the target's searchClick handler. The constructor does every lookup at
 * once, each one required, so a layout lacking any of these ids fails at bind time rather than
 * later. unbind reverses the work by clearing the fields and detaching the click listener, and may
 * run only once.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class NavibarView_ViewBinding<T extends NavibarView> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's searchV field so unbind can still detach the listener after that
   * field has been nulled.
   */
  private View searchClickView;

  @UiThread
  public NavibarView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.leftBoxV = Utils.findRequiredViewAsType(source, R.id.left_box, "field 'leftBoxV'", RelativeLayout.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.slide_bar_user_head, "field 'headV'", FrescoImageView.class);
    target.leftlogoV = Utils.findRequiredViewAsType(source, R.id.left_logo, "field 'leftlogoV'", ImageView.class);
    target.naviTitleV = Utils.findRequiredViewAsType(source, R.id.navi_title_text, "field 'naviTitleV'", TextView.class);
    target.middleLogoV = Utils.findRequiredViewAsType(source, R.id.middle_logo, "field 'middleLogoV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'searchV' and method 'searchClick'");
    target.searchV = view;
    searchClickView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap triggers searchClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
    target.rightBoxV = Utils.findRequiredViewAsType(source, R.id.right_box, "field 'rightBoxV'", LinearLayout.class);
    target.middleBoxV = Utils.findRequiredViewAsType(source, R.id.middle_box, "field 'middleBoxV'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftBoxV = null;
    target.headV = null;
    target.leftlogoV = null;
    target.naviTitleV = null;
    target.middleLogoV = null;
    target.searchV = null;
    target.rightBoxV = null;
    target.middleBoxV = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;

    this.target = null;
  }
}
