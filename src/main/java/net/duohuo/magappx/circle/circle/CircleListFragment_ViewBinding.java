/*
 * Binds CircleListFragment's views, its grey_bg colour and the navi_action click handler, and
 * clears them again in unbind. The constructor looks up each required view by id and assigns it to
 * the target's field. navi_action is also kept in a private field so that unbind can remove its
 * click listener. unbind works once: a second call finds target null and throws
 * IllegalStateException.
 */
package net.duohuo.magappx.circle.circle;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class CircleListFragment_ViewBinding<T extends CircleListFragment> implements Unbinder {
  protected T target;

  private View view2131231955;

  @UiThread
  public CircleListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.naviTabs = Utils.findRequiredViewAsType(source, R.id.navi_tabs, "field 'naviTabs'", LinearLayout.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = view;
    view2131231955 = view;
    // Taps are forwarded to onNavActionClick through ButterKnife's debouncing listener, which
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_box, "field 'tabsLayout'", ViewGroup.class);
    Context context = source.getContext();
    // grey_bg is resolved with the source view's context theme, so it follows the theme of the
    // hosting screen.
    target.grey_bg = Utils.getColor(context.getResources(), context.getTheme(), R.color.grey_bg);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviTabs = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.listView = null;
    target.tabsLayout = null;

    // Clearing the listener releases its reference to the fragment before the field is dropped.
    view2131231955.setOnClickListener(null);
    view2131231955 = null;

    this.target = null;
  }
}
