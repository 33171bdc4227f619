/*
 * Connects the picuploadlayout view inside a source view to CommentView.picupLoadLayoutCilck
 * through a DebouncingOnClickListener. findRequiredView fails if that id is absent. unbind
 * detaches the listener and drops the target, and calling unbind a second time throws
 * IllegalStateException.
 */
package net.duohuo.magappx.common.comp.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommentView_ViewBinding<T extends CommentView> implements Unbinder {
  protected T target;

  private View picuploadLayoutClickView;

  @UiThread
  public CommentView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.picuploadlayout, "method 'picupLoadLayoutCilck'");
    picuploadLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picupLoadLayoutCilck(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listener is removed before the reference is dropped, so the view keeps no callback into
    // the target.
    picuploadLayoutClickView.setOnClickListener(null);
    picuploadLayoutClickView = null;

    this.target = null;
  }
}
