/*
 * Connects a ShowListActivity to its layout. The constructor looks up each required view by id,
 * assigns naviAction, joinV, shareV, viewPager and tabsBox, and attaches debouncing click
 * listeners that call joinClick, shareClick, floatButtonClick and naviBarClick. The four clicked
 * views are kept in fields so that unbind can detach their listeners.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SecTabView;

public class ShowListActivity_ViewBinding<T extends ShowListActivity> implements Unbinder {
  /**
   * Stays non-null until unbind, which uses it to detect a second call.
   */
  protected T target;

  private View view2131231957;

  private View view2131231960;

  private View view2131231393;

  private View view2131231965;

  @UiThread
  public ShowListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from source makes the lookup throw; the description string
    // names the field in that error.
    target.naviAction = Utils.findRequiredViewAsType(source, R.id.navi_action, "field 'naviAction'", ImageView.class);
    // A single lookup serves both the joinV field and the joinClick listener, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'joinV' and method 'joinClick'");
    target.joinV = Utils.castView(view, R.id.navi_action_second, "field 'joinV'", ImageView.class);
    view2131231957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'shareV' and method 'shareClick'");
    target.shareV = Utils.castView(view, R.id.navi_action_third, "field 'shareV'", ImageView.class);
    view2131231960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.page, "field 'viewPager'", ViewPager.class);
    target.tabsBox = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsBox'", SecTabView.class);
    view = Utils.findRequiredView(source, R.id.floatButton, "method 'floatButtonClick'");
    view2131231393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_bar, "method 'naviBarClick'");
    view2131231965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviAction = null;
    target.joinV = null;
    target.shareV = null;
    target.viewPager = null;
    target.tabsBox = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131231957.setOnClickListener(null);
    view2131231957 = null;
    view2131231960.setOnClickListener(null);
    view2131231960 = null;
    view2131231393.setOnClickListener(null);
    view2131231393 = null;
    view2131231965.setOnClickListener(null);
    view2131231965 = null;

    this.target = null;
  }
}
