/*
 * Binds the container, send view, amount and description inputs and amount row of a
 * SendTicketActivity from a root view. It wires the send view's click to send() through a
 * debouncing listener. unbind nulls every bound field, detaches that listener and clears target,
 * so it can run only once.
 */
package net.duohuo.magappx.main.user.tool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SendTicketActivity_ViewBinding<T extends SendTicketActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.sendV because unbind nulls the target's fields before it detaches the
   * click listener.
   */
  private View sendClickView;

  @UiThread
  public SendTicketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.contain, "field 'container'", ViewGroup.class);
    View view;
    // The same view is both the sendV field and the click source for send.
    view = Utils.findRequiredView(source, R.id.send, "field 'sendV' and method 'send'");
    target.sendV = view;
    sendClickView = view;
    // Butterknife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not post the give request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", EditText.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", EditText.class);
    target.numlayoutV = Utils.findRequiredView(source, R.id.numlayout, "field 'numlayoutV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.sendV = null;
    target.numV = null;
    target.desV = null;
    target.numlayoutV = null;

    // Detaching the listener drops its reference to the activity held through the final target.
    sendClickView.setOnClickListener(null);
    sendClickView = null;

    this.target = null;
  }
}
