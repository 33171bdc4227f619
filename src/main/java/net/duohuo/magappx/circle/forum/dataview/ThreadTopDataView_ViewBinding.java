/*
 * Links ThreadTopDataView to its layout through ButterKnife. A single lookup of the name view
 * fills contentV and also receives a click listener that calls contentClick. unbind clears both
 * the field and the listener.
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

public class ThreadTopDataView_ViewBinding<T extends ThreadTopDataView> implements Unbinder {
  protected T target;

  private View contentClickView;

  @UiThread
  public ThreadTopDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    contentClickView = view = Utils.findRequiredView(source, R.id.name, "field 'contentV' and method 'contentClick'");
    target.contentV = Utils.castView(view, R.id.name, "field 'contentV'", TextView.class);

    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the link only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contentClick(p0);
      }
    });


  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentV = null;

    // The listener is removed too, because it holds the target and would keep calling contentClick
    // after unbind.
    contentClickView.setOnClickListener(null);
    contentClickView = null;

    this.target = null;
  }
}
