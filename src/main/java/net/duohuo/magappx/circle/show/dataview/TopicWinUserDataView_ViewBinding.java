/*
 * Attaches a TopicWinUserDataView to its layout. The constructor looks up seven required views and
 * makes the box both a field and the click target for headClick. unbind nulls those fields,
 * detaches the box listener and throws on a second call.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class TopicWinUserDataView_ViewBinding<T extends TopicWinUserDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the box view so that unbind can still remove its click listener after boxV is cleared.
   */
  private View view2131230944;

  @UiThread
  public TopicWinUserDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One required lookup supplies both the boxV field and the debounced headClick listener, and
    // castView checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.box, "field 'boxV' and method 'headClick'");
    target.boxV = Utils.castView(view, R.id.box, "field 'boxV'", LinearLayout.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headClick();
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", net.duohuo.core.fresco.FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", net.duohuo.core.fresco.FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.remarkV = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remarkV'", TextView.class);
    // level and medal are bound as SimpleDraweeView, not FrescoImageView.
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.boxV = null;
    target.head = null;
    target.headTag = null;
    target.nameV = null;
    target.remarkV = null;
    target.levelV = null;
    target.medalV = null;

    // The listener is cleared through the kept reference, because target.boxV is already null at
    // this point.
    view2131230944.setOnClickListener(null);
    view2131230944 = null;

    this.target = null;
  }
}
