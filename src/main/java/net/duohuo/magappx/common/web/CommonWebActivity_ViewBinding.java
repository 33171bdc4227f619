/*
 * Binds CommonWebActivity's views and two theme colors from a layout root, on top of the base web
 * activity binding, and clears those view references again on unbind.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommonWebActivity_ViewBinding<T extends CommonWebActivity> extends BaseWebActivity_ViewBinding<T> {

    @UiThread
    public CommonWebActivity_ViewBinding(T target, View source) {
        // The superclass binding runs first, so its fields are set before these.
        super(target, source.getContext());
        // Each findRequiredView call fails at bind time if the id is missing from the layout or
        // has a different view type.
        target.icons = Utils.findRequiredViewAsType(source, R.id.icons, "field 'icons'", FrescoImageView.class);
        target.textBack = Utils.findRequiredViewAsType(source, R.id.navi_back_text, "field 'textBack'", TextView.class);
        // naviCloseText is bound as a plain View, with no type check.
        target.naviCloseText = Utils.findRequiredView(source, R.id.navi_close_text, "field 'naviCloseText'");
        target.textAttention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'textAttention'", TextView.class);
        target.naviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'naviTitle'", TextView.class);
        target.iconNaviBack = Utils.findRequiredViewAsType(source, R.id.icon_navi_back, "field 'iconNaviBack'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Colors are resolved against the context theme and stored as ints.
        target.navigatorBg = Utils.getColor(res, theme, R.color.navigator_bg);
        target.white = Utils.getColor(res, theme, R.color.white);
    }

    @Override
    public void unbind() {
        // The target is kept in a local so that its fields can still be cleared after the
        // superclass unbind runs.
        T target = this.target;
        super.unbind();

        // Only view fields are cleared; the int colors need no release.
        target.icons = null;
        target.textBack = null;
        target.naviCloseText = null;
        target.textAttention = null;
        target.naviTitle = null;
        target.iconNaviBack = null;
        target.swipeRefreshLayout = null;
    }
}
