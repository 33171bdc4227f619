/*
 * ButterKnife's binding for VideoPicFragment. The constructor looks up four required views by id
 * and stores them in the fragment's fields, and it routes clicks on the video_pic_box view to
 * frescoViewClick. unbind clears those fields and the click listener, and it throws if called a
 * second time.
 */
package net.duohuo.magappx.main.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PhotoDraweeView;
import net.duohuo.magappx.video.videoplay.view.CircleProgressbarView;
import net.duohuo.magappx.video.videoplay.view.MyVideoView;

public class VideoPicFragment_ViewBinding<T extends VideoPicFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so that unbind can remove its listener.
   */
  private View view2131232969;

  @UiThread
  public VideoPicFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the view is missing or of the
    // wrong type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", MyVideoView.class);
    target.frescoImageView = Utils.findRequiredViewAsType(source, R.id.frescoView, "field 'frescoImageView'", PhotoDraweeView.class);
    target.progressbarView = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'progressbarView'", CircleProgressbarView.class);
    target.subsamplingScaleImageView = Utils.findRequiredViewAsType(source, R.id.image_item_big, "field 'subsamplingScaleImageView'", SubsamplingScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.video_pic_box, "method 'frescoViewClick'");
    view2131232969 = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frescoViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.frescoImageView = null;
    target.progressbarView = null;
    target.subsamplingScaleImageView = null;

    view2131232969.setOnClickListener(null);
    view2131232969 = null;

    this.target = null;
  }
}
