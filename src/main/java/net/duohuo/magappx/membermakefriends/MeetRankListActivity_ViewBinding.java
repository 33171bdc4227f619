/*
 * Connects MeetRankListActivity to its layout. The constructor fills eight view fields from source
 * and wires the visit and change-style buttons to visitClick and onChangeStyleClick through
 * debounced listeners. unbind nulls those fields, detaches both listeners and clears target. It
 * must be called only once, since a second call throws IllegalStateException.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.RefreshScollStickyNavLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeetRankListActivity_ViewBinding<T extends MeetRankListActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the visit button's click listener; the next field does the same for
   * the change-style button.
   */
  private View view2131233030;

  private View view2131230997;

  @UiThread
  public MeetRankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup fails at once when its id is absent from source, so a layout missing any of
    // these views cannot bind.
    target.visitBoxV = Utils.findRequiredView(source, R.id.visit_box, "field 'visitBoxV'");
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.pageView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'pageView'", ViewPager.class);
    target.topBoxV = Utils.findRequiredViewAsType(source, R.id.topbox, "field 'topBoxV'", LinearLayout.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.sticky, "field 'stickyNavLayout'", RefreshScollStickyNavLayout.class);
    target.iconViewV = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconViewV'", ImageView.class);
    // This id is resolved from net.duohuo.core.R rather than the app's R, so the layout must
    // contain that library id or the lookup fails.
    target.textView = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.text, "field 'textView'", TextView.class);
    view2131233030 = Utils.findRequiredView(source, R.id.visit, "method 'visitClick'");
    view2131233030.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visitClick();
      }
    });
    view2131230997 = Utils.findRequiredView(source, R.id.change_style, "method 'onChangeStyleClick'");
    view2131230997.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeStyleClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here makes a double unbind visible.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");

    target.visitBoxV = null;
    target.layoutV = null;
    target.magicIndicator = null;
    target.pageView = null;
    target.topBoxV = null;
    target.stickyNavLayout = null;
    target.iconViewV = null;
    target.textView = null;

    view2131233030.setOnClickListener(null);
    view2131233030 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
