/*
 * Fills a PicGridTwoDataView's picVs and plays arrays with the four thumbnail views and the four
 * play-badge views found in the source view, and nulls both arrays on unbind.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicGridTwoDataView_ViewBinding<T extends PicGridTwoDataView> implements Unbinder {
  protected T target;

  @UiThread
  public PicGridTwoDataView_ViewBinding(T target, View source) {
    this.target = target;

    // The array order runs from pic1 to pic4, and bindView relies on it to match element i of its
    // list to cell i and badge i.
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
    // Unbinding twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picVs = null;
    target.plays = null;

    this.target = null;
  }
}
