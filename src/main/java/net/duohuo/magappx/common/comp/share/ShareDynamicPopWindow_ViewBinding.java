/*
 * Binds ShareDynamicPopWindow with Butter Knife: the constructor finds the two RecyclerViews,
 * wires the top view and the cancel button to cancelClick through debouncing listeners, and sets
 * shareTaskDes from a string resource. unbind clears the views and listeners, and it may be called
 * only once.
 */
package net.duohuo.magappx.common.comp.share;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShareDynamicPopWindow_ViewBinding<T extends ShareDynamicPopWindow> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the top view.
   */
  private View view2131232771;

  private View view2131230971;

  @UiThread
  public ShareDynamicPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
    target.shareotherRecyclerview = Utils.findRequiredViewAsType(source, R.id.shareother_recyclerview, "field 'shareotherRecyclerview'", RecyclerView.class);
    // The top id comes from the core module's R class, not the app's, and both it and cancel call
    // cancelClick.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.top, "method 'cancelClick'");
    view2131232771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    Resources res = source.getResources();
    target.shareTaskDes = res.getString(R.string.share_task_des);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareplatRecyclerView = null;
    target.shareotherRecyclerview = null;

    view2131232771.setOnClickListener(null);
    view2131232771 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;

    this.target = null;
  }
}
