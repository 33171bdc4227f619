// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.membermakefriends.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

/**
 * Binds the pic and name views of a MeetLikeViewHolder found under source, and sends taps on the
 * picture to its itemClick; unbind undoes this once.
 */
public class MeetLikeViewHolder_ViewBinding<T extends MeetLikeViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the picture view after the target's
   * fields are cleared.
   */
  private View view2131231709;

  @UiThread
  public MeetLikeViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic, "field 'picV' and method 'itemClick'");
    target.picV = Utils.castView(view, R.id.pic, "field 'picV'", FrescoImageView.class);
    view2131231709 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches itemClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick();
      }
    });
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be undone only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.nameV = null;

    view2131231709.setOnClickListener(null);
    view2131231709 = null;

    this.target = null;
  }
}
