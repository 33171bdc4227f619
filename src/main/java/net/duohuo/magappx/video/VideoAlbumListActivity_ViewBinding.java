/*
 * Butter Knife binder that writes the list view found in the root view into
 * VideoAlbumListActivity. On unbind it clears that field and its own target.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class VideoAlbumListActivity_ViewBinding<T extends VideoAlbumListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoAlbumListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the listview id is absent or is not a MagListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
