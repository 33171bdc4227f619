// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.specialcolumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

/**
 * Binds the activity's six view fields and two click handlers from a root view, and unbind undoes
 * both.
 */
public class ColumnInfoActivity_ViewBinding<T extends ColumnInfoActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is caught.
   */
  protected T target;

  /**
   * Keeps the des view so unbind can remove the listener set on it.
   */
  private View view2131231092;

  /**
   * Keeps the buy view, which has a handler but no field in the activity, for the same purpose.
   */
  private View view2131230860;

  @UiThread
  public ColumnInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    // des is looked up once and serves both as desV and as the tap target for introClick.
    view = Utils.findRequiredView(source, R.id.des, "field 'desV' and method 'introClick'");
    target.desV = Utils.castView(view, R.id.des, "field 'desV'", TextView.class);
    view2131231092 = view;
    // The debouncing listener lets a burst of repeat taps reach introClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.introClick();
      }
    });
    target.countV = Utils.findRequiredViewAsType(source, R.id.count, "field 'countV'", TextView.class);
    target.buyLayoutV = Utils.findRequiredView(source, R.id.buy_layout, "field 'buyLayoutV'");
    target.buyDesV = Utils.findRequiredViewAsType(source, R.id.buy_des, "field 'buyDesV'", TextView.class);
    // buy is looked up only to attach onBuy.
    view = Utils.findRequiredView(source, R.id.buy, "method 'onBuy'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.titleV = null;
    target.desV = null;
    target.countV = null;
    target.buyLayoutV = null;
    target.buyDesV = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;

    this.target = null;
  }
}
