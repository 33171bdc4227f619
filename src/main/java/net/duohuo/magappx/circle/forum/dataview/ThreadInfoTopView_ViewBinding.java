/*
 * Binds ThreadInfoTopView to its layout: the constructor finds each required view by id, stores it
 * in the target's fields and attaches debounced click listeners that call forumMemberClick and
 * shareClick. unbind reverses this by clearing the fields and listeners. It must run only once,
 * because a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class ThreadInfoTopView_ViewBinding<T extends ThreadInfoTopView> implements Unbinder {
  protected T target;

  private View memberClickTarget;

  private View shareClickTarget;

  @UiThread
  public ThreadInfoTopView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The icon id comes from the core module's R, which is the one imported here; the other ids
    // name the app's R explicitly.
    target.iconV = (FrescoImageView) Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
    target.nameV = (TextView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.groupV = (TextView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.group, "field 'groupV'", TextView.class);
    target.desV = (TextView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    target.countV = (TextView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.count, "field 'countV'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain both the member and
    // share views.
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.member, "field 'memberV' and method 'forumMemberClick'");
    target.memberV = view;
    memberClickTarget = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open the
    // member page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumMemberClick(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.share_view, "field 'shareView' and method 'shareClick'");
    target.shareView = view;
    shareClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconV = null;
    target.nameV = null;
    target.groupV = null;
    target.desV = null;
    target.countV = null;
    target.memberV = null;
    target.shareView = null;

    // Listeners are detached through the kept references, so the views no longer call into a
    // target that has been released.
    memberClickTarget.setOnClickListener(null);
    memberClickTarget = null;
    shareClickTarget.setOnClickListener(null);
    shareClickTarget = null;

    this.target = null;
  }
}
