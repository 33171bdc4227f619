/*
 * Binds the listview field of an InfoListFragment from the given root view and sets it back to
 * null on unbind.
 */
package net.duohuo.magappx.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class InfoListFragment_ViewBinding<T extends InfoListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public InfoListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the root has no R.id.listview view or that view is not a MagListView.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listview = null;

        this.target = null;
    }
}
