/*
 * Binds MeetLikeActivity's magicIndicator and pageView from the inflated layout, and throws
 * IllegalStateException if either id is missing or is the wrong class. Its unbind nulls both
 * fields.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeetLikeActivity_ViewBinding<T extends MeetLikeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MeetLikeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pageView'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.pageView = null;

    // Clearing target is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
