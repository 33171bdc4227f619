/*
 * Connects the three empty-state views of ThreadSecondEmptyDataView through ButterKnife. The
 * constructor finds each one by id in the source view and assigns its field, checking the type of
 * the text and image views. unbind nulls the fields and drops the target.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ThreadSecondEmptyDataView_ViewBinding<T extends ThreadSecondEmptyDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ThreadSecondEmptyDataView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, so a changed layout fails
    // here at bind time.
    target.emptyBoxV = Utils.findRequiredView(source, R.id.second_empty, "field 'emptyBoxV'");
    target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'emptyTextV'", TextView.class);
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.second_empty_image, "field 'emptyImageV'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyBoxV = null;
    target.emptyTextV = null;
    target.emptyImageV = null;

    this.target = null;
  }
}
