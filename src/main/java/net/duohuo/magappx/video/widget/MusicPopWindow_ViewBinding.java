/*
 * Looks up MusicPopWindow's views in its content view and attaches the top-area click handler to
 * topClick. unbind undoes both and clears the target, so it may be called only once.
 */
package net.duohuo.magappx.video.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MusicPopWindow_ViewBinding<T extends MusicPopWindow> implements Unbinder {
  protected T target;

  private View topView;

  @UiThread
  public MusicPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    topView = Utils.findRequiredView(source, net.duohuo.core.R.id.top, "method 'topClick'");
    // The debouncing listener filters rapid repeated taps before forwarding to topClick.
    topView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;

    topView.setOnClickListener(null);
    topView = null;

    this.target = null;
  }
}
