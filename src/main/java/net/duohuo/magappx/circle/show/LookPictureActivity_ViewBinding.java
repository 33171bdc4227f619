/*
 * Wires LookPictureActivity to its layout: the pager, the three text views and the bottom bar are
 * found by id, the bottom bar's click goes to bottomClick through a debouncing listener, and the
 * white and mask colors are resolved against the context's theme. unbind undoes this by nulling
 * the fields and detaching the click listener, and may run only once.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.FixedViewPager;

public class LookPictureActivity_ViewBinding<T extends LookPictureActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the bottom bar so unbind can still clear its click listener after the target's bottomV
   * field has been nulled.
   */
  private View view2131230934;

  @UiThread
  public LookPictureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", FixedViewPager.class);
    target.applaudV = Utils.findRequiredViewAsType(source, R.id.applaudCount, "field 'applaudV'", TextView.class);
    target.commentV = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentV'", TextView.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.picContent, "field 'contentV'", TextView.class);
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.bottom, "field 'bottomV' and method 'bottomClick'");
    target.bottomV = view;
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick();
      }
    });
    Context context = source.getContext();
    Resources res= context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    target.grey = Utils.getColor(res, theme, R.color.viewfinder_mask);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.applaudV = null;
    target.commentV = null;
    target.contentV = null;
    target.bottomV = null;

    view2131230934.setOnClickListener(null);
    view2131230934 = null;

    this.target = null;
  }
}
