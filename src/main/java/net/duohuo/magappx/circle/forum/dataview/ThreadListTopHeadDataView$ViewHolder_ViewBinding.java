/*
 * Wires the two row views of a ThreadListTopHeadDataView.ViewHolder through ButterKnife. The
 * constructor finds them by id in the inflated row and stores them on the holder. unbind clears
 * them and drops the holder.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ThreadListTopHeadDataView$ViewHolder_ViewBinding<T extends ThreadListTopHeadDataView.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ThreadListTopHeadDataView$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.lineV = null;

    this.target = null;
  }
}
