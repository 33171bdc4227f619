/*
 * Fills ShowDetailSecondEmptyDataView's three view fields from a source view and clears them on
 * unbind. A missing id or a wrong view type makes the constructor throw, and a second unbind
 * throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowDetailSecondEmptyDataView_ViewBinding<T extends ShowDetailSecondEmptyDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ShowDetailSecondEmptyDataView_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyBoxV = Utils.findRequiredView(source, R.id.second_empty, "field 'emptyBoxV'");
    target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'emptyTextV'", TextView.class);
    target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.second_empty_image, "field 'emptyImageV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null once unbind has run, so this check stops a repeat call before it touches the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyBoxV = null;
    target.emptyTextV = null;
    target.emptyImageV = null;

    // Cleared last, so the check above catches the next unbind call.
    this.target = null;
  }
}
