/*
 * Binds ColumnShareActivity's views. The constructor looks up each annotated view in the source
 * hierarchy and fails if one is missing or of the wrong type. It then wires the debounced cancel
 * click and reads the app-name string. unbind clears all of them.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ColumnShareActivity_ViewBinding<T extends ColumnShareActivity> implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind call throws.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the cancel click listener.
   */
  private View cancelView;

  @UiThread
  public ColumnShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
    target.fromAppV = Utils.findRequiredViewAsType(source, R.id.fromApp, "field 'fromAppV'", TextView.class);
    target.qrcodeV = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcodeV'", ImageView.class);
    target.shareCardBoxV = Utils.findRequiredViewAsType(source, R.id.share_card_box, "field 'shareCardBoxV'", LinearLayout.class);
    target.shareplatRecyclerView = Utils.findRequiredViewAsType(source, R.id.shareplat_recyclerview, "field 'shareplatRecyclerView'", RecyclerView.class);
    target.typeIconV = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'typeIconV'", ImageView.class);
    target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    cancelView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so rapid
    // taps call cancelClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string comes from the umeng R class, not the app's own resources, matching the
    // @BindString in the activity.
    target.appName = res.getString(com.umeng.R.string.app_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.picV = null;
    target.fromAppV = null;
    target.qrcodeV = null;
    target.shareCardBoxV = null;
    target.shareplatRecyclerView = null;
    target.typeIconV = null;
    target.titleV = null;
    target.desV = null;

    // The listener is cleared before the reference is dropped, so the cancel view no longer holds
    // the target activity.
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
