/*
 * Binds ShowAllTopicDataView's fields to views in the layout that the data view passed in, and
 * routes taps on item_view to its onClick. Each findRequiredViewAsType lookup throws if its id is
 * missing or the view has a different type, so the layout must contain every id used here. The
 * arrays are built in the order 1, 2, 3; the data view uses that order to pair layouts,
 * thumbnails, play markers and tags by index. unbind reverses all of this and can only be called
 * once.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowAllTopicDataView_ViewBinding<T extends ShowAllTopicDataView> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so that unbind can remove its click listener.
   */
  private View view2131231677;

  @UiThread
  public ShowAllTopicDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.infoV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.info, "field 'infoV'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'picLayout'", LinearLayout.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.item_view, "method 'onClick'");
    view2131231677 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched, then calls the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.iconTopics = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.icon_topic1, "field 'iconTopics'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.icon_topic2, "field 'iconTopics'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.icon_topic3, "field 'iconTopics'", FrescoImageView.class));
    target.picLayoutSinglePlays = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play1, "field 'picLayoutSinglePlays'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play2, "field 'picLayoutSinglePlays'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play3, "field 'picLayoutSinglePlays'", ImageView.class));
    target.tags = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tags'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tags'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tag3, "field 'tags'", TextView.class));
    target.layouts = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layouts'", RelativeLayout.class));
  }

  /**
   * A second call throws, because the first call sets target to null. Clearing the fields and the
   * listener means the views no longer refer to the data view.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameV = null;
    target.infoV = null;
    target.picLayout = null;
    target.level = null;
    target.iconTopics = null;
    target.picLayoutSinglePlays = null;
    target.tags = null;
    target.layouts = null;

    view2131231677.setOnClickListener(null);
    view2131231677 = null;

    this.target = null;
  }
}
