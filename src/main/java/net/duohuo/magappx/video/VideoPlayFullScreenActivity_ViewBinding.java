// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.video.widget.MediaController;

/**
 * Holds the activity from construction until unbind; the constructor fills its four view fields
 * from source and unbind clears them again.
 */
public class VideoPlayFullScreenActivity_ViewBinding<T extends VideoPlayFullScreenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoPlayFullScreenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is not under source, or, for
    // the typed ones, when the view has another class; loadingV is kept as a plain View.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", MediaController.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.loadingV = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoView = null;
    target.mediaController = null;
    target.picV = null;
    target.loadingV = null;

    this.target = null;
  }
}
