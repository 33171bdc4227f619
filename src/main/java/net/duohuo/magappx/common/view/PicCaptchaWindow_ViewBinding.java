/*
 * Binds the captcha window's views and routes three events to it: taps on the next button to
 * onNext, text changes in the input to onCaptchaChange, and taps on the captcha image to
 * onRefreshPic. Every lookup is required and each view is cast to its declared type, so a
 * mismatched layout fails during binding. unbind detaches all the listeners and nulls the fields,
 * and may be called only once.
 */
package net.duohuo.magappx.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class PicCaptchaWindow_ViewBinding<T extends PicCaptchaWindow> implements Unbinder {
  protected T target;

  private View nextClickView;
  private View editChangeView;
  /**
   * Kept so unbind can remove exactly this watcher from the input while leaving any other watchers
   * in place.
   */
  private TextWatcher editChangeTextWatcher;
  private View piccodeClickView;

  @UiThread
  public PicCaptchaWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "field 'nextV' and method 'onNext'");
    target.nextV = Utils.castView(view, R.id.next, "field 'nextV'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'editV' and method 'onCaptchaChange'");
    target.editV = Utils.castView(view, R.id.edit, "field 'editV'", TextView.class);
    editChangeView = view;
    editChangeTextWatcher = new TextWatcher() {
      // Only onTextChanged forwards; the before and after callbacks are empty, and at this point
      // the input already holds the edited text that onCaptchaChange reads.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCaptchaChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editChangeTextWatcher);
    view = Utils.findRequiredView(source, R.id.piccode, "field 'piccodeV' and method 'onRefreshPic'");
    target.piccodeV = Utils.castView(view, R.id.piccode, "field 'piccodeV'", FrescoImageView.class);
    piccodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshPic();
      }
    });
    target.errorV = Utils.findRequiredView(source, R.id.error, "field 'errorV'");
    target.loadingV = Utils.findRequiredView(source, R.id.loading, "field 'loadingV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nextV = null;
    target.editV = null;
    target.piccodeV = null;
    target.errorV = null;
    target.loadingV = null;

    // Listeners are removed through the saved view references, because the target's fields were
    // nulled just above.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    ((TextView) editChangeView).removeTextChangedListener(editChangeTextWatcher);
    editChangeTextWatcher = null;
    editChangeView = null;
    piccodeClickView.setOnClickListener(null);
    piccodeClickView = null;

    this.target = null;
  }
}
