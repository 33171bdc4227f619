/*
 * ButterKnife binder that fills IndexRunIntoSbPopwindow's view fields and its white color from the
 * inflated source. It routes the text view and the close view to textClick and closeClick through
 * debouncing listeners. unbind nulls those fields and listeners and may succeed only once.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class IndexRunIntoSbPopwindow_ViewBinding<T extends IndexRunIntoSbPopwindow> implements Unbinder {
  protected T target;

  private View view2131232656;

  private View view2131231134;

  @UiThread
  public IndexRunIntoSbPopwindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if its id is missing from source, so the layout must contain
    // all of these ids.
    target.layoutPopuV = Utils.findRequiredView(source, R.id.layout_popu, "field 'layoutPopuV'");
    target.picV = Utils.findRequiredViewAsType(source, R.id.img, "field 'picV'", ImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
    target.connectV = Utils.findRequiredViewAsType(source, R.id.connect, "field 'connectV'", TextView.class);
    // The text view is both a field and a click target. It is found once untyped, then cast to
    // TextView, and castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.text, "field 'textV' and method 'textClick'");
    target.textV = Utils.castView(view, R.id.text, "field 'textV'", TextView.class);
    view2131232656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'closeClick'");
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
    // The color is resolved against the theme of the source view's context.
    Context context = source.getContext();
    target.white = Utils.getColor(context.getResources(), context.getTheme(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these are nulled, the popup's view fields must not be used again.
    target.layoutPopuV = null;
    target.picV = null;
    target.titleV = null;
    target.connectV = null;
    target.textV = null;

    view2131232656.setOnClickListener(null);
    view2131232656 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;

    this.target = null;
  }
}
