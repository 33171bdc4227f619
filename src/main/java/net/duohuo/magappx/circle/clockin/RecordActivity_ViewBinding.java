/*
 * Connects a RecordActivity to its layout: the constructor looks up six views by id into the
 * activity's fields and attaches debounced click listeners to four more, which call the activity's
 * onClick, locationClick or onFace. unbind reverses all of this by nulling the fields, detaching
 * the listeners and dropping the target, and it can run only once per binding.
 */
package net.duohuo.magappx.circle.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.common.view.PicUploadLine;
import net.duohuo.magappx.common.view.VideoUploadView;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry a listener are kept here so unbind can detach it later.
   */
  private View cancelView;

  private View actionView;

  private View locationView;

  private View faceView;

  @UiThread
  public RecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here, and the quoted text names the field in
    // that error.
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
    target.picUploadLayoutV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.picuploadlayout, "field 'picUploadLayoutV'", PicUploadLine.class);
    target.videoThumbnailV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_thumbnail, "field 'videoThumbnailV'", VideoUploadView.class);
    target.videoLayoutV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.video_layout, "field 'videoLayoutV'", RelativeLayout.class);
    target.locPlaceV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.locplace, "field 'locPlaceV'", TextView.class);
    target.facelayout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.facelayout, "field 'facelayout'", FaceLayout.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel and action both reach the same onClick, which must tell them apart by the view it
        // is passed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.tv_action, "method 'onClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.location, "method 'locationClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // locationClick takes no argument, so the clicked view is not passed on.
        target.locationClick();
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.face, "method 'onFace'");
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFace(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the check and the clearing below use the same reference.
    T target = this.target;
    // this.target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentV = null;
    target.picUploadLayoutV = null;
    target.videoThumbnailV = null;
    target.videoLayoutV = null;
    target.locPlaceV = null;
    target.facelayout = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the activity reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    faceView.setOnClickListener(null);
    faceView = null;

    // Done last, so the null check above marks this binding as spent.
    this.target = null;
  }
}
