/*
 * Binds CircleFragmentTree's header views, both lists and the navigation bars from its inflated
 * layout. It sends clicks on navi_action to onNavActionClick through a debouncing listener.
 * CircleFragmentTree calls ButterKnife.bind in onCreateView, so these fields are set before its
 * argument handling and its onActivityCreated use them. unbind clears each bound field and the
 * click listener, and it throws if called a second time.
 */
package net.duohuo.magappx.circle.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.NavibarView;

public class CircleFragmentTree_ViewBinding<T extends CircleFragmentTree> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener even after the target's field has been nulled.
   */
  private View view2131494667;

  @UiThread
  public CircleFragmentTree_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.naviBack = Utils.findRequiredView(source, R.id.navi_back, "field 'naviBack'");
    target.naviBackText = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'naviBackText'", TextView.class);
    target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
    // One view reference serves both the cast field and the listener; a missing view throws with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.navi_action, "field 'naviActionV' and method 'onNavActionClick'");
    target.naviActionV = Utils.castView(view, R.id.navi_action, "field 'naviActionV'", ImageView.class);
    view2131494667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavActionClick(p0);
      }
    });
    target.listLeft = Utils.findRequiredViewAsType(source, R.id.listleft, "field 'listLeft'", ListView.class);
    target.listRight = Utils.findRequiredViewAsType(source, R.id.listright, "field 'listRight'", ListView.class);
    target.navibarView = Utils.findRequiredViewAsType(source, R.id.navibar, "field 'navibarView'", NavibarView.class);
    // The normal header here is found by the id navi_bar.
    target.normalNaviV = Utils.findRequiredView(source, R.id.navi_bar, "field 'normalNaviV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviBack = null;
    target.naviBackText = null;
    target.naviTitle = null;
    target.naviActionV = null;
    target.listLeft = null;
    target.listRight = null;
    target.navibarView = null;
    target.normalNaviV = null;

    view2131494667.setOnClickListener(null);
    view2131494667 = null;

    this.target = null;
  }
}
