/*
 * ButterKnife-style binding for VideoSearchActivity. The search field gets a TextWatcher that
 * calls onTextChanged; the watcher is kept in a field so unbind can remove that exact instance.
 * The clear, back and cancel views get debounced click listeners that call onClear, cancel and
 * onSearch. The list, title and stub are assigned with no listener. unbind clears the fields,
 * removes the watcher and listeners, and then the target.
 */
package net.duohuo.magappx.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class VideoSearchActivity_ViewBinding<T extends VideoSearchActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as released.
   */
  protected T target;

  private View view2131231581;

  private View view2131232535;

  /**
   * The same watcher instance is needed later, because removeTextChangedListener matches by
   * reference.
   */
  private TextWatcher view2131232535TextWatcher;

  private View view2131232534;

  private View view2131232458;

  @UiThread
  public VideoSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup fills the activity field and the private field that unbind uses to remove the
    // watcher.
    view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'");
    target.shortSearchEdit = Utils.castView(view, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
    view2131232535 = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are left empty.
    // The watcher fires on each edit, including programmatic changes.
    view2131232535TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131232535TextWatcher);
    // The clear view is both an activity field and a click source; the click passes the view to
    // onClear.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    target.searchClearV = view;
    view2131232458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // These three views only fill fields and get no listener, so the binding does not keep them.
    target.reecommendTitleV = Utils.findRequiredViewAsType(source, R.id.reecommend_title, "field 'reecommendTitleV'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    target.stub = Utils.findRequiredViewAsType(source, R.id.empty_box, "field 'stub'", ViewStub.class);
    // The back view has no activity field; only this binding keeps it, for removing its listener.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancel'");
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // This view calls onSearch, not a cancel action, so tapping it runs a search with the current
    // text.
    view = Utils.findRequiredView(source, R.id.short_search_cancel, "method 'onSearch'");
    view2131232534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field that the constructor set on the activity.
    target.shortSearchEdit = null;
    target.searchClearV = null;
    target.reecommendTitleV = null;
    target.listView = null;
    target.stub = null;

    ((TextView) view2131232535).removeTextChangedListener(view2131232535TextWatcher);
    // The watcher is removed from the field before both references are dropped, so later text
    // changes no longer reach the activity.
    view2131232535TextWatcher = null;
    view2131232535 = null;
    view2131232458.setOnClickListener(null);
    view2131232458 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
    view2131232534.setOnClickListener(null);
    view2131232534 = null;

    // Cleared last, after every field, watcher and listener has been released.
    this.target = null;
  }
}
