/*
 * Links the three empty-state fields of UserHomeSecondEmptyDataView to views in the source tree
 * and clears them again on unbind. A missing or mistyped view id makes the constructor throw with
 * the field named in the message.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class UserHomeSecondEmptyDataView_ViewBinding<T extends UserHomeSecondEmptyDataView> implements Unbinder {
    protected T target;


    @UiThread
    public UserHomeSecondEmptyDataView_ViewBinding(final T target, View source) {
        this.target = target;

        target.emptyBoxV = Utils.findRequiredView(source, R.id.second_empty, "field 'emptyBoxV'");
        target.emptyTextV = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'emptyTextV'", TextView.class);
        target.emptyImageV = Utils.findRequiredViewAsType(source, R.id.second_empty_image, "field 'emptyImageV'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.emptyBoxV = null;
        target.emptyTextV = null;
        target.emptyImageV = null;

        this.target = null;
    }
}
