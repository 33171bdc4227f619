/*
 * Connects a MeetRankGrildViewHolder to its item views: the constructor finds each view by id,
 * stores it into the holder's fields, and routes clicks on the cell box to the holder's onClick.
 * unbind clears the fields and the click listener, and a second call throws because target is
 * already null.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class MeetRankGrildViewHolder_ViewBinding<T extends MeetRankGrildViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.itemmBoxV so unbind can remove the click listener after the field
   * has been cleared.
   */
  private View itemmBoxView;

  @UiThread
  public MeetRankGrildViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so a missing id reports both in its
    // message.
    view = Utils.findRequiredView(source, R.id.itemm_box, "field 'itemmBoxV' and method 'onClick'");
    target.itemmBoxV = Utils.castView(view, R.id.itemm_box, "field 'itemmBoxV'", ViewGroup.class);
    itemmBoxView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one is handled,
    // before onClick adds its own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.textviewV = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textviewV'", TextView.class);
    target.viewV = Utils.findRequiredView(source, R.id.view, "field 'viewV'");
    target.viewBottomV = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottomV'");
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemmBoxV = null;
    target.picV = null;
    target.textviewV = null;
    target.viewV = null;
    target.viewBottomV = null;
    target.llMemberGroup = null;

    // Removing the listener drops its reference to target, so the view no longer reaches the
    // cleared holder.
    itemmBoxView.setOnClickListener(null);
    itemmBoxView = null;

    this.target = null;
  }
}
