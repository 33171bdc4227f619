/*
 * Connects ForumMultipleTabDataView's label and tab-bar fields to views under a given root. It
 * also routes clicks on forumOrder to forumOrderClick through a debouncing listener. unbind nulls
 * those fields and removes the listener, and calling it again throws.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ForumMultipleTabDataView_ViewBinding<T extends ForumMultipleTabDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the forumOrder view so that unbind can remove its click listener.
   */
  private View view2131231411;

  @UiThread
  public ForumMultipleTabDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.orderNameV = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderNameV'", TextView.class);
    // The tab bar is bound as a plain View because only its visibility is changed.
    target.llForumSelectTabV = Utils.findRequiredView(source, R.id.ll_forum_select_tab, "field 'llForumSelectTabV'");
    view = Utils.findRequiredView(source, R.id.forumOrder, "method 'forumOrderClick'");
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumOrderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled on the first unbind, so this check stops a repeated clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNameV = null;
    target.llForumSelectTabV = null;

    view2131231411.setOnClickListener(null);
    view2131231411 = null;
  }
}
