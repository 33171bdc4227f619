/*
 * Binds the five views of one RecommentBox row by id and clears them again on unbind. Missing or
 * wrongly typed views throw while the binding is being built.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowIndexListHeadDataView$RecommentBox_ViewBinding<T extends ShowIndexListHeadDataView.RecommentBox> implements Unbinder {
  protected T target;

  @UiThread
  public ShowIndexListHeadDataView$RecommentBox_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both presence and class, for example pic must be a FrescoImageView.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.zanV = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zanV'", ImageView.class);
    target.playV = Utils.findRequiredViewAsType(source, R.id.play, "field 'playV'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  /**
   * Nulls the five fields and then the target, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.picV = null;
    target.nameV = null;
    target.zanV = null;
    target.playV = null;
    target.tag = null;

    this.target = null;
  }
}
