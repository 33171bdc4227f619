/*
 * Connects a ClockInDataView to its inflated layout and later disconnects it. The constructor
 * finds every required view in source by id, casts it and assigns it to the target's field, and it
 * fails with an exception naming the field if a view is missing or of the wrong type. Six views
 * also get a click listener that forwards to onCommonClick, and each of them is kept in a field so
 * that unbind can remove its listener. unbind clears the target's fields, then the listeners, then
 * the target, and it may run only once per binding.
 */
package net.duohuo.magappx.circle.clockin.dataview;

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

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * T lets the binding serve ClockInDataView or a subclass; target becomes null once unbind has run.
 */
public class ClockInDataView_ViewBinding<T extends ClockInDataView> implements Unbinder {
  protected T target;

  /**
   * The six clickable views, kept only so that unbind can clear their listeners; the constructor
   * sets all of them.
   */
  private View view2131230954;

  private View view2131230955;

  private View view2131231743;

  private View view2131231652;

  private View view2131230793;

  private View view2131232347;

  @UiThread
  public ClockInDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutClockinTopics = Utils.findRequiredViewAsType(source, R.id.layout_clockin_topics, "field 'layoutClockinTopics'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.icon, "field 'icon'", FrescoImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the raw
    // view for the listener; the description names both the field and the method, so a missing
    // view is reported against both.
    view = Utils.findRequiredView(source, R.id.layout_show_list, "field 'layoutShowList' and method 'onCommonClick'");
    target.layoutShowList = Utils.castView(view, R.id.layout_show_list, "field 'layoutShowList'", LinearLayout.class);
    view2131231743 = view;
    // DebouncingOnClickListener blocks further clicks on such listeners until a runnable posted on
    // the clicked view enables them again, so a quick double tap reaches onCommonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clockin, "field 'btnClockin' and method 'onCommonClick'");
    target.btnClockin = Utils.castView(view, R.id.btn_clockin, "field 'btnClockin'", RelativeLayout.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonClick(p0);
      }
    });
    target.clockinTopImg = Utils.findRequiredViewAsType(source, R.id.clockin_top_img, "field 'clockinTopImg'", FrescoImageView.class);
    // Looked up with the core library's R id, the same constant that onCommonClick switches on.
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.add, "field 'add' and method 'onCommonClick'");
    target.add = Utils.castView(view, net.duohuo.core.R.id.add, "field 'add'", ImageView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clockined, "field 'btnClockined' and method 'onCommonClick'");
    target.btnClockined = Utils.castView(view, R.id.btn_clockined, "field 'btnClockined'", RelativeLayout.class);
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonClick(p0);
      }
    });
    target.layoutRankList = Utils.findRequiredViewAsType(source, R.id.layout_rankList, "field 'layoutRankList'", LinearLayout.class);
    target.clockName = Utils.findRequiredViewAsType(source, R.id.clock_name, "field 'clockName'", TextView.class);
    target.clockTime = Utils.findRequiredViewAsType(source, R.id.clock_time, "field 'clockTime'", TextView.class);
    target.clockInDes = Utils.findRequiredViewAsType(source, R.id.clockIn_des, "field 'clockInDes'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.isLogin, "field 'isLogin' and method 'onCommonClick'");
    target.isLogin = Utils.castView(view, R.id.isLogin, "field 'isLogin'", TextView.class);
    view2131231652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonClick(p0);
      }
    });
    target.remindImg = Utils.findRequiredViewAsType(source, R.id.remind_img, "field 'remindImg'", ImageView.class);
    target.remindText = Utils.findRequiredViewAsType(source, R.id.remind_text, "field 'remindText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remind_layout, "field 'remindLayout' and method 'onCommonClick'");
    target.remindLayout = Utils.castView(view, R.id.remind_layout, "field 'remindLayout'", LinearLayout.class);
    view2131232347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommonClick(p0);
      }
    });
    target.rank1 = Utils.findRequiredViewAsType(source, R.id.rank1, "field 'rank1'", ImageView.class);
    target.rank2 = Utils.findRequiredViewAsType(source, R.id.rank2, "field 'rank2'", ImageView.class);
    target.rank3 = Utils.findRequiredViewAsType(source, R.id.rank3, "field 'rank3'", ImageView.class);
    target.rank4 = Utils.findRequiredViewAsType(source, R.id.rank4, "field 'rank4'", ImageView.class);
    target.rank5 = Utils.findRequiredViewAsType(source, R.id.rank5, "field 'rank5'", ImageView.class);
    target.rank6 = Utils.findRequiredViewAsType(source, R.id.rank6, "field 'rank6'", ImageView.class);
    // The argument order here sets the array order, user_head1 to user_head6, which bindView
    // relies on when it indexes slots by rank position.
    target.userHeads = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.user_head1, "field 'userHeads'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.user_head2, "field 'userHeads'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.user_head3, "field 'userHeads'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.user_head4, "field 'userHeads'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.user_head5, "field 'userHeads'", FrescoImageView.class), Utils.findRequiredViewAsType(source, R.id.user_head6, "field 'userHeads'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the data view holds no view references; calling bindView on it afterwards would
    // throw NullPointerException.
    target.layoutClockinTopics = null;
    target.icon = null;
    target.tvRank = null;
    target.layoutShowList = null;
    target.btnClockin = null;
    target.clockinTopImg = null;
    target.add = null;
    target.btnClockined = null;
    target.layoutRankList = null;
    target.clockName = null;
    target.clockTime = null;
    target.clockInDes = null;
    target.username = null;
    target.isLogin = null;
    target.remindImg = null;
    target.remindText = null;
    target.remindLayout = null;
    target.rank1 = null;
    target.rank2 = null;
    target.rank3 = null;
    target.rank4 = null;
    target.rank5 = null;
    target.rank6 = null;
    target.userHeads = null;

    // Removing the listeners stops the released views from calling back into the target.
    view2131231743.setOnClickListener(null);
    view2131231743 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131231652.setOnClickListener(null);
    view2131231652 = null;
    view2131232347.setOnClickListener(null);
    view2131232347 = null;

    // Cleared last; this is what the check at the top of unbind tests.
    this.target = null;
  }
}
