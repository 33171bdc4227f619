/*
 * Binds BusinessInfoActivity's views. childs, child_title and show_top are optional and are left
 * null when the layout lacks them, while thread_box and show_box are required and throw if
 * missing. unbind nulls all five fields and clears the target, throwing if it was already cleared.
 */
package net.duohuo.magappx.circle.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.LinearListView;

public class BusinessInfoActivity_ViewBinding<T extends BusinessInfoActivity> implements Unbinder {

  protected T target;

  @UiThread
  public BusinessInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Unlike the required lookups below, these return null for an id absent from the layout,
    // matching the @Nullable marks on the activity's fields.
    target.childsV = Utils.findOptionalViewAsType(source, R.id.childs, "field 'childsV'", LinearListView.class);
    target.childTitle = Utils.findOptionalViewAsType(source, R.id.child_title, "field 'childTitle'", TextView.class);
    target.showTopV = Utils.findOptionalViewAsType(source, R.id.show_top, "field 'showTopV'", LinearLayout.class);
    target.threadBoxV = Utils.findRequiredView(source, R.id.thread_box, "field 'threadBoxV'");
    target.showBoxV = Utils.findRequiredView(source, R.id.show_box, "field 'showBoxV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.childsV = null;
    target.childTitle = null;
    target.showTopV = null;
    target.threadBoxV = null;
    target.showBoxV = null;

    this.target = null;
  }
}
