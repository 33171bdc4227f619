/*
 * Binds nine views of a VideoRecordActivity layout into the activity's fields and clears them
 * again. The constructor looks each view up by id inside source and casts it to the field's type.
 * unbind nulls the same fields and then the target, so a second unbind throws. No click listeners
 * are attached, so there is nothing else to undo.
 */
package net.duohuo.magappx.video.videorecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.video.videorecord.view.CircleProgressBar;

public class VideoRecordActivity_ViewBinding<T extends VideoRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMaskLayout = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mMaskLayout'", FrameLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", TXCloudVideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.video_camera_progress, "field 'progressBar'", CircleProgressBar.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.videoCameraSlider = Utils.findRequiredViewAsType(source, R.id.video_camera_slider, "field 'videoCameraSlider'", ImageView.class);
    target.videoShowView = Utils.findRequiredViewAsType(source, R.id.video_show_view, "field 'videoShowView'", RelativeLayout.class);
    target.videoCameraView = Utils.findRequiredViewAsType(source, R.id.video_camera_view, "field 'videoCameraView'", RelativeLayout.class);
    target.btnSwitchCameraV = Utils.findRequiredViewAsType(source, R.id.btn_switch_camera, "field 'btnSwitchCameraV'", ImageView.class);
    target.videoCameraTip = Utils.findRequiredViewAsType(source, R.id.video_camera_tip, "field 'videoCameraTip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading target once lets this null check double as the guard against unbinding twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMaskLayout = null;
    target.mVideoView = null;
    target.progressBar = null;
    target.rlButton = null;
    target.videoCameraSlider = null;
    target.videoShowView = null;
    target.videoCameraView = null;
    target.btnSwitchCameraV = null;
    target.videoCameraTip = null;

    // Dropping the target reference releases the activity from the binding and makes any later
    // unbind throw.
    this.target = null;
  }
}
