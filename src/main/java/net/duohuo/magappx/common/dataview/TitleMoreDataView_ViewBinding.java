/*
 * Binds the views of a TitleMoreDataView layout to its fields and sends clicks on the "more" view
 * to its moreClick method, as a ButterKnife Unbinder. The constructor does all lookups at once,
 * and each lookup fails if its view is absent. unbind clears the fields and the click listener. It
 * can run only once, because a second call finds target null and throws.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class TitleMoreDataView_ViewBinding<T extends TitleMoreDataView> implements Unbinder {
    protected T target;
    /**
     * Holds the clicked view so that unbind can detach its listener even after the target's moreV
     * field has been cleared.
     */
    private View view2131231914;

    @UiThread
    public TitleMoreDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleMoreBox = Utils.findRequiredView(source, R.id.title_more_box, "field 'titleMoreBox'");
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
        // One lookup serves both the moreV field and the click wiring, so the error message names
        // both.
        view = Utils.findRequiredView(source, R.id.more, "field 'moreV' and method 'moreClick'");
        target.moreV = view;
        view2131231914 = view;
        // DebouncingOnClickListener drops rapid repeat taps before they reach doClick, and the
        // clicked view is passed on to moreClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.moreClick(clicked);
            }
        });
        target.titleLineFirstV = Utils.findRequiredView(source, R.id.title_line_first, "field 'titleLineFirstV'");

        target.followV = Utils.findRequiredView(source, R.id.more_follow, "field 'followV'");
        target.textV = Utils.findRequiredViewAsType(source, R.id.more_text, "field 'textV'", TextView.class);
        target.arrrowV = Utils.findRequiredView(source, R.id.more_arrow, "field 'arrrowV'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleMoreBox = null;
        target.titleV = null;
        target.moreV = null;
        target.titleLineFirstV = null;

        target.followV = null;
        target.textV = null;
        target.arrrowV = null;

        // Removes the listener, which holds the target, before dropping this reference to the
        // view.
        view2131231914.setOnClickListener(null);
        view2131231914 = null;

        this.target = null;
    }
}
