/*
 * Connects FriendAboutMeActivity's editTextV and tipsV fields to views found in the source view
 * and forwards each text change in the edit field to the activity's onTextChange. unbind reverses
 * this: it clears both fields, removes the watcher and drops the target.
 */
package net.duohuo.magappx.membermakefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class FriendAboutMeActivity_ViewBinding<T extends FriendAboutMeActivity> implements Unbinder {
  protected T target;

  private View view2131231308;

  private TextWatcher view2131231308TextWatcher;

  @UiThread
  public FriendAboutMeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editTextV' and method 'onTextChange'");
    target.editTextV = Utils.castView(view, R.id.edit_text, "field 'editTextV'", EditText.class);
    view2131231308 = view;
    // Only onTextChanged forwards; the before and after callbacks do nothing.
    this.view2131231308TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(this.view2131231308TextWatcher);
    target.tipsV = Utils.findRequiredView(source, R.id.tips, "field 'tipsV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared first, then the stored watcher is removed, using the same
    // instance that was added.
    target.editTextV = null;
    target.tipsV = null;

    ((TextView) view2131231308).removeTextChangedListener(this.view2131231308TextWatcher);
    this.view2131231308TextWatcher = null;
    this.view2131231308 = null;

    this.target = null;
  }
}
