/*
 * Connects an IconTextDataView to its layout. It finds the outer box, the left and right click
 * areas, and the paired icon, title and description views in the source view. The pairs are stored
 * as two-element arrays in left, right order. Clicks on the two areas go to leftBoxClick and
 * rightBoxClick through debouncing listeners, and unbind clears the fields and removes both
 * listeners.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class IconTextDataView_ViewBinding<T extends IconTextDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the left area's listener; the next field does the same for the
   * right area.
   */
  private View view2131231749;

  private View view2131232392;

  @UiThread
  public IconTextDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
    view = Utils.findRequiredView(source, R.id.left_box, "method 'leftBoxClick'");
    view2131231749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBoxClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_box, "method 'rightBoxClick'");
    view2131232392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightBoxClick(p0);
      }
    });
    // The array order must match what bindView and the click handlers assume: index 0 is left,
    // index 1 is right.
    target.icons = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'icons'", FrescoImageView.class)
        , Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'icons'", FrescoImageView.class)
        );
    target.contents = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.content_left, "field 'contents'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.content_right, "field 'contents'", TextView.class)
        );
    target.dess = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.des_left, "field 'dess'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.des_right, "field 'dess'", TextView.class)
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxV = null;
    target.icons = null;
    target.contents = null;
    target.dess = null;

    view2131231749.setOnClickListener(null);
    view2131231749 = null;
    view2131232392.setOnClickListener(null);
    view2131232392 = null;
  }
}
