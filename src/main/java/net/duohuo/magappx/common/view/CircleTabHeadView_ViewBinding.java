/*
 * ButterKnife.bind in the CircleTabHeadView constructor looks up this class to bind that view to
 * its layout. It fills the single view fields and gathers the three tab layouts, titles and
 * underlines into arrays in order. It also resolves the two colours against the current theme and
 * routes clicks on each tab layout to layoutClick. unbind clears the views and detaches the three
 * click listeners, and can run only once.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CircleTabHeadView_ViewBinding<T extends CircleTabHeadView> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the tab layouts so unbind can detach their listeners.
   */
  private View view2131231725;

  private View view2131231726;

  private View view2131231727;

  @UiThread
  public CircleTabHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabsLayout'", ViewGroup.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ViewGroup.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Each required lookup fails at once if the layout lacks the view, and the message names the
    // field or method.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'layoutClick'");
    view2131231725 = view;
    // Clicks pass through a debouncing listener, so a quick second tap on any tab is dropped while
    // the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'layoutClick'");
    view2131231726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'layoutClick'");
    view2131231727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick(p0);
      }
    });
    // The three layouts found above are collected again, in order. layouts[i], titles[i] and
    // lines[i] all refer to the same tab, and setTabs and layoutClick index these arrays together.
    target.layouts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layouts'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layouts'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layouts'", ViewGroup.class));
    target.titles = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.title1, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.title2, "field 'titles'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.title3, "field 'titles'", TextView.class));
    target.lines = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.title_line1, "field 'lines'"),
        Utils.findRequiredView(source, R.id.title_line2, "field 'lines'"),
        Utils.findRequiredView(source, R.id.title_line3, "field 'lines'"));
    // Colours are read with the source view's theme, so themed colour resources resolve as they
    // would for that view.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey = Utils.getColor(res, theme, R.color.grey_dark);
    target.link = Utils.getColor(res, theme, R.color.link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabsLayout = null;
    target.item = null;
    target.line = null;
    target.layouts = null;
    target.titles = null;
    target.lines = null;

    // Listeners are detached so the layouts no longer call into the cleared target.
    view2131231725.setOnClickListener(null);
    view2131231725 = null;
    view2131231726.setOnClickListener(null);
    view2131231726 = null;
    view2131231727.setOnClickListener(null);
    view2131231727 = null;

    this.target = null;
  }
}
