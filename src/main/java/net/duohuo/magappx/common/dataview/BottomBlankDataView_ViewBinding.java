/*
 * Fills the blank and line fields of BottomBlankDataView with a plain id lookup and clears them on
 * unbind. Unlike required bindings, a missing id leaves the field null instead of throwing.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import net.duohuo.magapp.R;

public class BottomBlankDataView_ViewBinding<T extends BottomBlankDataView> implements Unbinder {
  protected T target;

  @UiThread
  public BottomBlankDataView_ViewBinding(T target, View source) {
    this.target = target;

    // findViewById returns null when the id is absent, which the @Nullable fields allow.
    target.blankV = source.findViewById(R.id.blank);
    target.lineV = source.findViewById(R.id.line);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.blankV = null;
    target.lineV = null;

    this.target = null;
  }
}
