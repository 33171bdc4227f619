/*
 * Assigns ShowHotCommentDataView's three fields from the inflated layout and clears them on
 * unbind. Any missing id throws during construction.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowHotCommentDataView_ViewBinding<T extends ShowHotCommentDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ShowHotCommentDataView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so a comment_box that is not a
    // LinearLayout fails here.
    target.commentBoxV = Utils.findRequiredViewAsType(source, R.id.comment_box, "field 'commentBoxV'", LinearLayout.class);
    target.commentNaviV = Utils.findRequiredViewAsType(source, R.id.comment_navi, "field 'commentNaviV'", TextView.class);
    target.paddingV = Utils.findRequiredView(source, R.id.padding, "field 'paddingV'");
  }

  /**
   * Clears the three fields and the target; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.commentBoxV = null;
    target.commentNaviV = null;
    target.paddingV = null;

    this.target = null;
  }
}
