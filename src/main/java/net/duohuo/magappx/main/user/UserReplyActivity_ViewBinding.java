/*
 * Binds UserReplyActivity's list, tab label and underline fields from a source view and routes
 * clicks on the two tab containers to liftAdapter and rightAdapter. unbind reverses all of this.
 * Each findRequired call throws, naming the quoted field or method, if the id is missing or of the
 * wrong type. DebouncingOnClickListener drops rapid repeated taps.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class UserReplyActivity_ViewBinding<T extends UserReplyActivity> implements Unbinder {
    protected T target;

    private View forumLayoutView;

    private View showLayoutView;

    @UiThread
    public UserReplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
        target.nearbyTextLeft = Utils.findRequiredViewAsType(source, R.id.nearby_left, "field 'nearbyTextLeft'", TextView.class);
        target.listLineLeft = Utils.findRequiredView(source, R.id.list_line_left, "field 'listLineLeft'");
        target.nearbyTextRight = Utils.findRequiredViewAsType(source, R.id.nearby_right, "field 'nearbyTextRight'", TextView.class);
        target.listLineRight = Utils.findRequiredView(source, R.id.list_line_right, "field 'listLineRight'");
        // The clicked containers are kept in fields only so unbind can detach their listeners.
        forumLayoutView = Utils.findRequiredView(source, R.id.forum_layout, "method 'liftAdapter'");
        forumLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.liftAdapter();
            }
        });
        showLayoutView = Utils.findRequiredView(source, R.id.show_layout, "method 'rightAdapter'");
        showLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightAdapter();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the activity's view fields are null, so tab clicks or adapter swaps must not
        // run after unbinding.
        target.listview = null;
        target.nearbyTextLeft = null;
        target.listLineLeft = null;
        target.nearbyTextRight = null;
        target.listLineRight = null;

        forumLayoutView.setOnClickListener(null);
        forumLayoutView = null;
        showLayoutView.setOnClickListener(null);
        showLayoutView = null;

        this.target = null;
    }
}
