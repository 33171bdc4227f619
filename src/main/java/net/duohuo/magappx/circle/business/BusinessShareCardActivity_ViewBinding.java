/*
 * Binds the views of the business share-card screen from an inflated layout into fields of the
 * target activity, and clears them again. The constructor looks up each view by resource id and
 * also reads the app name string. unbind nulls the view fields and drops the target reference, so
 * it can succeed only once per binding.
 */
package net.duohuo.magappx.circle.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class BusinessShareCardActivity_ViewBinding<T extends BusinessShareCardActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  protected T target;

  @UiThread
  public BusinessShareCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class, and the quoted field name goes into that error message.
    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.avatarV = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarV'", FrescoImageView.class);
    target.namev = Utils.findRequiredViewAsType(source, R.id.froum_user, "field 'namev'", TextView.class);
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.heardv = Utils.findRequiredViewAsType(source, R.id.heard, "field 'heardv'", FrescoImageView.class);
    target.storeNameV = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeNameV'", TextView.class);
    target.leaV = Utils.findRequiredViewAsType(source, R.id.leav, "field 'leaV'", FrescoImageView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneV'", TextView.class);
    target.addressV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressV'", TextView.class);
    // The layout's view must be the Tencent SDK WebView class, not android.webkit.WebView, or this
    // lookup fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.webFadeV = Utils.findRequiredView(source, R.id.web_fade, "field 'webFadeV'");
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    target.newActivity = Utils.findRequiredViewAsType(source, R.id.new_activity, "field 'newActivity'", TextView.class);
    // appName comes from resources rather than a view, so unbind leaves it as it is.
    target.appName = source.getResources().getString(R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding lands here because target was nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareCardBoxV = null;
    target.avatarV = null;
    target.namev = null;
    target.picV = null;
    target.heardv = null;
    target.storeNameV = null;
    target.leaV = null;
    target.desV = null;
    target.phoneV = null;
    target.addressV = null;
    target.webView = null;
    target.webFadeV = null;
    target.qrcodeV = null;
    target.fromAppV = null;
    target.newActivity = null;

    this.target = null;
  }
}
