/*
 * Binds the five ToggleButtons of FriendPrivacySettingActivity by view id, casting each to
 * ToggleButton. It gives each one a debouncing click listener that calls the matching handler on
 * the activity. Each bound view is also kept in a field here so unbind can detach its listener.
 * unbind clears the activity's switch fields and listeners; a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendPrivacySettingActivity_ViewBinding<T extends FriendPrivacySettingActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept only so unbind can remove their listeners; the activity sees them through its own
   * fields.
   */
  private View protectEyeClickView;

  private View distanceClickView;

  private View meetHideClickView;

  private View listHideClickView;

  private View hideDynamicClickView;

  @UiThread
  public FriendPrivacySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field and method when the layout has no view with this
    // id, so a renamed id fails at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.protect_eye, "field 'protectEyeV' and method 'protectEyeClick'");
    target.protectEyeV = Utils.castView(view, R.id.protect_eye, "field 'protectEyeV'", ToggleButton.class);
    protectEyeClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a quick double tap calls protectEyeClick once and saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protectEyeClick();
      }
    });
    // Same pattern for the distance switch and distanceClick.
    view = Utils.findRequiredView(source, R.id.distance, "field 'distanceV' and method 'distanceClick'");
    target.distanceV = Utils.castView(view, R.id.distance, "field 'distanceV'", ToggleButton.class);
    distanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.distanceClick();
      }
    });
    // Same pattern for the meet-hide switch and isMeetHideClick.
    view = Utils.findRequiredView(source, R.id.is_meet_hide, "field 'meetHideV' and method 'isMeetHideClick'");
    target.meetHideV = Utils.castView(view, R.id.is_meet_hide, "field 'meetHideV'", ToggleButton.class);
    meetHideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isMeetHideClick();
      }
    });
    // Same pattern for the list-hide switch and isListHideClick.
    view = Utils.findRequiredView(source, R.id.is_list_hide, "field 'listHideV' and method 'isListHideClick'");
    target.listHideV = Utils.castView(view, R.id.is_list_hide, "field 'listHideV'", ToggleButton.class);
    listHideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isListHideClick();
      }
    });
    // Same pattern for the dynamic switch and isHideDynamicClick.
    view = Utils.findRequiredView(source, R.id.is_hide_dynamic, "field 'hideDynamicV' and method 'isHideDynamicClick'");
    target.hideDynamicV = Utils.castView(view, R.id.is_hide_dynamic, "field 'hideDynamicV'", ToggleButton.class);
    hideDynamicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isHideDynamicClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so this check makes a second unbind fail instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.protectEyeV = null;
    target.distanceV = null;
    target.meetHideV = null;
    target.listHideV = null;
    target.hideDynamicV = null;

    // Removing the listeners stops late clicks from reaching an activity whose view fields are
    // already null.
    protectEyeClickView.setOnClickListener(null);
    protectEyeClickView = null;
    distanceClickView.setOnClickListener(null);
    distanceClickView = null;
    meetHideClickView.setOnClickListener(null);
    meetHideClickView = null;
    listHideClickView.setOnClickListener(null);
    listHideClickView = null;
    hideDynamicClickView.setOnClickListener(null);
    hideDynamicClickView = null;

    this.target = null;
  }
}
