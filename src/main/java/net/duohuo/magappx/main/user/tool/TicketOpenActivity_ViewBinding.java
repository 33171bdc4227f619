/*
 * Binds the head, name, subtitle, description and box views of a TicketOpenActivity and routes
 * clicks on the getticket view to getTicket through a debouncing listener. The clicked view has no
 * field on the activity, so it is kept in getTicketView for unbind to detach. unbind nulls the
 * five fields, removes the listener and clears target, so a second call throws.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class TicketOpenActivity_ViewBinding<T extends TicketOpenActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the claim button; without it unbind could not remove the click listener.
   */
  private View getTicketView;

  @UiThread
  public TicketOpenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", SimpleDraweeView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", LinearLayout.class);
    View view;
    // findRequiredView fails if the layout lacks the getticket view, and the description names the
    // method for that error.
    view = Utils.findRequiredView(source, R.id.getticket, "method 'getTicket'");
    getTicketView = view;
    // Butterknife's debouncing listener ignores rapid repeat taps, so the receive request is not
    // sent twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.nameV = null;
    target.subtitleV = null;
    target.desV = null;
    target.box = null;

    getTicketView.setOnClickListener(null);
    getTicketView = null;

    this.target = null;
  }
}
