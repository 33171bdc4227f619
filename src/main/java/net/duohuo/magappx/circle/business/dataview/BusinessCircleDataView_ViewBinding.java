/*
 * Fills a BusinessCircleDataView's four view fields from the inflated row and clears them again in
 * unbind. It attaches no listeners; the row's click handler is set in bindView.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BusinessCircleDataView_ViewBinding<T extends BusinessCircleDataView> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessCircleDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.name, "field 'titleName'", TextView.class);
    target.connectV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connectV'", TextView.class);
    // The layout container is bound as a plain View, since the data view only sets its click
    // listener.
    target.view = Utils.findRequiredView(source, R.id.layout, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.titleName = null;
    target.connectV = null;
    target.view = null;

    this.target = null;
  }
}
