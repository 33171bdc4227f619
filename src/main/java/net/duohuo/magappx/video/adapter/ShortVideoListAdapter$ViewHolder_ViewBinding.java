/*
 * Wires the views of one short-video list row to its holder: the constructor puts a status-bar
 * spacer into the holder and attaches click handlers to five views, and unbind later undoes both.
 * Three views (gift user count, gift box and gift icon) all call giftBoxClick. Two (praise icon
 * and praise count) call praiseClick with the tapped view. The private fields keep each clicked
 * view only so that unbind can detach its listener, and unbind may run at most once after
 * construction.
 */
package net.duohuo.magappx.video.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShortVideoListAdapter$ViewHolder_ViewBinding<T extends ShortVideoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View giftUserNumView;

  private View llGiftBoxView;

  private View ivGiftIconView;

  private View ivPraiseView;

  private View tvPraiseCountView;

  @UiThread
  public ShortVideoListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, naming the field in its message, so a
    // renamed id fails at bind time rather than later as a null.
    target.blankForStatusV = Utils.findRequiredView(source, R.id.blank_for_statue, "field 'blankForStatusV'");
    view = Utils.findRequiredView(source, R.id.gift_user_num, "method 'giftBoxClick'");
    giftUserNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_box, "method 'giftBoxClick'");
    llGiftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_icon, "method 'giftBoxClick'");
    ivGiftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_praise, "method 'praiseClick'");
    ivPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the gift handlers, praise passes the tapped view through, which is either the
        // icon or the count view.
        target.praiseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise_count, "method 'praiseClick'");
    tvPraiseCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praiseClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blankForStatusV = null;

    giftUserNumView.setOnClickListener(null);
    giftUserNumView = null;
    llGiftBoxView.setOnClickListener(null);
    llGiftBoxView = null;
    ivGiftIconView.setOnClickListener(null);
    ivGiftIconView = null;
    ivPraiseView.setOnClickListener(null);
    ivPraiseView = null;
    tvPraiseCountView.setOnClickListener(null);
    tvPraiseCountView = null;

    this.target = null;
  }
}
