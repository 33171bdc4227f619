/*
 * Binds the pic image from the inflated view to PicDataView.picV, failing if the id is missing,
 * and clears that field on unbind; a second unbind throws because target is already null.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicDataView_ViewBinding<T extends PicDataView> implements Unbinder {
  protected T target;

  @UiThread
  public PicDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;

    this.target = null;
  }
}
