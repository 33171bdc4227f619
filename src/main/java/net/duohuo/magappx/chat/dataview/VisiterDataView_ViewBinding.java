/*
 * Binds a VisiterDataView's six display views and its clickable item layout with Butter Knife. It
 * also routes taps on that layout to toUserHome. unbind clears the fields, removes the click
 * listener and drops the target, and may run only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class VisiterDataView_ViewBinding<T extends VisiterDataView> implements Unbinder {
    protected T target;

    /**
     * Kept separately from target.itemlayout so unbind can remove the listener from the same view
     * it was set on.
     */
    private View itemlayoutView;

    @UiThread
    public VisiterDataView_ViewBinding(final T target, View source) {
        this.target = target;

        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", FrescoImageView.class);
        target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
        target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
        View view;
        // findRequiredView checks only presence, not class, because itemlayout is declared as a
        // plain View.
        view = Utils.findRequiredView(source, R.id.itemlayout, "field 'itemlayout' and method 'toUserHome'");
        target.itemlayout = view;
        itemlayoutView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the first one has
        // been handled, so a double tap opens the user home only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUserHome();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headV = null;
        target.headTag = null;
        target.levelV = null;
        target.medalV = null;
        target.nameV = null;
        target.signV = null;
        target.itemlayout = null;

        // Removing the listener breaks the view's reference to this binding and stops taps from
        // reaching a detached target.
        itemlayoutView.setOnClickListener(null);
        itemlayoutView = null;

        this.target = null;
    }
}
