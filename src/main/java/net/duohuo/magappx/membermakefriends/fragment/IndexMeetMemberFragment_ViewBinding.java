/*
 * Binds IndexMeetMemberFragment's indicator, ViewPager and navibar fields from its inflated view,
 * and clears them again on unbind. Each id is required, so a layout missing one fails at bind
 * time. unbind nulls the three fields and the target.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndexMeetMemberFragment_ViewBinding<T extends IndexMeetMemberFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IndexMeetMemberFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    // navibarView is public on the fragment, so other code may read it while bound; after unbind
    // it is null.
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.magicIndicator = null;
    target.pageView = null;
    target.navibarView = null;

    this.target = null;
  }
}
