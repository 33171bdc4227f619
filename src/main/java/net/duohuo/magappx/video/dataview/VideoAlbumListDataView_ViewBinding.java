/*
 * Fills VideoAlbumListDataView's five two-slot view arrays from the inflated row, in left/right
 * order so that index 0 is the left cell, and clears them on unbind. Each slot is looked up by id
 * and, except for the item containers, checked against its expected class. A missing or mistyped
 * view throws with the field name in the message.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VideoAlbumListDataView_ViewBinding<T extends VideoAlbumListDataView> implements Unbinder {
  protected T target;

  @UiThread
  public VideoAlbumListDataView_ViewBinding(T target, View source) {
    this.target = target;

    // The order of ids here fixes the array indices that bindView uses: left_item becomes
    // itemView[0] and right_item becomes itemView[1].
    target.itemView = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.left_item, "field 'itemView'"), 
        Utils.findRequiredView(source, R.id.right_item, "field 'itemView'"));
    // The video boxes are checked as ViewGroup, the type whose layout params the constructor
    // resizes.
    target.viewGroups = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.video_one, "field 'viewGroups'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.video_two, "field 'viewGroups'", ViewGroup.class));
    target.picsV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic_one, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_two, "field 'picsV'", FrescoImageView.class));
    target.timesV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.time_one, "field 'timesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time_two, "field 'timesV'", TextView.class));
    target.recommendDesV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.recommend_des_one, "field 'recommendDesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.recommend_des_two, "field 'recommendDesV'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemView = null;
    target.viewGroups = null;
    target.picsV = null;
    target.timesV = null;
    target.recommendDesV = null;

    this.target = null;
  }
}
