/*
 * Binds a FroumDataViewStyleWeiBo item to its layout. The constructor looks up each required child
 * of source by id, stores typed references in the target's fields, and attaches debounced click
 * listeners. Ten of those listeners forward to target.click(View); the one on the more button
 * calls moreClick(). Every view that gets a listener is also kept in a private field so that
 * unbind can detach it later. The constructor must run before unbind, and unbind can succeed only
 * once because it leaves target null.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * The bound type is generic so that any subclass of FroumDataViewStyleWeiBo can reuse the same
 * lookups against the same field names.
 */
public class FroumDataViewStyleWeiBo_ViewBinding<T extends FroumDataViewStyleWeiBo> implements Unbinder {
  /**
   * Captured by every listener and read by unbind, where null means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Each private View field below holds one view that received a listener, kept only so unbind can
   * remove that listener; several of these views are also stored on target.
   */
  private View view2131231527;

  private View view2131232149;

  private View view2131232169;

  private View view2131232137;

  private View view2131232139;

  private View view2131232141;

  private View view2131232506;

  private View view2131231156;

  private View view2131232698;

  private View view2131231914;

  private View view2131232771;

  @UiThread
  public FroumDataViewStyleWeiBo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is first found as a plain View so that the same reference can be cast into the
    // field, saved for unbind, and given a listener; lookups that only fill a field use
    // findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.head, "field 'headV' and method 'click'");
    target.headV = Utils.castView(view, R.id.head, "field 'headV'", FrescoImageView.class);
    view2131231527 = view;
    // DebouncingOnClickListener drops a rapid repeated click, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Ten views share this one handler, so the View argument passed through is the only way
        // target.click can tell which one was tapped.
        target.click(p0);
      }
    });
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    // The time and title ids come from net.duohuo.core.R rather than the app's R, so the inflated
    // layout must use the core module's ids for these two views.
    target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_box, "field 'layoutPicBoxV' and method 'click'");
    target.layoutPicBoxV = Utils.castView(view, R.id.pic_box, "field 'layoutPicBoxV'", LinearLayout.class);
    view2131232149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_layout_single_pic, "field 'bigPicV' and method 'click'");
    target.bigPicV = Utils.castView(view, R.id.pic_layout_single_pic, "field 'bigPicV'", FrescoImageView.class);
    view2131232169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.picBoxV = Utils.findRequiredViewAsType(source, R.id.pic_layout_picboxs, "field 'picBoxV'", LinearLayout.class);
    // These four play icons are only stored on target; they get no listener and have no private
    // field here.
    target.imageViewV = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'imageViewV'", ImageView.class);
    target.imageView1V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_1, "field 'imageView1V'", ImageView.class);
    target.imageView2V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_2, "field 'imageView2V'", ImageView.class);
    target.imageView3V = Utils.findRequiredViewAsType(source, R.id.pic_layout_single_play_3, "field 'imageView3V'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pic1, "field 'pic1V' and method 'click'");
    target.pic1V = Utils.castView(view, R.id.pic1, "field 'pic1V'", FrescoImageView.class);
    view2131232137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic2, "field 'pic2V' and method 'click'");
    target.pic2V = Utils.castView(view, R.id.pic2, "field 'pic2V'", FrescoImageView.class);
    view2131232139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic3, "field 'pic3V' and method 'click'");
    target.pic3V = Utils.castView(view, R.id.pic3, "field 'pic3V'", FrescoImageView.class);
    view2131232141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.clickNumberV = Utils.findRequiredViewAsType(source, R.id.click_number, "field 'clickNumberV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'shareV' and method 'click'");
    target.shareV = Utils.castView(view, R.id.share, "field 'shareV'", LinearLayout.class);
    view2131232506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'click'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", LinearLayout.class);
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thumbs_up, "field 'thumbsUp' and method 'click'");
    target.thumbsUp = Utils.castView(view, R.id.thumbs_up, "field 'thumbsUp'", LinearLayout.class);
    view2131232698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.zanV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'zanV'", ImageView.class);
    target.numnberZan = Utils.findRequiredViewAsType(source, R.id.pic_zan, "field 'numnberZan'", TextView.class);
    // The more view fills no field on target and is kept only in view2131231914; its handler takes
    // no argument, unlike click.
    view = Utils.findRequiredView(source, R.id.more, "method 'moreClick'");
    view2131231914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick();
      }
    });
    // The top view also comes from the core module's R, and it is bound only to attach the shared
    // click handler.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.top, "method 'click'");
    view2131232771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so that the null check and the field clearing below all work on the
    // same reference.
    T target = this.target;
    // A second unbind, or an unbind after target was cleared, fails here instead of hitting null
    // views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field the constructor set, so the target no longer holds references into
    // the layout.
    target.headV = null;
    target.headTag = null;
    target.timeV = null;
    target.titleV = null;
    target.layoutPicBoxV = null;
    target.bigPicV = null;
    target.picBoxV = null;
    target.imageViewV = null;
    target.imageView1V = null;
    target.imageView2V = null;
    target.imageView3V = null;
    target.pic1V = null;
    target.pic2V = null;
    target.pic3V = null;
    target.clickNumberV = null;
    target.shareV = null;
    target.comment = null;
    target.thumbsUp = null;
    target.zanV = null;
    target.numnberZan = null;

    // Each listener is removed before its field is nulled, because the listener captures target
    // and would otherwise keep it reachable through the view.
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
    view2131232149.setOnClickListener(null);
    view2131232149 = null;
    view2131232169.setOnClickListener(null);
    view2131232169 = null;
    view2131232137.setOnClickListener(null);
    view2131232137 = null;
    view2131232139.setOnClickListener(null);
    view2131232139 = null;
    view2131232141.setOnClickListener(null);
    view2131232141 = null;
    view2131232506.setOnClickListener(null);
    view2131232506 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131232698.setOnClickListener(null);
    view2131232698 = null;
    view2131231914.setOnClickListener(null);
    view2131231914 = null;
    view2131232771.setOnClickListener(null);
    view2131232771 = null;

    // Clearing target last is what makes any later unbind throw at the check above.
    this.target = null;
  }
}
