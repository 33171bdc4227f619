/*
 * Binds the filter row's name text, thumbnail image and clickable item view onto the holder's
 * fields by view id; unbind clears those fields and drops the target. Calling unbind a second time
 * throws IllegalStateException because the target is already null.
 */
package net.duohuo.magappx.main.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShortPopWindow$FilterReViewHolder_ViewBinding<T extends ShortPopWindow.FilterReViewHolder>
  implements Unbinder {
  protected T target;

  @UiThread
  public ShortPopWindow$FilterReViewHolder_ViewBinding(T target, View view) {
    this.target = target;
    target.nameV = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(view, R.id.pic, "field 'picV'", FrescoImageView.class);
    // Looked up as a plain View, so any view type carrying this id is accepted.
    target.itemV = Utils.findRequiredView(view, R.id.item, "field 'itemV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.nameV = null;
    target.picV = null;
    target.itemV = null;
    this.target = null;
  }
}
