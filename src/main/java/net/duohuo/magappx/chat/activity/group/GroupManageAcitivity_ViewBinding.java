/*
 * Wires GroupManageAcitivity to its layout. The toggle is stored in applyToggleV, and it and the
 * update and manage views each get a debouncing click listener that calls the matching activity
 * method with the clicked view. All three views are kept in fields so that unbind can remove their
 * listeners. unbind also clears applyToggleV and target, and a second call throws.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class GroupManageAcitivity_ViewBinding<T extends GroupManageAcitivity> implements Unbinder {
  protected T target;

  private View applyToggleView;

  private View updateView;

  private View manageView;

  @UiThread
  public GroupManageAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description string appears in
    // the exception if the toggle is missing from the layout.
    view = Utils.findRequiredView(source, R.id.apply_toggle, "field 'applyToggleV' and method 'applyToggleClick'");
    target.applyToggleV = Utils.castView(view, R.id.apply_toggle, "field 'applyToggleV'", ToggleButton.class);
    applyToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyToggleClick(p0);
      }
    });
    // The update and manage views are only click targets, so the activity does not store them.
    view = Utils.findRequiredView(source, R.id.update, "method 'updateGroupInforClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateGroupInforClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage, "method 'setManagerClick'");
    manageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setManagerClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.applyToggleV = null;

    applyToggleView.setOnClickListener(null);
    applyToggleView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    manageView.setOnClickListener(null);
    manageView = null;

    this.target = null;
  }
}
