/*
 * Binds a TicketView's six view fields to children of a source view, then clears them again. The
 * constructor looks up and casts each id, and unbind nulls the same fields and the stored target,
 * so unbind may run only once after construction.
 */
package net.duohuo.magappx.main.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class TicketView_ViewBinding<T extends TicketView> implements Unbinder {
  protected T target;

  @UiThread
  public TicketView_ViewBinding(T target, View source) {
    this.target = target;

    // Only the icon id comes from the core library's R. Each description string names the field in
    // the exception thrown when a required view is missing or of the wrong type.
    target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.shopNameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.shopname, "field 'shopNameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.ticket_des, "field 'desV'", TextView.class);
    target.numV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.num, "field 'numV'", TextView.class);
    target.endtimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.endtime, "field 'endtimeV'", TextView.class);
    target.statusV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.state, "field 'statusV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.shopNameV = null;
    target.desV = null;
    target.numV = null;
    target.endtimeV = null;
    target.statusV = null;

    this.target = null;
  }
}
