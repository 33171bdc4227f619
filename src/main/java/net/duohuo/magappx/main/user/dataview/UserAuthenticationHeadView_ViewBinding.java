/*
 * Connects a UserAuthenticationHeadView to its layout. The constructor looks up seven required
 * widgets by id, stores them in the view's fields, and resolves the white color from the source
 * context's theme. No click listeners are attached, so unbind only nulls the fields and drops the
 * target.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Only the target is kept as state, because no listener needs to be detached later.
 */
public class UserAuthenticationHeadView_ViewBinding<T extends UserAuthenticationHeadView> implements Unbinder {

    protected T target;

    @UiThread
    public UserAuthenticationHeadView_ViewBinding(T target, View source) {
        this.target = target;

        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
        target.tagV = Utils.findRequiredViewAsType(source, R.id.tagv, "field 'tagV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
        target.signV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signV'", TextView.class);
        target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", SimpleDraweeView.class);
        target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
        target.medalV = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medalV'", SimpleDraweeView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The color is read from the source view's theme, not from application resources alone.
        target.white = Utils.getColor(res, theme, R.color.white);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise null fields on a target that is
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headV = null;
        target.tagV = null;
        target.nameV = null;
        target.signV = null;
        target.sexV = null;
        target.levelV = null;
        target.medalV = null;

        // Dropping the target marks this binding as used up; a later unbind call throws.
        this.target = null;
    }
}
