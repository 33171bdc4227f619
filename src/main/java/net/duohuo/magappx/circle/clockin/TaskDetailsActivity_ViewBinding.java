/*
 * Extends the base web activity binding to also bind TaskDetailsActivity's webView, and clears
 * that field after the base unbind.
 */
package net.duohuo.magappx.circle.clockin;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.umeng.R;

import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class TaskDetailsActivity_ViewBinding<T extends TaskDetailsActivity> extends BaseWebActivity_ViewBinding<T> {
  @UiThread
  public TaskDetailsActivity_ViewBinding(T target, View source) {
    // The base binding receives the source view's Context rather than the view itself.
    super(target, source.getContext());

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind runs, so webView can still be nulled through it
    // afterwards.
    T target = this.target;

    super.unbind();

    target.webView = null;
  }
}
