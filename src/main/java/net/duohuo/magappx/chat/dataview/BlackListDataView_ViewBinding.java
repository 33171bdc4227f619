/*
 * Connects the member row's widgets and its two action buttons. The constructor finds each
 * required view by id, throws if one is missing or has the wrong type, and attaches listeners that
 * skip rapid repeat taps. Those listeners forward to removeBlack and removedClick. The two clicked
 * views get their own fields, so unbind can detach their listeners after clearing the target's
 * fields. unbind then drops the target, and calling it twice throws.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BlackListDataView_ViewBinding<T extends BlackListDataView> implements Unbinder {
  protected T target;

  private View panelAddBlackClickView;

  private View removeClickView;

  @UiThread
  public BlackListDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.panel_addBlack, "field 'panelAddBlack' and method 'removeBlack'");
    target.panelAddBlack = Utils.castView(view, R.id.panel_addBlack, "field 'panelAddBlack'", TextView.class);
    panelAddBlackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeBlack();
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'removeV' and method 'removedClick'");
    target.removeV = Utils.castView(view, R.id.remove, "field 'removeV'", TextView.class);
    removeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because removedClick takes a View parameter, while
        // removeBlack takes none.
        target.removedClick(p0);
      }
    });
    target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.panelAddBlack = null;
    target.removeV = null;
    target.swipeMenuLayoutV = null;

    // Listeners are removed before the view references are dropped, since they could no longer be
    // reached afterwards.
    panelAddBlackClickView.setOnClickListener(null);
    panelAddBlackClickView = null;
    removeClickView.setOnClickListener(null);
    removeClickView = null;

    this.target = null;
  }
}
