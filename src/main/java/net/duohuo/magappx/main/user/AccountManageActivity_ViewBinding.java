/*
 * Binds the account list container and the host row's views by id from a source view, and clears
 * them again on unbind. After unbind no target is held, so a second unbind throws.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AccountManageActivity_ViewBinding<T extends AccountManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.accountLayoutV = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayoutV'", LinearLayout.class);
    // R.id.head and R.id.name also appear in every child row. These lookups take the first match
    // under source, so the host row's views are picked only while no child rows exist yet.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
    target.isLoginImgV = Utils.findRequiredView(source, R.id.isLoginImg, "field 'isLoginImgV'");
    target.isClickSwitchV = Utils.findRequiredView(source, R.id.isClickSwitch, "field 'isClickSwitchV'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared by the first unbind, which makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountLayoutV = null;
    target.headV = null;
    target.nameV = null;
    target.isLoginImgV = null;
    target.isClickSwitchV = null;

    this.target = null;
  }
}
