/*
 * Assigns the listview view to listV and reads the grey_bg colour from the source's resources and
 * theme into the target's grey_bg field. unbind nulls listV and the target but leaves the int
 * colour untouched. Calling unbind twice throws IllegalStateException.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ResentVisitActivity_ViewBinding<T extends ResentVisitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResentVisitActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    Context context = source.getContext();
    target.grey_bg = Utils.getColor(context.getResources(), context.getTheme(), R.color.grey_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;

    this.target = null;
  }
}
