// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.video.videoedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

/**
 * Butter Knife binder for VideoClipActivity: the constructor fills the four view fields from the
 * source layout and routes clicks on the confirm view to confirmClick; unbind() clears both again.
 */
public class VideoClipActivity_ViewBinding<T extends VideoClipActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener from the confirm view.
   */
  private View view2131231044;

  @UiThread
  public VideoClipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.startBar = Utils.findRequiredViewAsType(source, R.id.start_bar, "field 'startBar'", SeekBar.class);
    target.endBar = Utils.findRequiredViewAsType(source, R.id.end_bar, "field 'endBar'", SeekBar.class);
    target.clipTimeV = Utils.findRequiredViewAsType(source, R.id.clip_time, "field 'clipTimeV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirmClick'");
    view2131231044 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap starts a single generation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.startBar = null;
    target.endBar = null;
    target.clipTimeV = null;

    // Removing the listener stops the view from holding a reference to the activity after
    // unbinding.
    view2131231044.setOnClickListener(null);
    view2131231044 = null;

    this.target = null;
  }
}
