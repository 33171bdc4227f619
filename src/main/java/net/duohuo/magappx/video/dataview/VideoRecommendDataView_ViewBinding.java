/*
 * Connects a VideoRecommendDataView to its inflated layout. The constructor finds the
 * recommend_box, recommend_name, video_item_box and all_subject views in source and stores them in
 * the target's fields. It also routes debounced clicks on all_subject to target.allSubjectClick().
 * unbind() undoes this and may run only once.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoRecommendDataView_ViewBinding<T extends VideoRecommendDataView> implements Unbinder {
  protected T target;

  /**
   * Keeps the all_subject view so unbind() can remove its click listener after the target's field
   * has been cleared.
   */
  private View view2131230826;

  @UiThread
  public VideoRecommendDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recommendBoxV = Utils.findRequiredView(source, R.id.recommend_box, "field 'recommendBoxV'");
    target.recommendName = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'recommendName'", TextView.class);
    target.videoItemBoxV = Utils.findRequiredViewAsType(source, R.id.video_item_box, "field 'videoItemBoxV'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.all_subject, "field 'allSubjectV' and method 'allSubjectClick'");
    target.allSubjectV = view;
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allSubjectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, before it can touch the listener view that was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendBoxV = null;
    target.recommendName = null;
    target.videoItemBoxV = null;
    target.allSubjectV = null;

    view2131230826.setOnClickListener(null);
    view2131230826 = null;

    this.target = null;
  }
}
