/*
 * Butter Knife binding for BCInfoDataView. It looks up each annotated view by id in the source
 * view, assigns it to the target's fields, and routes clicks on the box view to infoItemClick.
 * unbind reverses this by nulling the fields and detaching the listener, and it can run only once
 * per binding.
 */
package net.duohuo.magappx.info.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BCInfoDataView_ViewBinding<T extends BCInfoDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the box view so unbind can remove the click listener it was given.
   */
  private View view2131230944;

  @UiThread
  public BCInfoDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain every bound view.
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", FrescoImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.fromV = Utils.findRequiredViewAsType(source, R.id.from, "field 'fromV'", TextView.class);
    target.clickV = Utils.findRequiredViewAsType(source, R.id.click, "field 'clickV'", TextView.class);
    // The box is looked up once as a plain View and then cast, so the same instance serves both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.box, "field 'boxV' and method 'infoItemClick'");
    target.boxV = Utils.castView(view, R.id.box, "field 'boxV'", LinearLayout.class);
    view2131230944 = view;
    // The debouncing listener drops a repeat click that arrives right after one it just handled,
    // so a quick double tap calls infoItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoItemClick(p0);
      }
    });
    // picBoxV is declared as a plain View, so no cast is needed.
    target.picBoxV = Utils.findRequiredView(source, R.id.bancheng_pic_box, "field 'picBoxV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagV = null;
    target.titleV = null;
    target.fromV = null;
    target.clickV = null;
    target.boxV = null;
    target.picBoxV = null;

    view2131230944.setOnClickListener(null);
    view2131230944 = null;

    this.target = null;
  }
}
