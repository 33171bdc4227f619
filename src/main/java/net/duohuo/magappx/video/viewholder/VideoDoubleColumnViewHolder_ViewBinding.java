/*
 * Finds the video tile holder's views, and routes taps on the container to toDetail through a
 * debouncing listener. unbind clears the fields, detaches that listener and releases the holder.
 */
package net.duohuo.magappx.video.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VideoDoubleColumnViewHolder_ViewBinding<T extends VideoDoubleColumnViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable container so unbind can remove its listener after the holder's fields are
   * cleared.
   */
  private View view2131231187;

  @UiThread
  public VideoDoubleColumnViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.videolayout = Utils.findRequiredView(source, R.id.video_layout, "field 'videolayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'toDetail'");
    target.container = view;
    view2131231187 = view;
    // Debouncing keeps a rapid double tap from calling toDetail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail();
      }
    });
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videolayout = null;
    target.container = null;
    target.picV = null;
    target.timeV = null;
    target.contentV = null;

    // Detaching the listener drops its reference to target along with the view.
    view2131231187.setOnClickListener(null);
    view2131231187 = null;

    this.target = null;
  }
}
