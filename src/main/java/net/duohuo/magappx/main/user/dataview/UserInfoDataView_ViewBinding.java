/*
 * Links the title and item-container fields of UserInfoDataView to views in the source tree and
 * clears them on unbind. A missing or mistyped id makes the constructor throw.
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

public class UserInfoDataView_ViewBinding<T extends UserInfoDataView> implements Unbinder {
    protected T target;


    @UiThread
    public UserInfoDataView_ViewBinding(final T target, View source) {
        this.target = target;

        target.tytpTitleV = Utils.findRequiredViewAsType(source, R.id.tytp_title, "field 'tytpTitleV'", TextView.class);
        target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tytpTitleV = null;
        target.items = null;

        this.target = null;
    }
}
