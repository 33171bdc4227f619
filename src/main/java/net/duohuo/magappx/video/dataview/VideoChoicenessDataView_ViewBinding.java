/*
 * Connects VideoChoicenessDataView's block title and its four-slot arrays to the inflated layout,
 * and clears them all on unbind. The order of ids in each arrayOf call sets the slot index, so
 * each *_one id is index 0 and each *_four id is index 3. This matches the indices bindView uses
 * across pictures, titles, times and containers. Each lookup throws with the field name if the id
 * is missing, and the typed lookups also throw if the view is of another class.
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

public class VideoChoicenessDataView_ViewBinding<T extends VideoChoicenessDataView> implements Unbinder {
  protected T target;

  @UiThread
  public VideoChoicenessDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.recommendName = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'recommendName'", TextView.class);
    // The containers are bound as plain Views without a class check; bindView only sets their
    // visibility.
    target.viewGroups = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.video_one, "field 'viewGroups'"), 
        Utils.findRequiredView(source, R.id.video_two, "field 'viewGroups'"), 
        Utils.findRequiredView(source, R.id.video_three, "field 'viewGroups'"), 
        Utils.findRequiredView(source, R.id.video_four, "field 'viewGroups'"));
    target.picsV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic_one, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_two, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_three, "field 'picsV'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic_four, "field 'picsV'", FrescoImageView.class));
    target.timesV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.time_one, "field 'timesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time_two, "field 'timesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time_three, "field 'timesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.time_four, "field 'timesV'", TextView.class));
    target.recommendDesV = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.recommend_des_one, "field 'recommendDesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.recommend_des_two, "field 'recommendDesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.recommend_des_three, "field 'recommendDesV'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.recommend_des_four, "field 'recommendDesV'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the target's references to the layout's views.
    target.recommendName = null;
    target.viewGroups = null;
    target.picsV = null;
    target.timesV = null;
    target.recommendDesV = null;

    this.target = null;
  }
}
