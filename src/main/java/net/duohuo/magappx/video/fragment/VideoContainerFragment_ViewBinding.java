/*
 * Binds the indicator, view pager and top linear layout of a VideoContainerFragment by id from the
 * source view, and unbind() nulls them. The top layout's id comes from the core module's
 * resources, not from the app's own.
 */
package net.duohuo.magappx.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoContainerFragment_ViewBinding<T extends VideoContainerFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoContainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page, "field 'pageView'", ViewPager.class);
    // This lookup uses the core module's "top" id, so the inflated layout must contain a
    // LinearLayout with that id, or binding fails.
    target.topLinearLayout = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.top, "field 'topLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.pageView = null;
    target.topLinearLayout = null;

    this.target = null;
  }
}
