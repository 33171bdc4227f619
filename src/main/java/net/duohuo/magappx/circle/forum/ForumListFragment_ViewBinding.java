/*
 * Binds the list view and floating button of a ForumListFragment to views found in the given
 * source view. The button's view is kept in view2131231393 and gets a debouncing click listener
 * that calls floatButtonClick. unbind clears both fields and that listener, and a second call
 * throws IllegalStateException because target is null by then.
 */
package net.duohuo.magappx.circle.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ForumListFragment_ViewBinding<T extends ForumListFragment> implements Unbinder {
  protected T target;

  private View view2131231393;

  @UiThread
  public ForumListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    // One lookup serves both the floatAdV field and the click method, so the view must exist in
    // the source.
    view = Utils.findRequiredView(source, R.id.floatButton, "field 'floatAdV' and method 'floatButtonClick'");
    target.floatAdV = Utils.castView(view, R.id.floatButton, "field 'floatAdV'", ImageView.class);
    view2131231393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.floatAdV = null;

    view2131231393.setOnClickListener(null);
    view2131231393 = null;

    this.target = null;
  }
}
