/*
 * Connects ShareCardActivity's view fields to the views found under a source view by resource id,
 * and reads the app name string from that view's resources. The constructor does all the binding
 * in one pass on the UI thread. unbind sets the same view fields back to null and then drops its
 * own target, so it works only once per binding object; a second call throws
 * IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.smtt.sdk.WebView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * The generic T lets a subclass of ShareCardActivity reuse this binder.
 */
public class ShareCardActivity_ViewBinding<T extends ShareCardActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null state marks the binding as already
   * cleared.
   */
  protected T target;

  @UiThread
  public ShareCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that failure message.
    target.avatarV = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.topicHeadBgV = Utils.findRequiredViewAsType(source, R.id.topic_headBg, "field 'topicHeadBgV'", FrescoImageView.class);
    target.topicHeadV = Utils.findRequiredViewAsType(source, R.id.topic_head, "field 'topicHeadV'", FrescoImageView.class);
    target.topicTitleV = Utils.findRequiredViewAsType(source, R.id.topicTitle, "field 'topicTitleV'", TextView.class);
    // The id for webView, like the app_name string below, comes from com.umeng.R rather than the
    // app's own R.
    target.webView = Utils.findRequiredViewAsType(source, com.umeng.R.id.webView, "field 'webView'", WebView.class);
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.descerntipsV = Utils.findRequiredViewAsType(source, R.id.descerntips, "field 'descerntipsV'", TextView.class);
    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    // webFadeV, inviteBoxV and qrcodeBoxV are bound as plain View with no type check.
    target.webFadeV = Utils.findRequiredView(source, R.id.web_fade, "field 'webFadeV'");
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.tipV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipV'", TextView.class);
    target.inviteBoxV = Utils.findRequiredView(source, R.id.inviteBox, "field 'inviteBoxV'");
    target.qrcodeBoxV = Utils.findRequiredView(source, R.id.qrcodeBox, "field 'qrcodeBoxV'");
    target.headBox = Utils.findRequiredViewAsType(source, R.id.head_box, "field 'headBox'", ViewGroup.class);
    target.userHeadV = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHeadV'", FrescoImageView.class);
    target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
    target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);

    // appName is read from the source view's context resources, not from the activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.appName = res.getString(com.umeng.R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard that makes repeated unbind calls fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarV = null;
    target.nameV = null;
    target.topicHeadBgV = null;
    target.topicHeadV = null;
    target.topicTitleV = null;
    target.webView = null;
    target.qrcodeV = null;
    target.descerntipsV = null;
    target.shareCardBoxV = null;
    target.fromAppV = null;
    target.webFadeV = null;
    target.desV = null;
    target.tipV = null;
    target.inviteBoxV = null;
    target.qrcodeBoxV = null;
    target.headBox = null;
    target.userHeadV = null;
    target.headTag = null;
    target.medalV = null;

    // Clearing target last leaves the object marked as unbound for the guard above.
    this.target = null;
  }
}
