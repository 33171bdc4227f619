/*
 * Binds BrowseRecordsDataView's swipe layout and description text, and routes clicks on the
 * description to desClick and on the delete view to deleteClick. unbind clears the fields and
 * listeners, and throws on a second call.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SwipeMenuLayout;

public class BrowseRecordsDataView_ViewBinding<T extends BrowseRecordsDataView> implements Unbinder {
    protected T target;

    private View desClickView;

    private View deleteClickView;

    @UiThread
    public BrowseRecordsDataView_ViewBinding(final T target, View source) {
        this.target = target;

        target.swipeMenuLayoutV = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayoutV'", SwipeMenuLayout.class);
        // One lookup serves both the desV field and its click handler: the view is found once and
        // then cast to TextView.
        desClickView = Utils.findRequiredView(source, R.id.des, "field 'desV' and method 'desClick'");
        target.desV = Utils.castView(desClickView, R.id.des, "field 'desV'", TextView.class);
        desClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.desClick();
            }
        });
        // The delete view is not stored on the target; it is kept here only so unbind can detach
        // its listener.
        deleteClickView = Utils.findRequiredView(source, R.id.delete, "method 'deleteClick'");
        deleteClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeMenuLayoutV = null;
        target.desV = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the target.
        desClickView.setOnClickListener(null);
        desClickView = null;
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;

        this.target = null;
    }
}
