/*
 * Binds PurchasedColumnActivity's views and sends clicks on both tab labels to columnListClick
 * through debounced listeners. unbind nulls the fields and detaches those listeners, and it throws
 * if called twice.
 */
package net.duohuo.magappx.specialcolumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class PurchasedColumnActivity_ViewBinding<T extends PurchasedColumnActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View columnAlbumView;

  private View columnSingleView;

  @UiThread
  public PurchasedColumnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.naviBoxV = Utils.findRequiredView(source, R.id.navi_box, "field 'naviBoxV'");
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.column_album, "field 'columnAlbumV' and method 'columnListClick'");
    target.columnAlbumV = Utils.castView(view, R.id.column_album, "field 'columnAlbumV'", TextView.class);
    columnAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so columnListClick can tell the two tabs apart by id.
        target.columnListClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.column_single, "field 'columnSingleV' and method 'columnListClick'");
    target.columnSingleV = Utils.castView(view, R.id.column_single, "field 'columnSingleV'", TextView.class);
    columnSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.columnListClick(p0);
      }
    });
    // The pager has no click binding, so it needs no stored reference for unbind.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.naviBoxV = null;
    target.columnAlbumV = null;
    target.columnSingleV = null;
    target.viewPager = null;

    // Listeners are detached before the references are dropped, so the tab views no longer reach
    // the target.
    columnAlbumView.setOnClickListener(null);
    columnAlbumView = null;
    columnSingleView.setOnClickListener(null);
    columnSingleView = null;

    this.target = null;
  }
}
