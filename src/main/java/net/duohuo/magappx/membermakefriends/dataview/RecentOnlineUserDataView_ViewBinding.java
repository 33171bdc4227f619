/*
 * Binds RecentOnlineUserDataView's recycler view, layout and title fields from its inflated view,
 * and clears them on unbind. Each id is required, so a layout missing one fails at bind time. A
 * second unbind throws IllegalStateException because the target is nulled.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RecentOnlineUserDataView_ViewBinding<T extends RecentOnlineUserDataView> implements Unbinder {
  protected T target;

  @UiThread
  public RecentOnlineUserDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    // The title id comes from the core module's R class rather than the app's, so the layout must
    // contain a view with that core id.
    target.titleV = Utils.findRequiredView(source, net.duohuo.core.R.id.title, "field 'titleV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerview = null;
    target.layoutV = null;
    target.titleV = null;

    this.target = null;
  }
}
