/*
 * Links a BCPicBoxDataView to its layout: it assigns the one-picture view and the two- and
 * three-picture arrays by id, and unbind clears them.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BCPicBoxDataView_ViewBinding<T extends BCPicBoxDataView> implements Unbinder {
  protected T target;

  @UiThread
  public BCPicBoxDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.frescoImageView1 = Utils.findRequiredViewAsType(source, R.id.one_pic, "field 'frescoImageView1'", FrescoImageView.class);
    // Each lookup throws if its id is missing, and array order follows the ids, so slot 0 is the
    // large picture of the three-slot layout.
    target.frescoImageView3s = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.three_pic_1, "field 'frescoImageView3s'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.three_pic_2, "field 'frescoImageView3s'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.three_pic_3, "field 'frescoImageView3s'", FrescoImageView.class));
    target.frescoImageView2s = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.two_pic_1, "field 'frescoImageView2s'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.two_pic_2, "field 'frescoImageView2s'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null releases the views, so the data view must not be bound again
    // after this.
    target.frescoImageView1 = null;
    target.frescoImageView3s = null;
    target.frescoImageView2s = null;

    this.target = null;
  }
}
