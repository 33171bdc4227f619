/*
 * Binds the eight view fields of ScreenActivity from the layout. Clicks on role_box go to
 * roleBoxClick and clicks on edit_info go to editInfoClick, both through debouncing listeners. A
 * missing id or a view of the wrong type throws at bind time, with the field or method name in the
 * message. unbind nulls each field, detaches both listeners and clears target; calling it a second
 * time throws.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.view.BidirectionalSeekBar;

public class ScreenActivity_ViewBinding<T extends ScreenActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the role_box view so unbind can remove its listener.
   */
  private View view2131232409;

  /**
   * Keeps the edit_info view so unbind can remove its listener.
   */
  private View view2131231300;

  @UiThread
  public ScreenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, checking the view against
    // the given class.
    target.distanceV = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceV'", TextView.class);
    target.distanceSeekbar = Utils.findRequiredViewAsType(source, R.id.distance_seekbar, "field 'distanceSeekbar'", BidirectionalSeekBar.class);
    target.ageV = Utils.findRequiredViewAsType(source, R.id.age, "field 'ageV'", TextView.class);
    target.ageSeekbar = Utils.findRequiredViewAsType(source, R.id.age_seekbar, "field 'ageSeekbar'", BidirectionalSeekBar.class);
    target.heardPicV = Utils.findRequiredViewAsType(source, R.id.heard_pic, "field 'heardPicV'", FrescoImageView.class);
    target.roleKeyV = Utils.findRequiredViewAsType(source, R.id.role_key, "field 'roleKeyV'", TextView.class);
    target.roleValueV = Utils.findRequiredViewAsType(source, R.id.role_value, "field 'roleValueV'", TextView.class);
    target.autoExpandV = Utils.findRequiredViewAsType(source, R.id.auto_expand, "field 'autoExpandV'", ToggleButton.class);
    // role_box and edit_info are bound only for their clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.role_box, "method 'roleBoxClick'");
    view2131232409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // roleBoxClick takes no parameters, so the clicked view is not passed on.
        target.roleBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info, "method 'editInfoClick'");
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // editInfoClick also takes no view, so doClick's argument is dropped.
        target.editInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets the views be released along with the layout.
    target.distanceV = null;
    target.distanceSeekbar = null;
    target.ageV = null;
    target.ageSeekbar = null;
    target.heardPicV = null;
    target.roleKeyV = null;
    target.roleValueV = null;
    target.autoExpandV = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    view2131232409.setOnClickListener(null);
    view2131232409 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;

    // Clearing target arms the guard above for any later call.
    this.target = null;
  }
}
