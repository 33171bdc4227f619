/*
 * Binds the eleven fields of ThreadItemDataView to views found by id in the source layout. Each
 * lookup is required, so a missing or wrongly typed view fails at bind time. unbind nulls every
 * field and then the target, and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class ThreadItemDataView_ViewBinding<T extends ThreadItemDataView> implements Unbinder {
  protected T target;

  @UiThread
  public ThreadItemDataView_ViewBinding(T target, View source) {
    this.target = target;

    // The title and time ids come from the core module's R, which is the one imported here; the
    // rest name the app's R explicitly.
    target.titleV = (TextView) Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.picV = (FrescoImageView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    target.pic1V = (FrescoImageView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    target.pic2V = (FrescoImageView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic2, "field 'pic2V'", FrescoImageView.class);
    target.pic3V = (FrescoImageView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic3, "field 'pic3V'", FrescoImageView.class);
    target.headV = (FrescoImageView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = (TextView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
    target.clickV = (TextView) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.click, "field 'clickV'", TextView.class);
    target.timeV = (TextView) Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    target.picBox = (LinearLayout) Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_box, "field 'picBox'", LinearLayout.class);
    // The row layout is bound as a plain View, and no click listener is attached here; its press
    // effect comes from the proxy's touchAlpha call.
    target.threadItemLayoutV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.thread_item_layout, "field 'threadItemLayoutV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing the target at the end is what makes a repeated unbind detectable here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.picV = null;
    target.pic1V = null;
    target.pic2V = null;
    target.pic3V = null;
    target.headV = null;
    target.nameV = null;
    target.clickV = null;
    target.timeV = null;
    target.picBox = null;
    target.threadItemLayoutV = null;

    this.target = null;
  }
}
