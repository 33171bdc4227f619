/*
 * Looks up each view the card holder uses in the inflated item view and stores it in the holder's
 * fields. unbind clears those fields again. Each lookup passes a quoted field name, which is used
 * in the error raised when a required view is missing or has the wrong type.
 */
package net.duohuo.magappx.video.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Keeps the bound holder in target until unbind, which makes the binding single-use.
 */
public class ShortVideoViewHolder_ViewBinding<T extends ShortVideoViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShortVideoViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.playV = Utils.findRequiredView(source, R.id.icon_play, "field 'playV'");
    // The content text and several other ids come from the core module's R, not the app's.
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    target.layoutV = Utils.findRequiredView(source, R.id.layout, "field 'layoutV'");
    target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", TextView.class);
    target.applaudV = Utils.findRequiredViewAsType(source, R.id.applaud_layout, "field 'applaudV'", LinearLayout.class);
    target.applaudIconV = Utils.findRequiredViewAsType(source, R.id.applaud_icon, "field 'applaudIconV'", ImageView.class);
    target.headTagV = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTagV'", FrescoImageView.class);
    target.contentLayoutV = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayoutV'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.playV = null;
    target.contentV = null;
    target.headV = null;
    target.nameV = null;
    target.clickV = null;
    target.layoutV = null;
    target.numV = null;
    target.applaudV = null;
    target.applaudIconV = null;
    target.headTagV = null;
    target.contentLayoutV = null;

    this.target = null;
  }
}
