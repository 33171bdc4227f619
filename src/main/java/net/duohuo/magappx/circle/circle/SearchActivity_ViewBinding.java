/*
 * Connects SearchActivity's views to its fields and to its click and text-change handlers, keeping
 * each wired view in a field so unbind() can detach exactly what was attached. The content
 * EditText is assigned to contentV and also gets a TextWatcher that forwards every change to
 * onTextChanged(). unbind() removes that watcher through the saved instance. The constructor must
 * run before unbind(), and a second unbind() throws.
 */
package net.duohuo.magappx.circle.circle;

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

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;

    private View view2131232458;
    private View view2131231188;
    private View view2131230971;
    private View view2131231581;

    /**
     * Kept so unbind() can remove this exact watcher, since removeTextChangedListener needs the
     * same instance that was added.
     */
    private TextWatcher contentTextWatcher;

    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
        // A single lookup serves both the searchClearV field and the onClear click, so its
        // description names both.
        view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
        target.searchClearV = view;
        view2131232458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear(p0);
            }
        });
        view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'onTextChanged'");
        // castView fails with a message naming contentV if the view with this id is not an
        // EditText.
        target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
        view2131231188 = view;
        contentTextWatcher = new TextWatcher() {
            // Only this callback forwards anything; the text arguments are ignored because the
            // target reads contentV itself.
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
        ((TextView) view).addTextChangedListener(contentTextWatcher);
        // The chained assignment saves the cancel view for unbind() and reuses view to attach the
        // listener.
        view2131230971 = view = Utils.findRequiredView(source, R.id.cancel, "method 'cacelClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cacelClick(p0);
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
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are cleared first, and the listeners are then detached through the saved
        // views rather than through the now-null fields.
        target.listView = null;
        target.searchClearV = null;
        target.contentV = null;

        view2131232458.setOnClickListener(null);
        view2131232458 = null;
        ((TextView) view2131231188).removeTextChangedListener(contentTextWatcher);
        contentTextWatcher = null;
        view2131231188 = null;

        view2131230971.setOnClickListener(null);
        view2131230971 = null;
        view2131231581.setOnClickListener(null);
        view2131231581 = null;

        this.target = null;
    }
}
