/*
 * ButterKnife binder that attaches a debouncing click listener to each bound view in the popup
 * content and routes it to the matching FriendIndexPopupWindow handler. The constructor runs when
 * ButterKnife.bind is called. unbind removes every listener and may succeed only once, because a
 * second call throws. Each view that gets a listener is kept in a field so that unbind can reach
 * it.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendIndexPopupWindow_ViewBinding<T extends FriendIndexPopupWindow> implements Unbinder {
  protected T target;

  /**
   * One field per view that gets a listener, kept so unbind can clear it.
   */
  private View view2131232508;

  private View view2131232510;

  private View view2131233056;

  private View view2131232366;

  private View view2131230971;

  private View view2131232771;

  @UiThread
  public FriendIndexPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The string names this binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.share_card, "method 'onCard'");
    view2131232508 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has already handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_chat, "method 'onChat'");
    view2131232510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.word_of_command, "method 'onCommand'");
    view2131233056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommand();
      }
    });
    view = Utils.findRequiredView(source, R.id.report, "method 'onReport'");
    view2131232366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The top view shares onCancel with the cancel button, so either view closes the popup without
    // a callback.
    view = Utils.findRequiredView(source, R.id.top, "method 'onCancel'");
    view2131232771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131232508.setOnClickListener(null);
    view2131232508 = null;
    view2131232510.setOnClickListener(null);
    view2131232510 = null;
    view2131233056.setOnClickListener(null);
    view2131233056 = null;
    view2131232366.setOnClickListener(null);
    view2131232366 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131232771.setOnClickListener(null);
    view2131232771 = null;

    // Clearing the target releases the popup and makes any later unbind call throw.
    this.target = null;
  }
}
