/*
 * Builds PicGridDataView's two view arrays from the inflated layout: picVs from pic1 to pic4 and
 * plays from play1 to play4, in that order, so picVs[i] and plays[i] belong to the same cell. Each
 * lookup fails with the quoted field name if its id is missing, and unbind clears both arrays and
 * throws if it is called again.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicGridDataView_ViewBinding<T extends PicGridDataView> implements Unbinder {
  protected T target;

  @UiThread
  public PicGridDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.picVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'picVs'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic4, "field 'picVs'", FrescoImageView.class));
    target.plays = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.play1, "field 'plays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.play2, "field 'plays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.play3, "field 'plays'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.play4, "field 'plays'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picVs = null;
    target.plays = null;

    this.target = null;
  }
}
