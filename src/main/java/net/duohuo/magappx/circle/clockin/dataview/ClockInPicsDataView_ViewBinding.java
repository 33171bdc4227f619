/*
 * Binds the three picture views and the single-picture container of a ClockInPicsDataView, and
 * routes clicks on that container to singlePicClick. unbind nulls the fields and detaches the
 * listener, and a second unbind throws.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ClockInPicsDataView_ViewBinding<T extends ClockInPicsDataView> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field, so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View singlePicLayoutView;

  @UiThread
  public ClockInPicsDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picLayoutSinglePic = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_pic, "field 'picLayoutSinglePic'", FrescoImageView.class);
    target.picLayoutPicboxs = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picLayoutPicboxs'", LinearLayout.class);
    target.picLayoutSinglePlayV = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play, "field 'picLayoutSinglePlayV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.single_pic_layout, "field 'singlePicLayoutV' and method 'singlePicClick'");
    target.singlePicLayoutV = view;
    singlePicLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts the viewer
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singlePicClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picLayoutSinglePic = null;
    target.picLayoutPicboxs = null;
    target.picLayoutSinglePlayV = null;
    target.singlePicLayoutV = null;

    // Clearing the listener drops its reference to target, so the bound view no longer holds the
    // data view.
    singlePicLayoutView.setOnClickListener(null);
    singlePicLayoutView = null;

    this.target = null;
  }
}
