/*
 * Binds the six view fields of one RecommentBox item from its inflated root view by id, and nulls
 * them all again on unbind. Each lookup is required and type-checked. The box constructor calls
 * ButterKnife.bind, which reaches this class, before it uses any field. unbind works only once: a
 * second call finds target null and throws IllegalStateException.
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

public class ShowListHeadDataView$RecommentBox_ViewBinding<T extends ShowListHeadDataView.RecommentBox> implements Unbinder {
  protected T target;

  @UiThread
  public ShowListHeadDataView$RecommentBox_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails immediately, naming the field in its message, if the item layout
    // lacks the id or the view has another type.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.zanV = Utils.findRequiredViewAsType(source, R.id.zan, "field 'zanV'", ImageView.class);
    target.playV = Utils.findRequiredViewAsType(source, R.id.play, "field 'playV'", ImageView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.icon_play, "field 'iconPlay'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.nameV = null;
    target.zanV = null;
    target.playV = null;
    target.iconPlay = null;
    target.tag = null;

    // Clearing target is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
