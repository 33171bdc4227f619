// Generated code from Butter Knife. Do not modify!
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import java.lang.IllegalStateException;
import java.lang.Override;
import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magappx.common.view.LocalListView;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.video.widget.MediaController;

/**
 * Binds twenty-four view fields of the video page and eleven click handlers, and unbind clears
 * both sets.
 */
public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eleven fields keeps one clicked view so unbind can detach its listener. Seven of
   * them also back an activity field. The other four, for play, comment_bar, to_comments and
   * navi_back, back only a handler.
   */
  private View view2131231785;

  private View view2131231222;

  private View view2131231792;

  private View view2131232171;

  private View view2131232305;

  private View view2131232304;

  private View view2131231817;

  private View view2131231780;

  private View view2131231024;

  private View view2131232131;

  private View view2131231581;

  @UiThread
  public VideoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the named type, for example a
    // videoView that is not a PLVideoTextureView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PLVideoTextureView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", LocalListView.class);
    // Typed as plain View, so any view with this id is accepted.
    target.blankForStatueV = Utils.findRequiredView(source, R.id.blank_for_statue, "field 'blankForStatueV'");
    target.loadingV = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingV'");
    // play_again is stored as a plain View in playAgainV and also triggers playAgainClick.
    view = Utils.findRequiredView(source, R.id.play_again, "field 'playAgainV' and method 'playAgainClick'");
    target.playAgainV = view;
    view2131231785 = view;
    // The debouncing listener lets a burst of repeat taps reach playAgainClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen_image, "field 'fullScreenImageV' and method 'fullScreenImageClick'");
    // castView checks the type after the shared lookup, so one find serves both the field and the
    // listener.
    target.fullScreenImageV = Utils.castView(view, R.id.full_screen_image, "field 'fullScreenImageV'", ImageView.class);
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreenImageClick();
      }
    });
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.picMp3V = Utils.findRequiredViewAsType(source, R.id.pic_mp3, "field 'picMp3V'", FrescoImageView.class);
    target.videoToastV = Utils.findRequiredView(source, R.id.video_toast, "field 'videoToastV'");
    target.videoToastDesV = Utils.findRequiredViewAsType(source, R.id.video_toast_des, "field 'videoToastDesV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_textview, "field 'playTextview' and method 'playTextviewClick'");
    target.playTextview = Utils.castView(view, R.id.play_textview, "field 'playTextview'", TextView.class);
    view2131231792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playTextviewClick();
      }
    });
    // The controller must be the app's MediaController class.
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", MediaController.class);
    target.shadowV = Utils.findRequiredView(source, R.id.shadow, "field 'shadowV'");
    target.errorTipV = Utils.findRequiredView(source, R.id.error_tip, "field 'errorTipV'");
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    // videoPayBoxV is a ViewGroup, so the pay box must be a layout, not a single view.
    target.videoPayBoxV = Utils.findRequiredViewAsType(source, R.id.video_pay_box, "field 'videoPayBoxV'", ViewGroup.class);
    target.vipBoxV = Utils.findRequiredView(source, R.id.vip_box, "field 'vipBoxV'");
    target.vipBgV = Utils.findRequiredViewAsType(source, R.id.vip_bg, "field 'vipBgV'", FrescoImageView.class);
    target.vipToastTextV = Utils.findRequiredViewAsType(source, R.id.vip_toast_text, "field 'vipToastTextV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.try_see, "field 'trySeeV' and method 'trySeeClick'");
    target.trySeeV = Utils.castView(view, R.id.try_see, "field 'trySeeV'", TextView.class);
    view2131232171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trySeeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_play, "field 'vipPlayV' and method 'vipPlayClick'");
    target.vipPlayV = Utils.castView(view, R.id.vip_play, "field 'vipPlayV'", TextView.class);
    view2131232305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipPlayClick();
      }
    });
    // The handler name vipOpeningClcik must match the activity's method exactly; renaming one
    // without the other breaks this call.
    view = Utils.findRequiredView(source, R.id.vip_opening, "field 'vipOpeningV' and method 'vipOpeningClcik'");
    target.vipOpeningV = Utils.castView(view, R.id.vip_opening, "field 'vipOpeningV'", TextView.class);
    view2131232304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipOpeningClcik();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase, "field 'purchaseV' and method 'purchaseClick'");
    target.purchaseV = Utils.castView(view, R.id.purchase, "field 'purchaseV'", TextView.class);
    view2131231817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseClick();
      }
    });
    // webView must be a MagWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MagWebView.class);
    // play has a handler only. playIconClick is separate from the play_textview handler.
    view = Utils.findRequiredView(source, R.id.play, "method 'playIconClick'");
    view2131231780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_bar, "method 'commentClick'");
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentClick();
      }
    });
    // to_comments calls commentLocation, which is separate from comment_bar's commentClick.
    view = Utils.findRequiredView(source, R.id.to_comments, "method 'commentLocation'");
    view2131232131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLocation();
      }
    });
    // navi_back is bound to naviBackFinish.
    view = Utils.findRequiredView(source, R.id.navi_back, "method 'naviBackFinish'");
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.naviBackFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-four fields become null, so any activity code that runs after unbind sees null
    // views.
    target.videoView = null;
    target.listview = null;
    target.blankForStatueV = null;
    target.loadingV = null;
    target.playAgainV = null;
    target.fullScreenImageV = null;
    target.picV = null;
    target.picMp3V = null;
    target.videoToastV = null;
    target.videoToastDesV = null;
    target.playTextview = null;
    target.mediaController = null;
    target.shadowV = null;
    target.errorTipV = null;
    target.seekBar = null;
    target.videoPayBoxV = null;
    target.vipBoxV = null;
    target.vipBgV = null;
    target.vipToastTextV = null;
    target.trySeeV = null;
    target.vipPlayV = null;
    target.vipOpeningV = null;
    target.purchaseV = null;
    target.webView = null;

    // Listeners are removed in bind order, and none of these views calls into the activity
    // afterwards.
    view2131231785.setOnClickListener(null);
    view2131231785 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231792.setOnClickListener(null);
    view2131231792 = null;
    view2131232171.setOnClickListener(null);
    view2131232171 = null;
    view2131232305.setOnClickListener(null);
    view2131232305 = null;
    view2131232304.setOnClickListener(null);
    view2131232304 = null;
    view2131231817.setOnClickListener(null);
    view2131231817 = null;
    view2131231780.setOnClickListener(null);
    view2131231780 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131232131.setOnClickListener(null);
    view2131232131 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;

    // target is cleared last, and its null marks the binding as used.
    this.target = null;
  }
}
