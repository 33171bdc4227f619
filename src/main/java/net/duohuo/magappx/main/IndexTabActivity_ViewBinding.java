/*
 * Binds IndexTabActivity's views and handlers. The constructor looks each view up in the source,
 * stores it in the target's fields and attaches click listeners that call the target, then reads
 * the navigator_bg colour. unbind nulls those fields, detaches the listeners and clears target, so
 * it can run only once.
 */
package net.duohuo.magappx.main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds the home screen's views, its colour and its click handlers: circle_post to
 * circlePostClick, creact_post to setAction, the user head to headClick and (long) headLongClick.
 */
public class IndexTabActivity_ViewBinding<T extends IndexTabActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  protected T target;

  /**
   * Views with listeners are kept here so unbind can detach them after the target's fields are
   * nulled.
   */
  private View viewCirclePost;

  private View viewCreactPost;

  private View viewSlideBarUserHead;

  @UiThread
  public IndexTabActivity_ViewBinding(T target) {
    // Without a given source, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexTabActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.circle_post, "field 'circlePostV' and method 'circlePostClick'");
    target.circlePostV = Utils.castView(view, R.id.circle_post, "field 'circlePostV'", ImageView.class);
    viewCirclePost = view;
    // The debouncing listener ignores further clicks arriving before the current one's main-thread
    // pass has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circlePostClick(p0);
      }
    });
    target.slideBarV = Utils.findRequiredViewAsType(source, R.id.slide_bar, "field 'slideBarV'", ViewGroup.class);
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    // slide_bar_user_head is optional. A plain findViewById may give null, in which case the field
    // is null and no listeners are set; unbind checks for this.
    view = source.findViewById(R.id.slide_bar_user_head);
    target.slideBarUserHead = Utils.castView(view, R.id.slide_bar_user_head, "field 'slideBarUserHead'", FrescoImageView.class);
    viewSlideBarUserHead = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.headClick(p0);
        }
      });
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View p0) {
          // Returns headLongClick's result: true consumes the long press, while false lets a
          // normal click follow.
          return target.headLongClick();
        }
      });
    }
    target.userHeadDefaultV = Utils.findRequiredViewAsType(source, R.id.user_head_default, "field 'userHeadDefaultV'", ImageView.class);
    target.sharepostV = Utils.findRequiredViewAsType(source, R.id.share_post, "field 'sharepostV'", ImageView.class);
    // creact_post gets a listener but no field on the target; viewCreactPost is the only reference
    // kept to it.
    view = Utils.findRequiredView(source, R.id.creact_post, "method 'setAction'");
    viewCreactPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAction();
      }
    });

    Context context = source.getContext();
    // The colour is resolved once, at bind time, from the source view's context.
    target.navigator_bg = ContextCompat.getColor(context, R.color.navigator_bg);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circlePostV = null;
    target.slideBarV = null;
    target.lineV = null;
    target.slideBarUserHead = null;
    target.userHeadDefaultV = null;
    target.sharepostV = null;

    // The required views are detached unconditionally; only the optional head view needs the null
    // check below.
    viewCirclePost.setOnClickListener(null);
    viewCirclePost = null;
    viewCreactPost.setOnClickListener(null);
    viewCreactPost = null;
    if (viewSlideBarUserHead != null) {
      viewSlideBarUserHead.setOnClickListener(null);
      viewSlideBarUserHead.setOnLongClickListener(null);
      viewSlideBarUserHead = null;
    }

    this.target = null;
  }
}
