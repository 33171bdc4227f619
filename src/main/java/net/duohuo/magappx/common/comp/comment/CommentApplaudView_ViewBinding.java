/*
 * Connects CommentApplaudView's fields and click handlers to views found inside a source view. The
 * constructor looks up each id, casts the view and stores it on the target. It wraps four
 * clickable ids in DebouncingOnClickListener, each of which calls a handler on the target, and it
 * loads the content_bottom_comment string. unbind reverses this: it clears the fields, removes the
 * listeners and drops the target.
 */
package net.duohuo.magappx.common.comp.comment;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommentApplaudView_ViewBinding<T extends CommentApplaudView> implements Unbinder {
  protected T target;

  /**
   * These click views are kept only so that unbind can remove the listeners from the same views.
   */
  private View pageClickView;

  private View applaudsIconClickView;

  private View iconShareClickView;

  private View shareClickView;

  @UiThread
  public CommentApplaudView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing, so the source layout must contain all nine ids
    // looked up below.
    view = Utils.findRequiredView(source, R.id.comment, "field 'commentV'");
    target.commentV = Utils.castView(view, R.id.comment, "field 'commentV'", TextView.class);
    // page and icon_share both call the same onClick(View), so that handler has to tell them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.page, "field 'pageV' and method 'onClick'");
    target.pageV = Utils.castView(view, R.id.page, "field 'pageV'", TextView.class);
    pageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "field 'applaudsIconV' and method 'setApplaudIconVClick'");
    target.applaudsIconV = Utils.castView(view, R.id.applauds_icon, "field 'applaudsIconV'", ImageView.class);
    applaudsIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setApplaudIconVClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_share, "field 'iconShareV' and method 'onClick'");
    target.iconShareV = Utils.castView(view, R.id.icon_share, "field 'iconShareV'", ImageView.class);
    iconShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_icon, "field 'pageIcon'");
    target.pageIcon = Utils.castView(view, R.id.page_icon, "field 'pageIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zan_number, "field 'applaudCount'");
    target.applaudCount = Utils.castView(view, R.id.zan_number, "field 'applaudCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_number, "field 'commentCount'");
    target.commentCount = Utils.castView(view, R.id.comment_number, "field 'commentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_icon_red, "field 'shareIconRedV'");
    target.shareIconRedV = Utils.castView(view, R.id.share_icon_red, "field 'shareIconRedV'", ImageView.class);
    // share_icon has no field; it is looked up only to attach the onShare listener.
    view = Utils.findRequiredView(source, R.id.share_icon, "method 'onShare'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    // The string is read from the source view's resources, which is how the @BindString field is
    // filled.
    Resources res = source.getResources();
    target.contentHint = res.getString(R.string.content_bottom_comment);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // This null check makes unbind single-use: a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentV = null;
    target.pageV = null;
    target.applaudsIconV = null;
    target.iconShareV = null;
    target.pageIcon = null;
    target.applaudCount = null;
    target.commentCount = null;
    target.shareIconRedV = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the target.
    pageClickView.setOnClickListener(null);
    pageClickView = null;
    applaudsIconClickView.setOnClickListener(null);
    applaudsIconClickView = null;
    iconShareClickView.setOnClickListener(null);
    iconShareClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;

    this.target = null;
  }
}
