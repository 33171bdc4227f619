/*
 * Connects BusinessMemberHeadDataView's annotated fields to views in the inflated header. unbind
 * clears them all and then clears the target. There are no click handlers, so no views are kept
 * for listener removal.
 */
package net.duohuo.magappx.circle.business.dataview;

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

public class BusinessMemberHeadDataView_ViewBinding<T extends BusinessMemberHeadDataView> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessMemberHeadDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the header layout, so every field is non-null
    // once construction finishes.
    target.topsV = Utils.findRequiredViewAsType(source, R.id.tops, "field 'topsV'", LinearLayout.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.masterHead, "field 'headV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
    // The placeholder and layout fields are plain View, so they are fetched without a type check.
    target.withoutManagerV = Utils.findRequiredView(source, R.id.withoutManager, "field 'withoutManagerV'");
    target.withoutMasterV = Utils.findRequiredView(source, R.id.withoutMaster, "field 'withoutMasterV'");
    target.masterlayout = Utils.findRequiredView(source, R.id.masterlayout, "field 'masterlayout'");
    target.numberV = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberV'", TextView.class);
    target.memberManagerV = Utils.findRequiredView(source, R.id.memberManager, "field 'memberManagerV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topsV = null;
    target.headV = null;
    target.headTag = null;
    target.nameV = null;
    target.sexV = null;
    target.withoutManagerV = null;
    target.withoutMasterV = null;
    target.masterlayout = null;
    target.numberV = null;
    target.memberManagerV = null;

    // Dropping the target reference lets the data view be collected after unbinding.
    this.target = null;
  }
}
