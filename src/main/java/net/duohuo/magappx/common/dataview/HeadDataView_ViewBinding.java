/*
 * Connects a HeadDataView to its layout: the avatar view is stored in head and its clicks go to
 * headClick, and head_tag is stored in headTag. unbind clears both fields, detaches the avatar
 * listener and releases the target.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class HeadDataView_ViewBinding<T extends HeadDataView> implements Unbinder {
  protected T target;

  /**
   * The avatar view is kept here so unbind can remove its click listener.
   */
  private View view2131231527;

  @UiThread
  public HeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'headClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", FrescoImageView.class);
    view2131231527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and checked first, so a second unbind fails with an
    // IllegalStateException instead of a null dereference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.headTag = null;

    view2131231527.setOnClickListener(null);
    view2131231527 = null;

    this.target = null;
  }
}
