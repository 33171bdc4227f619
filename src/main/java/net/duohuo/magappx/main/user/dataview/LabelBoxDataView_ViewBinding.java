/*
 * Binds LabelBoxDataView's label layout, title and edit views. The edit view serves as both the
 * editV field and the debounced click target, which passes the clicked view to onEdit. The six
 * label colours are resolved through the context's resources and theme and stored as ints on the
 * target. unbind clears the view fields and the listener, and a second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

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

public class LabelBoxDataView_ViewBinding<T extends LabelBoxDataView> implements Unbinder {
  protected T target;

  private View view2131231299;

  @UiThread
  public LabelBoxDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.labellayoutV = Utils.findRequiredViewAsType(source, R.id.labellayout, "field 'labellayoutV'", LinearLayout.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    // One lookup serves both the field and the click method, so editV and the listener's view are
    // the same object.
    view = Utils.findRequiredView(source, R.id.edit, "field 'editV' and method 'onEdit'");
    target.editV = Utils.castView(view, R.id.edit, "field 'editV'", TextView.class);
    view2131231299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEdit(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // These colour ints stay set after unbind, which clears only the view references and the
    // listener.
    target.label_bule = Utils.getColor(res, theme, R.color.label_bule);
    target.label_green = Utils.getColor(res, theme, R.color.label_green);
    target.label_yellow = Utils.getColor(res, theme, R.color.label_yellow);
    target.label_orange = Utils.getColor(res, theme, R.color.label_orange);
    target.label_purple = Utils.getColor(res, theme, R.color.label_purple);
    target.label_pink = Utils.getColor(res, theme, R.color.label_pink);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labellayoutV = null;
    target.titleV = null;
    target.editV = null;

    // The listener is detached before the reference is dropped so the edit view no longer calls
    // onEdit on the released target.
    view2131231299.setOnClickListener(null);
    view2131231299 = null;

    this.target = null;
  }
}
