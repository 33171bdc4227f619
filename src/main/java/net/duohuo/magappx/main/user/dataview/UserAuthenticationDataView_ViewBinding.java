/*
 * Connects a UserAuthenticationDataView to the widgets in its inflated layout. The constructor
 * looks up each required child by id and stores it in the target's fields. It also wires the
 * change and item views to the target's click methods and reads five theme colors into the target.
 * unbind reverses all of this, and it may run only once per binding.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Holds the target and the two clickable views, because unbind must still reach them to detach
 * their listeners.
 */
public class UserAuthenticationDataView_ViewBinding<T extends UserAuthenticationDataView> implements Unbinder {

    protected T target;

    private View changeView;

    private View itemView;

    @UiThread
    public UserAuthenticationDataView_ViewBinding(final T target, View source) {
        this.target = target;

        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameV'", TextView.class);
        target.stateV = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateV'", TextView.class);
        target.signV = Utils.findRequiredViewAsType(source, R.id.sign, "field 'signV'", TextView.class);
        View view;
        // One lookup serves both the changeV field and the changeClick handler, so the same view
        // is cast into the field and then kept in changeView.
        view = Utils.findRequiredView(source, R.id.change, "field 'changeV' and method 'changeClick'");
        target.changeV = Utils.castView(view, R.id.change, "field 'changeV'", TextView.class);
        changeView = view;
        // The debouncing listener ignores a rapid repeat tap, so changeClick is not fired twice
        // for one quick double press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeClick();
            }
        });
        // The item view is only a click source and never stored on the target, so it is kept only
        // in itemView for later detaching.
        view = Utils.findRequiredView(source, R.id.item, "method 'itemClick'");
        itemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });

        // Colors are resolved against the source view's context theme, so they follow the theme
        // that inflated the layout.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.red = Utils.getColor(res, theme, R.color.red);
        target.blue = Utils.getColor(res, theme, R.color.blue);
        target.green = Utils.getColor(res, theme, R.color.green);
        target.yellow = Utils.getColor(res, theme, R.color.yellow);
        target.grey_light = Utils.getColor(res, theme, R.color.grey_light);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.picV = null;
        target.nameV = null;
        target.stateV = null;
        target.signV = null;
        target.changeV = null;

        // The anonymous listeners capture target, so they are cleared to stop the views from
        // keeping the data view reachable.
        changeView.setOnClickListener(null);
        changeView = null;
        itemView.setOnClickListener(null);
        itemView = null;

        this.target = null;
    }
}
