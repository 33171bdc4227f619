/*
 * ButterKnife-style binding for VideoPreviewActivity. The constructor looks up each required view
 * under source, assigns it to the activity's fields, and wires click listeners that call the
 * activity's handlers. Both filter views call filterClick and both music views call musicClick.
 * Every view with a listener is also kept in a private field so unbind can detach it. unbind
 * clears the activity's fields, then the listeners, then the target, so any later call to unbind
 * throws.
 */
package net.duohuo.magappx.video;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class VideoPreviewActivity_ViewBinding<T extends VideoPreviewActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  protected T target;

  /**
   * Each clickable view is held here, even ones with no activity field, so unbind can remove its
   * listener.
   */
  private View view2131231365;

  private View view2131231369;

  private View view2131231929;

  private View view2131231930;

  private View view2131232003;

  private View view2131230923;

  private View view2131231255;

  private View view2131231178;

  @UiThread
  public VideoPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or of another type. Views
    // without a click handler are not kept by the binding.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview_video, "field 'preview'", GLSurfaceView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", ImageView.class);
    // The same lookup fills the activity field and the private field, and gets the listener. The
    // others below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.next, "field 'nextV' and method 'nextClick'");
    target.nextV = view;
    view2131232003 = view;
    // Each click goes through ButterKnife's debouncing listener, which ignores a click that
    // arrives too soon after the previous one, and forwards to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    target.bottomItemV = Utils.findRequiredView(source, R.id.bottom_item, "field 'bottomItemV'");
    view = Utils.findRequiredView(source, R.id.filter_text, "field 'filterTextV' and method 'filterClick'");
    // castView checks that the found view is a TextView before assigning it to the typed field.
    target.filterTextV = Utils.castView(view, R.id.filter_text, "field 'filterTextV'", TextView.class);
    view2131231369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick();
      }
    });
    // A second view bound to filterClick, so tapping the text or the icon opens the same filter
    // pop-up.
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'fileterIconV' and method 'filterClick'");
    target.fileterIconV = view;
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick();
      }
    });
    target.rightItemV = Utils.findRequiredView(source, R.id.right_item, "field 'rightItemV'");
    view = Utils.findRequiredView(source, R.id.music_text, "field 'musicTextV' and method 'musicClick'");
    target.musicTextV = Utils.castView(view, R.id.music_text, "field 'musicTextV'", TextView.class);
    view2131231930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.musicClick();
      }
    });
    // A second view bound to musicClick, like the filter pair above.
    view = Utils.findRequiredView(source, R.id.music_icon, "field 'musicIconV' and method 'musicClick'");
    target.musicIconV = view;
    view2131231929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.musicClick();
      }
    });
    // The black, delete and concat views have no activity field; only this binding keeps them, for
    // their listeners.
    view = Utils.findRequiredView(source, R.id.black, "method 'blackClick'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_video, "method 'deleteVideoClick'");
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.concat, "method 'concatClick'");
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.concatClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field that the constructor set on the activity.
    target.preview = null;
    target.picV = null;
    target.nextV = null;
    target.bottomItemV = null;
    target.filterTextV = null;
    target.fileterIconV = null;
    target.rightItemV = null;
    target.musicTextV = null;
    target.musicIconV = null;

    // Detaches each listener before dropping the view, so a view that outlives the binding no
    // longer calls into the activity.
    view2131232003.setOnClickListener(null);
    view2131232003 = null;
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231930.setOnClickListener(null);
    view2131231930 = null;
    view2131231929.setOnClickListener(null);
    view2131231929 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;

    // Cleared last, after every field and listener has been released.
    this.target = null;
  }
}
