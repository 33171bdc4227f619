/*
 * Binds SharePostPopWindow with Butter Knife. The constructor looks up each clickable view,
 * failing if any is missing, and gives it a DebouncingOnClickListener that calls the matching
 * handler. The five platform buttons go to their share methods, and the background layout and
 * close icon both go to sharePostBgClick. It also sets sinaV and fills WeiXinVs with circle_friend
 * then wx_friend, and qqVs with qq then qq_qzone. unbind clears those fields, removes every
 * listener and then drops target, so a second call throws IllegalStateException.
 */
package net.duohuo.magappx.common.comp.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SharePostPopWindow_ViewBinding<T extends SharePostPopWindow> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view only so unbind can later remove its listener.
   */
  private View view2131232550;

  private View view2131231094;

  private View view2131233060;

  private View view2131232286;

  private View view2131232289;

  private View view2131231724;

  private View view2131231687;

  @UiThread
  public SharePostPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The sina view is both a bound field and a click target, so a single lookup fills sinaV and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.sina, "field 'sinaV' and method 'shareSina'");
    target.sinaV = view;
    view2131232550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSina();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_friend, "method 'shareCircleFriend'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCircleFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "method 'shareWx'");
    view2131233060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'shareQq'");
    view2131232286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "method 'shareQqZone'");
    view2131232289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareQqZone();
      }
    });
    // The background layout and the close icon call the same handler, so each needs its own field
    // for unbind to clear.
    view = Utils.findRequiredView(source, R.id.layout, "method 'sharePostBgClick'");
    view2131231724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePostBgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'sharePostBgClick'");
    view2131231687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharePostBgClick();
      }
    });
    // These lookups find views already found above; the order inside each array follows the id
    // order in the @BindViews annotation, which is the order the popup's visibility loops use.
    target.WeiXinVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.circle_friend, "field 'WeiXinVs'"), Utils.findRequiredView(source, R.id.wx_friend, "field 'WeiXinVs'"));
    target.qqVs = Utils.arrayOf(Utils.findRequiredView(source, R.id.qq, "field 'qqVs'"), Utils.findRequiredView(source, R.id.qq_qzone, "field 'qqVs'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sinaV = null;
    target.WeiXinVs = null;
    target.qqVs = null;

    // Each listener is removed before its field is cleared, so the detached views no longer call
    // back into the popup.
    view2131232550.setOnClickListener(null);
    view2131232550 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131233060.setOnClickListener(null);
    view2131233060 = null;
    view2131232286.setOnClickListener(null);
    view2131232286 = null;
    view2131232289.setOnClickListener(null);
    view2131232289 = null;
    view2131231724.setOnClickListener(null);
    view2131231724 = null;
    view2131231687.setOnClickListener(null);
    view2131231687 = null;

    this.target = null;
  }
}
