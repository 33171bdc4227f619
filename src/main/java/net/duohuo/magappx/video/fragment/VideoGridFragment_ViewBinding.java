/*
 * Binds and releases the four views of VideoGridFragment: the constructor looks each one up by id
 * in the inflated root and stores it in the fragment's field, and unbind sets those fields back to
 * null.
 */
package net.duohuo.magappx.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;

public class VideoGridFragment_ViewBinding<T extends VideoGridFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoGridFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids or holding a view of another
    // type fails here instead of leaving a null field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.top, "field 'topLinearLayout'", LinearLayout.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.topLinearLayout = null;
    target.stub = null;
    target.navibarView = null;

    this.target = null;
  }
}
