/*
 * Butter Knife binding for ForumTabHeadView. The constructor finds each annotated view in the
 * source tree, casts it to its field's type and assigns it. It hooks the four clickable containers
 * to their handlers through debouncing listeners and resolves the two color fields against the
 * context's theme. unbind undoes all of this and may run only once.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ForumTabHeadView_ViewBinding<T extends ForumTabHeadView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the R.id.all container.
   */
  private View view2131230817;

  /**
   * Kept so that unbind can detach the click listener from the R.id.forumClassify container.
   */
  private View view2131231409;

  /**
   * Kept so that unbind can detach the click listener from the R.id.forumOrder container.
   */
  private View view2131231411;

  /**
   * Kept so that unbind can detach the click listener from the R.id.filterBox container.
   */
  private View view2131231362;

  @UiThread
  public ForumTabHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source tree; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.all, "field 'allV' and method 'allClick'");
    target.allV = Utils.castView(view, R.id.all, "field 'allV'", LinearLayout.class);
    view2131230817 = view;
    // The debouncing listener ignores further clicks on debounced views until its re-enable post
    // runs on the main thread, so a fast double tap opens one sheet, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // allClick is the only handler that takes the clicked view; the other three take no
        // argument.
        target.allClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forumClassify, "field 'forumClassifyV' and method 'forumClassifyClick'");
    target.forumClassifyV = Utils.castView(view, R.id.forumClassify, "field 'forumClassifyV'", LinearLayout.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumClassifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forumOrder, "field 'forumOrderV' and method 'forumOrderClick'");
    target.forumOrderV = Utils.castView(view, R.id.forumOrder, "field 'forumOrderV'", LinearLayout.class);
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forumOrderClick();
      }
    });
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.classifyTv = Utils.findRequiredViewAsType(source, R.id.classifyTv, "field 'classifyTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filterBox, "field 'filterBox' and method 'filterBoxClick'");
    target.filterBox = Utils.castView(view, R.id.filterBox, "field 'filterBox'", LinearLayout.class);
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterBoxClick();
      }
    });
    target.emptyV = Utils.findRequiredView(source, R.id.empty, "field 'emptyV'");

    // Colors are resolved through the context's theme, so themed color resources give the value of
    // the current theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.greyLight = Utils.getColor(res, theme, R.color.grey_light);
    target.link = Utils.getColor(res, theme, R.color.link);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allV = null;
    target.forumClassifyV = null;
    target.forumOrderV = null;
    target.allTv = null;
    target.classifyTv = null;
    target.orderTv = null;
    target.selectTv = null;
    target.filterBox = null;
    target.emptyV = null;

    // Removing the listeners ends the views' references to the target through the click callbacks.
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;

    this.target = null;
  }
}
