/*
 * Connects ReplyDataView's five text fields to views in the inflated layout, and forwards taps on
 * the reply_layout view to replyLayoutClick through a debouncing listener. Each lookup fails at
 * bind time when an id is missing or has the wrong type, and the quoted text names the field in
 * the error. unbind clears the fields, detaches the listener and empties target, so calling unbind
 * a second time throws IllegalStateException.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ReplyDataView_ViewBinding<T extends ReplyDataView> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener installed below.
   */
  private View view2131232360;

  @UiThread
  public ReplyDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.replyInfoV = Utils.findRequiredViewAsType(source, R.id.reply_info, "field 'replyInfoV'", TextView.class);
    target.replyContentV = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'replyContentV'", TextView.class);
    // The content id comes from the core library's R, while the other ids use the app's R imported
    // here.
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.timeTipsV = Utils.findRequiredViewAsType(source, R.id.timeTips, "field 'timeTipsV'", TextView.class);
    target.fromNameV = Utils.findRequiredViewAsType(source, R.id.fromName, "field 'fromNameV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reply_layout, "method 'replyLayoutClick'");
    view2131232360 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so the link is not opened twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replyInfoV = null;
    target.replyContentV = null;
    target.contentV = null;
    target.timeTipsV = null;
    target.fromNameV = null;

    // Detaching the listener lets the anonymous listener, which holds target, be released along
    // with the view.
    view2131232360.setOnClickListener(null);
    view2131232360 = null;

    this.target = null;
  }
}
