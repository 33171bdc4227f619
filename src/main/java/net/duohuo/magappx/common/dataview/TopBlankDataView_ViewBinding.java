/*
 * Assigns TopBlankDataView's blank and line views from the source view and clears them on unbind.
 * Plain findViewById is used, so a field stays null when the layout lacks that view.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import net.duohuo.magapp.R;

public class TopBlankDataView_ViewBinding<T extends TopBlankDataView> implements Unbinder {
  protected T target;

  @UiThread
  public TopBlankDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.blankV = source.findViewById(R.id.blank);
    target.lineV = source.findViewById(R.id.line);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blankV = null;
    target.lineV = null;

    this.target = null;
  }
}
