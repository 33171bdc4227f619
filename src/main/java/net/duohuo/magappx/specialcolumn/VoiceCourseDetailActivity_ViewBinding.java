/*
 * Wires the activity's layout to its fields and click handlers. The constructor looks up the four
 * required views and attaches debouncing listeners: comment_view calls commentLocation, and
 * comment calls commentClick. unbind clears those fields and listeners, and may be called only
 * once.
 */
package net.duohuo.magappx.specialcolumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class VoiceCourseDetailActivity_ViewBinding<T extends VoiceCourseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Both clicked views are kept so unbind can remove their listeners later.
   */
  private View view2131231173;

  private View view2131231156;

  @UiThread
  public VoiceCourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.listview_empty, "field 'emptyLayout'");
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImageV'", ImageView.class);
    target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'emptyTextV'", TextView.class);


    view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
    view2131231173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
    view2131231156 = view;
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
    // target is nulled at the end of unbind, so a second call throws IllegalStateException instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listV = null;
    target.emptyLayout = null;
    target.emptyImageV = null;
    target.emptyTextV = null;

    view2131231173.setOnClickListener(null);
    view2131231173 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;

    this.target = null;
  }
}
