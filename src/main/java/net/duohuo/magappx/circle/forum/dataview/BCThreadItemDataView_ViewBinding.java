/*
 * Looks up the title, click count, time and picture box views of a BCThreadItemDataView by
 * resource ID and assigns them to its fields, failing if a required view is absent. unbind clears
 * the same fields.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class BCThreadItemDataView_ViewBinding<T extends BCThreadItemDataView> implements Unbinder {
  protected T target;

  @UiThread
  public BCThreadItemDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click, "field 'clickV'", TextView.class);
    target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.picBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.bancheng_pic_box, "field 'picBoxV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is dropped at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.clickV = null;
    target.timeV = null;
    target.picBoxV = null;

    this.target = null;
  }
}
