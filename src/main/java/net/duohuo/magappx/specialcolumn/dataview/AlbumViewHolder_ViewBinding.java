/*
 * Wires AlbumViewHolder's annotated fields to views in its inflated layout and routes taps on the
 * album box to albumBoxClick. The constructor looks up each required view and attaches a
 * debouncing click listener, keeping the box view so unbind can detach that listener. unbind nulls
 * the holder's fields and throws if called again.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AlbumViewHolder_ViewBinding<T extends AlbumViewHolder> implements Unbinder {
  protected T target;

  private View view2131230809;

  @UiThread
  public AlbumViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.albumCover = Utils.findRequiredViewAsType(source, R.id.album_cover, "field 'albumCover'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.album_box, "field 'albumBoxV' and method 'albumBoxClick'");
    target.albumBoxV = view;
    // Kept only so unbind can remove the listener installed below.
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.albumBoxClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.albumCover = null;
    target.titleV = null;
    target.albumBoxV = null;

    view2131230809.setOnClickListener(null);
    view2131230809 = null;

    this.target = null;
  }
}
