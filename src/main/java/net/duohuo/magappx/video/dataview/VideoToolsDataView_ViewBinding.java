/*
 * Connects three tool buttons of a VideoToolsDataView to its handlers: search calls toSearch(),
 * history calls toHistory() and recode calls toRecode(), each through a debounced click listener.
 * No views are stored on the target, so unbind() only detaches and drops the three listener views,
 * and a second call throws.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoToolsDataView_ViewBinding<T extends VideoToolsDataView> implements Unbinder {
  protected T target;

  /**
   * Together with the next two fields, holds the search, history and recode views in that order so
   * unbind() can reach them.
   */
  private View view2131232451;

  private View view2131231554;

  private View view2131232318;

  @UiThread
  public VideoToolsDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source. The layout must therefore contain all
    // three buttons, including recode when it is set to GONE.
    view = Utils.findRequiredView(source, R.id.search, "method 'toSearch'");
    view2131232451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'toHistory'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.recode, "method 'toRecode'");
    view2131232318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131232451.setOnClickListener(null);
    view2131232451 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131232318.setOnClickListener(null);
    view2131232318 = null;

    this.target = null;
  }
}
