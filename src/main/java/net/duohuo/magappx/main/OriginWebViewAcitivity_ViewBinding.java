/*
 * Binds the title-bar views of OriginWebViewAcitivity from a source view into the target's fields,
 * and clears them again. The constructor fails if a view id is missing or, for typed fields, has
 * the wrong class. unbind may run only once; after it the binding holds no target.
 */
package net.duohuo.magappx.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class OriginWebViewAcitivity_ViewBinding<T extends OriginWebViewAcitivity> implements Unbinder {
  protected T target;

  @UiThread
  public OriginWebViewAcitivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textBack = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'textBack'", TextView.class);
    // naviCloseText is looked up without a type check, so any View class is accepted for that id.
    target.naviCloseText = Utils.findRequiredView(source, R.id.navi_close_text, "field 'naviCloseText'");
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBack = null;
    target.naviCloseText = null;
    target.naviTitle = null;
    target.iconNaviBack = null;

    this.target = null;
  }
}
