/*
 * Fills CustomMenuView.menuViews with the three required entry layouts in the order first, second,
 * third, which is the index order setData relies on, and clears that field on unbind.
 */
package net.duohuo.magappx.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CustomMenuView_ViewBinding<T extends CustomMenuView> implements Unbinder {
  protected T target;

  @UiThread
  public CustomMenuView_ViewBinding(T target, View source) {
    this.target = target;

    target.menuViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.menu_first, "field 'menuViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.menu_second, "field 'menuViews'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.menu_third, "field 'menuViews'", LinearLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuViews = null;

    this.target = null;
  }
}
