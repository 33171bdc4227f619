/*
 * Connects CardRecordItemDataView to its inflated layout. The constructor looks up the four views
 * by id and stores them in the target's fields, hooks the row layout's clicks to layoutClick, and
 * resolves the three colors against the context theme. unbind reverses the view and listener work.
 * It can run only once, because a second call finds target null and throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CardRecordItemDataView_ViewBinding<T extends CardRecordItemDataView> implements Unbinder {
  protected T target;

  /**
   * The row layout is not kept in any field of the target, so this reference is the only way
   * unbind can reach it to detach the click listener.
   */
  private View view2131231724;

  @UiThread
  public CardRecordItemDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or is of
    // the wrong type. The quoted text names the field in that error.
    target.cardPicV = Utils.findRequiredViewAsType(source, R.id.cardpic, "field 'cardPicV'", FrescoImageView.class);
    target.cardiconV = Utils.findRequiredViewAsType(source, R.id.cardicon, "field 'cardiconV'", FrescoImageView.class);
    target.shopNameV = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopNameV'", TextView.class);
    target.carddesV = Utils.findRequiredViewAsType(source, R.id.carddes, "field 'carddesV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'layoutClick'");
    view2131231724 = view;
    // The debouncing listener swallows a repeat tap that lands while the previous one is still
    // pending, so a quick double tap opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutClick();
      }
    });

    // Colors are resolved with both the resources and the theme, so theme-dependent color
    // resources give the value for this context's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.white = Utils.getColor(res, theme, R.color.white);
    target.greyDark = Utils.getColor(res, theme, R.color.grey_dark);
    target.greyLight = Utils.getColor(res, theme, R.color.grey_light);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only references to views are cleared. The color ints are primitives and keep their values.
    target.cardPicV = null;
    target.cardiconV = null;
    target.shopNameV = null;
    target.carddesV = null;

    view2131231724.setOnClickListener(null);
    view2131231724 = null;

    this.target = null;
  }
}
