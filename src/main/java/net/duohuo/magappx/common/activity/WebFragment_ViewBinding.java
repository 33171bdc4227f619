/*
 * Connects a WebFragment to its layout by finding the web view and the swipe-refresh container by
 * id in the source view. unbind clears both fields and the held fragment, and a repeat unbind
 * throws.
 */
package net.duohuo.magappx.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.umeng.R;

import net.duohuo.magappx.common.view.MagWebView;

public class WebFragment_ViewBinding<T extends WebFragment> implements Unbinder {
    protected T target;

    @UiThread
    public WebFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The web view's id comes from the com.umeng.R class, while the refresh layout below uses
        // the app's own R class.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagWebView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.webView = null;
        target.swipeRefreshLayout = null;

        this.target = null;
    }
}
