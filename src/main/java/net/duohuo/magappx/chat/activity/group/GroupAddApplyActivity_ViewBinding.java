/*
 * Butter Knife binding for GroupAddApplyActivity: the constructor assigns the reason field and
 * tips text and wires a debounced click on send_apply to onClick; unbind clears those fields and
 * the listener and may run only once.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class GroupAddApplyActivity_ViewBinding<T extends GroupAddApplyActivity> implements Unbinder {
  protected T target;

  private View sendApplyView;

  @UiThread
  public GroupAddApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // content comes from net.duohuo.core.R, matching the activity's own annotation; the other two
    // ids use net.duohuo.magapp.R.
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
    target.tipsV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.tips, "field 'tipsV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.send_apply, "method 'onClick'");
    sendApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentV = null;
    target.tipsV = null;

    sendApplyView.setOnClickListener(null);
    sendApplyView = null;

    this.target = null;
  }
}
