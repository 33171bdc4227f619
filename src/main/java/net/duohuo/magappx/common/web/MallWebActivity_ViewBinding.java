/*
 * Binds the close-text view and swipe-refresh layout of the activity from the given root view,
 * then nulls both on unbind after the base binding releases its own views.
 */
package net.duohuo.magappx.common.web;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MallWebActivity_ViewBinding<T extends MallWebActivity> extends BaseWebActivity_ViewBinding<T> {

  @UiThread
  public MallWebActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    target.naviCloseText = Utils.findRequiredView(source, R.id.navi_close_text, "field 'naviCloseText'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind so it stays available here even if the base clears its
    // reference.
    T target = this.target;

    super.unbind();

    target.naviCloseText = null;
    target.swipeRefreshLayout = null;
 	}
}
