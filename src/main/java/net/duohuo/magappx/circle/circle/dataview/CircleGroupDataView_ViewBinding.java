/*
 * Binds CircleGroupDataView's title, both slot containers and the three two-element view arrays,
 * and routes clicks on item_left to onClickLeft and on item_right to OnclickRight; unbind clears
 * all of this once.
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

public class CircleGroupDataView_ViewBinding<T extends CircleGroupDataView> implements Unbinder {
  protected T target;

  /**
   * The two slot views are kept so that unbind can remove their click listeners.
   */
  private View rightItemClickView;

  private View leftItemClickView;

  @UiThread
  public CircleGroupDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    // One lookup serves both the itemRight field and its click listener.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_right, "field 'itemRight' and method 'OnclickRight'");
    target.itemRight = view;
    rightItemClickView = view;
    // Debouncing ignores repeat clicks until the next frame, so one tap opens one link.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.OnclickRight(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_left, "field 'itemLeft' and method 'onClickLeft'");
    target.itemLeft = view;
    leftItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClickLeft(p0);
      }
    });
    // Argument order fixes the array index: number, icon and name go to index 0 for the left slot,
    // and numbers, icons and names go to index 1 for the right slot. Each lookup throws if its
    // view is missing.
    target.number = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.number, "field 'number'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.numbers, "field 'number'", TextView.class));
    target.icon = Utils.arrayOf(Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class), Utils.<FrescoImageView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.icons, "field 'icon'", FrescoImageView.class));
    target.name = Utils.arrayOf(Utils.<TextView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'name'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, net.duohuo.magapp.R.id.names, "field 'name'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.itemRight = null;
    target.itemLeft = null;
    target.number = null;
    target.icon = null;
    target.name = null;

    // Detaching the listeners stops clicks from reaching a target whose view fields were just
    // cleared.
    rightItemClickView.setOnClickListener(null);
    rightItemClickView = null;
    leftItemClickView.setOnClickListener(null);
    leftItemClickView = null;

    this.target = null;
  }
}
