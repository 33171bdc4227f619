/*
 * Connects ShowRewardDataView's annotated fields to views found in the given root, and routes taps
 * on reward_pay to target.onClick through a debouncing listener. unbind clears those fields and
 * the listener and works only once; a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowRewardDataView_ViewBinding<T extends ShowRewardDataView> implements Unbinder {
  protected T target;

  private View view2131232386;

  @UiThread
  public ShowRewardDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rewardTips = Utils.findRequiredViewAsType(source, R.id.reward_tips, "field 'rewardTips'", TextView.class);
    // The pay view is looked up once and serves as both the field and the click source; it is kept
    // in view2131232386 so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.reward_pay, "field 'rewardPay' and method 'onClick'");
    target.rewardPay = Utils.castView(view, R.id.reward_pay, "field 'rewardPay'", TextView.class);
    view2131232386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.reward_layout, "field 'rewardLayout'", LinearLayout.class);
    // Each findRequired lookup throws if its id is missing from source, so the layout must contain
    // all four views.
    target.rewardAllLayout = Utils.findRequiredViewAsType(source, R.id.reward_all_layout, "field 'rewardAllLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rewardTips = null;
    target.rewardPay = null;
    target.rewardLayout = null;
    target.rewardAllLayout = null;

    // Removing the listener drops the anonymous listener's reference to target.
    view2131232386.setOnClickListener(null);
    view2131232386 = null;

    this.target = null;
  }
}
