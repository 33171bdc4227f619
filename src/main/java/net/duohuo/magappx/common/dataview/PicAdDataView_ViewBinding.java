/*
 * Butter Knife binding for PicAdDataView. It assigns the four content views and the ad layout, and
 * it attaches a debounced click listener that forwards to picAdLayoutV. unbind() clears the fields
 * and detaches the listener, and it throws if bindings were already cleared.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class PicAdDataView_ViewBinding<T extends PicAdDataView> implements Unbinder {
  protected T target;

  private View picAdLayoutClickView;

  @UiThread
  public PicAdDataView_ViewBinding(final T target, View source) {
    this.target = target;

    // The title id comes from the core library's resources and the other ids from the app's,
    // matching the field annotations.
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.tagV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.tag, "field 'tagV'", FrescoImageView.class);
    target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
    target.mainTitleV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.mainTitle, "field 'mainTitleV'", TextView.class);
    // source is reassigned here, so from this line on it refers to the ad layout, not the root.
    source = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_ad_layout, "field 'picAdLayoutV' and method 'picAdLayoutV'");
    target.picAdLayoutV = source;
    // Kept so unbind() can remove the click listener from this exact view.
    picAdLayoutClickView = source;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks before forwarding to the
    // target.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picAdLayoutV(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.tagV = null;
    target.picV = null;
    target.mainTitleV = null;
    target.picAdLayoutV = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the target.
    picAdLayoutClickView.setOnClickListener(null);
    picAdLayoutClickView = null;

    this.target = null;
  }
}
