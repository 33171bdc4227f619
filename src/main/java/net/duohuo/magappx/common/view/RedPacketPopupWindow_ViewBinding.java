/*
 * Binder for RedPacketPopupWindow that fills its six view fields and wires debounced clicks on
 * three views: open to onClick, detail to toDetail and red_bg to boxClick. unbind nulls the
 * fields, removes the three listeners and then refuses a second call.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RedPacketPopupWindow_ViewBinding<T extends RedPacketPopupWindow> implements Unbinder {
  protected T target;

  /**
   * These three views are held only so unbind can detach their click listeners.
   */
  private View view2131232040;

  private View view2131231269;

  private View view2131232333;

  @UiThread
  public RedPacketPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // The open view serves as both the openV field and a click target, so it is looked up once and
    // reused.
    view2131232040 = Utils.findRequiredView(source, R.id.open, "field 'openV' and method 'onClick'");
    target.openV = view2131232040;
    view2131232040.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    view2131231269 = Utils.findRequiredView(source, R.id.detail, "field 'detailV' and method 'toDetail'");
    // castView checks that the already-found detail view is a TextView before assigning it.
    target.detailV = Utils.castView(view2131231269, R.id.detail, "field 'detailV'", TextView.class);
    view2131231269.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDetail();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    // red_bg has no field, only a click binding.
    view2131232333 = Utils.findRequiredView(source, R.id.red_bg, "method 'boxClick'");
    view2131232333.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.boxClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.openV = null;
    target.subtitleV = null;
    target.desV = null;
    target.detailV = null;
    target.headV = null;
    target.nameV = null;

    // Listeners are removed before references are dropped, so the views no longer call back into
    // the popup.
    view2131232040.setOnClickListener(null);
    view2131232040 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131232333.setOnClickListener(null);
    view2131232333 = null;

    this.target = null;
  }
}
