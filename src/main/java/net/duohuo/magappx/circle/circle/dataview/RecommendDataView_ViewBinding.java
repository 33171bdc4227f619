/*
 * Fills a RecommendDataView's layoutV, iconV, nameV, desV and selectV from children of a source
 * view, and clears them again. The constructor uses required lookups, so a layout missing any of
 * these ids fails as soon as the binding is built. The icon id is taken from the core library's R
 * class rather than the app's. unbind nulls the same fields and the target, and throws if it is
 * called again afterwards.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RecommendDataView_ViewBinding<T extends RecommendDataView> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutV = Utils.findRequiredView(source, R.id.item_view, "field 'layoutV'");
    target.iconV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.selectV = Utils.findRequiredViewAsType(source, R.id.select, "field 'selectV'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutV = null;
    target.iconV = null;
    target.nameV = null;
    target.desV = null;
    target.selectV = null;

    this.target = null;
  }
}
