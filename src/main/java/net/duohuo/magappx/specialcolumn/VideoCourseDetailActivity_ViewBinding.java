/*
 * Binds the views of a video course detail screen from a source view into fields of the activity,
 * and routes their clicks to the activity's handler methods. The constructor looks up each
 * required view by id, narrows its type where the field needs it, and attaches a debouncing click
 * listener to eight views. Each clickable view is also kept in a private field so that unbind can
 * later detach its listener. The expected order is to construct once with the activity and its
 * root view, then call unbind once; a second unbind throws.
 */
package net.duohuo.magappx.specialcolumn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.video.widget.MediaController;

/**
 * Implements Butter Knife's Unbinder, so the caller holds this object and calls unbind when the
 * screen's views should be released.
 */
public class VideoCourseDetailActivity_ViewBinding<T extends VideoCourseDetailActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null means the bindings were already
     * cleared, which unbind checks first.
     */
    protected T target;

    /**
     * Each of these eight fields keeps a clickable view only so unbind can remove its listener,
     * including views with no matching field on the target.
     */
    private View playIconView;
    private View playAgainView;
    private View playTextviewView;
    private View fullScreenImageView;
    private View buyView;
    private View commentLocationView;
    private View commentView;
    private View finishView;

    @UiThread
    public VideoCourseDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.listV = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listV'", MagListView.class);
        target.emptyLayout = Utils.findRequiredView(source, R.id.listview_empty, "field 'emptyLayout'");
        target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.list_empty_image, "field 'emptyImageV'", ImageView.class);
        target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.list_empty_text, "field 'emptyTextV'", TextView.class);
        target.videoPayBoxV = Utils.findRequiredViewAsType(source, R.id.video_pay_box, "field 'videoPayBoxV'", ViewGroup.class);
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PLVideoTextureView.class);
        target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", MagWebView.class);
        // A single lookup serves both the field and the click handler, and castView then narrows
        // the plain View to ImageView for the field.
        View view = Utils.findRequiredView(source, R.id.play_icon, "field 'stopPlayImage' and method 'playIconClick'");
        target.stopPlayImage = Utils.castView(view, R.id.play_icon, "field 'stopPlayImage'", ImageView.class);
        playIconView = view;
        // The debouncing listener suppresses rapid repeat taps so the handler does not run twice
        // for one burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playIconClick();
            }
        });
        // playAgainV is a plain View field, so the found view is stored without a cast.
        view = Utils.findRequiredView(source, R.id.play_again, "field 'playAgainV' and method 'playAgainClick'");
        target.playAgainV = view;
        playAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playAgainClick();
            }
        });
        target.loadingV = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingV'");
        target.videoToastV = Utils.findRequiredView(source, R.id.video_toast, "field 'videoToastV'");
        target.videoToastDesV = Utils.findRequiredViewAsType(source, R.id.video_toast_des, "field 'videoToastDesV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.play_textview, "field 'playTextview' and method 'playTextviewClick'");
        target.playTextview = Utils.castView(view, R.id.play_textview, "field 'playTextview'", TextView.class);
        playTextviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playTextviewClick();
            }
        });
        // MediaController here is the app's own widget type, not the Android one.
        target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mediaController'", MediaController.class);
        view = Utils.findRequiredView(source, R.id.full_screen_image, "field 'fullScreenImageV' and method 'fullScreenImageClick'");
        target.fullScreenImageV = Utils.castView(view, R.id.full_screen_image, "field 'fullScreenImageV'", ImageView.class);
        fullScreenImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fullScreenImageClick();
            }
        });
        target.errorTipV = Utils.findRequiredView(source, R.id.error_tip, "field 'errorTipV'");
        target.buylayoutV = Utils.findRequiredView(source, R.id.buy_layout, "field 'buylayoutV'");
        view = Utils.findRequiredView(source, R.id.buy, "field 'buyV' and method 'onBuy'");
        target.buyV = Utils.castView(view, R.id.buy, "field 'buyV'", TextView.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuy();
            }
        });
        // The comment_view, comment and finish views only bind a method, so nothing is set on the
        // target for them and unbind only clears their listeners.
        view = Utils.findRequiredView(source, R.id.comment_view, "method 'commentLocation'");
        commentLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commentLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.comment, "method 'commentClick'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.finish, "method 'naviBackFinish'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.naviBackFinish();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied into a local variable so the null check and all the clearing below use the same
        // reference.
        T target = this.target;
        // Guards against a double unbind; by then every stored view field is already null and
        // would fail on its listener call anyway.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling each bound field lets the activity drop its references to the view hierarchy;
        // only fields set in the constructor are cleared.
        target.listV = null;
        target.emptyLayout = null;
        target.emptyImageV = null;
        target.emptyTextV = null;
        target.videoPayBoxV = null;
        target.picV = null;
        target.videoView = null;
        target.webView = null;
        target.stopPlayImage = null;
        target.playAgainV = null;
        target.loadingV = null;
        target.videoToastV = null;
        target.videoToastDesV = null;
        target.playTextview = null;
        target.mediaController = null;
        target.fullScreenImageV = null;
        target.errorTipV = null;
        target.buylayoutV = null;
        target.buyV = null;

        // Listeners are removed before the views are dropped because each anonymous listener
        // captures the target and would otherwise keep it reachable from the views.
        playIconView.setOnClickListener(null);
        playIconView = null;
        playAgainView.setOnClickListener(null);
        playAgainView = null;
        playTextviewView.setOnClickListener(null);
        playTextviewView = null;
        fullScreenImageView.setOnClickListener(null);
        fullScreenImageView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        commentLocationView.setOnClickListener(null);
        commentLocationView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        finishView.setOnClickListener(null);
        finishView = null;

        // Cleared last, so the guard above rejects any later call only after every field and
        // listener has been released.
        this.target = null;
    }
}
