/*
 * Connects a FriendIndexHeadDataview to the views inside an inflated layout: the constructor finds
 * each view by id and stores it, with its type cast, into the target's fields, and unbind clears
 * those fields again. unbind may run once; a second call finds target null and throws.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.PageDotView;

public class FriendIndexHeadDataview_ViewBinding<T extends FriendIndexHeadDataview> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread, after the layout holding every listed id has been inflated into
   * source.
   */
  @UiThread
  public FriendIndexHeadDataview_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, so the layout
    // and the fields must stay in step.
    target.pagerV = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pagerV'", ViewPager.class);
    target.dotV = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dotV'", PageDotView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.likenumV = Utils.findRequiredViewAsType(source, R.id.likenum, "field 'likenumV'", TextView.class);
    target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
    target.constellationV = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellationV'", TextView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", TextView.class);
    target.goalV = Utils.findRequiredViewAsType(source, R.id.goal, "field 'goalV'", TextView.class);
    target.emotionalV = Utils.findRequiredViewAsType(source, R.id.emotional, "field 'emotionalV'", TextView.class);
    // These two are kept as plain View, so no cast is made.
    target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
    target.inforlayoutV = Utils.findRequiredView(source, R.id.inforlayout, "field 'inforlayoutV'");
    target.constellationiconV = Utils.findRequiredViewAsType(source, R.id.constellationicon, "field 'constellationiconV'", FrescoImageView.class);
    target.llMemberGroup = Utils.findRequiredViewAsType(source, R.id.ll_member_group, "field 'llMemberGroup'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The check makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pagerV = null;
    target.dotV = null;
    target.nameV = null;
    target.desV = null;
    target.likenumV = null;
    target.signV = null;
    target.constellationV = null;
    target.sexV = null;
    target.goalV = null;
    target.emotionalV = null;
    target.boxV = null;
    target.inforlayoutV = null;
    target.constellationiconV = null;
    target.llMemberGroup = null;

    // Dropping the target last marks the binding as cleared for the check above.
    this.target = null;
  }
}
