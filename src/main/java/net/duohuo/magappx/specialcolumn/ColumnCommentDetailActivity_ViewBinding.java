/*
 * Binds ColumnCommentDetailActivity's list, avatar and reply box by id, and forwards debounced
 * taps on the reply box to commentClick. unbind clears the three fields, detaches the click
 * listener from the saved view and drops the target, so it may run only once per binding.
 */
package net.duohuo.magappx.specialcolumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ColumnCommentDetailActivity_ViewBinding<T extends ColumnCommentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Saved reference to the reply box so unbind can remove the listener set on it.
   */
  private View view2131231156;

  @UiThread
  public ColumnCommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // The reply box is looked up once and serves as both the commentV field and the click source;
    // castView requires it to be a TextView.
    view = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'commentClick'");
    target.commentV = Utils.castView(view, R.id.comment, "field 'commentV'", TextView.class);
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.headV = null;
    target.commentV = null;

    // Removing the listener first stops later taps from reaching a target whose fields are already
    // null.
    view2131231156.setOnClickListener(null);
    view2131231156 = null;

    this.target = null;
  }
}
