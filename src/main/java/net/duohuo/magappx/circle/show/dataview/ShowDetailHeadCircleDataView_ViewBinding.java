/*
 * Connects ShowDetailHeadCircleDataView's icon, title, description and card views to the inflated
 * layout by id and type. It also routes taps on the item view to moreClick through a debouncing
 * listener. The title comes from the core module's R class rather than the app's. unbind nulls
 * those fields, detaches the click listener and drops the target, and calling it again throws
 * IllegalStateException.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowDetailHeadCircleDataView_ViewBinding<T extends ShowDetailHeadCircleDataView> implements Unbinder {
  protected T target;

  /**
   * Keeps the tapped item view so unbind can remove its listener.
   */
  private View view2131231660;

  @UiThread
  public ShowDetailHeadCircleDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", FrescoImageView.class);
    // This id belongs to the core library's resources, so the layout must use that title id for
    // the lookup to succeed.
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.connectV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connectV'", TextView.class);
    target.boxV = Utils.findRequiredView(source, R.id.circle_box, "field 'boxV'");
    // The click target is the item view, not the card box, so taps are handled only if the item id
    // exists in the layout; if it is missing, construction fails.
    view = Utils.findRequiredView(source, R.id.item, "method 'moreClick'");
    view2131231660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pic = null;
    target.titleV = null;
    target.connectV = null;
    target.boxV = null;

    // Removing the listener drops the anonymous listener's reference to target along with the
    // stored view.
    view2131231660.setOnClickListener(null);
    view2131231660 = null;

    this.target = null;
  }
}
