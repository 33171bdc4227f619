/*
 * Finds the icon, name, description and row views for CircleSortView, using both core and app
 * resource ids, and makes the row's debounced click call onClick.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CircleSortView_ViewBinding<T extends CircleSortView> implements Unbinder {
  protected T target;

  private View itemView;

  @UiThread
  public CircleSortView_ViewBinding(T target, View view) {
    this.target = target;

    target.iconV = Utils.findRequiredViewAsType(view, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(view, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    View item = Utils.findRequiredView(view, net.duohuo.magapp.R.id.item_view, "field 'itemV' and method 'onClick'");
    target.itemV = item;
    // The row is kept here too, so unbind can remove its listener once target.itemV has been set
    // to null.
    itemView = item;
    item.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind rather than clearing a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.nameV = null;
    target.desV = null;
    target.itemV = null;

    // Removing the listener drops the anonymous class's reference to the target.
    itemView.setOnClickListener(null);
    itemView = null;

    this.target = null;
  }
}
