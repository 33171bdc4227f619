/*
 * Binds ShowInterestedDataView's recommendation container and heading text by id into the target's
 * fields, with no click listeners. unbind nulls both fields and clears the target. A second unbind
 * throws IllegalStateException because the target is already gone.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowInterestedDataView_ViewBinding<T extends ShowInterestedDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ShowInterestedDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.recommentsLine = Utils.findRequiredViewAsType(source, R.id.recomments, "field 'recommentsLine'", LinearLayout.class);
    target.textInterested = Utils.findRequiredViewAsType(source, R.id.text_interested, "field 'textInterested'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommentsLine = null;
    target.textInterested = null;

    this.target = null;
  }
}
