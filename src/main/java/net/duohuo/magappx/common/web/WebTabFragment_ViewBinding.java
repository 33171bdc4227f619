/*
 * Attaches four views from a root view to a WebTabFragment's fields and later detaches them. The
 * constructor fills the fields; unbind nulls them and the held target, so it may run only once per
 * binding.
 */
package net.duohuo.magappx.common.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.umeng.R;

import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.common.view.NavibarView;

public class WebTabFragment_ViewBinding<T extends WebTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WebTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source lacks this id or the view found is not a MagWebView; the quoted field name
    // labels that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagWebView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.navibar, "field 'navibarView'", NavibarView.class);
    target.normalNaviV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.navigator_bar, "field 'normalNaviV'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.navibarView = null;
    target.normalNaviV = null;
    target.swipeRefreshLayout = null;

    // Clearing this marks the binding as used up.
    this.target = null;
  }
}
