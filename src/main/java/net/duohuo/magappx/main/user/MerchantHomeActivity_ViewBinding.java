/*
 * Connects R.id.cardRecordLayout to MerchantHomeActivity.cardRecordLayoutClick through a debounced
 * listener, without setting any fields on the activity. unbind detaches the listener, clears the
 * saved view and target, and throws if it is called again.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MerchantHomeActivity_ViewBinding<T extends MerchantHomeActivity> implements Unbinder {
  protected T target;

  private View cardRecordLayoutView;

  @UiThread
  public MerchantHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view must exist in the layout or binding throws. It is stored so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.cardRecordLayout, "method 'cardRecordLayoutClick'");
    cardRecordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardRecordLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    cardRecordLayoutView.setOnClickListener(null);
    cardRecordLayoutView = null;

    this.target = null;
  }
}
