/*
 * Binds the activity's views by id from the source view and fails fast through findRequired* when
 * a view is missing. It also attaches debounced click listeners to the three navigation icons,
 * which call onNavActionClick, shareClick and detail. The clicked views are kept in fields so
 * unbind can remove their listeners. unbind then nulls every bound field on the target.
 */
package net.duohuo.magappx.circle.xinyuegou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class XinyuegouListAcitivity_ViewBinding<T extends XinyuegouListAcitivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    private View selectClickView;

    private View shareClickView;

    private View detailsClickView;

    @UiThread
    public XinyuegouListAcitivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MagListView.class);
        View view;
        // The description string is used only in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.navi_action, "field 'select' and method 'onNavActionClick'");
        target.select = Utils.castView(view, R.id.navi_action, "field 'select'", ImageView.class);
        selectClickView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers
        // the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNavActionClick(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.navi_action_second, "field 'shareV' and method 'shareClick'");
        target.shareV = Utils.castView(view, R.id.navi_action_second, "field 'shareV'", ImageView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClick();

            }
        });
        view = Utils.findRequiredView(source, R.id.navi_action_third, "field 'details' and method 'detail'");
        target.details = Utils.castView(view, R.id.navi_action_third, "field 'details'", ImageView.class);
        detailsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.detail();

            }
        });
        // floatButtonV is bound as a field only and gets no click handler.
        target.floatButtonV = Utils.findRequiredViewAsType(source, R.id.floatButton, "field 'floatButtonV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here instead of acting on already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listview = null;
        target.select = null;
        target.shareV = null;
        target.details = null;
        target.floatButtonV = null;

        // Listeners are removed before the view references are dropped, so the icons no longer
        // call into the target.
        selectClickView.setOnClickListener(null);
        selectClickView = null;

        shareClickView.setOnClickListener(null);
        shareClickView = null;

        detailsClickView.setOnClickListener(null);
        detailsClickView = null;

        this.target = null;
    }
}
