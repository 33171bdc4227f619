/*
 * Wires FindItemDataView to its inflated layout. The constructor looks up each annotated view by
 * id and assigns it to the target's field. It also sets a debounced click listener on find_layout
 * that calls findLayoutClick. unbind clears those fields and the listener, and it may run only
 * once.
 */
package net.duohuo.magappx.find.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FindItemDataView_ViewBinding<T extends FindItemDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener even after the target's field is nulled.
   */
  private View findLayoutView;

  @UiThread
  public FindItemDataView_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails if the id is missing from source or has a different type, so
    // the layout must contain all six ids.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.clickCountV = Utils.findRequiredViewAsType(source, R.id.click_count, "field 'clickCountV'", TextView.class);
    target.processV = Utils.findRequiredViewAsType(source, R.id.process, "field 'processV'", TextView.class);
    target.dateV = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_layout, "field 'findLayoutV' and method 'findLayoutClick'");
    target.findLayoutV = view;
    findLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach findLayoutClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findLayoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.nameV = null;
    target.clickCountV = null;
    target.processV = null;
    target.dateV = null;
    target.findLayoutV = null;

    // Removing the listener drops the anonymous class's reference to the target.
    findLayoutView.setOnClickListener(null);
    findLayoutView = null;

    this.target = null;
  }
}
