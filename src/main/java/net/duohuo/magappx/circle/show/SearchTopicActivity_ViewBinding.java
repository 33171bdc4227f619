/*
 * Connects SearchTopicActivity's views and handlers to a layout. The constructor looks up each
 * required view in source and assigns the three view fields. It wires clicks on the clear, back
 * and cancel views, and adds a text watcher on the content field. Each wired view is kept so that
 * unbind can detach its listener and null the fields. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package net.duohuo.magappx.circle.show;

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

public class SearchTopicActivity_ViewBinding<T extends SearchTopicActivity> implements Unbinder {
  protected T target;

  private View view2131165240;

  private View view2131165343;

  private TextWatcher view2131165343TextWatcher;

  private View view2131165344;

  private View view2131165820;

  @UiThread
  public SearchTopicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
    // The clear view is both stored in searchClear and given the onClear handler. The debouncing
    // listener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onClear'");
    target.searchClear = view;
    view2131165344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'onTextChanged'");
    target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
    view2131165343 = view;
    // Only onTextChanged forwards to the activity. It fires on every edit, including the
    // setText("") from onClear, so each change reruns the activity's list logic.
    view2131165343TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView)view).addTextChangedListener(view2131165343TextWatcher);
    view2131165240 = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'backClick'");
    view2131165240.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view2131165820 = Utils.findRequiredView(source, R.id.cancel, "method 'cacelClick'");
    view2131165820.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cacelClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.searchClear = null;
    target.contentV = null;

    view2131165344.setOnClickListener(null);
    view2131165344 = null;
    ((TextView)view2131165343).removeTextChangedListener(view2131165343TextWatcher);
    view2131165343TextWatcher = null;
    view2131165343 = null;
    view2131165240.setOnClickListener(null);
    view2131165240 = null;
    view2131165820.setOnClickListener(null);
    view2131165820 = null;

    // Nulling target is what makes a later unbind call throw.
    this.target = null;
  }
}
