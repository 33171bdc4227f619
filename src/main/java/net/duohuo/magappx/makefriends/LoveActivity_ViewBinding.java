/*
 * Binds LoveActivity's recycler and its like and unlike views from a source view. unbind nulls
 * those three fields and the stored target, after which a second unbind throws.
 */
package net.duohuo.magappx.makefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LoveActivity_ViewBinding<T extends LoveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerV = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerV'", RecyclerView.class);
    // The like and unlike children are looked up without a cast, since their fields are plain
    // View.
    target.likeV = Utils.findRequiredView(source, R.id.like, "field 'likeV'");
    target.unlikeV = Utils.findRequiredView(source, R.id.unlike, "field 'unlikeV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerV = null;
    target.likeV = null;
    target.unlikeV = null;

    this.target = null;
  }
}
