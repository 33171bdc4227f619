/*
 * Binds the title, description and clickable header of the navigator's TextDataView to its fields,
 * using required lookups that throw when a view is missing. Header clicks go to textHeadClick
 * through a debouncing listener. The binding keeps its own reference to the header, so unbind can
 * detach that listener after clearing the target's fields.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class TextNavigatorDataView$TextDataView_ViewBinding<T extends TextNavigatorDataView.TextDataView> implements Unbinder {
  protected T target;

  private View textHeadView;

  @UiThread
  public TextNavigatorDataView$TextDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // The title id comes from the core module's R class; the other ids come from the app's R
    // class.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.des, "field 'desV'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.text_head, "field 'textHeadV' and method 'textHeadClick'");
    target.textHeadV = view;
    textHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textHeadClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.desV = null;
    target.textHeadV = null;

    textHeadView.setOnClickListener(null);
    textHeadView = null;

    this.target = null;
  }
}
