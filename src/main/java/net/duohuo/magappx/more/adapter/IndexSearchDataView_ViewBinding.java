// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.more.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

/**
 * Finds the four picture boxes, pictures and name texts of an IndexSearchDataView under source as
 * three arrays, and sends taps on the more box to moreViewClick.
 */
public class IndexSearchDataView_ViewBinding<T extends IndexSearchDataView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the more box after the target's arrays
   * are cleared.
   */
  private View view2131231556;

  @UiThread
  public IndexSearchDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and its message names what the view
    // was for. Every id listed here must therefore exist under source.
    view = Utils.findRequiredView(source, R.id.more_view_box, "method 'moreViewClick'");
    view2131231556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreViewClick();
      }
    });
    // Each array follows the ids 1 to 4 in order, so index i of picBoxV, imageView and textView
    // all belong to the same entry.
    target.picBoxV = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.pic_box1, "field 'picBoxV'"), 
        Utils.findRequiredView(source, R.id.pic_box2, "field 'picBoxV'"), 
        Utils.findRequiredView(source, R.id.pic_box3, "field 'picBoxV'"), 
        Utils.findRequiredView(source, R.id.pic_box4, "field 'picBoxV'"));
    target.imageView = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic1, "field 'imageView'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic2, "field 'imageView'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic3, "field 'imageView'", FrescoImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.pic4, "field 'imageView'", FrescoImageView.class));
    target.textView = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.name1, "field 'textView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.name2, "field 'textView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.name3, "field 'textView'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.name4, "field 'textView'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picBoxV = null;
    target.imageView = null;
    target.textView = null;

    // The listener is removed from the kept view, which breaks the view's reference to the target
    // through the anonymous listener.
    view2131231556.setOnClickListener(null);
    view2131231556 = null;

    this.target = null;
  }
}
