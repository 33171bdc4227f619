/*
 * Wires an IndexSearchActivity's views and listeners to its layout, and tears them down again. The
 * constructor first lets BaseWebActivity_ViewBinding bind its part. It then looks up each required
 * view by id, stores it in the activity's fields, and attaches listeners that forward to the
 * activity: edits go to onTextChanged, and clicks go to onSearch, onClear and cancel. The private
 * view fields keep only the views that got listeners, so unbind can detach them; unbind runs after
 * the constructor and also nulls the activity's fields.
 */
package net.duohuo.magappx.more;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.web.BaseWebActivity_ViewBinding;

public class IndexSearchActivity_ViewBinding<T extends IndexSearchActivity> extends BaseWebActivity_ViewBinding<T> {
    /**
     * Holds the search edit box so unbind can remove the text watcher from the same view it was
     * added to.
     */
    private View view2131232535;
    private TextWatcher view2131232535TextWatcher;
    private View view2131232534;
    private View view2131232458;
    private View view2131231581;

    @UiThread
    public IndexSearchActivity_ViewBinding(final T target, View source) {
        // Only the source view's Context reaches the parent binding; every view bound in this
        // class is searched from source itself.
        super(target, source.getContext());

        View view;
        // findRequiredView throws if the layout lacks this id; the description string only names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.short_search_edit, "field 'shortSearchEdit' and method 'onTextChanged'");
        target.shortSearchEdit = Utils.castView(view, R.id.short_search_edit, "field 'shortSearchEdit'", EditText.class);
        view2131232535 = view;
        // Only onTextChanged forwards to the activity, and it passes no arguments, so the activity
        // must read the text itself; the before and after callbacks do nothing.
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
        // The debouncing listener drops clicks that arrive right after one it has handled, so a
        // quick double tap on the button runs onSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onSearch(p0);
          }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
        target.searchClearV = view;
        view2131232458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClear(p0);
          }
        });
        // This view gets no activity field; it is kept in view2131231581 only so unbind can clear
        // its click listener.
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
        // target is copied to a local first so the fields below can still be cleared after
        // super.unbind() has run.
        super.unbind();
        target.shortSearchEdit = null;
        target.shortSearchCancel = null;
        target.listView = null;
        target.webView = null;
        target.searchClearV = null;
        ((TextView)view2131232535).removeTextChangedListener(view2131232535TextWatcher);
        view2131232535TextWatcher = null;
        view2131232535 = null;
        view2131232534.setOnClickListener(null);
        view2131232534 = null;
        view2131232458.setOnClickListener(null);
        view2131232458 = null;
        view2131231581.setOnClickListener(null);
        view2131231581 = null;
    }
}
