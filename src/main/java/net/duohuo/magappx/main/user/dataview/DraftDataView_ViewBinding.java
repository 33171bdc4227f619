/*
 * Connects DraftDataView to its inflated layout. The constructor looks up seven views by id and
 * stores them in the target's fields. The row layout gets a click listener for onLayoutClick and a
 * long-click listener for onLayoutLongClick. unbind nulls those fields, detaches both listeners
 * and clears target, so a second call throws.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class DraftDataView_ViewBinding<T extends DraftDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach both listeners from the row layout after the target's layoutV field
   * has already been nulled.
   */
  private View view2131231724;

  @UiThread
  public DraftDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.inforV = Utils.findRequiredViewAsType(source, R.id.infor, "field 'inforV'", TextView.class);
    // This id comes from the core library's R class rather than the app's, so the item layout must
    // use that id for the content text.
    target.contentV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.content, "field 'contentV'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    // One lookup serves three bindings: the layoutV field, the click handler and the long-click
    // handler.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layoutV', method 'onLayoutClick', and method 'onLayoutLongClick'");
    target.layoutV = view;
    view2131231724 = view;
    // Taps are debounced, so a quick double tap starts the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick(p0);
      }
    });
    // Long clicks are not debounced, and the boolean returned by onLayoutLongClick is passed
    // straight back to decide whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLayoutLongClick(p0);
      }
    });
    target.contentLayoutV = Utils.findRequiredView(source, R.id.contentlayout, "field 'contentLayoutV'");
    target.picNumV = Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumV'", TextView.class);
    target.piclayoutV = Utils.findRequiredView(source, R.id.piclayout, "field 'piclayoutV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inforV = null;
    target.contentV = null;
    target.picV = null;
    target.layoutV = null;
    target.contentLayoutV = null;
    target.picNumV = null;
    target.piclayoutV = null;

    // Both listeners must be removed here, because the layout would otherwise keep calling into a
    // target whose fields are now null.
    view2131231724.setOnClickListener(null);
    view2131231724.setOnLongClickListener(null);
    view2131231724 = null;

    this.target = null;
  }
}
