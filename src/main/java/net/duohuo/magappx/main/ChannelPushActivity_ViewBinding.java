/*
 * Binds ChannelPushActivity's views by id and sends taps on bg, close, videoView and ad to its
 * onClick through debouncing listeners. The constructor must run before any bound field is used;
 * unbind clears the fields and listeners and may run only once. The ad view gets a listener but no
 * field, while webView and voice get fields but no listener.
 */
package net.duohuo.magappx.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.smtt.sdk.WebView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Keeps the clickable views so unbind can remove their listeners without looking the views up
 * again.
 */
public class ChannelPushActivity_ViewBinding<T extends ChannelPushActivity> implements Unbinder {
  protected T target;

  private View bgViewClick;

  private View closeViewClick;

  private View videoViewClick;

  private View adViewClick;

  @UiThread
  public ChannelPushActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is required: the lookup fails if the layout has no bg view, even though the
    // activity field is marked @Nullable.
    view = Utils.findRequiredView(source, R.id.bg, "method 'onClick'");
    target.imageBgV = Utils.castView(view, R.id.bg, "field 'imageBgV'", FrescoImageView.class);
    bgViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'closeV' and method 'onClick'");
    target.closeV = Utils.castView(view, R.id.close, "field 'closeV'", TextView.class);
    closeViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No click listener is set here; the activity reads only the user agent from this view.
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.videoView, "field 'videoView' and method 'onClick'");
    target.videoView = Utils.castView(view, R.id.videoView, "field 'videoView'", PLVideoTextureView.class);
    videoViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voiceV = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voiceV'", ImageView.class);
    // The ad view is used only for clicks, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ad, "method 'onClick'");
    adViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target was cleared to null by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBgV = null;
    target.closeV = null;
    target.webView = null;
    target.videoView = null;
    target.voiceV = null;

    // Listeners are removed as well, so taps after unbind cannot reach an activity whose fields
    // are now null.
    bgViewClick.setOnClickListener(null);
    bgViewClick = null;
    closeViewClick.setOnClickListener(null);
    closeViewClick = null;
    videoViewClick.setOnClickListener(null);
    videoViewClick = null;
    adViewClick.setOnClickListener(null);
    adViewClick = null;

    this.target = null;
  }
}
