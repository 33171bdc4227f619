/*
 * Looks up the tab row view and resolves three colours against the source view's theme into a
 * NetTabHeadView, then drops the view reference on unbind, which throws if called twice.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class NetTabHeadView_ViewBinding<T extends NetTabHeadView> implements Unbinder {
  protected T target;

  @UiThread
  public NetTabHeadView_ViewBinding(T target, View source) {
    this.target = target;

    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsLayout'", ViewGroup.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.grey_bg = Utils.getColor(res, theme, R.color.grey_bg);
    // The field named grey receives the grey_dark resource, so it holds the darker colour used for
    // selected text.
    target.grey = Utils.getColor(res, theme, R.color.grey_dark);
    target.grey_shallow = Utils.getColor(res, theme, R.color.grey_shallow);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The colour fields are plain ints and are left as they are; only the view reference is
    // dropped.
    target.tabsLayout = null;

    this.target = null;
  }
}
