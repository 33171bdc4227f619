/*
 * Binds the magic indicator, view pager and nav bar of a ShortVideoTabFragment to views looked up
 * by id in the given source view, and unbind() later clears those fields.
 */
package net.duohuo.magappx.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShortVideoTabFragment_ViewBinding<T extends ShortVideoTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShortVideoTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under that id, or construction fails, so the
    // layout must contain all three ids.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second call to unbind() ends up here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.pageView = null;
    target.navibarView = null;

    this.target = null;
  }
}
