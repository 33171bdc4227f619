/*
 * Binds a ShowCommentDetailActivity to its layout through ButterKnife. The constructor finds the
 * list, the head image and the comment text view under the source view and stores them in the
 * target's fields. It also sends clicks on the comment view to target.commentClick through a
 * debouncing listener. unbind nulls those fields, removes the click listener and clears target, so
 * a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class ShowCommentDetailActivity_ViewBinding<T extends ShowCommentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the comment view apart from the target's field, so unbind can still detach the listener
   * after commentV has been nulled.
   */
  private View view2131297676;

  @UiThread
  public ShowCommentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    // The description string names both the field and the method, so the error raised for a
    // missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.comment, "field 'commentV' and method 'commentClick'");
    target.commentV = Utils.castView(view, R.id.comment, "field 'commentV'", TextView.class);
    view2131297676 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.headV = null;
    target.commentV = null;

    view2131297676.setOnClickListener(null);
    view2131297676 = null;

    this.target = null;
  }
}
