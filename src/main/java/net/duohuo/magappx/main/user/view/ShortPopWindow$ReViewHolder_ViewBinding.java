/*
 * Binds the beauty-level row's name text and clickable item view onto the holder's fields by view
 * id; unbind clears both fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package net.duohuo.magappx.main.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShortPopWindow$ReViewHolder_ViewBinding<T extends ShortPopWindow.ReViewHolder>
  implements Unbinder {
  protected T target;

  @UiThread
  public ShortPopWindow$ReViewHolder_ViewBinding(T target, View view) {
    this.target = target;
    // A layout without this id fails here instead of leaving the field null.
    target.nameV = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameV'", TextView.class);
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
    target.itemV = null;
    this.target = null;
  }
}
