/*
 * Connects a ShowIndexListHeadDataView to its inflated layout. The constructor looks up every
 * required child by id, writes it into the target's fields and wires two debounced click handlers.
 * unbind reverses all of it. The two clickable views are kept in private fields because unbind
 * needs them to detach listeners after the target's own references are nulled. A second unbind
 * finds target null and throws IllegalStateException.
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

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowIndexListHeadDataView_ViewBinding<T extends ShowIndexListHeadDataView> implements Unbinder {
  protected T target;

  private View topicMoreClickView;

  private View toHotClickView;

  @UiThread
  public ShowIndexListHeadDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.topicTopLineV = Utils.findRequiredView(source, R.id.topic_top_line, "field 'topicTopLineV'");
    View view;
    // The same topic_more view is both the topicMoreV field and the click source for
    // topicMoreClick, so it is stored twice.
    view = Utils.findRequiredView(source, R.id.topic_more, "field 'topicMoreV' and method 'topicMoreClick'");
    target.topicMoreV = view;
    topicMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicMoreClick(p0);
      }
    });
    target.topicBox = Utils.findRequiredViewAsType(source, R.id.topic_box, "field 'topicBox'", LinearLayout.class);
    target.recommentsLine = Utils.findRequiredViewAsType(source, R.id.recomments, "field 'recommentsLine'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // to_hot is bound only for its click, and no target field holds it, so toHotClickView is the
    // only reference unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.to_hot, "method 'toHot'");
    toHotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHot();
      }
    });


    // The three topic labels and the three topic images are each gathered into an array in the
    // order 1, 2, 3, so index 0 of topicsV lines up with index 0 of topicsImgV.
    target.topicsV = Utils.arrayOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.topic1, "field 'topicsV'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.topic2, "field 'topicsV'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.topic3, "field 'topicsV'", TextView.class)
        );

    target.topicsImgV = Utils.arrayOf(
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.topic1_img, "field 'topicsImgV'", FrescoImageView.class),
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.topic2_img, "field 'topicsImgV'", FrescoImageView.class),
        Utils.<FrescoImageView>findRequiredViewAsType(source, R.id.topic3_img, "field 'topicsImgV'", FrescoImageView.class)
        );
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicTopLineV = null;
    target.topicMoreV = null;
    target.topicBox = null;
    target.recommentsLine = null;
    target.layout = null;
    target.viewLine = null;
    target.topicsV = null;
    target.topicsImgV = null;

    // Listeners are cleared on the saved views so the removed handlers no longer reach the target
    // after unbinding.
    topicMoreClickView.setOnClickListener(null);
    topicMoreClickView = null;
    toHotClickView.setOnClickListener(null);
    toHotClickView = null;

    this.target = null;
  }
}
