/*
 * Butter Knife binding for InfoDataView. It finds each annotated view by id in the source view,
 * checks its type and assigns it to the target field. The box1, box2 and video_box views are kept
 * and given debouncing click listeners that all call the same infoItemClick. unbind nulls every
 * field, detaches the three listeners and clears target, so it can run only once.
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

public class InfoDataView_ViewBinding<T extends InfoDataView> implements Unbinder {
  protected T target;

  /**
   * This and the next two fields hold box1, box2 and video_box, the views given listeners, so
   * unbind can detach them.
   */
  private View view2131230945;

  private View view2131230946;

  private View view2131232945;

  @UiThread
  public InfoDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has a different type, so
    // the layout must contain all of these views.
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.title1V = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1V'", TextView.class);
    target.time1V = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1V'", TextView.class);
    target.click1V = Utils.findRequiredViewAsType(source, R.id.click1, "field 'click1V'", TextView.class);
    target.tag1V = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1V'", FrescoImageView.class);
    target.tag2V = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'tag2V'", FrescoImageView.class);
    // box1 is found once as a View and then cast, so the field and the listener share one
    // instance; box2 and video_box follow the same pattern.
    view = Utils.findRequiredView(source, R.id.box1, "field 'box1V' and method 'infoItemClick'");
    target.box1V = Utils.castView(view, R.id.box1, "field 'box1V'", LinearLayout.class);
    view2131230945 = view;
    // The debouncing listener drops a repeat click right after a handled one, so a double tap
    // saves records and opens the link once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoItemClick(p0);
      }
    });
    target.title2V = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2V'", TextView.class);
    target.picboxs = Utils.findRequiredViewAsType(source, R.id.picboxs, "field 'picboxs'", LinearLayout.class);
    target.time2V = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2V'", TextView.class);
    target.click2V = Utils.findRequiredViewAsType(source, R.id.click2, "field 'click2V'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box2, "field 'box2V' and method 'infoItemClick'");
    target.box2V = Utils.castView(view, R.id.box2, "field 'box2V'", LinearLayout.class);
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoItemClick(p0);
      }
    });
    target.pic1V = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    target.pic2V = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2V'", FrescoImageView.class);
    target.pic3V = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3V'", FrescoImageView.class);
    target.picBigV = Utils.findRequiredViewAsType(source, R.id.picBig, "field 'picBigV'", FrescoImageView.class);
    // infoLayoutV is declared as a plain View, so it is bound without a type check or cast.
    target.infoLayoutV = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayoutV'");
    target.videoCoverV = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCoverV'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.video_box, "field 'videoBoxV' and method 'infoItemClick'");
    // videoBoxV is also a plain View, so the found view is assigned directly.
    target.videoBoxV = view;
    view2131232945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoItemClick(p0);
      }
    });
    target.videoFromV = Utils.findRequiredViewAsType(source, R.id.video_from, "field 'videoFromV'", TextView.class);
    target.videoTimeV = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTimeV'", TextView.class);
    target.videoTitleV = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleV'", TextView.class);
    target.videoPublistTimeV = Utils.findRequiredViewAsType(source, R.id.video_publish_time, "field 'videoPublistTimeV'", TextView.class);
    target.videoLabelV = Utils.findRequiredViewAsType(source, R.id.video_label, "field 'videoLabelV'", FrescoImageView.class);
    target.picLeftV = Utils.findRequiredViewAsType(source, R.id.pic_left, "field 'picLeftV'", FrescoImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.title1V = null;
    target.time1V = null;
    target.click1V = null;
    target.tag1V = null;
    target.tag2V = null;
    target.box1V = null;
    target.title2V = null;
    target.picboxs = null;
    target.time2V = null;
    target.click2V = null;
    target.box2V = null;
    target.pic1V = null;
    target.pic2V = null;
    target.pic3V = null;
    target.picBigV = null;
    target.infoLayoutV = null;
    target.videoCoverV = null;
    target.videoBoxV = null;
    target.videoFromV = null;
    target.videoTimeV = null;
    target.videoTitleV = null;
    target.videoPublistTimeV = null;
    target.videoLabelV = null;
    target.picLeftV = null;

    // Removing the listeners drops the anonymous classes that reference the target, so the views
    // no longer hold on to it.
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131232945.setOnClickListener(null);
    view2131232945 = null;

    this.target = null;
  }
}
