/*
 * Binds the views of a video detail header layout onto the fields of a VideoDetailTopDataView and
 * sends taps on the album box to its albumBoxClick method. The constructor looks up each view by
 * id in source and assigns it to the target. unbind later nulls those fields, removes the click
 * listener and drops the target, so it works once per binding.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VideoDetailTopDataView_ViewBinding<T extends VideoDetailTopDataView> implements Unbinder {
  protected T target;

  /**
   * Keeps the album box so unbind can still remove its click listener after the target's field has
   * been nulled.
   */
  private View view2131230809;

  @UiThread
  public VideoDetailTopDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.videoTitleV = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleV'", TextView.class);
    target.playNumV = Utils.findRequiredViewAsType(source, R.id.play_num, "field 'playNumV'", TextView.class);
    target.sourceV = Utils.findRequiredViewAsType(source, R.id.source, "field 'sourceV'", TextView.class);
    target.videoDesV = Utils.findRequiredViewAsType(source, R.id.video_des, "field 'videoDesV'", TextView.class);
    target.paddingOneV = Utils.findRequiredView(source, R.id.padding_one, "field 'paddingOneV'");
    // The album box is both the albumBoxV field and the click source, so this one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.album_box, "field 'albumBoxV' and method 'albumBoxClick'");
    target.albumBoxV = view;
    view2131230809 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // quick double tap calls albumBoxClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.albumBoxClick();
      }
    });
    target.albumIconv = Utils.findRequiredViewAsType(source, R.id.album_icon, "field 'albumIconv'", FrescoImageView.class);
    target.albumNameV = Utils.findRequiredViewAsType(source, R.id.album_name, "field 'albumNameV'", TextView.class);
    target.albumVideoNumV = Utils.findRequiredViewAsType(source, R.id.album_video_num, "field 'albumVideoNumV'", TextView.class);
    target.paddingTwoV = Utils.findRequiredView(source, R.id.padding_two, "field 'paddingTwoV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.videoTitleV = null;
    target.playNumV = null;
    target.sourceV = null;
    target.videoDesV = null;
    target.paddingOneV = null;
    target.albumBoxV = null;
    target.albumIconv = null;
    target.albumNameV = null;
    target.albumVideoNumV = null;
    target.paddingTwoV = null;

    view2131230809.setOnClickListener(null);
    view2131230809 = null;

    this.target = null;
  }
}
