/*
 * Connects SearchPeopleActivity's views and handlers. It binds the search edit, search button,
 * result list and clear view to fields. It attaches a TextWatcher that calls onTextChanged on
 * every change, and sets click listeners for onSearchClick, onClear and onCancelClick. Each view
 * that receives a listener is also kept in a private field, so unbind can detach the watcher and
 * listeners before nulling the fields and the target. The source must contain every required id,
 * and unbind may be called only once.
 */
package net.duohuo.magappx.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class SearchPeopleActivity_ViewBinding<T extends SearchPeopleActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the edit view so unbind can remove the watcher from it.
   */
  private View view2131231435;

  private TextWatcher view2131231435TextWatcher;

  /**
   * Holds the search button view so unbind can clear its click listener.
   */
  private View view2131231434;

  /**
   * Holds the clear view so unbind can clear its click listener.
   */
  private View view2131232458;

  /**
   * Holds the back icon view so unbind can clear its click listener.
   */
  private View view2131231581;

  @UiThread
  public SearchPeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.friend_search_edit, "field 'friendSearchEdit' and method 'onTextChanged'");
    target.friendSearchEdit = Utils.castView(view, R.id.friend_search_edit, "field 'friendSearchEdit'", EditText.class);
    view2131231435 = view;
    // Only onTextChanged is forwarded; the before and after callbacks are empty. The activity
    // method takes no arguments, so the changed text is not passed along.
    view2131231435TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131231435TextWatcher);
    view = Utils.findRequiredView(source, R.id.friend_search_cancel, "field 'friendSearchCancel' and method 'onSearchClick'");
    target.friendSearchCancel = Utils.castView(view, R.id.friend_search_cancel, "field 'friendSearchCancel'", TextView.class);
    view2131231434 = view;
    // DebouncingOnClickListener routes clicks to doClick and suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.search_listView, "field 'searchListView'", MagListView.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
    // searchClearV is a plain View, so no cast is needed.
    target.searchClearV = view;
    view2131232458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The back icon has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'onCancelClick'");
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendSearchEdit = null;
    target.friendSearchCancel = null;
    target.searchListView = null;
    target.searchClearV = null;

    ((TextView) view2131231435).removeTextChangedListener(view2131231435TextWatcher);
    // The watcher is removed from the edit view before the references to both are dropped.
    view2131231435TextWatcher = null;
    view2131231435 = null;
    // Click listeners are cleared so these views no longer hold the activity through the anonymous
    // listeners.
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
    view2131232458.setOnClickListener(null);
    view2131232458 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;

    this.target = null;
  }
}
