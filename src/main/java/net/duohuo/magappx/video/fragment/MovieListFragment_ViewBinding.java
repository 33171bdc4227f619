/*
 * Connects MovieListFragment's stub field and full-screen button to views found under the given
 * source view, and undoes that on unbind. Both lookups require the view to be present. unbind
 * clears the field, the click listener and the target.
 */
package net.duohuo.magappx.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MovieListFragment_ViewBinding<T extends MovieListFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the full-screen button so unbind can remove its listener.
   */
  private View view2131231442;

  @UiThread
  public MovieListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.full_screen_image, "method 'fullScreenImageClick'");
    view2131231442 = view;
    // The debouncing listener drops rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenImageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stub = null;

    view2131231442.setOnClickListener(null);
    view2131231442 = null;

    this.target = null;
  }
}
