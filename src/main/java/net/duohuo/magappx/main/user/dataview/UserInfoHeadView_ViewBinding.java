/*
 * Connects UserInfoHeadView to an inflated layout. Its view fields are looked up by id, the white
 * color is resolved from the context theme, and five layouts get debounced click listeners that
 * forward to the view's handlers. The views that carry listeners are kept in fields, so unbind can
 * detach the listeners and drop every reference. Each required lookup throws if the id is absent
 * or the view has another type, and the message names the field or method.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserInfoHeadView_ViewBinding<T extends UserInfoHeadView> implements Unbinder {
  protected T target;

  /**
   * Holds the coin_layout view. The four fields below hold level_layout, fans_layout,
   * attention_layout and userlayout in that order. Each is kept only so unbind can remove its
   * listener.
   */
  private View view2131231145;

  private View view2131231760;

  private View view2131231347;

  private View view2131230873;

  private View view2131232927;

  @UiThread
  public UserInfoHeadView_ViewBinding(final T target, View source) {
    this.target = target;

    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.tagV = Utils.findRequiredViewAsType(source, R.id.tagv, "field 'tagV'", FrescoImageView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", SimpleDraweeView.class);
    target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
    target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
    target.coinNameV = Utils.findRequiredViewAsType(source, R.id.coin_name, "field 'coinNameV'", TextView.class);
    target.coinNumberV = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNumberV'", TextView.class);
    target.levelNameV = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelNameV'", TextView.class);
    target.fansCountV = Utils.findRequiredViewAsType(source, R.id.fans_count, "field 'fansCountV'", TextView.class);
    target.attentionCountV = Utils.findRequiredViewAsType(source, R.id.attention_count, "field 'attentionCountV'", TextView.class);
    view2131231145 = Utils.findRequiredView(source, R.id.coin_layout, "method 'scoreLayoutClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls scoreLayoutClick
    // once. The tapped view p0 is passed on.
    view2131231145.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreLayoutClick(p0);
      }
    });
    view2131231760 = Utils.findRequiredView(source, R.id.level_layout, "method 'levelLayoutClick'");
    view2131231760.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // levelLayoutClick takes no argument, so the clicked view is dropped. The same holds for
        // the fans and attention handlers.
        target.levelLayoutClick();
      }
    });
    view2131231347 = Utils.findRequiredView(source, R.id.fans_layout, "method 'signLayoutClick'");
    view2131231347.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signLayoutClick();
      }
    });
    view2131230873 = Utils.findRequiredView(source, R.id.attention_layout, "method 'attentionLayout'");
    view2131230873.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionLayout();
      }
    });
    view2131232927 = Utils.findRequiredView(source, R.id.userlayout, "method 'avatarLayoutClick'");
    view2131232927.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLayoutClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Read once at bind time, so a later theme change does not update target.white.
    target.white = Utils.getColor(res, theme, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headV = null;
    target.tagV = null;
    target.sexV = null;
    target.signatureV = null;
    target.box1V = null;
    target.coinNameV = null;
    target.coinNumberV = null;
    target.levelNameV = null;
    target.fansCountV = null;
    target.attentionCountV = null;

    // Listeners are removed before the references are dropped, so these views stop calling into a
    // target whose fields are now null.
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131231760.setOnClickListener(null);
    view2131231760 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131232927.setOnClickListener(null);
    view2131232927 = null;

    this.target = null;
  }
}
