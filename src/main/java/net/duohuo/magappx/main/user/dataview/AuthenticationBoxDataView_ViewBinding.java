/*
 * Binds AuthenticationBoxDataView's container and title fields from a source view, failing if
 * either id is absent. The title id comes from the core library's R class rather than the app's.
 * unbind clears both fields and throws if called twice.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class AuthenticationBoxDataView_ViewBinding<T extends AuthenticationBoxDataView> implements Unbinder {
    protected T target;

    @UiThread
    public AuthenticationBoxDataView_ViewBinding(T target, View source) {
        this.target = target;

        target.containerV = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerV'", LinearLayout.class);
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.containerV = null;
        target.titleV = null;

        this.target = null;
    }
}
