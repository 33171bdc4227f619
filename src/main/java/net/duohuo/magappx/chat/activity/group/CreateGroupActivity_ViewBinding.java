/*
 * Butter Knife binding for CreateGroupActivity: the constructor finds each required view in
 * source, assigns it to the activity's fields, and wires two debounced click listeners and two
 * text watchers that call the activity's handlers. It keeps its own references to the views
 * carrying listeners so unbind can detach exactly those listeners and null every bound field.
 * unbind must follow construction and can run only once.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CreateGroupActivity_ViewBinding<T extends CreateGroupActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; null marks the binding as already released.
   */
  protected T target;

  /**
   * These view references are held apart from the activity fields because unbind nulls those
   * fields before it removes listeners.
   */
  private View picUploadPickView;

  private View etGroupNameView;

  private TextWatcher etGroupNameTextWatcher;

  private View etIntroduceView;

  private TextWatcher etIntroduceTextWatcher;

  private View sendView;

  @UiThread
  public CreateGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view and appears in the
    // error if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.pic_upload_pick_pic, "field 'pickV' and method 'picUploadClick'");
    target.pickV = Utils.castView(view, R.id.pic_upload_pick_pic, "field 'pickV'", ImageView.class);
    picUploadPickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so quick taps do not each call
    // picUploadClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.picUploadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_group_name, "field 'etGroupNameV' and method 'etGroupNameTextChange'");
    target.etGroupNameV = Utils.castView(view, R.id.et_group_name, "field 'etGroupNameV'", EditText.class);
    etGroupNameView = view;
    // Only onTextChanged forwards to the activity, passing the whole current text; the other two
    // callbacks are empty.
    etGroupNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etGroupNameTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etGroupNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_introduce, "field 'etIntroduceV' and method 'etGroupIntroduceTextChange'");
    target.etIntroduceV = Utils.castView(view, R.id.et_introduce, "field 'etIntroduceV'", EditText.class);
    etIntroduceView = view;
    etIntroduceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etGroupIntroduceTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etIntroduceTextWatcher);
    // These three views carry no listeners, so they are fetched by type without keeping a separate
    // reference.
    target.tvGroupNameNumberV = Utils.findRequiredViewAsType(source, R.id.tv_group_name_number, "field 'tvGroupNameNumberV'", TextView.class);
    target.tvGroupIntroduceNumberV = Utils.findRequiredViewAsType(source, R.id.tv_introduce_number, "field 'tvGroupIntroduceNumberV'", TextView.class);
    target.tipsV = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsV'", TextView.class);
    // The join button is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.join, "method 'sendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of reaching the nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pickV = null;
    target.etGroupNameV = null;
    target.etIntroduceV = null;
    target.tvGroupNameNumberV = null;
    target.tvGroupIntroduceNumberV = null;
    target.tipsV = null;

    // Listeners are detached from the saved views before those references are dropped, so the
    // views stop calling into the released activity.
    picUploadPickView.setOnClickListener(null);
    picUploadPickView = null;
    ((TextView) etGroupNameView).removeTextChangedListener(etGroupNameTextWatcher);
    etGroupNameTextWatcher = null;
    etGroupNameView = null;
    ((TextView) etIntroduceView).removeTextChangedListener(etIntroduceTextWatcher);
    etIntroduceTextWatcher = null;
    etIntroduceView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
