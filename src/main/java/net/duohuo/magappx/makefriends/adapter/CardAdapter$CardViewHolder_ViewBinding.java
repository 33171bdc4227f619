/*
 * Binds a CardAdapter.CardViewHolder to its item view by finding nine child views by id and
 * storing them in the holder's fields. unbind clears those fields again. Each typed lookup goes
 * through Butter Knife's required-view helpers, so a missing id or a view of the wrong class fails
 * at bind time rather than at first use.
 */
package net.duohuo.magappx.makefriends.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Keeps the holder so unbind can null out the same fields it filled.
 */
public class CardAdapter$CardViewHolder_ViewBinding<T extends CardAdapter.CardViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CardAdapter$CardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.constellationV = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellationV'", TextView.class);
    target.ageV = Utils.findRequiredViewAsType(source, R.id.age, "field 'ageV'", TextView.class);
    target.distanceV = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceV'", TextView.class);
    // This id comes from the core module's R class, not the app's, so the layout must use that
    // resource id.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.genderV = Utils.findRequiredViewAsType(source, R.id.gender, "field 'genderV'", ImageView.class);
    target.viewV = Utils.findRequiredViewAsType(source, R.id.view, "field 'viewV'", LinearLayout.class);
    // Only a plain View is needed here, so no type check is made on it.
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.picV = null;
    target.constellationV = null;
    target.ageV = null;
    target.distanceV = null;
    target.timeV = null;
    target.genderV = null;
    target.viewV = null;
    target.lineV = null;

    // Dropping the reference releases the holder and makes any repeated unbind fail at the check
    // above.
    this.target = null;
  }
}
