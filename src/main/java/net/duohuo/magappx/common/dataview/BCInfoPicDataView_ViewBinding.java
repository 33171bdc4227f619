/*
 * Links a BCInfoPicDataView to its layout: it assigns the one-picture view and the two- and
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

public class BCInfoPicDataView_ViewBinding<T extends BCInfoPicDataView> implements Unbinder {
  protected T target;

  @UiThread
  public BCInfoPicDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.frescoImageView1 = Utils.findRequiredViewAsType(source, R.id.one_pic, "field 'frescoImageView1'", FrescoImageView.class);
    // The arrays are built in id order, so index 0 is the first slot of each group; the
    // constructor and bindView index them this way.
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
    // Unbind may run only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the references to the layout's views.
    target.frescoImageView1 = null;
    target.frescoImageView3s = null;
    target.frescoImageView2s = null;

    this.target = null;
  }
}
