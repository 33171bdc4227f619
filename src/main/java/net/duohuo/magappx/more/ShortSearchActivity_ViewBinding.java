/*
 * Binds a ShortSearchActivity to its layout after the parent binding has run. Each required view
 * is found by id and stored in an activity field. The search box, search button, clear button and
 * back icon get listeners that call the activity's onTextChanged, onSearch, onClear and cancel.
 * Besides the web view, it fills layout fields for the container, the tool title, the tool layout
 * and the tip text. The four private view fields remember only the views that carry listeners, so
 * unbind can detach those listeners and then drop every reference; unbind must follow the
 * constructor.
 */
package net.duohuo.magappx.more;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class ShortSearchActivity_ViewBinding<T extends ShortSearchActivity> extends BaseWebActivity_ViewBinding<T> {
    /**
     * Paired with the watcher below; unbind needs both because removeTextChangedListener needs the
     * exact instance that was added.
     */
    private View view2131232535;
    private TextWatcher view2131232535TextWatcher;
    private View view2131232534;
    private View view2131232458;
    private View view2131231581;

    @UiThread
    public ShortSearchActivity_ViewBinding(final T target, View source) {
        super(target, source.getContext());

        View view;
        // If short_search_edit is missing from the layout, findRequiredView throws at once, so the
        // activity fails while binding rather than later on a null field.
        view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'");
        // castView throws if the found view is not an EditText, and names 'shortSearchEdit' in the
        // message.
        target.shortSearchEdit = Utils.castView(view, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
        view2131232535 = view;
        // The watcher ignores the changed text and positions; on each edit it just tells the
        // activity that the text changed.
        view2131232535TextWatcher = new  TextWatcher() {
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
        ((TextView)view).addTextChangedListener(view2131232535TextWatcher);
        view = Utils.findRequiredView(source, R.id.short_search_cancel, "field 'shortSearchCancel' and method 'onSearch'");
        target.shortSearchCancel = Utils.castView(view, R.id.short_search_cancel, "field 'shortSearchCancel'", TextView.class);
        view2131232534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onSearch(p0);
          }
        });
        // Views without listeners are only assigned; they need no private field because unbind has
        // nothing to detach from them.
        target.activitySearchPeople = Utils.findRequiredViewAsType(source, R.id.activity_search_people, "field 'activitySearchPeople'", LinearLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // tooltitleV is kept as a plain View, so no type check runs on it.
        target.tooltitleV = Utils.findRequiredView(source, R.id.tooltitle, "field 'tooltitleV'");
        target.toollayoutV = Utils.findRequiredViewAsType(source, R.id.toollayout, "field 'toollayoutV'", LinearLayout.class);
        target.tipV = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
        target.searchClearV = view;
        view2131232458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClear(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'cancel'");
        view2131231581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.cancel(p0);
          }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The parent's unbind runs first; this class then clears its own fields and listeners.
        super.unbind();
        target.shortSearchEdit = null;
        target.shortSearchCancel = null;
        target.activitySearchPeople = null;
        target.webView = null;
        target.tooltitleV = null;
        target.toollayoutV = null;
        target.tipV = null;
        target.searchClearV = null;
        ((TextView)view2131232535).removeTextChangedListener(view2131232535TextWatcher);
        view2131232535TextWatcher = null;
        view2131232535 = null;
        // Clearing the click listeners drops the anonymous objects that capture the activity, so
        // views that outlive the binding no longer reach it.
        view2131232534.setOnClickListener(null);
        view2131232534 = null;
        view2131232458.setOnClickListener(null);
        view2131232458 = null;
        view2131231581.setOnClickListener(null);
        view2131231581 = null;
    }
}
