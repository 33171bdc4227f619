/*
 * Connects VideoAlbumListTopDataView's four display fields to views of the inflated header,
 * checking each against its expected class, and clears them again on unbind.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VideoAlbumListTopDataView_ViewBinding<T extends VideoAlbumListTopDataView> implements Unbinder {
  protected T target;

  @UiThread
  public VideoAlbumListTopDataView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, with the field name in the message,
    // instead of failing later in bindView.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.videoNumV = Utils.findRequiredViewAsType(source, R.id.video_num, "field 'videoNumV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.nameV = null;
    target.desV = null;
    target.videoNumV = null;

    this.target = null;
  }
}
