/*
 * Connects a MovieListAdapter.ViewHolder's clickable views to its three handlers. The praise count
 * and praise icon call praiseClick, the detail link, comment count and comment icon call
 * detailClick, and the replay view and video notice call playAgainClick. Each listener is a
 * debouncing one. Each bound view is kept in a field so unbind can detach its listener. The
 * constructor runs on the UI thread before any click can happen, and unbind may run only once.
 */
package net.duohuo.magappx.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class MovieListAdapter$ViewHolder_ViewBinding<T extends MovieListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields holds a bound view only so that unbind can remove its click
   * listener; all of them are null after unbind.
   */
  private View view2131232241;

  private View view2131230849;

  private View view2131232749;

  private View view2131231171;

  private View view2131231165;

  private View view2131232224;

  private View view2131232987;

  @UiThread
  public MovieListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source view, so all seven ids must
    // exist in the row layout.
    view = Utils.findRequiredView(source, R.id.praise_num, "method 'praiseClick'");
    view2131232241 = view;
    // The listener calls the final target captured by the constructor, not this.target, so it
    // keeps working until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applauds_icon, "method 'praiseClick'");
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toDetail, "method 'detailClick'");
    view2131232749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_num, "method 'detailClick'");
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_icon, "method 'detailClick'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_again, "method 'playAgainClick'");
    view2131232224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_toast, "method 'playAgainClick'");
    view2131232987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAgainClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131232241.setOnClickListener(null);
    view2131232241 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131232749.setOnClickListener(null);
    view2131232749 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131232224.setOnClickListener(null);
    view2131232224 = null;
    view2131232987.setOnClickListener(null);
    view2131232987 = null;
    this.target = null;
  }
}
