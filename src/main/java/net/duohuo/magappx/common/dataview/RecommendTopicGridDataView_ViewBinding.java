/*
 * Binds a RecommendTopicGridDataView to its layout. The constructor gives the three topic labels
 * and the topic_more view debounced click listeners that forward to the target, and it fills the
 * target's label and image arrays by id. The four clicked views are kept in fields so that unbind
 * can detach their listeners. unbind clears the target's arrays, removes the listeners and drops
 * the target, and throws IllegalStateException on a second call.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class RecommendTopicGridDataView_ViewBinding<T extends RecommendTopicGridDataView> implements Unbinder {
  protected T target;

  /**
   * The four view fields hold topic1, topic2, topic3 and topic_more so that their listeners can be
   * removed in unbind.
   */
  private View view2131232782;

  private View view2131232784;

  private View view2131232786;

  private View view2131232795;

  @UiThread
  public RecommendTopicGridDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All three labels share topicClick, and p0 passes along the clicked view so that the handler
    // can read that slot's tag.
    view = Utils.findRequiredView(source, R.id.topic1, "method 'topicClick'");
    view2131232782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic2, "method 'topicClick'");
    view2131232784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic3, "method 'topicClick'");
    view2131232786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicClick(p0);
      }
    });
    // topic_more takes no argument because its handler needs only the target's current data.
    view = Utils.findRequiredView(source, R.id.topic_more, "method 'topicMoreClick'");
    view2131232795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicMoreClick();
      }
    });
    // topic1 to topic3 are looked up again here. The TextViews in topicVs are therefore the same
    // views that carry the click listeners, and the tags set on them reach topicClick.
    target.topicVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.topic1, "field 'topicVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.topic2, "field 'topicVs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.topic3, "field 'topicVs'", TextView.class));
    target.topicImgVs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.topic1_img, "field 'topicImgVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.topic2_img, "field 'topicImgVs'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.topic3_img, "field 'topicImgVs'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so the call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicVs = null;
    target.topicImgVs = null;

    // Detaching each listener breaks the link from the view back to the target.
    view2131232782.setOnClickListener(null);
    view2131232782 = null;
    view2131232784.setOnClickListener(null);
    view2131232784 = null;
    view2131232786.setOnClickListener(null);
    view2131232786 = null;
    view2131232795.setOnClickListener(null);
    view2131232795 = null;

    this.target = null;
  }
}
