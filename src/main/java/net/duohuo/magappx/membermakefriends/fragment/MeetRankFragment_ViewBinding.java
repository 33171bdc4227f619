// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.membermakefriends.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;

/**
 * Butter Knife's binder: the constructor fills the fragment's view fields and click handler from
 * the layout, and unbind clears them.
 */
public class MeetRankFragment_ViewBinding<T extends MeetRankFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131230881;

  @UiThread
  public MeetRankFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing from the layout, so
    // the layout must contain pager, icon_view, text and change_style.
    target.pageView = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pageView'", ViewPager.class);
    target.iconViewV = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconViewV'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_style, "method 'onChangeStyleClick'");
    view2131230881 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onChangeStyleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeStyleClick();
      }
    });
    // Array order fixes the tab indexes: 0 popular, 1 new, 2 nearby.
    target.tabVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tab_popular, "field 'tabVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tab_new, "field 'tabVs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tab_nearby, "field 'tabVs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageView = null;
    target.iconViewV = null;
    target.textView = null;
    target.tabVs = null;

    // Removing the listener lets the view stop referencing the fragment through the anonymous
    // class.
    view2131230881.setOnClickListener(null);
    view2131230881 = null;

    this.target = null;
  }
}
