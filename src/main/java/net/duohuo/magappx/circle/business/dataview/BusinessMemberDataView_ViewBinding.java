/*
 * Connects BusinessMemberDataView's annotated fields to views inside the inflated row and wires
 * three click handlers: setAdmin, item_member and btnDelete. Each clickable view is kept in a
 * private field so unbind can detach its listener. unbind nulls every bound field and the target,
 * and a second call throws IllegalStateException.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BusinessMemberDataView_ViewBinding<T extends BusinessMemberDataView> implements Unbinder {
    protected T target;

    /**
     * Holds a clicked view only so unbind can remove its listener. The numeric suffixes are left
     * as they stand.
     */
    private View view2131232491;

    private View view2131231671;

    private View view2131230952;

    @UiThread
    public BusinessMemberDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so any layout change must keep these ids and types.
        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
        target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", ImageView.class);
        target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
        // A single lookup serves as both the setAdminV field and the click source, so the field
        // and the listener always refer to the same view.
        view = Utils.findRequiredView(source, R.id.setAdmin, "field 'setAdminV' and method 'setAdminClick'");
        target.setAdminV = Utils.castView(view, R.id.setAdmin, "field 'setAdminV'", TextView.class);
        view2131232491 = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not post the
        // admin request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setAdminClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_member, "field 'itemV' and method 'memberClick'");
        target.itemV = view;
        view2131231671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through because memberClick applies touchAlpha to it.
                target.memberClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDeleteV' and method 'deleteClick'");
        target.btnDeleteV = view;
        view2131230952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice; after the first unbind the target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headV = null;
        target.headTag = null;
        target.nameV = null;
        target.sexV = null;
        target.swipeMenuLayoutV = null;
        target.setAdminV = null;
        target.itemV = null;
        target.btnDeleteV = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // call back into the data view.
        view2131232491.setOnClickListener(null);
        view2131232491 = null;
        view2131231671.setOnClickListener(null);
        view2131231671 = null;
        view2131230952.setOnClickListener(null);
        view2131230952 = null;

        this.target = null;
    }
}
