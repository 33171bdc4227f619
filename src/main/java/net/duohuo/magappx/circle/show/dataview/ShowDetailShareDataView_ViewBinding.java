/*
 * Connects a share panel's views to a ShowDetailShareDataView. The constructor finds each view by
 * id inside source and stores it in the target's field. On seven of those views it installs click
 * listeners that call the target's share, red packet record and award rule methods, and it also
 * copies one string resource into the target. Each view that gets a listener is also kept in a
 * private field, so unbind() can later null the target's fields, remove those listeners and drop
 * the target. unbind() may run only once per binding.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class ShowDetailShareDataView_ViewBinding<T extends ShowDetailShareDataView> implements Unbinder {
  protected T target;

  /**
   * Each of these seven fields holds a view that received a click listener, kept only so unbind()
   * can remove that listener again.
   */
  private View view2131231094;

  private View view2131233060;

  private View view2131232286;

  private View view2131232289;

  private View view2131232550;

  private View view2131232334;

  private View view2131230888;

  /**
   * Runs on the UI thread; source must contain every id looked up here, and a missing id makes the
   * lookup fail with the quoted field description.
   */
  @UiThread
  public ShowDetailShareDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.circle_friend, "field 'circleFriendView' and method 'shareCircleFriend'");
    target.circleFriendView = view;
    view2131231094 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareCircleFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_friend, "field 'wxFriendView' and method 'shareWx'");
    target.wxFriendView = view;
    view2131233060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qqView' and method 'shareQq'");
    target.qqView = view;
    view2131232286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareQq();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qzone, "field 'qqZoneView' and method 'shareQqZone'");
    target.qqZoneView = view;
    view2131232289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareQqZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "field 'sinaView' and method 'shareSina'");
    target.sinaView = view;
    view2131232550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareSina();
      }
    });
    // These four views get no listener, so the chained assignment to view only feeds the target
    // field and the local is not kept.
    target.shareItem = view = Utils.findRequiredView(source, R.id.share_item, "field 'shareItem'");
    target.shareTitltView = view = Utils.findRequiredView(source, R.id.share_titlt_view, "field 'shareTitltView'");
    target.shareIconView = view = Utils.findRequiredView(source, R.id.share_icon_view, "field 'shareIconView'");
    target.awardBox = view = Utils.findRequiredView(source, R.id.award_box, "field 'awardBox'");
    view = Utils.findRequiredView(source, R.id.red_packet_record, "field 'redPacketRecordV' and method 'redPacketRecordClick'");
    // The same view is stored twice: as a plain View for listener removal, and after a checked
    // cast as the TextView field.
    target.redPacketRecordV = Utils.castView(view, R.id.red_packet_record, "field 'redPacketRecordV'", TextView.class);
    view2131232334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redPacketRecordClick();
      }
    });
    target.shareIconRedV = Utils.findRequiredViewAsType(source, R.id.share_icon_red, "field 'shareIconRedV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.award_rule, "field 'awardRuleV' and method 'awardRuleClick'");
    target.awardRuleV = Utils.castView(view, R.id.award_rule, "field 'awardRuleV'", TextView.class);
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.awardRuleClick();
      }
    });
    target.paddingV = Utils.findRequiredView(source, R.id.padding, "field 'paddingV'");

    // Not a view: the target receives the share task text from the source's resources at bind
    // time.
    target.shareTaskDes = source.getResources().getString(R.string.share_task_des);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circleFriendView = null;
    target.wxFriendView = null;
    target.qqView = null;
    target.qqZoneView = null;
    target.sinaView = null;
    target.shareItem = null;
    target.shareTitltView = null;
    target.shareIconView = null;
    target.awardBox = null;
    target.redPacketRecordV = null;
    target.shareIconRedV = null;
    target.awardRuleV = null;
    target.paddingV = null;

    // Removing the listeners drops the anonymous classes' references to target, which they
    // captured in the constructor.
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131233060.setOnClickListener(null);
    view2131233060 = null;
    view2131232286.setOnClickListener(null);
    view2131232286 = null;
    view2131232289.setOnClickListener(null);
    view2131232289 = null;
    view2131232550.setOnClickListener(null);
    view2131232550 = null;
    view2131232334.setOnClickListener(null);
    view2131232334 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;

    this.target = null;
  }
}
