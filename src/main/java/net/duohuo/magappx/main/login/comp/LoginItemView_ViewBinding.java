/*
 * Fills LoginItemView's view fields from a source view by id and clears them again on unbind, in
 * the form ButterKnife expects for the class. The constructor looks up each id;
 * findRequiredViewAsType and findRequiredView throw if an id is missing or has the wrong type,
 * naming the field in the message. unbind nulls every field and the target, so a second call
 * throws IllegalStateException.
 */
package net.duohuo.magappx.main.login.comp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class LoginItemView_ViewBinding <T extends LoginItemView> implements Unbinder {
  protected T target;

  @UiThread
  public LoginItemView_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text is what the error names when this id is absent from the source view.
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneV'", EditText.class);
    target.codeV = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeV'", EditText.class);
    target.getCodeV = Utils.findRequiredViewAsType(source, R.id.getcode, "field 'getCodeV'", TextView.class);
    target.iconPhoneV = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'iconPhoneV'", ImageView.class);
    target.iconCodeV = Utils.findRequiredViewAsType(source, R.id.icon_code, "field 'iconCodeV'", ImageView.class);
    // The clear buttons are bound as plain View, so no type cast or check is made.
    target.clearPhoneV = Utils.findRequiredView(source, R.id.clearphone, "field 'clearPhoneV'");
    target.clearCodeV = Utils.findRequiredView(source, R.id.clearcode, "field 'clearCodeV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneV = null;
    target.codeV = null;
    target.getCodeV = null;
    target.iconPhoneV = null;
    target.iconCodeV = null;
    target.clearPhoneV = null;
    target.clearCodeV = null;

    // Dropping the target is what makes any later unbind fail with the exception above.
    this.target = null;
  }
}
