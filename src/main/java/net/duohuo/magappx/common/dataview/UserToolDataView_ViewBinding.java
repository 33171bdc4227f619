/*
 * Binds UserToolDataView's title, tool grid and "more" image, and sends clicks on the "more" view
 * to moreClick. The title id comes from the core library's R, while the grid and more ids come
 * from the app's R. unbind clears the fields and the click listener. A second call throws because
 * target is then null.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.magappx.common.view.FixedGridLayout;

public class UserToolDataView_ViewBinding<T extends UserToolDataView> implements Unbinder {
    protected T target;

    private View view2131231914;

    @UiThread
    public UserToolDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.userToolGrid = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.grid, "field 'userToolGrid'", FixedGridLayout.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.more, "field 'moreV' and method 'moreClick'");
        // castView checks that the found view is an ImageView and fails with the field name in its
        // message if not.
        target.moreV = Utils.castView(view, net.duohuo.magapp.R.id.more, "field 'moreV'", ImageView.class);
        view2131231914 = view;
        // Debouncing drops rapid repeat taps, and the clicked view is not passed on because
        // moreClick takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.moreClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.userToolGrid = null;
        target.moreV = null;

        // The stored view lets the listener be removed even though moreV was nulled just above.
        view2131231914.setOnClickListener(null);
        view2131231914 = null;

        this.target = null;
    }
}
