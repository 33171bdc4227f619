/*
 * Binds a RecommendActivity's list view field and routes clicks on the choose view to
 * target.choose(), then undoes both in unbind(). The constructor must run before unbind(), and
 * unbind() can run only once because it clears target at its end.
 */
package net.duohuo.magappx.circle.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
    protected T target;

    private View view2131231089;

    @UiThread
    public RecommendActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        view = Utils.findRequiredView(source, R.id.choose, "method 'choose'");
        view2131231089 = view;
        // Clicks go through Butter Knife's debouncing listener, which drops rapid repeat clicks
        // before calling target.choose().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() already ran, so a second call fails here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listview = null;

        view2131231089.setOnClickListener(null);
        view2131231089 = null;

        this.target = null;
    }
}
