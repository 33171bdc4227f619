/*
 * Wires ToolDataView to its inflated layout. text and icon are looked up through the core
 * library's R, while delete_icon and box come from the app's R. delete_icon gets a debounced click
 * listener that calls deleteIconClick. unbind clears the four fields and that listener, and it may
 * run only once.
 */
package net.duohuo.magappx.find.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class ToolDataView_ViewBinding<T extends ToolDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after the target's field is nulled.
   */
  private View deleteIconView;

  @UiThread
  public ToolDataView_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", FrescoImageView.class);
    // The view is fetched untyped first so the same reference can take the listener. castView then
    // checks that it is an ImageView for the field.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.delete_icon, "field 'deleteIcon' and method 'deleteIconClick'");
    target.deleteIcon = Utils.castView(view, net.duohuo.magapp.R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteIconClick();
      }
    });
    // box is bound last, so a missing box id fails only after the listener is already set.
    target.box = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.box, "field 'box'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textV = null;
    target.icon = null;
    target.deleteIcon = null;
    target.box = null;

    // Dropping the listener releases the reference the anonymous class holds to the target.
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;

    this.target = null;
  }
}
