/*
 * Connects the fields of a SubjectListHeadDataView to a layout root, wires the arrow's click to
 * moreClick and resolves the grey colour from the current theme. The arrow view is kept in
 * moreView so unbind can detach its listener after clearing the target's fields.
 */
package net.duohuo.magappx.info.dataview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class SubjectListHeadDataView_ViewBinding<T extends SubjectListHeadDataView> implements Unbinder {
  protected T target;

  private View moreView;

  @UiThread
  public SubjectListHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    View view;
    // One lookup serves both the moreV field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'moreClick'");
    target.moreV = Utils.castView(view, R.id.more, "field 'moreV'", ImageView.class);
    moreView = view;
    // DebouncingOnClickListener ignores further clicks that arrive within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.moreClick();
      }
    });
    Context context = source.getContext();
    // The colour is resolved against the source's theme and stored as an int.
    target.grey_dark = Utils.getColor(context.getResources(), context.getTheme(), R.color.grey_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picV = null;
    target.desV = null;
    target.moreV = null;

    // Removing the listener drops the reference to target that the anonymous class holds.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
