/*
 * Binds LabelSearchUserDataView's head, badge, signature and follow views. The follow view is also
 * a debounced click target for followClick, and the whole item view calls itemClick. unbind nulls
 * the fields, detaches both listeners, and throws if it is called a second time.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class LabelSearchUserDataView_ViewBinding<T extends LabelSearchUserDataView> implements Unbinder {
  protected T target;

  private View view2131231397;

  private View view2131231660;

  @UiThread
  public LabelSearchUserDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    // One lookup serves both followV and the followClick listener.
    view = Utils.findRequiredView(source, R.id.follow, "field 'followV' and method 'followClick'");
    target.followV = Utils.castView(view, R.id.follow, "field 'followV'", TextView.class);
    view2131231397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followClick();
      }
    });
    // The item view is used only as a click target, so no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.item, "method 'itemClick'");
    view2131231660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.headTag = null;
    target.signV = null;
    target.followV = null;

    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    view2131231660.setOnClickListener(null);
    view2131231660 = null;

    this.target = null;
  }
}
