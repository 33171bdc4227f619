// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.specialcolumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Binds the list, the three empty-layout views and the comment button's commentClick, and unbind
 * undoes both.
 */
public class TextCourseDetailActivity_ViewBinding<T extends TextCourseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the comment button, which has no field in the activity, so unbind can detach its
   * listener.
   */
  private View view2131231022;

  @UiThread
  public TextCourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // hold all four views.
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.listview_empty, "field 'emptyLayout'");
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImageV'", ImageView.class);
    target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'emptyTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    view2131231022 = view;
    // The debouncing listener lets a burst of repeat taps reach commentClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;
    target.emptyLayout = null;
    target.emptyImageV = null;
    target.emptyTextV = null;

    // Removing the listener stops the button from calling into the activity after unbind.
    view2131231022.setOnClickListener(null);
    view2131231022 = null;

    this.target = null;
  }
}
