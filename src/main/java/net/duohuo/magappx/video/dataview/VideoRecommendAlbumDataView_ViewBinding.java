/*
 * Sets the RecyclerView field of VideoRecommendAlbumDataView from source and wires the all button
 * to toAllVideoAlbum through a debouncing listener. unbind nulls the field, removes that listener
 * and clears the target, and throws if it was already cleared.
 */
package net.duohuo.magappx.video.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoRecommendAlbumDataView_ViewBinding<T extends VideoRecommendAlbumDataView> implements Unbinder {
  protected T target;

  /**
   * Keeps the all button so unbind can remove its click listener.
   */
  private View view2131230817;

  @UiThread
  public VideoRecommendAlbumDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The all button is bound only as a click target; no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.all, "method 'toAllVideoAlbum'");
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllVideoAlbum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;

    view2131230817.setOnClickListener(null);
    view2131230817 = null;

    this.target = null;
  }
}
