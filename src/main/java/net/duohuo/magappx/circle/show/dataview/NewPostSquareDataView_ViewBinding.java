/*
 * Wires the share panel's views to NewPostSquareDataView. The five platform buttons each fill a
 * view field and get a debounced click listener that calls the matching share method. The title
 * and icon views are bound as plain fields with no click. The cancel view gets a click listener
 * but no field. Utils.findRequiredView throws if the layout lacks any of these ids, so the layout
 * must contain all of them. unbind clears every field first, then detaches all six listeners and
 * drops the target. It may run only once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class NewPostSquareDataView_ViewBinding<T extends NewPostSquareDataView> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds a view with a click listener, so that unbind can detach it
   * later. The cancel view lives only here, because the target has no field for it.
   */
  private View view2131231094;

  private View view2131233060;

  private View view2131232286;

  private View view2131232289;

  private View view2131232550;

  private View view2131230971;

  @UiThread
  public NewPostSquareDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.circle_friend, "field 'circleFriendView' and method 'shareCircleFriend'");
    target.circleFriendView = view;
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "field 'wxFriendView' and method 'shareWx'");
    target.wxFriendView = view;
    view2131233060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qqView' and method 'shareQq'");
    target.qqView = view;
    view2131232286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "field 'qqZoneView' and method 'shareQqZone'");
    target.qqZoneView = view;
    view2131232289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQqZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "field 'sinaView' and method 'shareSina'");
    target.sinaView = view;
    view2131232550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina();
      }
    });
    // These two views are bound for the target's use only and get no listener, so unbind needs no
    // reference to them.
    target.shareTitltView = Utils.findRequiredView(source, R.id.share_titlt_view, "field 'shareTitltView'");
    target.shareIconView = Utils.findRequiredView(source, R.id.share_icon_view, "field 'shareIconView'");
    // The description names only a method, which matches the target having no field for the cancel
    // view.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target null and throws, which keeps listeners from being detached
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleFriendView = null;
    target.wxFriendView = null;
    target.qqView = null;
    target.qqZoneView = null;
    target.sinaView = null;
    target.shareTitltView = null;
    target.shareIconView = null;

    // Listeners are removed only after all target fields are nulled. The local target reference
    // keeps the method working even though this.target is cleared last.
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131233060.setOnClickListener(null);
    view2131233060 = null;
    view2131232286.setOnClickListener(null);
    view2131232286 = null;
    view2131232289.setOnClickListener(null);
    view2131232289 = null;
    view2131232550.setOnClickListener(null);
    view2131232550 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;

    this.target = null;
  }
}
