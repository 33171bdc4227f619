/*
 * Binds the views of a layout to fields of a ShowTopicHeadTwoDataView with ButterKnife's Utils,
 * and makes both the participant box and the animateList view call activeListClick. The
 * constructor finds each required view in source, casts it where a type is given and assigns it to
 * the target. It also keeps the two clickable views so unbind can detach their listeners. Unbind
 * then nulls every bound field and both listeners, and it works only once per binding.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * The type parameter lets a subclass of the data view reuse this binding, and target is kept so
 * unbind clears the same object that was bound.
 */
public class ShowTopicHeadTwoDataView_ViewBinding<T extends ShowTopicHeadTwoDataView> implements Unbinder {
  protected T target;

  /**
   * Holds the participant box so that unbind can remove its click listener.
   */
  private View view2131232102;

  /**
   * Holds the animateList view so that unbind can remove its click listener.
   */
  private View view2131230833;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type,
   * so a bad layout fails here rather than leaving a null field.
   */
  @UiThread
  public ShowTopicHeadTwoDataView_ViewBinding(final T target, View source) {
    this.target = target;

    target.initiatorV = Utils.findRequiredViewAsType(source, R.id.initiator, "field 'initiatorV'", FrescoImageView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once with a description
    // naming both uses and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.participant_box, "field 'participantBoxV' and method 'activeListClick'");
    target.participantBoxV = Utils.castView(view, R.id.participant_box, "field 'participantBoxV'", LinearLayout.class);
    view2131232102 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps call activeListClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeListClick();
      }
    });
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.headBgV = Utils.findRequiredViewAsType(source, R.id.headBg, "field 'headBgV'", FrescoImageView.class);
    target.contentBoxV = Utils.findRequiredView(source, R.id.contentbox, "field 'contentBoxV'");
    target.watchCountV = Utils.findRequiredViewAsType(source, R.id.watchCount, "field 'watchCountV'", TextView.class);
    target.participantCountV = Utils.findRequiredViewAsType(source, R.id.participantCount, "field 'participantCountV'", TextView.class);
    target.dynamicCountV = Utils.findRequiredViewAsType(source, R.id.dynamicCount, "field 'dynamicCountV'", TextView.class);
    target.topicTitleV = Utils.findRequiredViewAsType(source, R.id.topicTitle, "field 'topicTitleV'", TextView.class);
    target.initiatorNameV = Utils.findRequiredViewAsType(source, R.id.initiatorName, "field 'initiatorNameV'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", WebView.class);
    target.boxStyle2 = Utils.findRequiredView(source, R.id.style2, "field 'boxStyle2'");
    target.animateBoxV = Utils.findRequiredView(source, R.id.animate_box, "field 'animateBoxV'");
    target.infomationV = Utils.findRequiredViewAsType(source, R.id.infomation, "field 'infomationV'", TextView.class);
    target.titleStyle2V = Utils.findRequiredViewAsType(source, R.id.titleStyle2, "field 'titleStyle2V'", TextView.class);
    target.shadowStyle2V = Utils.findRequiredView(source, R.id.shadow_style2, "field 'shadowStyle2V'");
    target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    target.boxSponsorMerchant = Utils.findRequiredViewAsType(source, R.id.box_sponsor_merchant, "field 'boxSponsorMerchant'", LinearLayout.class);
    target.boxWinUser = Utils.findRequiredViewAsType(source, R.id.box_win_user, "field 'boxWinUser'", LinearLayout.class);
    target.sponsorMerchantLabel = Utils.findRequiredView(source, R.id.sponsorMerchant_label, "field 'sponsorMerchantLabel'");
    target.winuserLabel = Utils.findRequiredView(source, R.id.winuser_label, "field 'winuserLabel'");
    // animateList is bound to no field; it is found only to attach a second listener, so tapping
    // it does the same as tapping the participant box.
    view = Utils.findRequiredView(source, R.id.animateList, "method 'activeListClick'");
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activeListClick();
      }
    });
    // The four participant images form one array in order, so index 0 is participant_one and index
    // 3 is participant_fourth.
    target.participantVs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.participant_one, "field 'participantVs'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.participant_second, "field 'participantVs'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.participant_third, "field 'participantVs'", FrescoImageView.class),
        Utils.findRequiredViewAsType(source, R.id.participant_fourth, "field 'participantVs'", FrescoImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.initiatorV = null;
    target.participantBoxV = null;
    target.headV = null;
    target.headBgV = null;
    target.contentBoxV = null;
    target.watchCountV = null;
    target.participantCountV = null;
    target.dynamicCountV = null;
    target.topicTitleV = null;
    target.initiatorNameV = null;
    target.webView = null;
    target.boxStyle2 = null;
    target.animateBoxV = null;
    target.infomationV = null;
    target.titleStyle2V = null;
    target.shadowStyle2V = null;
    target.lineV = null;
    target.boxSponsorMerchant = null;
    target.boxWinUser = null;
    target.sponsorMerchantLabel = null;
    target.winuserLabel = null;
    target.participantVs = null;

    // The anonymous listeners capture target, so they are removed from the views before the
    // references are dropped, which keeps the views from holding the target.
    view2131232102.setOnClickListener(null);
    view2131232102 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;

    // Clearing target last is what makes the check above fail on any later call.
    this.target = null;
  }
}
